/*
 * Fills the three injected fields of an existing PlayerServiceRemoteCachingImpl. injectMembers
 * draws one value from each stored provider, setting the base class's user profile service first
 * and then the local service and gateway. The static setters let the factory assign values it has
 * already fetched, so both paths write the same two subclass fields.
 */
package com.caldeto.services.player;

import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayerServiceRemoteCachingImpl_MembersInjector implements MembersInjector<PlayerServiceRemoteCachingImpl> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IPlayerLocalService> playerLocalServiceProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  private PlayerServiceRemoteCachingImpl_MembersInjector(Provider<UserProfileService> userProfileServiceProvider, Provider<IPlayerLocalService> playerLocalServiceProvider, Provider<GatewayService> gatewayServiceProvider) {  
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.playerLocalServiceProvider = playerLocalServiceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  public static MembersInjector<PlayerServiceRemoteCachingImpl> create(Provider<UserProfileService> userProfileServiceProvider, Provider<IPlayerLocalService> playerLocalServiceProvider, Provider<GatewayService> gatewayServiceProvider) {  
    return new PlayerServiceRemoteCachingImpl_MembersInjector(userProfileServiceProvider, playerLocalServiceProvider, gatewayServiceProvider);
  }

  /**
   * Works on any instance passed in, whoever built it, and sets the base-class and subclass fields
   * in one call, in the same order as the factory's get.
   */
  @Override
  public void injectMembers(PlayerServiceRemoteCachingImpl instance) {  
    AbstractRemoteService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    injectPlayerLocalService(instance, playerLocalServiceProvider.get());
    injectGatewayService(instance, gatewayServiceProvider.get());
  }

  /**
   * A plain field assignment. The target field is package-visible in the service, so this setter
   * must sit in the same package to reach it.
   */
  public static void injectPlayerLocalService(PlayerServiceRemoteCachingImpl instance, IPlayerLocalService playerLocalService) {
    instance.playerLocalService = playerLocalService;
  }

  public static void injectGatewayService(PlayerServiceRemoteCachingImpl instance, GatewayService gatewayService) {
    instance.gatewayService = gatewayService;
  }
}
