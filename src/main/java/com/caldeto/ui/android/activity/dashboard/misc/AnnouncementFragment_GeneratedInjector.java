/*
 * Hilt entry point installed in FragmentComponent, whose injectAnnouncementFragment fills
 * AnnouncementFragment's @Inject fields; OriginatingElement ties it to that class.
 */
package com.caldeto.ui.android.activity.dashboard.misc;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnnouncementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnnouncementFragment_GeneratedInjector {
  void injectAnnouncementFragment(AnnouncementFragment announcementFragment);
}
