/*
 * Declares the injection hook through which a RecorderFragment gets its fields.
 */
package com.caldeto.ui.android.activity.tracker.recorder;

public interface RecorderFragment_GeneratedInjector {
  void injectRecorderFragment(RecorderFragment recorderFragment);
}
