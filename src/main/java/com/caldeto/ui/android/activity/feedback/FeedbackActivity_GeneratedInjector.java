/*
 * Entry point the activity component offers for injecting a FeedbackActivity.
 */
package com.caldeto.ui.android.activity.feedback;

public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
