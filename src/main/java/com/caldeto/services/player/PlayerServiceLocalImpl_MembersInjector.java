/*
 * Sets the package-visible ps field on an existing PlayerServiceLocalImpl. injectMembers draws a
 * service from the stored provider on each call, while the static injectPs lets the factory assign
 * one it has already fetched; both write the same field.
 */
package com.caldeto.services.player;

import com.caldeto.lorvevan.ILorvevanService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayerServiceLocalImpl_MembersInjector implements MembersInjector<PlayerServiceLocalImpl> {
  private final Provider<ILorvevanService> psProvider;

  private PlayerServiceLocalImpl_MembersInjector(
      Provider<ILorvevanService> psProvider) {  
    this.psProvider = psProvider;
  }

  public static MembersInjector<PlayerServiceLocalImpl> create(
      Provider<ILorvevanService> psProvider) {  
    return new PlayerServiceLocalImpl_MembersInjector(psProvider);
  }

  @Override
  public void injectMembers(PlayerServiceLocalImpl instance) {  
    injectPs(instance, psProvider.get());
  }

  public static void injectPs(PlayerServiceLocalImpl instance, ILorvevanService ps) {
    instance.ps = ps;
  }
}
