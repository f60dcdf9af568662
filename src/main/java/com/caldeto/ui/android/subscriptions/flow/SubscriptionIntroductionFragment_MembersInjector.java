/*
 * Fills the five @Inject fields of a SubscriptionIntroductionFragment through Dagger's
 * MembersInjector contract. create keeps one Provider per dependency. injectMembers asks each
 * provider for a value and hands it to the matching static setter, which assigns the fragment's
 * field directly. The fragment reads these fields in onAttach and onCreateView, so injection must
 * finish before those run.
 */
package com.caldeto.ui.android.subscriptions.flow;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionIntroductionFragment_MembersInjector implements MembersInjector<SubscriptionIntroductionFragment> {
  // Providers are held unresolved; values are fetched only when a fragment is injected.
  private final Provider<DataExportTask> dataExportTaskProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IMatchLocalService> matchServiceProvider;

  private final Provider<SignInFlowFactory> signInFlowFactoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Private so that instances come only from create, which takes the providers in the same order.
  private SubscriptionIntroductionFragment_MembersInjector(
      Provider<DataExportTask> dataExportTaskProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchServiceProvider,
      Provider<SignInFlowFactory> signInFlowFactoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.dataExportTaskProvider = dataExportTaskProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.signInFlowFactoryProvider = signInFlowFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // The returned injector keeps these providers and can inject any number of fragments.
  public static MembersInjector<SubscriptionIntroductionFragment> create(
      Provider<DataExportTask> dataExportTaskProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchServiceProvider,
      Provider<SignInFlowFactory> signInFlowFactoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SubscriptionIntroductionFragment_MembersInjector(dataExportTaskProvider, userProfileServiceProvider, matchServiceProvider, signInFlowFactoryProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionIntroductionFragment instance) {
    // The order of these five calls differs from the fragment's field order but does not matter,
    // because each setter writes one field and reads none.
    injectDataExportTask(instance, dataExportTaskProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
    injectSignInFlowFactory(instance, signInFlowFactoryProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  // The annotation records the exact field this setter writes, so that field must stay visible to
  // this package under the name shown.
  @InjectedFieldSignature("com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment.dataExportTask")
  public static void injectDataExportTask(SubscriptionIntroductionFragment instance,
      DataExportTask dataExportTask) {
    instance.dataExportTask = dataExportTask;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment.userProfileService")
  public static void injectUserProfileService(SubscriptionIntroductionFragment instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment.matchService")
  public static void injectMatchService(SubscriptionIntroductionFragment instance,
      IMatchLocalService matchService) {
    // matchService feeds both the date text and the has-matches check that picks the screen's
    // buttons.
    instance.matchService = matchService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment.signInFlowFactory")
  public static void injectSignInFlowFactory(SubscriptionIntroductionFragment instance,
      SignInFlowFactory signInFlowFactory) {
    // signInFlowFactory is used once per attach to build the fragment's sign-in flow.
    instance.signInFlowFactory = signInFlowFactory;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment.analyticsService")
  public static void injectAnalyticsService(SubscriptionIntroductionFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
