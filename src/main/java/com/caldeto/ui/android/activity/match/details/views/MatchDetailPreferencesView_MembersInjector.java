/*
 * Fills the error reporter and activity fields of a MatchDetailPreferencesView from two Dagger
 * providers. Instances come only from create, since the constructor is private. injectMembers sets
 * both fields in one call, while the static helpers let a caller set either field alone.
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
public final class MatchDetailPreferencesView_MembersInjector implements MembersInjector<MatchDetailPreferencesView> {
  // Each provider is asked for a value on every injectMembers call, so each injection gets
  // whatever instance the provider returns at that moment.
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<FragmentActivity> activityProvider;

  private MatchDetailPreferencesView_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<FragmentActivity> activityProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(MatchDetailPreferencesView instance) {
    // The error reporter is set before the activity; both are direct assignments to the view's
    // package-visible fields.
    injectErrorReporter(instance, errorReporterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static MembersInjector<MatchDetailPreferencesView> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<FragmentActivity> activityProvider) {
    return new MatchDetailPreferencesView_MembersInjector(errorReporterProvider, activityProvider);
  }

  // Static, so one field can be set without building an injector.
  public static void injectErrorReporter(MatchDetailPreferencesView instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectActivity(MatchDetailPreferencesView instance, FragmentActivity activity) {
    instance.activity = activity;
  }
}
