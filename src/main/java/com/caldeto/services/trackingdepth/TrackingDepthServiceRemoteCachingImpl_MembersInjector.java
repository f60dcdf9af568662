/*
 * Fills the three injected fields of an existing TrackingDepthServiceRemoteCachingImpl. Each
 * injectMembers call reads every provider once and sets the user profile service, then the local
 * service, then the gateway. The static injectDepthLocalService and injectGatewayService are also
 * called directly by the factory, which therefore needs no injector object.
 */
package com.caldeto.services.trackingdepth;

import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TrackingDepthServiceRemoteCachingImpl_MembersInjector implements MembersInjector<TrackingDepthServiceRemoteCachingImpl> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<ITrackingDepthLocalService> depthLocalServiceProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  private TrackingDepthServiceRemoteCachingImpl_MembersInjector(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ITrackingDepthLocalService> depthLocalServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.depthLocalServiceProvider = depthLocalServiceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public void injectMembers(TrackingDepthServiceRemoteCachingImpl instance) {
    // The user profile service is set through the AbstractRemoteService injector, since this class
    // has no setter for it.
    AbstractRemoteService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    injectDepthLocalService(instance, depthLocalServiceProvider.get());
    // The gateway is set last, after the local service.
    injectGatewayService(instance, gatewayServiceProvider.get());
  }

  public static MembersInjector<TrackingDepthServiceRemoteCachingImpl> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ITrackingDepthLocalService> depthLocalServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    // The injector only keeps the providers, and each injectMembers call fetches fresh values from
    // them.
    return new TrackingDepthServiceRemoteCachingImpl_MembersInjector(userProfileServiceProvider, depthLocalServiceProvider, gatewayServiceProvider);
  }

  public static void injectDepthLocalService(TrackingDepthServiceRemoteCachingImpl instance,
      ITrackingDepthLocalService depthLocalService) {
    // A plain assignment works because depthLocalService has package access and this class shares
    // its package.
    instance.depthLocalService = depthLocalService;
  }

  public static void injectGatewayService(TrackingDepthServiceRemoteCachingImpl instance,
      GatewayService gatewayService) {
    // gatewayService also has package access, so it is set directly here as well.
    instance.gatewayService = gatewayService;
  }
}
