/*
 * Builds a GatewayService with its no-arg constructor and then sets its three injected fields from
 * the given providers. Every get calls each provider again and returns a new instance, so no
 * GatewayService is shared across calls. Instances of the factory come only from create, because
 * the constructor is private.
 */
package com.caldeto.services.remote.sync;

import com.caldeto.services.ServerURIService;
import com.caldeto.services.profile.UserProfileService;

import dagger.internal.Provider;

public final class GatewayService_Factory implements Provider<GatewayService> {
  private final Provider<CaldeToHttpClient> clientProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<ServerURIService> serverURIServiceProvider;

  private GatewayService_Factory(Provider<CaldeToHttpClient> clientProvider,
                                Provider<UserProfileService> userProfileServiceProvider,
                                Provider<ServerURIService> serverURIServiceProvider) {
    this.clientProvider = clientProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.serverURIServiceProvider = serverURIServiceProvider;
  }

  @Override
  public GatewayService get() {
    GatewayService instance = newInstance();
    // Fields are set only after construction because GatewayService takes no constructor
    // arguments; a dependency not set here stays null.
    GatewayService_MembersInjector.injectClient(instance, clientProvider.get());
    GatewayService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    GatewayService_MembersInjector.injectServerURIService(instance, serverURIServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, so no dependency is resolved until get is called.
   */
  public static GatewayService_Factory create(Provider<CaldeToHttpClient> clientProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<ServerURIService> serverURIServiceProvider) {  
    return new GatewayService_Factory(clientProvider, userProfileServiceProvider, serverURIServiceProvider);
  }

  /** Proxies {@link GatewayService#GatewayService()}. */
  public static GatewayService newInstance() {
    return new GatewayService();
  }
}
