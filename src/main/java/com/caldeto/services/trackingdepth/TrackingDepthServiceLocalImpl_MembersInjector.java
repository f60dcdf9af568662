/*
 * Sets the ps field on an existing TrackingDepthServiceLocalImpl. The field is set either through
 * an injector instance that holds a provider or through the static injectPs, which the factory
 * calls directly.
 */
package com.caldeto.services.trackingdepth;

import com.caldeto.lorvevan.ILorvevanService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TrackingDepthServiceLocalImpl_MembersInjector implements MembersInjector<TrackingDepthServiceLocalImpl> {
  private final Provider<ILorvevanService> psProvider;

  private TrackingDepthServiceLocalImpl_MembersInjector(Provider<ILorvevanService> psProvider) {
    this.psProvider = psProvider;
  }

  @Override
  public void injectMembers(TrackingDepthServiceLocalImpl instance) {
    // Asks the provider on every call, so repeated injection may hand different stores to
    // different instances.
    injectPs(instance, psProvider.get());
  }

  public static MembersInjector<TrackingDepthServiceLocalImpl> create(
      Provider<ILorvevanService> psProvider) {
    return new TrackingDepthServiceLocalImpl_MembersInjector(psProvider);
  }

  public static void injectPs(TrackingDepthServiceLocalImpl instance, ILorvevanService ps) {
    // A plain assignment works because ps has package access and both classes share a package.
    instance.ps = ps;
  }
}
