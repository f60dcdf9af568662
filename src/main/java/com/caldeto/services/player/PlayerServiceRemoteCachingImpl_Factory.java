/*
 * Builds PlayerServiceRemoteCachingImpl instances for the dependency graph from three providers.
 * get creates a new instance and sets, in order, the user profile field declared on the base
 * remote service, then the local service and gateway fields, before returning it. Each get call
 * draws fresh values from the providers and yields a new instance.
 */
package com.caldeto.services.player;

import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;

import dagger.internal.Provider;

public final class PlayerServiceRemoteCachingImpl_Factory implements Provider<PlayerServiceRemoteCachingImpl> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IPlayerLocalService> playerLocalServiceProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  private PlayerServiceRemoteCachingImpl_Factory(Provider<UserProfileService> userProfileServiceProvider, Provider<IPlayerLocalService> playerLocalServiceProvider, Provider<GatewayService> gatewayServiceProvider) {  
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.playerLocalServiceProvider = playerLocalServiceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public PlayerServiceRemoteCachingImpl get() {    
    PlayerServiceRemoteCachingImpl instance = newInstance();    
    // Set through AbstractRemoteService's own injector, because this class's injector has static
    // setters only for the two fields declared on the subclass.
    AbstractRemoteService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    PlayerServiceRemoteCachingImpl_MembersInjector.injectPlayerLocalService(instance, playerLocalServiceProvider.get());
    PlayerServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the private constructor. It only stores the providers;
   * none of them is called until get.
   */
  public static PlayerServiceRemoteCachingImpl_Factory create(Provider<UserProfileService> userProfileServiceProvider, Provider<IPlayerLocalService> playerLocalServiceProvider, Provider<GatewayService> gatewayServiceProvider) {  
    return new PlayerServiceRemoteCachingImpl_Factory(userProfileServiceProvider, playerLocalServiceProvider, gatewayServiceProvider);
  }

  public static PlayerServiceRemoteCachingImpl newInstance() {
    return new PlayerServiceRemoteCachingImpl();
  }
}
