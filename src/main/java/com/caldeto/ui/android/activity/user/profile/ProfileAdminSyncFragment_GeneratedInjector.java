/*
 * Declares the injection hook that a Hilt component implements to fill a
 * ProfileAdminSyncFragment's fields.
 */
package com.caldeto.ui.android.activity.user.profile;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProfileAdminSyncFragment.class
)
public interface ProfileAdminSyncFragment_GeneratedInjector {
  void injectProfileAdminSyncFragment(ProfileAdminSyncFragment profileAdminSyncFragment);
}
