/*
 * Activity-component entry point that Hilt_ProfileActivity casts its component to in inject(), to
 * fill ProfileActivity's injected fields.
 */
package com.caldeto.ui.android.activity.user.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
