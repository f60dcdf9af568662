/*
 * Declares the single hook that injects dependencies into a TrackerMenuFragment.
 */
package com.caldeto.ui.android.activity.tracker.menu;

public interface TrackerMenuFragment_GeneratedInjector {
  void injectTrackerMenuFragment(TrackerMenuFragment trackerMenuFragment);
}
