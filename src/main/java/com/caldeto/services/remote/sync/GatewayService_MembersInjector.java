/*
 * Fills the three injected fields of an existing GatewayService from Dagger providers. create
 * stores the providers in a new injector; injectMembers asks each provider for a value at call
 * time and passes it to a static setter that assigns the field directly. The static setters can
 * also be called on their own to set a single field without building an injector.
 */
package com.caldeto.services.remote.sync;

import com.caldeto.services.ServerURIService;
import com.caldeto.services.profile.UserProfileService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GatewayService_MembersInjector implements MembersInjector<GatewayService> {
  private final Provider<CaldeToHttpClient> clientProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<ServerURIService> serverURIServiceProvider;

  /**
   * Private, so the only way to get an injector is through create.
   */
  private GatewayService_MembersInjector(
      Provider<CaldeToHttpClient> clientProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ServerURIService> serverURIServiceProvider) {  
    this.clientProvider = clientProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.serverURIServiceProvider = serverURIServiceProvider;
  }

  @Override
  public void injectMembers(GatewayService instance) {  
    // A value is fetched from each provider on every call, in this order: client, user profile
    // service, server URI service. Whether instances are shared depends on the providers' scope.
    injectClient(instance, clientProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectServerURIService(instance, serverURIServiceProvider.get());
  }

  public static MembersInjector<GatewayService> create(
      Provider<CaldeToHttpClient> clientProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ServerURIService> serverURIServiceProvider) {  
    return new GatewayService_MembersInjector(
        clientProvider, userProfileServiceProvider, serverURIServiceProvider);
  }

  /**
   * Assigns the field directly, so GatewayService.client must stay visible to this package; making
   * it private breaks this setter and the two below follow the same rule.
   */
  public static void injectClient(GatewayService instance, CaldeToHttpClient client) {
    instance.client = client;
  }

  public static void injectUserProfileService(GatewayService instance, UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  public static void injectServerURIService(GatewayService instance, ServerURIService serverURIService) {
    instance.serverURIService = serverURIService;
  }
}
