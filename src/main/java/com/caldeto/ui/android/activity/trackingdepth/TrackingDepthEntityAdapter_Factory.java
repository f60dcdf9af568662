/*
 * Supplies TrackingDepthAdapter instances to Dagger. create() returns one shared factory held in
 * InstanceHolder, and every get() builds a fresh adapter that needs no dependencies.
 */
package com.caldeto.ui.android.activity.trackingdepth;

import dagger.internal.Provider;

public final class TrackingDepthEntityAdapter_Factory implements Provider {
  @Override public TrackingDepthEntityAdapter get() {
    return newInstance();
  }

  public static TrackingDepthEntityAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackingDepthEntityAdapter newInstance() {
    return new TrackingDepthEntityAdapter();
  }

  public static final class InstanceHolder {
    static final TrackingDepthEntityAdapter_Factory INSTANCE = new TrackingDepthEntityAdapter_Factory();

    private InstanceHolder() {
    }
  }
}
