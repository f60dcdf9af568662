/*
 * Supplies TrackingDepthServiceLocalImpl instances to Dagger. It pairs the static newInstance
 * constructor with the static injectPs method and reads an ILorvevanService from psProvider on
 * each get.
 */
package com.caldeto.services.trackingdepth;

import com.caldeto.lorvevan.ILorvevanService;

import dagger.internal.Provider;

/**
 * Builds the service with the no-arg constructor, then injects ps. The instance has no lorvevan
 * until injectPs runs.
 */
public final class TrackingDepthServiceLocalImpl_Factory implements Provider<TrackingDepthServiceLocalImpl> {
  private final Provider<ILorvevanService> psProvider;

  private TrackingDepthServiceLocalImpl_Factory(Provider<ILorvevanService> psProvider) {
    this.psProvider = psProvider;
  }

  @Override
  public TrackingDepthServiceLocalImpl get() {
    // Each get builds a fresh service, and this factory does no caching of its own.
    TrackingDepthServiceLocalImpl instance = newInstance();
    // The injector's static method is called directly, so no injector object is created.
    TrackingDepthServiceLocalImpl_MembersInjector.injectPs(instance, psProvider.get());
    return instance;
  }

  public static TrackingDepthServiceLocalImpl_Factory create(
      Provider<ILorvevanService> psProvider) {
    return new TrackingDepthServiceLocalImpl_Factory(psProvider);
  }

  public static TrackingDepthServiceLocalImpl newInstance() {
    return new TrackingDepthServiceLocalImpl();
  }
}
