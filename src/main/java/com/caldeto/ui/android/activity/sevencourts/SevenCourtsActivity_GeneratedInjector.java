package com.caldeto.ui.android.activity.sevencourts;

/**
 * Implemented by the activity component and called from Hilt_SevenCourtsActivity.inject().
 */
public interface SevenCourtsActivity_GeneratedInjector {
  void injectSevenCourtsActivity(SevenCourtsActivity sevenCourtsActivity);
}
