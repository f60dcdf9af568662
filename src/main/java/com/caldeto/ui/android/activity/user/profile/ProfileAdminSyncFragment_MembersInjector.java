/*
 * Sets the single injected field of ProfileAdminSyncFragment, its ServerURIService, from a Dagger
 * provider. create wraps the provider, and injectMembers asks it for a value once per fragment.
 */
package com.caldeto.ui.android.activity.user.profile;

import com.caldeto.services.ServerURIService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ProfileAdminSyncFragment_MembersInjector implements MembersInjector<ProfileAdminSyncFragment> {
  private final Provider<ServerURIService> serverURIServiceProvider;

  private ProfileAdminSyncFragment_MembersInjector(
      Provider<ServerURIService> serverURIServiceProvider) {
    this.serverURIServiceProvider = serverURIServiceProvider;
  }

  public static MembersInjector<ProfileAdminSyncFragment> create(
      Provider<ServerURIService> serverURIServiceProvider) {
    return new ProfileAdminSyncFragment_MembersInjector(serverURIServiceProvider);
  }

  @Override
  public void injectMembers(ProfileAdminSyncFragment instance) {
    injectServerURIService(instance, serverURIServiceProvider.get());
  }

  /**
   * Writes the package-visible serverURIService field directly with no null check. The fragment's
   * profile observer reads this service, so injection has to happen before that observer runs.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.ProfileAdminSyncFragment.serverURIService")
  public static void injectServerURIService(ProfileAdminSyncFragment instance,
      ServerURIService serverURIService) {
    instance.serverURIService = serverURIService;
  }
}
