/*
 * Builds PlayerServiceLocalImpl instances for the dependency graph. get creates one with the
 * no-arg constructor, fetches an ILorvevanService from the provider and passes it to the members
 * injector, so ps is set before the instance is returned. Each get call yields a new instance.
 */
package com.caldeto.services.player;

import com.caldeto.lorvevan.ILorvevanService;

import dagger.internal.Provider;

public final class PlayerServiceLocalImpl_Factory implements Provider<PlayerServiceLocalImpl> {
  private final Provider<ILorvevanService> psProvider;

  private PlayerServiceLocalImpl_Factory(
      Provider<ILorvevanService> psProvider) {  
    this.psProvider = psProvider;
  }

  @Override
  public PlayerServiceLocalImpl get() {    
    PlayerServiceLocalImpl instance = newInstance();    
    PlayerServiceLocalImpl_MembersInjector.injectPs(instance, psProvider.get());
    return instance;
  }

  public static PlayerServiceLocalImpl_Factory create(
      Provider<ILorvevanService> psProvider) {  
    return new PlayerServiceLocalImpl_Factory(psProvider);
  }

  public static PlayerServiceLocalImpl newInstance() {
    return new PlayerServiceLocalImpl();
  }
}
