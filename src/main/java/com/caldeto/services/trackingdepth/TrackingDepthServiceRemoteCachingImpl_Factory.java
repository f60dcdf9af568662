/*
 * Builds TrackingDepthServiceRemoteCachingImpl for Dagger from three providers: a
 * UserProfileService, the local tracking-depth service and the GatewayService. get creates the
 * service with its no-argument constructor, then fills the fields one after another. The user
 * profile service is set through AbstractRemoteService_MembersInjector, and the other two through
 * this service's own injector. Each get asks every provider again, so whether instances are shared
 * depends on those providers.
 */
package com.caldeto.services.trackingdepth;

import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;

import dagger.internal.Provider;

public final class TrackingDepthServiceRemoteCachingImpl_Factory implements Provider<TrackingDepthServiceRemoteCachingImpl> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<ITrackingDepthLocalService> depthLocalServiceProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  private TrackingDepthServiceRemoteCachingImpl_Factory(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ITrackingDepthLocalService> depthLocalServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.depthLocalServiceProvider = depthLocalServiceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public TrackingDepthServiceRemoteCachingImpl get() {
    // Until the three injections below run, the new instance has no local service, gateway or user
    // profile service.
    TrackingDepthServiceRemoteCachingImpl instance = newInstance();
    // The user profile service is set through the AbstractRemoteService injector rather than the
    // injector for this class.
    AbstractRemoteService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    TrackingDepthServiceRemoteCachingImpl_MembersInjector.injectDepthLocalService(instance, depthLocalServiceProvider.get());
    TrackingDepthServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayServiceProvider.get());
    return instance;
  }

  public static TrackingDepthServiceRemoteCachingImpl_Factory create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ITrackingDepthLocalService> depthLocalServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    // Only the providers are stored here; nothing is built until get is called.
    return new TrackingDepthServiceRemoteCachingImpl_Factory(userProfileServiceProvider, depthLocalServiceProvider, gatewayServiceProvider);
  }

  public static TrackingDepthServiceRemoteCachingImpl newInstance() {
    return new TrackingDepthServiceRemoteCachingImpl();
  }
}
