/*
 * Declares the entry point that the activity component uses to inject a WearTestActivity's
 * dependencies.
 */
package com.caldeto.ui.android.activity.wearable;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

// This class is generated
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WearTestActivity_GeneratedInjector {
  void injectWearTestActivity(WearTestActivity activity);
}
