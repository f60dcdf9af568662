/*
 * Installed in the activity component, which therefore implements the method below; calling it
 * with an activity fills that activity's @Inject fields.
 */
package com.caldeto.ui.android.activity.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link EditPreferencesActivity}.
 */
@OriginatingElement(
    topLevelClass = EditPreferencesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditPreferencesActivity_GeneratedInjector {
  void injectEditPreferencesActivity(EditPreferencesActivity editPreferencesActivity);
}
