/*
 * Fills the six dependency fields of a TrackerMenuFragment from six providers. create stores the
 * providers; injectMembers then asks each provider for a value and hands it to the matching static
 * setter, which writes straight into the fragment's field. Because the setters assign fields
 * directly, those fields in TrackerMenuFragment cannot be private, and renaming or retyping one
 * there means changing the matching setter here.
 */
package com.caldeto.ui.android.activity.tracker.menu;

import com.caldeto.services.SystemInfo;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.ui.android.activity.feedback.log.LogCollector;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreBitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TrackerMenuFragment_MembersInjector implements MembersInjector<TrackerMenuFragment> {
  // One provider per injected field; each is asked for a value only when injectMembers runs, not
  // when the injector is built.
  private final Provider<HTTPScoreSender> remoteScoreSenderProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<SystemInfo> sysinfoProvider;

  private final Provider<LogCollector> logCollectorProvider;

  private final Provider<ScoreBitmapPrinter> scoreBitmapPrinterProvider;

  private final Provider<ScoreboardCastController> scoreboardCastControllerProvider;

  private TrackerMenuFragment_MembersInjector(Provider<HTTPScoreSender> remoteScoreSenderProvider,
      Provider<UserProfileService> userProfileServiceProvider, Provider<SystemInfo> sysinfoProvider,
      Provider<LogCollector> logCollectorProvider,
      Provider<ScoreBitmapPrinter> scoreBitmapPrinterProvider,
      Provider<ScoreboardCastController> scoreboardCastControllerProvider) {
    this.remoteScoreSenderProvider = remoteScoreSenderProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.sysinfoProvider = sysinfoProvider;
    this.logCollectorProvider = logCollectorProvider;
    this.scoreBitmapPrinterProvider = scoreBitmapPrinterProvider;
    this.scoreboardCastControllerProvider = scoreboardCastControllerProvider;
  }

  // The only way to build an injector, since the constructor is private; it does nothing beyond
  // storing the providers, so a failing provider shows up only at injection time.
  public static MembersInjector<TrackerMenuFragment> create(
      Provider<HTTPScoreSender> remoteScoreSenderProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<SystemInfo> sysinfoProvider, Provider<LogCollector> logCollectorProvider,
      Provider<ScoreBitmapPrinter> scoreBitmapPrinterProvider,
      Provider<ScoreboardCastController> scoreboardCastControllerProvider) {
    return new TrackerMenuFragment_MembersInjector(remoteScoreSenderProvider, userProfileServiceProvider, sysinfoProvider, logCollectorProvider, scoreBitmapPrinterProvider, scoreboardCastControllerProvider);
  }

  // Pulls a value from each provider in turn and writes it into the fragment, which gets whatever
  // each provider returns at that moment; if one provider throws, the fields later in this order
  // stay unassigned.
  @Override
  public void injectMembers(TrackerMenuFragment instance) {
    injectRemoteScoreSender(instance, remoteScoreSenderProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectSysinfo(instance, sysinfoProvider.get());
    injectLogCollector(instance, logCollectorProvider.get());
    injectScoreBitmapPrinter(instance, scoreBitmapPrinterProvider.get());
    injectScoreboardCastController(instance, scoreboardCastControllerProvider.get());
  }

  // The static setters let a caller assign a single field without a provider, for example when
  // supplying one dependency by hand; each one only assigns, with no null check.
  public static void injectRemoteScoreSender(TrackerMenuFragment instance,
      HTTPScoreSender remoteScoreSender) {
    instance.remoteScoreSender = remoteScoreSender;
  }

  public static void injectUserProfileService(TrackerMenuFragment instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  public static void injectSysinfo(TrackerMenuFragment instance, SystemInfo sysinfo) {
    instance.sysinfo = sysinfo;
  }

  public static void injectLogCollector(TrackerMenuFragment instance, LogCollector logCollector) {
    instance.logCollector = logCollector;
  }

  public static void injectScoreBitmapPrinter(TrackerMenuFragment instance,
      ScoreBitmapPrinter scoreBitmapPrinter) {
    instance.scoreBitmapPrinter = scoreBitmapPrinter;
  }

  public static void injectScoreboardCastController(TrackerMenuFragment instance,
      ScoreboardCastController scoreboardCastController) {
    instance.scoreboardCastController = scoreboardCastController;
  }
}
