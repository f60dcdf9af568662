/*
 * Fills the error reporter and activity fields of a MatchDetailTeamsView from two Dagger
 * providers. The private constructor leaves create as the only factory. injectMembers sets both
 * fields together, and the static helpers set one field each.
 */
package com.caldeto.ui.android.activity.match.details.views;

import androidx.fragment.app.FragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchDetailTeamsView_MembersInjector implements MembersInjector<MatchDetailTeamsView> {
  // Providers are queried on every injectMembers call, so the injector holds no values of its own.
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<FragmentActivity> activityProvider;

  private MatchDetailTeamsView_MembersInjector(Provider<UserErrorReporter> errorReporterProvider,
      Provider<FragmentActivity> activityProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(MatchDetailTeamsView instance) {
    // The error reporter is set before the activity, each by a direct assignment to the view's
    // package-visible field.
    injectErrorReporter(instance, errorReporterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static MembersInjector<MatchDetailTeamsView> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<FragmentActivity> activityProvider) {
    return new MatchDetailTeamsView_MembersInjector(errorReporterProvider, activityProvider);
  }

  // Static, so a single field can be set without an injector instance.
  public static void injectErrorReporter(MatchDetailTeamsView instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectActivity(MatchDetailTeamsView instance, FragmentActivity activity) {
    instance.activity = activity;
  }
}
