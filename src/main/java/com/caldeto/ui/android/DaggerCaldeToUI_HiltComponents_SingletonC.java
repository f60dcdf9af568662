/*
 * Wires the Hilt component tree for the CaldeToUI app. A root singleton component sits on top,
 * with an activity-retained component under it. Below those are activity, fragment, view,
 * view-with-fragment, view-model and service components, and each keeps references to its parents.
 * Every *Builder collects the one Android object its component needs, and build() creates the
 * matching *Impl; SingletonCImpl has to exist first because every lower component reads its scoped
 * providers. Scoped objects sit behind DoubleCheck or SingleCheck providers that wrap a
 * SwitchingProvider, so an object and its dependencies are built on the first get() and then
 * cached. All other objects are rebuilt on every call by the components' factory methods and by
 * the inject*2 helpers, which set a target's fields through its MembersInjector in a set order.
 */
package com.caldeto.ui.android;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.amplitude.ampli.LoadOptions_Factory;
import com.caldeto.billing.BillingClientController;
import com.caldeto.billing.BillingClientLifecycle_Factory;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.billing.BillingDataRepositoryImpl_Factory;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.LorvevanServiceImpl;
import com.caldeto.lorvevan.LorvevanServiceImpl_Factory;
import com.caldeto.lorvevan.LorvevanServiceImpl_MembersInjector;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.reporting.analytics.AnalyticsServiceAmplitude_Factory;
import com.caldeto.reporting.bugs.BugsnagErrorReporterImpl_Factory;
import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.AppPathProvider;
import com.caldeto.services.AppPathProvider_Factory;
import com.caldeto.services.AppPathProvider_MembersInjector;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.DataExportTask_Factory;
import com.caldeto.services.DataExportTask_MembersInjector;
import com.caldeto.services.EntitiesCounter;
import com.caldeto.services.EntitiesCounterImpl;
import com.caldeto.services.EntitiesCounterImpl_Factory;
import com.caldeto.services.EntitiesCounterImpl_MembersInjector;
import com.caldeto.services.ServerURIService_Factory;
import com.caldeto.services.SessionManager;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.Converters_Factory;
import com.caldeto.services.match.Converters_MembersInjector;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchServiceLocalImpl;
import com.caldeto.services.match.MatchServiceLocalImpl_Factory;
import com.caldeto.services.match.MatchServiceLocalImpl_MembersInjector;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl_Factory;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl_MembersInjector;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.PlayerServiceLocalImpl;
import com.caldeto.services.player.PlayerServiceLocalImpl_Factory;
import com.caldeto.services.player.PlayerServiceLocalImpl_MembersInjector;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl_Factory;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl_MembersInjector;
import com.caldeto.services.profile.AndroidGoogleAccountService;
import com.caldeto.services.profile.AndroidGoogleAccountService_Factory;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.profile.UserProfileServiceImpl;
import com.caldeto.services.profile.UserProfileServiceImpl_Factory;
import com.caldeto.services.profile.UserProfileServiceImpl_MembersInjector;
import com.caldeto.services.rateme.RateMeService;
import com.caldeto.services.rateme.RateMeService_Factory;
import com.caldeto.services.remote.sync.CaldeToHttpClient_Factory;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.GatewayService_Factory;
import com.caldeto.services.remote.sync.GatewayService_MembersInjector;
import com.caldeto.services.remote.sync.MatchSynchronizer;
import com.caldeto.services.remote.sync.MatchSynchronizer_Factory;
import com.caldeto.services.remote.sync.MatchSynchronizer_MembersInjector;
import com.caldeto.services.remote.sync.SyncStatusCheckTask;
import com.caldeto.services.remote.sync.SyncStatusCheckTask_Factory;
import com.caldeto.services.remote.sync.SyncStatusCheckTask_MembersInjector;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.remote.sync.SyncTask_Factory;
import com.caldeto.services.remote.sync.SyncTask_MembersInjector;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender_Factory;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender_MembersInjector;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.rule.RuleServiceLocalImpl;
import com.caldeto.services.rule.RuleServiceLocalImpl_Factory;
import com.caldeto.services.rule.RuleServiceLocalImpl_MembersInjector;
import com.caldeto.services.rule.RuleServiceRemoteCachingImpl;
import com.caldeto.services.rule.RuleServiceRemoteCachingImpl_Factory;
import com.caldeto.services.rule.RuleServiceRemoteCachingImpl_MembersInjector;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl_Factory;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl_MembersInjector;
import com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl;
import com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl_Factory;
import com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl_MembersInjector;
import com.caldeto.ui.DisplayServiceImpl;
import com.caldeto.ui.DisplayServiceImpl_Factory;
import com.caldeto.ui.DisplayServiceImpl_MembersInjector;
import com.caldeto.ui.IDisplayService;
import com.caldeto.ui.IVibratorService;
import com.caldeto.ui.VibratorServiceImpl_Factory;
import com.caldeto.ui.android.activity.DataImport;
import com.caldeto.ui.android.activity.DataImport_Factory;
import com.caldeto.ui.android.activity.DataImport_MembersInjector;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.activity.LimitedMatchesDialog_Factory;
import com.caldeto.ui.android.activity.LimitedMatchesDialog_MembersInjector;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity_MembersInjector;
import com.caldeto.ui.android.activity.TeMaDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.TeMaFragmentSlidingMenuActivity_MembersInjector;
import com.caldeto.ui.android.activity.TeMaListActivity_MembersInjector;
import com.caldeto.ui.android.activity.about.AboutDialogFragment;
import com.caldeto.ui.android.activity.about.AboutDialogFragment_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel_Factory;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel_HiltModules;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.DashboardManager;
import com.caldeto.ui.android.activity.dashboard.DashboardManager_Factory;
import com.caldeto.ui.android.activity.dashboard.DashboardManager_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListAdapter;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListAdapter_Factory;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListFragment;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListFragment_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment;
import com.caldeto.ui.android.activity.dashboard.misc.AnnouncementFragment_MembersInjector;
import com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment;
import com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment_MembersInjector;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerActivity;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerMenuFragment;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerMenuFragment_MembersInjector;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel_Factory;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel_HiltModules;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.feedback.DatabaseBackup;
import com.caldeto.ui.android.activity.feedback.DatabaseBackup_Factory;
import com.caldeto.ui.android.activity.feedback.DatabaseBackup_MembersInjector;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity_MembersInjector;
import com.caldeto.ui.android.activity.feedback.log.LogCollector;
import com.caldeto.ui.android.activity.feedback.log.LogCollector_Factory;
import com.caldeto.ui.android.activity.feedback.log.LogCollector_MembersInjector;
import com.caldeto.ui.android.activity.help.HelpActivity;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter_Factory;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.MatchManager_Factory;
import com.caldeto.ui.android.activity.match.MatchManager_MembersInjector;
import com.caldeto.ui.android.activity.match.MatchViewModel_Factory;
import com.caldeto.ui.android.activity.match.MatchViewModel_HiltModules;
import com.caldeto.ui.android.activity.match.MatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.match.MatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailEditorView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailEditorView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailPreferencesView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailPreferencesView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailScoringRuleView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailScoringRuleView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailTeamsView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailTeamsView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.SelectPlayersView;
import com.caldeto.ui.android.activity.match.details.views.SelectPlayersView_MembersInjector;
import com.caldeto.ui.android.activity.match.details.views.composeUi.PlayerSelectionInitiator;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.activity.match.list.MatchListActivity_MembersInjector;
import com.caldeto.ui.android.activity.match.list.MatchListAdapter_Factory;
import com.caldeto.ui.android.activity.match.list.MatchListAdapter_MembersInjector;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentMaster;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentMaster_MembersInjector;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentStandalone;
import com.caldeto.ui.android.activity.match.list.MatchListFragmentStandalone_MembersInjector;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter_Factory;
import com.caldeto.ui.android.activity.match.list.views.MatchListRowView;
import com.caldeto.ui.android.activity.plan.PlanActivity;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel_HiltModules;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter_Factory;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.activity.player.PlayersManager_Factory;
import com.caldeto.ui.android.activity.player.PlayersManager_MembersInjector;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.player.details.PlayerDetailFragment;
import com.caldeto.ui.android.activity.player.details.PlayerDetailFragment_MembersInjector;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailEditorView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailEditorView_MembersInjector;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailHeadViewerView_MembersInjector;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView_MembersInjector;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity_MembersInjector;
import com.caldeto.ui.android.activity.player.list.PlayerListAdapter;
import com.caldeto.ui.android.activity.player.list.PlayerListAdapter_Factory;
import com.caldeto.ui.android.activity.player.list.PlayerListAdapter_MembersInjector;
import com.caldeto.ui.android.activity.player.list.PlayerListFragmentMaster;
import com.caldeto.ui.android.activity.player.list.PlayerListFragmentMaster_MembersInjector;
import com.caldeto.ui.android.activity.player.list.PlayerListFragmentStandalone;
import com.caldeto.ui.android.activity.player.list.PlayerListFragmentStandalone_MembersInjector;
import com.caldeto.ui.android.activity.player.list.views.PlayerListRowView;
import com.caldeto.ui.android.activity.player.list.views.PlayerListRowView_MembersInjector;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity_MembersInjector;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter_Factory;
import com.caldeto.ui.android.activity.rule.RuleManager;
import com.caldeto.ui.android.activity.rule.RuleManager_Factory;
import com.caldeto.ui.android.activity.rule.RuleManager_MembersInjector;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity;
import com.caldeto.ui.android.activity.rule.details.RuleDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.rule.details.RuleDetailFragment;
import com.caldeto.ui.android.activity.rule.details.RuleDetailFragment_MembersInjector;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailPreferencesView;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailRelatedMatchesView;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailRelatedMatchesView_MembersInjector;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailView;
import com.caldeto.ui.android.activity.rule.details.views.RuleDetailView_MembersInjector;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity;
import com.caldeto.ui.android.activity.rule.list.RuleListActivity_MembersInjector;
import com.caldeto.ui.android.activity.rule.list.RuleListAdapter_Factory;
import com.caldeto.ui.android.activity.rule.list.RuleListAdapter_MembersInjector;
import com.caldeto.ui.android.activity.rule.list.RuleListFragmentMaster;
import com.caldeto.ui.android.activity.rule.list.RuleListFragmentMaster_MembersInjector;
import com.caldeto.ui.android.activity.rule.list.RuleListFragmentStandalone;
import com.caldeto.ui.android.activity.rule.list.RuleListFragmentStandalone_MembersInjector;
import com.caldeto.ui.android.activity.rule.list.views.RuleListRowView;
import com.caldeto.ui.android.activity.rule.list.views.RuleListRowView_MembersInjector;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsActivity;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel_HiltModules;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity_MembersInjector;
import com.caldeto.ui.android.activity.stats.StatisticsActivity;
import com.caldeto.ui.android.activity.stats.StatisticsActivity_MembersInjector;
import com.caldeto.ui.android.activity.tracker.DemoTrackingController;
import com.caldeto.ui.android.activity.tracker.TrackerActivity;
import com.caldeto.ui.android.activity.tracker.TrackerActivity_MembersInjector;
import com.caldeto.ui.android.activity.tracker.TrackerController;
import com.caldeto.ui.android.activity.tracker.TrackerController_Factory;
import com.caldeto.ui.android.activity.tracker.TrackerController_MembersInjector;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.activity.tracker.WearableController_Factory;
import com.caldeto.ui.android.activity.tracker.WearableController_MembersInjector;
import com.caldeto.ui.android.activity.tracker.menu.TrackerMenuFragment;
import com.caldeto.ui.android.activity.tracker.menu.TrackerMenuFragment_MembersInjector;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.AssetsBitmapLoader;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.AssetsBitmapLoader_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.CharTableParser;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.CharTableParser_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreBitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreBitmapPrinter_Factory;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreBitmapPrinter_MembersInjector;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController_Factory;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderFragment;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderFragment_MembersInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.PointResultFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.PointResultFlipView_MembersInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ReadyToServeFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ReadyToServeFlipView_MembersInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ServiceResultFlipView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.ServiceResultFlipView_MembersInjector;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.TabulatedPage;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point.TabulatedPage_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthEntityAdapter_Factory;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager_Factory;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthManager_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailFragment;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailFragment_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.details.views.TrackingDepthDetailPreferencesView;
import com.caldeto.ui.android.activity.trackingdepth.details.views.TrackingDepthDetailView;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListAdapter;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListAdapter_Factory;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListAdapter_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListFragmentMaster;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListFragmentMaster_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListFragmentStandalone;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListFragmentStandalone_MembersInjector;
import com.caldeto.ui.android.activity.trackingdepth.list.view.TrackingDepthListRowView;
import com.caldeto.ui.android.activity.trackingdepth.list.view.TrackingDepthListRowView_MembersInjector;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel_Factory;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel_HiltModules;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment;
import com.caldeto.ui.android.activity.user.profile.ImportDemoDatasetDialogFragment_MembersInjector;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity_MembersInjector;
import com.caldeto.ui.android.activity.user.profile.ProfileAdminSyncFragment;
import com.caldeto.ui.android.activity.user.profile.ProfileAdminSyncFragment_MembersInjector;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory_Factory;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory_MembersInjector;
import com.caldeto.ui.android.activity.wearable.WearTestActivity;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.service.TrackingService_MembersInjector;
import com.caldeto.ui.android.service.sharing.MailRenderer;
import com.caldeto.ui.android.service.sharing.MailRenderer_Factory;
import com.caldeto.ui.android.service.sharing.MailRenderer_MembersInjector;
import com.caldeto.ui.android.service.sharing.StatsSharingManager;
import com.caldeto.ui.android.service.sharing.StatsSharingManager_Factory;
import com.caldeto.ui.android.service.sharing.StatsSharingManager_MembersInjector;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;
import com.caldeto.ui.android.subscriptions.flow.StartScreenFragment;
import com.caldeto.ui.android.subscriptions.flow.StartScreenFragment_MembersInjector;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionAllPlansFragment;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionAllPlansFragment_MembersInjector;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionIntroductionFragment_MembersInjector;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionTourActivity;
import com.caldeto.ui.android.subscriptions.flow.SubscriptionTourFragment;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_Factory;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_HiltModules;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.caldeto.ui.android.subscriptions.flow.TourViewModel_MembersInjector;
import com.caldeto.ui.android.util.DBConsistencyChecker;
import com.caldeto.ui.android.util.DBConsistencyChecker_Factory;
import com.caldeto.ui.android.util.DBConsistencyChecker_MembersInjector;
import com.google.android.vending.licensing.Obfuscator;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;
import java.util.Set;
import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.ScreenWidthManager_Factory;
import net.zalvanor.android.ScreenWidthManager_MembersInjector;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.ToastReporterImpl;
import net.zalvanor.android.diag.ToastReporterImpl_Factory;
import net.zalvanor.android.diag.ToastReporterImpl_MembersInjector;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.AbstractUIManager_MembersInjector;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment_MembersInjector;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragmentStandalone_MembersInjector;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

/**
 * "unchecked" and "rawtypes" cover the many raw Provider fields and the casts on their get()
 * results, such as (IMatchService) bindMatchServiceProvider.get(). "cast" covers the casts written
 * on values whose type already matches.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCaldeToUI_HiltComponents_SingletonC {
  // The private constructor leaves builder() as the only entry point. The root component therefore
  // always passes through Builder.build() and its requirement check.
  private DaggerCaldeToUI_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call. Two builders share nothing, so two build() calls give
  // two independent graphs, each with its own copy of every scoped singleton.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the root component needs. Only ApplicationContextModule carries state, so
   * it is the one requirement build() checks.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to go on while
     * it is null. Every Context and Application handed to a factory in this class is read from
     * this module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on a null module, so the error surfaces at the setter rather
     * than inside build(). Calling the setter twice simply keeps the second module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     * method is a no-op. For more, see https://dagger.dev/unused-modules.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is only null-checked and then dropped. Nothing in the component keeps or
      // reads it.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * applicationContextModule(...) must be called first. Each build() creates a new
     * SingletonCImpl, whose constructor only creates providers and builds none of the services
     * behind them.
     */
    public CaldeToUI_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule(...) was never called: every binding that needs the
      // Application or its Context reads it from this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Handed out by SingletonCImpl.retainedComponentBuilder() with the root already set. Only the
  // SavedStateHandleHolder is added before build().
  public static final class ActivityRetainedCBuilder implements CaldeToUI_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input. It stays null until savedStateHandleHolder(...) is called, and build()
     * throws while it is null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolderParam) {
      // A null holder fails here at the setter, through checkNotNull, rather than later inside
      // build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ActivityRetainedC build() {
      // A missing holder makes checkBuilderRequirement throw before any retained component exists.
      // Each successful build() returns a new ActivityRetainedCImpl with its own lifecycle
      // provider.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Handed out by ActivityRetainedCImpl.activityComponentBuilder() with both parents already set.
  // Only the Activity is supplied afterwards.
  public static final class ActivityCBuilder implements CaldeToUI_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity that the activity component's providers and factories build around.
     * MatchManager, RuleManager, DataImport, LogCollector, DatabaseBackup and the rest all receive
     * this object.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ActivityC build() {
      // An activity component never exists without its Activity. ActivityCImpl's
      // SwitchingProviders read activityCImpl.activity on every get(), so a null here would break
      // each of them later.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds one fragment component per Fragment. The parent components are fixed when the activity
   * component creates the builder; only the fragment is supplied afterwards.
   */
  public static final class FragmentCBuilder implements CaldeToUI_HiltComponents.FragmentC.Builder {
    /**
     * The three parent references are copied into every FragmentCImpl this builder makes, so
     * fragments of one activity share that activity's scoped providers.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here, at the setter, instead of later inside build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.FragmentC build() {
      // Throws if fragment(...) was never called, so a fragment component never exists without
      // its Fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Returned by FragmentCImpl.viewWithFragmentComponentBuilder(). A view built with it is tied to
  // one fragment component and, through it, to that fragment's activity and retained components.
  public static final class ViewWithFragmentCBuilder implements CaldeToUI_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The view is only null-checked. ViewWithFragmentCImpl receives it in its constructor but
      // stores no field for it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // All four parent references are passed on unchanged, so the new component sees the same
      // scoped providers as the fragment it came from.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Returned by ActivityCImpl.viewComponentBuilder(). Views built with it reach the activity
  // component and the components above it, but no fragment component.
  public static final class ViewCBuilder implements CaldeToUI_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ViewC build() {
      // The view has to be set first. After construction ViewCImpl keeps only the three parent
      // references, not the view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Created by ActivityCImpl.getViewModelComponentBuilder() and getHiltInternalFactoryFactory().
  // It links only to the singleton and retained components, so view models cannot reach
  // activity-scoped objects such as the DashboardManager or the SlidingMenuConfigurator.
  public static final class ViewModelCBuilder implements CaldeToUI_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null-checked at the setter. The handle is later passed to ViewModelCImpl's constructor
      // together with the lifecycle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ViewModelC build() {
      // Both inputs are required. They are checked in this order, so when both are missing the
      // exception names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Returned by SingletonCImpl.serviceComponentBuilder(). Services hang directly off the singleton
  // component, with no retained or activity parent between them.
  public static final class ServiceCBuilder implements CaldeToUI_HiltComponents.ServiceC.Builder {
    private Service service;

    private final SingletonCImpl singletonCImpl;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CaldeToUI_HiltComponents.ServiceC build() {
      // The Service must be set first. ServiceCImpl receives it but keeps only the singleton
      // reference.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds nothing but parent references and declares no inject method of its own. A view built
  // with it therefore gets only what its parent components expose.
  public static final class ViewWithFragmentCImpl extends CaldeToUI_HiltComponents.ViewWithFragmentC {
    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when the parent fields are assigned.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;

    }
  }

  // One instance per Fragment. Its factory methods build a new object on every call. Shared
  // objects come from the singleton providers or from the activity component's scoped providers
  // (dashboardManagerProvider, provideFragmentActivityProvider, slidingMenuConfiguratorProvider).
  public static final class FragmentCImpl extends CaldeToUI_HiltComponents.FragmentC {
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The fragment this component was built for. scoreboardCastController() passes it to every
     * controller it creates.
     */
    private final Fragment fragment;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
    }

    /**
     * Builds a new adapter on every call, around the activity and a new MatchManager from
     * activityCImpl.matchManager(). The three services are singletons, so two adapters share
     * services but never share a manager.
     */
    public LastMatchesListAdapter lastMatchesListAdapter() {
      return LastMatchesListAdapter_Factory.newInstance(activityCImpl.activity, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get(), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (SystemInfo) singletonCImpl.bindSystemInfoProvider.get(), activityCImpl.matchManager());
    }

    /**
     * Builds a new controller around this component's fragment, with a new ServerURIService and
     * the singleton HTTPScoreSender. PitchSlidesPagerMenuFragment and TrackerMenuFragment each get
     * their own controller from here.
     */
    public ScoreboardCastController scoreboardCastController() {
      return ScoreboardCastController_Factory.newInstance(fragment, ServerURIService_Factory.newInstance(), (HTTPScoreSender) singletonCImpl.hTTPScoreSenderProvider.get());
    }

    /**
     * Uses the same recipe as lastMatchesListAdapter() and ViewCImpl.matchListRowAdapter(). Each
     * call yields a row adapter with its own new MatchManager, StatsSharingManager and
     * LimitedMatchesDialog.
     */
    public MatchListRowAdapter matchListRowAdapter() {
      return MatchListRowAdapter_Factory.newInstance(activityCImpl.activity, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get(), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (SystemInfo) singletonCImpl.bindSystemInfoProvider.get(), activityCImpl.matchManager());
    }

    /**
     * Typed as Object because the factory and MembersInjector for this adapter take and return
     * Object. The caller receives the adapter with its match service, entity adapter and row
     * adapter already set.
     */
    public Object matchListAdapter() {
      return injectMatchListAdapter(MatchListAdapter_Factory.newInstance());
    }

    /**
     * Builds a new adapter per call. PlayerListFragmentMaster and PlayerListFragmentStandalone
     * each get their own, sharing only the singleton player service.
     */
    public PlayerListAdapter playerListAdapter() {
      return injectPlayerListAdapter(PlayerListAdapter_Factory.newInstance());
    }

    /**
     * Built around the activity, then filled by injectRuleListAdapter. Like matchListAdapter(), it
     * is handed out typed as Object.
     */
    public Object ruleListAdapter() {
      return injectRuleListAdapter(RuleListAdapter_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * Builds a new loader on each call on the application context rather than the activity, so it
     * holds no Activity through its constructor.
     */
    public AssetsBitmapLoader assetsBitmapLoader() {
      return AssetsBitmapLoader_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Every parser gets its own new loader. No loader is passed in from outside.
     */
    public CharTableParser charTableParser() {
      return CharTableParser_Factory.newInstance(assetsBitmapLoader());
    }

    /**
     * Calls assetsBitmapLoader() twice, once inside charTableParser() and once for the printer.
     * One BitmapPrinter is therefore wired with two separate loader instances.
     */
    public BitmapPrinter bitmapPrinter() {
      return BitmapPrinter_Factory.newInstance(charTableParser(), assetsBitmapLoader());
    }

    /**
     * Built around the activity. Counting the loaders for one ScoreBitmapPrinter gives three: one
     * set directly by injectBitmapLoader and two inside the BitmapPrinter from bitmapPrinter().
     */
    public ScoreBitmapPrinter scoreBitmapPrinter() {
      return injectScoreBitmapPrinter(ScoreBitmapPrinter_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * Builds a new TrackingDepthManager per call around the activity. TrackingDepthDetailFragment
     * and TrackingDepthListFragmentStandalone each hold their own. Unlike MatchManager,
     * PlayersManager and RuleManager, this manager is built in the fragment component.
     */
    public TrackingDepthManager trackingDepthManager() {
      return injectTrackingDepthManager(TrackingDepthManager_Factory.newInstance(activityCImpl.activity));
    }

    /**
     * Uses the application context, whereas the match row adapters use the activity. Each call
     * returns a new adapter with its own entity adapter.
     */
    public TrackingDepthListAdapter trackingDepthListAdapter() {
      return injectTrackingDepthListAdapter(TrackingDepthListAdapter_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    /**
     * Every public inject method below forwards to a private inject*2 helper. The helper sets the
     * fields base class first, then subclass, and returns the same instance.
     */
    @Override
    public void injectAboutDialogFragment(AboutDialogFragment fragment) {
      injectAboutDialogFragment2(fragment);
    }

    @Override
    public void injectLastMatchesListFragment(LastMatchesListFragment fragment) {
      injectLastMatchesListFragment2(fragment);
    }

    @Override
    public void injectAnnouncementFragment(AnnouncementFragment fragment) {
      injectAnnouncementFragment2(fragment);
    }

    @Override
    public void injectServerSyncFragment(ServerSyncFragment fragment) {
      injectServerSyncFragment2(fragment);
    }

    @Override
    public void injectPitchSlidesPagerMenuFragment(PitchSlidesPagerMenuFragment fragment) {
      injectPitchSlidesPagerMenuFragment2(fragment);
    }

    @Override
    public void injectMatchDetailFragment(MatchDetailFragment fragment) {
      injectMatchDetailFragment2(fragment);
    }

    @Override
    public void injectMatchListFragmentMaster(MatchListFragmentMaster master) {
      injectMatchListFragmentMaster2(master);
    }

    @Override
    public void injectMatchListFragmentStandalone(MatchListFragmentStandalone standalone) {
      injectMatchListFragmentStandalone2(standalone);
    }

    @Override
    public void injectPlayerDetailFragment(PlayerDetailFragment fragment) {
      injectPlayerDetailFragment2(fragment);
    }

    @Override
    public void injectPlayerListFragmentMaster(PlayerListFragmentMaster master) {
      injectPlayerListFragmentMaster2(master);
    }

    @Override
    public void injectPlayerListFragmentStandalone(PlayerListFragmentStandalone standalone) {
      injectPlayerListFragmentStandalone2(standalone);
    }

    @Override
    public void injectRuleDetailFragment(RuleDetailFragment fragment) {
      injectRuleDetailFragment2(fragment);
    }

    @Override
    public void injectRuleListFragmentMaster(RuleListFragmentMaster master) {
      injectRuleListFragmentMaster2(master);
    }

    @Override
    public void injectRuleListFragmentStandalone(RuleListFragmentStandalone standalone) {
      injectRuleListFragmentStandalone2(standalone);
    }

    @Override
    public void injectTrackerMenuFragment(TrackerMenuFragment fragment) {
      injectTrackerMenuFragment2(fragment);
    }

    @Override
    public void injectRecorderFragment(RecorderFragment fragment) {
      injectRecorderFragment2(fragment);
    }

    @Override
    public void injectTrackingDepthDetailFragment(TrackingDepthDetailFragment fragment) {
      injectTrackingDepthDetailFragment2(fragment);
    }

    @Override
    public void injectTrackingDepthListFragmentMaster(TrackingDepthListFragmentMaster master) {
      injectTrackingDepthListFragmentMaster2(master);
    }

    @Override
    public void injectTrackingDepthListFragmentStandalone(
        TrackingDepthListFragmentStandalone standalone) {
      injectTrackingDepthListFragmentStandalone2(standalone);
    }

    @Override
    public void injectImportDemoDatasetDialogFragment(ImportDemoDatasetDialogFragment fragment) {
      injectImportDemoDatasetDialogFragment2(fragment);
    }

    @Override
    public void injectProfileAdminSyncFragment(ProfileAdminSyncFragment fragment) {
      injectProfileAdminSyncFragment2(fragment);
    }

    @Override
    public void injectStartScreenFragment(StartScreenFragment fragment) {
      injectStartScreenFragment2(fragment);
    }

    @Override
    public void injectSubscriptionAllPlansFragment(SubscriptionAllPlansFragment fragment) {
      injectSubscriptionAllPlansFragment2(fragment);
    }

    @Override
    public void injectSubscriptionIntroductionFragment(
        SubscriptionIntroductionFragment fragment) {
      injectSubscriptionIntroductionFragment2(fragment);
    }

    /**
     * SubscriptionTourFragment has no injected members, so the call does nothing. It still has to
     * exist because FragmentC declares it.
     */
    @Override
    public void injectSubscriptionTourFragment(SubscriptionTourFragment subscriptionTourFragment) {
    }

    /**
     * Delegates to the activity component, so a fragment's view models use the same seven keys as
     * its activity's. Each call still returns a new factory object that carries a new
     * ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder per call, preset with this fragment component. Every view built from
     * it shares this fragment's parent chain.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private AboutDialogFragment injectAboutDialogFragment2(AboutDialogFragment fragment) {
      // SystemInfo comes from the scoped bindSystemInfoProvider, so every consumer in the app
      // receives the one SystemInfoImpl built by singleton id 18.
      AboutDialogFragment_MembersInjector.injectSysinfo(fragment, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return fragment;
    }

    private LastMatchesListFragment injectLastMatchesListFragment2(
        LastMatchesListFragment fragment) {
      // The DashboardManager comes from the activity's DoubleCheck provider. This fragment,
      // AnnouncementFragment and DashboardActivity in the same activity therefore share one
      // manager.
      LastMatchesListFragment_MembersInjector.injectDashboardManager(fragment, (DashboardManager) activityCImpl.dashboardManagerProvider.get());
      LastMatchesListFragment_MembersInjector.injectErrorReporter(fragment, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // This field gets the remote caching binding (IMatchService, singleton id 15). The adapter
      // on the next line is built with the local-only binding (IMatchLocalService, id 12), which
      // the remote service itself wraps.
      LastMatchesListFragment_MembersInjector.injectMatchService(fragment, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      LastMatchesListFragment_MembersInjector.injectAdapter(fragment, lastMatchesListAdapter());
      return fragment;
    }

    private AnnouncementFragment injectAnnouncementFragment2(AnnouncementFragment fragment) {
      // Mixes a local-only match service with the dashboard manager, which carries both match
      // bindings. Changing one binding's implementation affects this fragment through two paths.
      AnnouncementFragment_MembersInjector.injectMatchLocalService(fragment, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      AnnouncementFragment_MembersInjector.injectDashboardManager(fragment, (DashboardManager) activityCImpl.dashboardManagerProvider.get());
      AnnouncementFragment_MembersInjector.injectPlayerService(fragment, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      AnnouncementFragment_MembersInjector.injectErrorReporter(fragment, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // SessionManager is the single instance from provideSessionManagerProvider (id 1).
      // DashboardActivity, SignInFlowFactory and the analytics service share it.
      AnnouncementFragment_MembersInjector.injectSessionManager(fragment, (SessionManager) singletonCImpl.provideSessionManagerProvider.get());
      AnnouncementFragment_MembersInjector.injectAnalyticsService(fragment, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return fragment;
    }

    private ServerSyncFragment injectServerSyncFragment2(ServerSyncFragment fragment) {
      ServerSyncFragment_MembersInjector.injectUserProfileService(fragment, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      // syncTask() and syncStatusCheckTask() each build a new task with its own GatewayService.
      // Neither task is shared with the activity or with other fragments.
      ServerSyncFragment_MembersInjector.injectSyncTask(fragment, activityCImpl.syncTask());
      ServerSyncFragment_MembersInjector.injectSyncStatusCheckTask(fragment, activityCImpl.syncStatusCheckTask());
      return fragment;
    }

    private PitchSlidesPagerMenuFragment injectPitchSlidesPagerMenuFragment2(
        PitchSlidesPagerMenuFragment fragment) {
      // The controller is built by scoreboardCastController() around this component's fragment.
      PitchSlidesPagerMenuFragment_MembersInjector.injectScoreboardCastController(fragment, scoreboardCastController());
      return fragment;
    }

    private MatchDetailFragment injectMatchDetailFragment2(MatchDetailFragment fragment) {
      // The TeMaEntityDetailFragment base-class reporter is set before the subclass fields. The
      // other detail fragments in this component keep the same order.
      TeMaEntityDetailFragment_MembersInjector.injectErrorReporter(fragment, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // activityCImpl.matchManager() builds a new manager on each call. This fragment's manager is
      // therefore a different object from the one MatchDetailActivity receives, and any state they
      // hold is not shared.
      MatchDetailFragment_MembersInjector.injectMatchManager(fragment, activityCImpl.matchManager());
      MatchDetailFragment_MembersInjector.injectMatchService(fragment, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      MatchDetailFragment_MembersInjector.injectServicePlayers(fragment, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      MatchDetailFragment_MembersInjector.injectServiceRules(fragment, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      MatchDetailFragment_MembersInjector.injectAnalyticsService(fragment, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return fragment;
    }

    private Object injectMatchListAdapter(Object o) {
      // Sets the remote caching match service, then a new MatchEntityAdapter, then a new row
      // adapter. The row adapter brings its own MatchManager.
      MatchListAdapter_MembersInjector.injectServiceMatches(o, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      MatchListAdapter_MembersInjector.injectMatchItemAdapter(o, MatchEntityAdapter_Factory.newInstance());
      MatchListAdapter_MembersInjector.injectMatchListRowAdapter(o, matchListRowAdapter());
      return o;
    }

    private MatchListFragmentMaster injectMatchListFragmentMaster2(
        MatchListFragmentMaster master) {
      // The shared base-class reporter comes first, then the adapter. This order holds for each of
      // the four list-fragment-master helpers in this component.
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(master, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // matchListAdapter() runs once per injection, so a fragment injected again receives a fresh
      // adapter.
      MatchListFragmentMaster_MembersInjector.injectMatchListAdapter(master, matchListAdapter());
      return master;
    }

    /**
     * Returned as Object, like matchListAdapter(). The entity adapter is new on every call, while
     * the rule service and the error reporter are the singleton instances.
     */
    private Object injectRuleListAdapter(Object instance) {
      RuleListAdapter_MembersInjector.injectRuleEntityAdapter(instance, RuleEntityAdapter_Factory.newInstance());
      RuleListAdapter_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      RuleListAdapter_MembersInjector.injectServiceRules(instance, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      return instance;
    }

    private PlayerListAdapter injectPlayerListAdapter(PlayerListAdapter instance) {
      // Player service first, then a new PlayerEntityAdapter. The service is the remote caching
      // binding (id 20).
      PlayerListAdapter_MembersInjector.injectPlayerService(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      PlayerListAdapter_MembersInjector.injectPlayerEntityAdapter(instance, PlayerEntityAdapter_Factory.newInstance());
      return instance;
    }

    /**
     * The printer gets its own loader and its own BitmapPrinter chain, so it shares no loader with
     * any other consumer.
     */
    private ScoreBitmapPrinter injectScoreBitmapPrinter(ScoreBitmapPrinter instance) {
      // Loader first, then printer, then analytics. The loader and printer are new objects and the
      // analytics service is the singleton.
      ScoreBitmapPrinter_MembersInjector.injectBitmapLoader(instance, assetsBitmapLoader());
      ScoreBitmapPrinter_MembersInjector.injectBitmapPrinter(instance, bitmapPrinter());
      ScoreBitmapPrinter_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The error reporter of the AbstractUIManager base class is set before the manager's own
     * service field, as for the other managers in the activity component.
     */
    private TrackingDepthManager injectTrackingDepthManager(TrackingDepthManager instance) {
      AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      TrackingDepthManager_MembersInjector.injectServiceTrackingDepth(instance, (ITrackingDepthService) singletonCImpl.bindTrackingDepthServiceProvider.get());
      return instance;
    }

    private TrackingDepthListAdapter injectTrackingDepthListAdapter(
        TrackingDepthListAdapter instance) {
      // Sets the remote caching tracking-depth service (id 21), a new entity adapter and the
      // UserErrorReporter singleton.
      TrackingDepthListAdapter_MembersInjector.injectServiceTrackingDepth(instance, (ITrackingDepthService) singletonCImpl.bindTrackingDepthServiceProvider.get());
      TrackingDepthListAdapter_MembersInjector.injectTrackingDepthItemAdapter(instance, TrackingDepthEntityAdapter_Factory.newInstance());
      TrackingDepthListAdapter_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    /**
     * Injecting one of these fragments creates two MatchManagers: one for the fragment's own
     * manager field and one inside the row adapter held by its list adapter.
     */
    private MatchListFragmentStandalone injectMatchListFragmentStandalone2(
        MatchListFragmentStandalone instance) {
      // Both error reporter fields are set, the one of AbstractEntityListFragment first and then
      // the one AbstractEntityListFragmentStandalone declares, before the fragment's own members.
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      AbstractEntityListFragmentStandalone_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchListFragmentStandalone_MembersInjector.injectMatchManager(instance, activityCImpl.matchManager());
      MatchListFragmentStandalone_MembersInjector.injectMatchListAdapter(instance, matchListAdapter());
      // This is the remote ErrorReporter (id 6). The two reporter fields above hold the
      // UserErrorReporter (id 5), whose own remote reporter field points at this same
      // ErrorReporter instance.
      MatchListFragmentStandalone_MembersInjector.injectBugReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      MatchListFragmentStandalone_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      return instance;
    }

    private PlayerDetailFragment injectPlayerDetailFragment2(PlayerDetailFragment instance) {
      TeMaEntityDetailFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // playersManager() builds a new manager per call, so detail fragment, detail views and list
      // activity each hold a separate PlayersManager.
      PlayerDetailFragment_MembersInjector.injectPlayersManager(instance, activityCImpl.playersManager());
      return instance;
    }

    private PlayerListFragmentMaster injectPlayerListFragmentMaster2(
        PlayerListFragmentMaster instance) {
      // Base-class reporter, then a new PlayerListAdapter from playerListAdapter().
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      PlayerListFragmentMaster_MembersInjector.injectPlayerListAdapter(instance, playerListAdapter());
      return instance;
    }

    private PlayerListFragmentStandalone injectPlayerListFragmentStandalone2(
        PlayerListFragmentStandalone instance) {
      // Standalone list fragments receive the UserErrorReporter twice, once for each base class.
      // Both references point to the same singleton instance.
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      AbstractEntityListFragmentStandalone_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      PlayerListFragmentStandalone_MembersInjector.injectPlayersManager(instance, activityCImpl.playersManager());
      PlayerListFragmentStandalone_MembersInjector.injectPlayerListAdapter(instance, playerListAdapter());
      return instance;
    }

    private RuleDetailFragment injectRuleDetailFragment2(RuleDetailFragment instance) {
      TeMaEntityDetailFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // ruleManager() builds a new RuleManager that, while being injected, builds its own
      // MatchManager as well.
      RuleDetailFragment_MembersInjector.injectRuleManager(instance, activityCImpl.ruleManager());
      return instance;
    }

    private RuleListFragmentMaster injectRuleListFragmentMaster2(RuleListFragmentMaster instance) {
      // Receives the ruleListAdapter() result typed as Object, already holding its entity adapter,
      // reporter and rule service.
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      RuleListFragmentMaster_MembersInjector.injectRuleListAdapter(instance, ruleListAdapter());
      return instance;
    }

    private RuleListFragmentStandalone injectRuleListFragmentStandalone2(
        RuleListFragmentStandalone instance) {
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      AbstractEntityListFragmentStandalone_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      RuleListFragmentStandalone_MembersInjector.injectRuleManager(instance, activityCImpl.ruleManager());
      RuleListFragmentStandalone_MembersInjector.injectRuleListAdapter(instance, ruleListAdapter());
      return instance;
    }

    /**
     * The log collector comes from the activity component; the bitmap printer and the cast
     * controller are built here for this fragment, the controller around this very fragment.
     */
    private TrackerMenuFragment injectTrackerMenuFragment2(TrackerMenuFragment instance) {
      // Gets the singleton HTTPScoreSender, the same one the cast controller built at the end of
      // this helper holds.
      TrackerMenuFragment_MembersInjector.injectRemoteScoreSender(instance, (HTTPScoreSender) singletonCImpl.hTTPScoreSenderProvider.get());
      TrackerMenuFragment_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      TrackerMenuFragment_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      // logCollector() builds a new collector per injection around the activity, wired with the
      // singleton SystemInfo and path provider.
      TrackerMenuFragment_MembersInjector.injectLogCollector(instance, activityCImpl.logCollector());
      TrackerMenuFragment_MembersInjector.injectScoreBitmapPrinter(instance, scoreBitmapPrinter());
      TrackerMenuFragment_MembersInjector.injectScoreboardCastController(instance, scoreboardCastController());
      return instance;
    }

    private RecorderFragment injectRecorderFragment2(RecorderFragment instance) {
      // Only the remote ErrorReporter is set; this fragment gets no UserErrorReporter.
      RecorderFragment_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      return instance;
    }

    private TrackingDepthDetailFragment injectTrackingDepthDetailFragment2(
        TrackingDepthDetailFragment instance) {
      TeMaEntityDetailFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // trackingDepthManager() builds a new manager per call, independent of the one the list
      // fragment receives.
      TrackingDepthDetailFragment_MembersInjector.injectTrackingDepthManager(instance, trackingDepthManager());
      return instance;
    }

    private TrackingDepthListFragmentMaster injectTrackingDepthListFragmentMaster2(
        TrackingDepthListFragmentMaster instance) {
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // trackingDepthListAdapter() is built on the application context and gets its own entity
      // adapter.
      TrackingDepthListFragmentMaster_MembersInjector.injectTrackingDepthListAdapter(instance, trackingDepthListAdapter());
      return instance;
    }

    private TrackingDepthListFragmentStandalone injectTrackingDepthListFragmentStandalone2(
        TrackingDepthListFragmentStandalone instance) {
      AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      AbstractEntityListFragmentStandalone_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      TrackingDepthListFragmentStandalone_MembersInjector.injectTrackingDepthManager(instance, trackingDepthManager());
      TrackingDepthListFragmentStandalone_MembersInjector.injectTrackingDepthListAdapter(instance, trackingDepthListAdapter());
      return instance;
    }

    /**
     * DataImport and SyncTask are new objects from the activity component on every injection;
     * the three services are the singleton instances.
     */
    private ImportDemoDatasetDialogFragment injectImportDemoDatasetDialogFragment2(
        ImportDemoDatasetDialogFragment instance) {
      // The singleton profile, local match and reporter services are set first, then the new
      // DataImport and SyncTask.
      ImportDemoDatasetDialogFragment_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      ImportDemoDatasetDialogFragment_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      ImportDemoDatasetDialogFragment_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      ImportDemoDatasetDialogFragment_MembersInjector.injectDataImport(instance, activityCImpl.dataImport());
      ImportDemoDatasetDialogFragment_MembersInjector.injectSyncTask(instance, activityCImpl.syncTask());
      return instance;
    }

    private ProfileAdminSyncFragment injectProfileAdminSyncFragment2(
        ProfileAdminSyncFragment instance) {
      // A new ServerURIService for each fragment, as for every other ServerURIService consumer.
      ProfileAdminSyncFragment_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      return instance;
    }

    private StartScreenFragment injectStartScreenFragment2(StartScreenFragment instance) {
      // Only the singleton UserProfileService is set here.
      StartScreenFragment_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      return instance;
    }

    private SubscriptionAllPlansFragment injectSubscriptionAllPlansFragment2(
        SubscriptionAllPlansFragment instance) {
      SubscriptionAllPlansFragment_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      // The billing repository singleton (id 8) is also read by the billing and match view models,
      // so purchase state is seen through one shared instance.
      SubscriptionAllPlansFragment_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get());
      // signInFlowFactory() builds a new factory on every call, with its own DataImport and
      // GatewayService.
      SubscriptionAllPlansFragment_MembersInjector.injectSignInFlowFactory(instance, activityCImpl.signInFlowFactory());
      return instance;
    }

    private SubscriptionIntroductionFragment injectSubscriptionIntroductionFragment2(
        SubscriptionIntroductionFragment instance) {
      // dataExportTask() is built on the application context, not on the activity. Its member
      // services are all singletons.
      SubscriptionIntroductionFragment_MembersInjector.injectDataExportTask(instance, activityCImpl.dataExportTask());
      SubscriptionIntroductionFragment_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      // Declared as IMatchLocalService in the fragment, so it is the local-only binding, not the
      // remote caching one.
      SubscriptionIntroductionFragment_MembersInjector.injectMatchService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      SubscriptionIntroductionFragment_MembersInjector.injectSignInFlowFactory(instance, activityCImpl.signInFlowFactory());
      SubscriptionIntroductionFragment_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }
  }

  // One instance per view built through ViewCBuilder. It reaches activity-scoped objects through
  // activityCImpl but holds no fragment component.
  public static final class ViewCImpl extends CaldeToUI_HiltComponents.ViewC {
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

    }

    /**
     * Created with new rather than through a factory. Each SelectPlayersView gets its own
     * initiator, sharing only the singleton billing repository and player service.
     */
    public PlayerSelectionInitiator playerSelectionInitiator() {
      return new PlayerSelectionInitiator((BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
    }

    /**
     * Same recipe as FragmentCImpl.matchListRowAdapter(): every row adapter carries a new
     * MatchManager.
     */
    public MatchListRowAdapter matchListRowAdapter() {
      return MatchListRowAdapter_Factory.newInstance(activityCImpl.activity, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get(), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (SystemInfo) singletonCImpl.bindSystemInfoProvider.get(), activityCImpl.matchManager());
    }

    @Override
    public void injectMatchDetailEditorView(MatchDetailEditorView matchDetailEditorView) {
      injectMatchDetailEditorView2(matchDetailEditorView);
    }

    @Override
    public void injectMatchDetailPreferencesView(
        MatchDetailPreferencesView matchDetailPreferencesView) {
      injectMatchDetailPreferencesView2(matchDetailPreferencesView);
    }

    @Override
    public void injectMatchDetailScoringRuleView(
        MatchDetailScoringRuleView matchDetailScoringRuleView) {
      injectMatchDetailScoringRuleView2(matchDetailScoringRuleView);
    }

    @Override
    public void injectMatchDetailTeamsView(MatchDetailTeamsView matchDetailTeamsView) {
      injectMatchDetailTeamsView2(matchDetailTeamsView);
    }

    @Override
    public void injectMatchDetailViewerView(MatchDetailViewerView matchDetailViewerView) {
      injectMatchDetailViewerView2(matchDetailViewerView);
    }

    @Override
    public void injectSelectPlayersView(SelectPlayersView selectPlayersView) {
      injectSelectPlayersView2(selectPlayersView);
    }

    @Override
    public void injectPlayerDetailEditorView(PlayerDetailEditorView playerDetailEditorView) {
      injectPlayerDetailEditorView2(playerDetailEditorView);
    }

    @Override
    public void injectPlayerDetailHeadViewerView(
        PlayerDetailHeadViewerView playerDetailHeadViewerView) {
      injectPlayerDetailHeadViewerView2(playerDetailHeadViewerView);
    }

    @Override
    public void injectPlayerDetailViewerView(PlayerDetailViewerView playerDetailViewerView) {
      injectPlayerDetailViewerView2(playerDetailViewerView);
    }

    @Override
    public void injectPlayerListRowView(PlayerListRowView playerListRowView) {
      injectPlayerListRowView2(playerListRowView);
    }

    @Override
    public void injectRuleDetailRelatedMatchesView(
        RuleDetailRelatedMatchesView ruleDetailRelatedMatchesView) {
      injectRuleDetailRelatedMatchesView2(ruleDetailRelatedMatchesView);
    }

    @Override
    public void injectRuleDetailView(RuleDetailView ruleDetailView) {
      injectRuleDetailView2(ruleDetailView);
    }

    @Override
    public void injectRuleListRowView(RuleListRowView ruleListRowView) {
      injectRuleListRowView2(ruleListRowView);
    }

    @Override
    public void injectPointResultFlipView(PointResultFlipView pointResultFlipView) {
      injectPointResultFlipView2(pointResultFlipView);
    }

    @Override
    public void injectReadyToServeFlipView(ReadyToServeFlipView readyToServeFlipView) {
      injectReadyToServeFlipView2(readyToServeFlipView);
    }

    @Override
    public void injectServiceResultFlipView(ServiceResultFlipView serviceResultFlipView) {
      injectServiceResultFlipView2(serviceResultFlipView);
    }

    @Override
    public void injectTabulatedPage(TabulatedPage tabulatedPage) {
      injectTabulatedPage2(tabulatedPage);
    }

    @Override
    public void injectTrackingDepthListRowView(
        TrackingDepthListRowView trackingDepthListRowView) {
      injectTrackingDepthListRowView2(trackingDepthListRowView);
    }

    private MatchDetailEditorView injectMatchDetailEditorView2(MatchDetailEditorView instance) {
      // The FragmentActivity comes from the activity component's SingleCheck provider. After the
      // first get(), the same cached reference is returned.
      MatchDetailEditorView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private MatchDetailPreferencesView injectMatchDetailPreferencesView2(
        MatchDetailPreferencesView instance) {
      // Reporter first, then the activity. The other detail views that take both keep that order
      // too.
      MatchDetailPreferencesView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchDetailPreferencesView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private MatchDetailScoringRuleView injectMatchDetailScoringRuleView2(
        MatchDetailScoringRuleView instance) {
      // The scoring-rule view gets a new MatchManager, separate from the MatchDetailFragment's and
      // MatchDetailActivity's managers.
      MatchDetailScoringRuleView_MembersInjector.injectMatchManager(instance, activityCImpl.matchManager());
      return instance;
    }

    private MatchDetailTeamsView injectMatchDetailTeamsView2(MatchDetailTeamsView instance) {
      MatchDetailTeamsView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchDetailTeamsView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private MatchDetailViewerView injectMatchDetailViewerView2(MatchDetailViewerView instance) {
      // Uses the local-only match service (id 12), not the remote caching one.
      MatchDetailViewerView_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      MatchDetailViewerView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private SelectPlayersView injectSelectPlayersView2(SelectPlayersView instance) {
      // Gets a new initiator from playerSelectionInitiator() for each view.
      SelectPlayersView_MembersInjector.injectPlayerSelectionInitiator(instance, playerSelectionInitiator());
      return instance;
    }

    private PlayerDetailEditorView injectPlayerDetailEditorView2(PlayerDetailEditorView instance) {
      PlayerDetailEditorView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private PlayerDetailHeadViewerView injectPlayerDetailHeadViewerView2(
        PlayerDetailHeadViewerView instance) {
      PlayerDetailHeadViewerView_MembersInjector.injectPlayersManager(instance, activityCImpl.playersManager());
      PlayerDetailHeadViewerView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    private PlayerDetailViewerView injectPlayerDetailViewerView2(PlayerDetailViewerView instance) {
      // Of the seven members set here, four are new objects: PlayersManager, MatchEntityAdapter,
      // LimitedMatchesDialog, and MatchListRowAdapter with its own MatchManager. Two are
      // singletons (local match service and UserErrorReporter), and one, the activity, is
      // activity-scoped.
      PlayerDetailViewerView_MembersInjector.injectPlayersManager(instance, activityCImpl.playersManager());
      PlayerDetailViewerView_MembersInjector.injectMatchItemAdapter(instance, MatchEntityAdapter_Factory.newInstance());
      PlayerDetailViewerView_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      PlayerDetailViewerView_MembersInjector.injectLimitedMatchesDialog(instance, activityCImpl.limitedMatchesDialog());
      PlayerDetailViewerView_MembersInjector.injectMatchListRowAdapter(instance, matchListRowAdapter());
      PlayerDetailViewerView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      PlayerDetailViewerView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private PlayerListRowView injectPlayerListRowView2(PlayerListRowView instance) {
      // Each list row view gets the singleton SystemInfo. The rule and tracking-depth row views
      // below take the same instance.
      PlayerListRowView_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return instance;
    }

    private RuleDetailRelatedMatchesView injectRuleDetailRelatedMatchesView2(
        RuleDetailRelatedMatchesView instance) {
      RuleDetailRelatedMatchesView_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      // limitedMatchesDialog() builds a new dialog object per view, wired with the singleton
      // profile and analytics services.
      RuleDetailRelatedMatchesView_MembersInjector.injectLimitedMatchesDialog(instance, activityCImpl.limitedMatchesDialog());
      RuleDetailRelatedMatchesView_MembersInjector.injectMatchListRowAdapter(instance, matchListRowAdapter());
      RuleDetailRelatedMatchesView_MembersInjector.injectMatchEntityAdapter(instance, MatchEntityAdapter_Factory.newInstance());
      RuleDetailRelatedMatchesView_MembersInjector.injectActivity(instance, (FragmentActivity) activityCImpl.provideFragmentActivityProvider.get());
      return instance;
    }

    private RuleDetailView injectRuleDetailView2(RuleDetailView instance) {
      // The manager is set through injectMgr. ruleManager() builds a RuleManager that in turn
      // builds its own MatchManager.
      RuleDetailView_MembersInjector.injectMgr(instance, activityCImpl.ruleManager());
      RuleDetailView_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    private RuleListRowView injectRuleListRowView2(RuleListRowView instance) {
      RuleListRowView_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return instance;
    }

    private PointResultFlipView injectPointResultFlipView2(PointResultFlipView instance) {
      // The three flip views share one IVibratorService from bindVibratorServiceProvider (id 23),
      // built on the application context.
      PointResultFlipView_MembersInjector.injectVibratorService(instance, (IVibratorService) singletonCImpl.bindVibratorServiceProvider.get());
      return instance;
    }

    private ReadyToServeFlipView injectReadyToServeFlipView2(ReadyToServeFlipView instance) {
      ReadyToServeFlipView_MembersInjector.injectVibratorService(instance, (IVibratorService) singletonCImpl.bindVibratorServiceProvider.get());
      return instance;
    }

    private ServiceResultFlipView injectServiceResultFlipView2(ServiceResultFlipView instance) {
      ServiceResultFlipView_MembersInjector.injectVibratorService(instance, (IVibratorService) singletonCImpl.bindVibratorServiceProvider.get());
      return instance;
    }

    private TabulatedPage injectTabulatedPage2(TabulatedPage instance) {
      // TabulatedPage receives the remote ErrorReporter rather than the UserErrorReporter.
      TabulatedPage_MembersInjector.injectBugReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      return instance;
    }

    private TrackingDepthListRowView injectTrackingDepthListRowView2(
        TrackingDepthListRowView instance) {
      TrackingDepthListRowView_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return instance;
    }

    /**
     * MatchListRowView, RuleDetailPreferencesView and the two tracking-depth views below have no
     * members to set. Their overrides are empty but still required by ViewC.
     */
    @Override
    public void injectMatchListRowView(MatchListRowView matchListRowView) {
    }

    @Override
    public void injectRuleDetailPreferencesView(RuleDetailPreferencesView ruleDetailPreferencesView) {
    }

    @Override
    public void injectTrackingDepthDetailPreferencesView(
        TrackingDepthDetailPreferencesView trackingDepthDetailPreferencesView) {
    }

    @Override
    public void injectTrackingDepthDetailView(TrackingDepthDetailView trackingDepthDetailView) {
    }
  }

  // One instance per Activity, under one retained component. It owns three scoped providers; every
  // other object it returns (managers, tasks, dialogs, controllers) is rebuilt on each call.
  public static final class ActivityCImpl extends CaldeToUI_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    /**
     * Wrapped in DoubleCheck by initialize. Every activity injected through this component shares
     * one configurator built from activity.
     */
    Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

    /**
     * A raw Provider wrapped in DoubleCheck, giving one DashboardManager per activity component,
     * built by SwitchingProvider id 1 on the first get().
     */
    Provider dashboardManagerProvider;

    /**
     * A SingleCheck-wrapped provider of the activity as a FragmentActivity. The detail views and
     * trackerController() read it.
     */
    Provider<FragmentActivity> provideFragmentActivityProvider;

    public ActivityCImpl(
        SingletonCImpl singletonCImpl,
        DaggerCaldeToUI_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      // Runs after both parent fields are assigned, because initialize passes those fields into
      // each SwitchingProvider it creates; called earlier, the providers would capture null. It
      // only creates providers, so nothing is built yet.
      initialize(activityParam);
    }

    /**
     * Returns a new checker per call, holding the remote caching match and rule services and the
     * UserErrorReporter.
     */
    public DBConsistencyChecker dBConsistencyChecker() {
      return injectDBConsistencyChecker(DBConsistencyChecker_Factory.newInstance());
    }

    /**
     * Returns a new RateMeService around the activity on each call. Only DashboardActivity takes
     * one.
     */
    public RateMeService rateMeService() {
      return RateMeService_Factory.newInstance(activity);
    }

    /**
     * Each renderer gets a new ServerURIService through injectMailRenderer.
     */
    public MailRenderer mailRenderer() {
      return injectMailRenderer(MailRenderer_Factory.newInstance(activity));
    }

    /**
     * Each call builds a new StatsSharingManager and, through injectStatsSharingManager, a new
     * MailRenderer with its own ServerURIService.
     */
    public StatsSharingManager statsSharingManager() {
      return injectStatsSharingManager(StatsSharingManager_Factory.newInstance(activity));
    }

    /**
     * Each call returns a new dialog around the activity. MatchManager, DashboardManager and
     * several views each hold their own.
     */
    public LimitedMatchesDialog limitedMatchesDialog() {
      return injectLimitedMatchesDialog(LimitedMatchesDialog_Factory.newInstance(activity));
    }

    /**
     * Returns a new backup object per call around the activity, wired with the singleton path
     * provider and SystemInfo.
     */
    public DatabaseBackup databaseBackup() {
      return injectDatabaseBackup(DatabaseBackup_Factory.newInstance(activity));
    }

    public LogCollector logCollector() {
      return injectLogCollector(LogCollector_Factory.newInstance(activity));
    }

    /**
     * Each call returns a new MatchManager with its own StatsSharingManager and
     * LimitedMatchesDialog. Many callers reach it indirectly: injecting one RuleListActivity
     * builds a RuleManager and, inside it, one MatchManager.
     */
    public MatchManager matchManager() {
      return injectMatchManager(MatchManager_Factory.newInstance(activity));
    }

    public PlayersManager playersManager() {
      return injectPlayersManager(PlayersManager_Factory.newInstance(activity));
    }

    /**
     * Built on the application context, unlike dataImport(), which is built on the activity. Its
     * seven injected members are all singletons.
     */
    public DataExportTask dataExportTask() {
      return injectDataExportTask(DataExportTask_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    /**
     * Returns a new DataImport around the activity on each call. EditPreferencesActivity,
     * ImportDemoDatasetDialogFragment and every SignInFlowFactory get separate ones.
     */
    public DataImport dataImport() {
      return injectDataImport(DataImport_Factory.newInstance(activity));
    }

    public RuleManager ruleManager() {
      return injectRuleManager(RuleManager_Factory.newInstance(activity));
    }

    /**
     * Created directly with new on the application context. Only injectTrackerController asks for
     * it.
     */
    public DemoTrackingController demoTrackingController() {
      return new DemoTrackingController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Returns a new SyncTask on the application context on each call, with its own GatewayService
     * and MatchSynchronizer.
     */
    public SyncTask syncTask() {
      return injectSyncTask(SyncTask_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    /**
     * Built on provideFragmentActivityProvider, so the activity has to be usable as a
     * FragmentActivity for this call to succeed.
     */
    public TrackerController trackerController() {
      return injectTrackerController(TrackerController_Factory.newInstance(provideFragmentActivityProvider.get()));
    }

    /**
     * Returns a new factory on the application context per call. Its DataImport, however, is built
     * on this activity.
     */
    public SignInFlowFactory signInFlowFactory() {
      return injectSignInFlowFactory(SignInFlowFactory_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    /**
     * Returns a new task per call with its own GatewayService. The four local services and the
     * path provider are singletons.
     */
    public SyncStatusCheckTask syncStatusCheckTask() {
      return injectSyncStatusCheckTask(SyncStatusCheckTask_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    private void initialize(Activity activityParam) {
      // Ids 0 and 1 are wrapped in DoubleCheck, which caches the first result under a lock, so one
      // configurator and one DashboardManager exist per activity component.
      slidingMenuConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      dashboardManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      // SingleCheck caches the first result without locking, so two threads calling get() at once
      // could each compute it. Here the result is the same activity reference either way.
      provideFragmentActivityProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    /**
     * Each activity override forwards to a private inject*2 helper that sets base-class fields
     * before the activity's own.
     */
    @Override
    public void injectSubscriptionFlowActivity(SubscriptionFlowActivity activity) {
      injectSubscriptionFlowActivity2(activity);
    }

    @Override
    public void injectDashboardActivity(DashboardActivity activity) {
      injectDashboardActivity2(activity);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity activity) {
      injectFeedbackActivity2(activity);
    }

    @Override
    public void injectMatchDetailActivity(MatchDetailActivity activity) {
      injectMatchDetailActivity2(activity);
    }

    @Override
    public void injectMatchListActivity(MatchListActivity activity) {
      injectMatchListActivity2(activity);
    }

    @Override
    public void injectPlanActivity(PlanActivity activity) {
      injectPlanActivity2(activity);
    }

    @Override
    public void injectPlayerDetailActivity(PlayerDetailActivity activity) {
      injectPlayerDetailActivity2(activity);
    }

    @Override
    public void injectPlayerListActivity(PlayerListActivity activity) {
      injectPlayerListActivity2(activity);
    }

    @Override
    public void injectEditPreferencesActivity(EditPreferencesActivity activity) {
      injectEditPreferencesActivity2(activity);
    }

    @Override
    public void injectRuleDetailActivity(RuleDetailActivity activity) {
      injectRuleDetailActivity2(activity);
    }

    @Override
    public void injectRuleListActivity(RuleListActivity activity) {
      injectRuleListActivity2(activity);
    }

    @Override
    public void injectSevenCourtsActivity(SevenCourtsActivity activity) {
      injectSevenCourtsActivity2(activity);
    }

    @Override
    public void injectUserAgreementActivity(UserAgreementActivity activity) {
      injectUserAgreementActivity2(activity);
    }

    @Override
    public void injectStatisticsActivity(StatisticsActivity activity) {
      injectStatisticsActivity2(activity);
    }

    @Override
    public void injectTrackerActivity(TrackerActivity activity) {
      injectTrackerActivity2(activity);
    }

    @Override
    public void injectTrackingDepthDetailActivity(TrackingDepthDetailActivity activity) {
      injectTrackingDepthDetailActivity2(activity);
    }

    @Override
    public void injectTrackingDepthListActivity(TrackingDepthListActivity activity) {
      injectTrackingDepthListActivity2(activity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity activity) {
      injectProfileActivity2(activity);
    }

    /**
     * Builds a new factory on each call from the seven view-model keys and a new
     * ViewModelCBuilder. Each view model created through it gets its own ViewModelCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The expected size of 7 matches the seven put calls. Each key is a class-name string that
      // LazyClassKeyMap matches against a Class's name at lookup, and each value is that view
      // model's KeyModule.provide() result.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(7)
          .put(BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BillingViewModel_HiltModules.KeyModule.provide())
          .put(DashboardActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardActivityViewModel_HiltModules.KeyModule.provide())
          .put(MatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MatchViewModel_HiltModules.KeyModule.provide())
          .put(PitchSlidesPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PitchSlidesPagerViewModel_HiltModules.KeyModule.provide())
          .put(PlanActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlanActivityViewModel_HiltModules.KeyModule.provide())
          .put(SevenCourtsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SevenCourtsViewModel_HiltModules.KeyModule.provide())
          .put(TourViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TourViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Not shared: each call returns a new builder linked to the singleton and retained
      // components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new builder per fragment, preset with this activity component, so fragments see
      // this activity's scoped providers.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private DBConsistencyChecker injectDBConsistencyChecker(DBConsistencyChecker checker) {
      // Both services are the remote caching bindings (ids 15 and 17), not the local ones.
      DBConsistencyChecker_MembersInjector.injectMatchService(checker, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      DBConsistencyChecker_MembersInjector.injectRuleService(checker, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      DBConsistencyChecker_MembersInjector.injectErrorReporter(checker, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return checker;
    }

    private SubscriptionFlowActivity injectSubscriptionFlowActivity2(SubscriptionFlowActivity activity) {
      SubscriptionFlowActivity_MembersInjector.injectAnalyticsService(activity, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      // Each injection gets a new checker from dBConsistencyChecker().
      SubscriptionFlowActivity_MembersInjector.injectConsistencyCheckHelper(activity, dBConsistencyChecker());
      SubscriptionFlowActivity_MembersInjector.injectSysinfo(activity, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      // The WearableController is the singleton from id 19, the same instance every
      // TrackerController receives.
      SubscriptionFlowActivity_MembersInjector.injectWearableController(activity, (WearableController) singletonCImpl.wearableControllerProvider.get());
      return activity;
    }

    private MailRenderer injectMailRenderer(MailRenderer renderer) {
      MailRenderer_MembersInjector.injectUriService(renderer, ServerURIService_Factory.newInstance());
      return renderer;
    }

    private StatsSharingManager injectStatsSharingManager(StatsSharingManager manager) {
      // mailRenderer() is called here, so each sharing manager has a renderer of its own.
      StatsSharingManager_MembersInjector.injectRenderer(manager, mailRenderer());
      StatsSharingManager_MembersInjector.injectUserProfileService(manager, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      return manager;
    }

    private LimitedMatchesDialog injectLimitedMatchesDialog(LimitedMatchesDialog dialog) {
      LimitedMatchesDialog_MembersInjector.injectUserProfileService(dialog, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      LimitedMatchesDialog_MembersInjector.injectAnalyticsService(dialog, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return dialog;
    }

    /**
     * Reached only through SwitchingProvider id 1, so this runs once per activity component, on
     * the first dashboardManagerProvider.get().
     */
    private DashboardManager injectDashboardManager(DashboardManager instance) {
      DashboardManager_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      DashboardManager_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      DashboardManager_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      DashboardManager_MembersInjector.injectDisplayService(instance, (IDisplayService) singletonCImpl.bindIDisplayServiceProvider.get());
      // The DashboardManager's sharing manager and limited-matches dialog are new objects,
      // separate from those inside any MatchManager.
      DashboardManager_MembersInjector.injectMgrSharing(instance, statsSharingManager());
      DashboardManager_MembersInjector.injectLimitedMatchesDialog(instance, limitedMatchesDialog());
      DashboardManager_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      // The base-class configurator is set before the DashboardActivity fields. It is the
      // activity-scoped instance shared with the other activity injections of this component.
      TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      DashboardActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      DashboardActivity_MembersInjector.injectRateMeService(instance, rateMeService());
      DashboardActivity_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      // This is the singleton billing controller (id 9), the same one BillingDataRepositoryImpl
      // holds.
      DashboardActivity_MembersInjector.injectBillingData(instance, (BillingClientController) singletonCImpl.bindBillingClientControllerProvider.get());
      // The same DashboardManager the dashboard fragments read from
      // activityCImpl.dashboardManagerProvider.
      DashboardActivity_MembersInjector.injectDashboardManager(instance, (DashboardManager) dashboardManagerProvider.get());
      DashboardActivity_MembersInjector.injectSessionManager(instance, (SessionManager) singletonCImpl.provideSessionManagerProvider.get());
      return instance;
    }

    private DatabaseBackup injectDatabaseBackup(DatabaseBackup instance) {
      // The path provider singleton (id 4) is shared with LogCollector, DataImport and the
      // Lorvevan service.
      DatabaseBackup_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      DatabaseBackup_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      return instance;
    }

    private LogCollector injectLogCollector(LogCollector instance) {
      LogCollector_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      LogCollector_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      return instance;
    }

    private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
      // FeedbackActivity gets a new DatabaseBackup and a new LogCollector, both built around this
      // activity.
      FeedbackActivity_MembersInjector.injectDatabaseBackup(instance, databaseBackup());
      FeedbackActivity_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      FeedbackActivity_MembersInjector.injectLogCollector(instance, logCollector());
      return instance;
    }

    private MatchManager injectMatchManager(MatchManager instance) {
      // The AbstractUIManager reporter is set first, then the manager's services, then its new
      // sharing manager and dialog, and finally analytics.
      AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      MatchManager_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      MatchManager_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      MatchManager_MembersInjector.injectPlayerService(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      MatchManager_MembersInjector.injectRuleService(instance, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      MatchManager_MembersInjector.injectMgrSharing(instance, statsSharingManager());
      MatchManager_MembersInjector.injectLimitedMatchesDialog(instance, limitedMatchesDialog());
      MatchManager_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    private MatchDetailActivity injectMatchDetailActivity2(MatchDetailActivity instance) {
      // screenWidthManager() is not scoped, so each entity activity gets a new ScreenWidthManager
      // on the Application.
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      // A new entity adapter per activity; the manager on the next line is also new.
      MatchDetailActivity_MembersInjector.injectMatchItemAdapter(instance, MatchEntityAdapter_Factory.newInstance());
      MatchDetailActivity_MembersInjector.injectMatchManager(instance, matchManager());
      MatchDetailActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    private MatchListActivity injectMatchListActivity2(MatchListActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      // Same member order as MatchDetailActivity; list and detail activities differ only in which
      // TeMa base injector sets the configurator.
      MatchListActivity_MembersInjector.injectMatchItemAdapter(instance, MatchEntityAdapter_Factory.newInstance());
      MatchListActivity_MembersInjector.injectMatchManager(instance, matchManager());
      MatchListActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      return instance;
    }

    private PlanActivity injectPlanActivity2(PlanActivity instance) {
      TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      return instance;
    }

    private PlayerDetailActivity injectPlayerDetailActivity2(PlayerDetailActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      // PlayerDetailActivity gets no manager of its own here; its detail fragment and views each
      // build one.
      PlayerDetailActivity_MembersInjector.injectPlayerItemAdapter(instance, PlayerEntityAdapter_Factory.newInstance());
      return instance;
    }

    private PlayersManager injectPlayersManager(PlayersManager instance) {
      AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      PlayersManager_MembersInjector.injectServicePlayers(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      PlayersManager_MembersInjector.injectServiceMatches(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      return instance;
    }

    private PlayerListActivity injectPlayerListActivity2(PlayerListActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      // The player list activity holds its own PlayersManager, separate from those of its
      // fragments.
      PlayerListActivity_MembersInjector.injectPlayersManager(instance, playersManager());
      PlayerListActivity_MembersInjector.injectPlayerItemAdapter(instance, PlayerEntityAdapter_Factory.newInstance());
      // The player and rule list activities take the remote ErrorReporter, while MatchListActivity
      // takes the UserErrorReporter.
      PlayerListActivity_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      return instance;
    }

    /**
     * The export task reads through the local services and the lorvevan service. Those are the
     * same singleton-provided objects that DataImport and the preferences screen use.
     */
    private DataExportTask injectDataExportTask(DataExportTask instance) {
      DataExportTask_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      DataExportTask_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      DataExportTask_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) singletonCImpl.bindRuleLocalServiceProvider.get());
      DataExportTask_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      DataExportTask_MembersInjector.injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) singletonCImpl.bindTrackingDepthLocalServiceProvider.get());
      DataExportTask_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      DataExportTask_MembersInjector.injectLorvevanService(instance, (ILorvevanService) singletonCImpl.bindILorvevanServiceProvider.get());
      return instance;
    }

    private DataImport injectDataImport(DataImport instance) {
      // All members except Converters are singletons. converters() is called once per DataImport.
      DataImport_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      DataImport_MembersInjector.injectLorvevanService(instance, (ILorvevanService) singletonCImpl.bindILorvevanServiceProvider.get());
      DataImport_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      DataImport_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) singletonCImpl.bindRuleLocalServiceProvider.get());
      DataImport_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      DataImport_MembersInjector.injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) singletonCImpl.bindTrackingDepthLocalServiceProvider.get());
      DataImport_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      // converters() builds a new instance per call, wired to the singleton Lorvevan, player-local
      // and rule-local services.
      DataImport_MembersInjector.injectConverters(instance, singletonCImpl.converters());
      DataImport_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      return instance;
    }

    private EditPreferencesActivity injectEditPreferencesActivity2(
        EditPreferencesActivity instance) {
      EditPreferencesActivity_MembersInjector.injectSysinfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      EditPreferencesActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      EditPreferencesActivity_MembersInjector.injectLorvevanService(instance, (ILorvevanService) singletonCImpl.bindILorvevanServiceProvider.get());
      EditPreferencesActivity_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      // dataExportTask() and dataImport() produce new objects used only by this activity.
      EditPreferencesActivity_MembersInjector.injectDataExportTask(instance, dataExportTask());
      EditPreferencesActivity_MembersInjector.injectDataImport(instance, dataImport());
      EditPreferencesActivity_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      EditPreferencesActivity_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      EditPreferencesActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    private RuleDetailActivity injectRuleDetailActivity2(RuleDetailActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      RuleDetailActivity_MembersInjector.injectRuleItemAdapter(instance, RuleEntityAdapter_Factory.newInstance());
      return instance;
    }

    private RuleManager injectRuleManager(RuleManager instance) {
      // Base reporter first, then the two remote caching services, then a new MatchManager.
      AbstractUIManager_MembersInjector.injectUserErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      RuleManager_MembersInjector.injectServiceRules(instance, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      RuleManager_MembersInjector.injectServiceMatches(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      // Every RuleManager builds its own MatchManager, which in turn builds its own
      // StatsSharingManager and LimitedMatchesDialog.
      RuleManager_MembersInjector.injectMatchManager(instance, matchManager());
      return instance;
    }

    private RuleListActivity injectRuleListActivity2(RuleListActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      // RuleListActivity holds its own RuleManager, separate from those of RuleDetailFragment and
      // RuleDetailView.
      RuleListActivity_MembersInjector.injectRuleManager(instance, ruleManager());
      RuleListActivity_MembersInjector.injectRuleEntityAdapter(instance, RuleEntityAdapter_Factory.newInstance());
      RuleListActivity_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      return instance;
    }

    private SevenCourtsActivity injectSevenCourtsActivity2(SevenCourtsActivity instance) {
      // Besides the configurator, SevenCourtsActivity and PlanActivity have no members set here.
      TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, (SlidingMenuConfigurator) slidingMenuConfiguratorProvider.get());
      return instance;
    }

    private UserAgreementActivity injectUserAgreementActivity2(UserAgreementActivity instance) {
      // Only singletons are set: the profile and analytics services.
      UserAgreementActivity_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      UserAgreementActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    private StatisticsActivity injectStatisticsActivity2(StatisticsActivity instance) {
      StatisticsActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      StatisticsActivity_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      // Receives a new StatsSharingManager from statsSharingManager().
      StatisticsActivity_MembersInjector.injectMigrationSharingManager(instance, statsSharingManager());
      return instance;
    }

    private SyncTask injectSyncTask(SyncTask instance) {
      // gatewayService() builds a new GatewayService per SyncTask, with a new HTTP client and
      // ServerURIService but the singleton user profile service.
      SyncTask_MembersInjector.injectGateway(instance, singletonCImpl.gatewayService());
      // matchSynchronizer() also builds a new object per SyncTask, with its own Converters and
      // GatewayService. A single SyncTask therefore holds two GatewayService instances; only the
      // HTTPScoreSender inside the synchronizer is the shared singleton.
      SyncTask_MembersInjector.injectMatchSynchronizer(instance, singletonCImpl.matchSynchronizer());
      SyncTask_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) singletonCImpl.bindRuleLocalServiceProvider.get());
      SyncTask_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      SyncTask_MembersInjector.injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) singletonCImpl.bindTrackingDepthLocalServiceProvider.get());
      SyncTask_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      // A new ServerURIService per task, separate from the ones inside its gateways.
      SyncTask_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      SyncTask_MembersInjector.injectErrorReporter(instance, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      SyncTask_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get());
      return instance;
    }

    private TrackerController injectTrackerController(TrackerController instance) {
      // The remote caching and local match services are both set on the controller, together with
      // a new MatchManager.
      TrackerController_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      TrackerController_MembersInjector.injectMatchManager(instance, matchManager());
      TrackerController_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      TrackerController_MembersInjector.injectMatchServiceLocal(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      TrackerController_MembersInjector.injectTrackingDepthService(instance, (ITrackingDepthService) singletonCImpl.bindTrackingDepthServiceProvider.get());
      TrackerController_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      // The singleton WearableController is shared across all TrackerControllers and
      // SubscriptionFlowActivity.
      TrackerController_MembersInjector.injectWearableController(instance, (WearableController) singletonCImpl.wearableControllerProvider.get());
      TrackerController_MembersInjector.injectDemoTrackingController(instance, demoTrackingController());
      // Each TrackerController gets a new SyncTask, which brings its own gateways and
      // synchronizer.
      TrackerController_MembersInjector.injectSyncTask(instance, syncTask());
      return instance;
    }

    private SignInFlowFactory injectSignInFlowFactory(SignInFlowFactory instance) {
      // androidGoogleAccountService() is unscoped, so this is a new instance, separate from the
      // one held by the singleton UserProfileServiceImpl.
      SignInFlowFactory_MembersInjector.injectAndroidAccountService(instance, singletonCImpl.androidGoogleAccountService());
      SignInFlowFactory_MembersInjector.injectSystemInfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      SignInFlowFactory_MembersInjector.injectGatewayService(instance, singletonCImpl.gatewayService());
      SignInFlowFactory_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      SignInFlowFactory_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      // Comes from the singleton provider with id 22, so every factory shares the instance.
      SignInFlowFactory_MembersInjector.injectObfuscator(instance, (Obfuscator) singletonCImpl.provideObfuscatorProvider.get());
      SignInFlowFactory_MembersInjector.injectPlayerService(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      SignInFlowFactory_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      SignInFlowFactory_MembersInjector.injectSessionManager(instance, (SessionManager) singletonCImpl.provideSessionManagerProvider.get());
      // dataImport() builds a new DataImport around this activity for each factory.
      SignInFlowFactory_MembersInjector.injectDataImporter(instance, dataImport());
      return instance;
    }

    private SyncStatusCheckTask injectSyncStatusCheckTask(SyncStatusCheckTask instance) {
      // A new gateway per status-check task; the remaining members are singletons.
      SyncStatusCheckTask_MembersInjector.injectGateway(instance, singletonCImpl.gatewayService());
      SyncStatusCheckTask_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) singletonCImpl.bindRuleLocalServiceProvider.get());
      SyncStatusCheckTask_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) singletonCImpl.bindPlayerLocalServiceProvider.get());
      SyncStatusCheckTask_MembersInjector.injectTrackingDepthLocalService(instance, (ITrackingDepthLocalService) singletonCImpl.bindTrackingDepthLocalServiceProvider.get());
      SyncStatusCheckTask_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      SyncStatusCheckTask_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      TeMaFragmentSlidingMenuActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
      // A worked count: one ProfileActivity injection creates five GatewayService instances. They
      // are this one, one in its SignInFlowFactory, one in its SyncTask, one in that task's
      // MatchSynchronizer, and one in its SyncStatusCheckTask.
      ProfileActivity_MembersInjector.injectGatewayService(instance, singletonCImpl.gatewayService());
      ProfileActivity_MembersInjector.injectUserProfileService(instance, (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get());
      ProfileActivity_MembersInjector.injectPathProvider(instance, (IPathProvider) singletonCImpl.bindIPathProvider.get());
      ProfileActivity_MembersInjector.injectSystemInfo(instance, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      ProfileActivity_MembersInjector.injectLorvevanService(instance, (ILorvevanService) singletonCImpl.bindILorvevanServiceProvider.get());
      ProfileActivity_MembersInjector.injectRuleService(instance, (IRuleService) singletonCImpl.bindRuleServiceProvider.get());
      ProfileActivity_MembersInjector.injectPlayerService(instance, (IPlayerService) singletonCImpl.bindPlayerServiceProvider.get());
      ProfileActivity_MembersInjector.injectDepthService(instance, (ITrackingDepthService) singletonCImpl.bindTrackingDepthServiceProvider.get());
      ProfileActivity_MembersInjector.injectMatchService(instance, (IMatchService) singletonCImpl.bindMatchServiceProvider.get());
      ProfileActivity_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get());
      // The billing controller and repository are the singleton ids 9 and 8; DashboardActivity
      // receives the same controller.
      ProfileActivity_MembersInjector.injectBillingData(instance, (BillingClientController) singletonCImpl.bindBillingClientControllerProvider.get());
      ProfileActivity_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) singletonCImpl.bindUserErrorReporterProvider.get());
      ProfileActivity_MembersInjector.injectDataExportTask(instance, dataExportTask());
      ProfileActivity_MembersInjector.injectSignInFlowFactory(instance, signInFlowFactory());
      ProfileActivity_MembersInjector.injectSyncTask(instance, syncTask());
      ProfileActivity_MembersInjector.injectSyncStatusCheckTask(instance, syncStatusCheckTask());
      ProfileActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      // A new ServerURIService for the activity, separate from those inside its tasks and
      // gateways.
      ProfileActivity_MembersInjector.injectUriService(instance, ServerURIService_Factory.newInstance());
      return instance;
    }

    /**
     * The help, pitch-slides, tour and wear-test activities have no members to set. Their
     * overrides do nothing.
     */
    @Override
    public void injectHelpActivity(HelpActivity helpActivity) {
    }

    @Override
    public void injectPitchSlidesPagerActivity(PitchSlidesPagerActivity pitchSlidesPagerActivity) {
    }

    @Override
    public void injectSubscriptionTourActivity(
        SubscriptionTourActivity subscriptionTourActivity) {
    }

    @Override
    public void injectWearTestActivity(WearTestActivity wearTestActivity) {
    }

    private TrackerActivity injectTrackerActivity2(TrackerActivity instance) {
      // trackerController() pulls in a new MatchManager, DemoTrackingController and SyncTask, plus
      // the singleton WearableController.
      TrackerActivity_MembersInjector.injectTrackerController(instance, trackerController());
      return instance;
    }

    private TrackingDepthListActivity injectTrackingDepthListActivity2(
        TrackingDepthListActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      // Same configurator instance as the other TeMa activities of this component.
      TeMaListActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
      TrackingDepthListActivity_MembersInjector.injectTrackingDepthItemAdapter(instance, TrackingDepthEntityAdapter_Factory.newInstance());
      return instance;
    }

    private TrackingDepthDetailActivity injectTrackingDepthDetailActivity2(
        TrackingDepthDetailActivity instance) {
      TeMaEntityActivity_MembersInjector.injectScreenWidthManager(instance, singletonCImpl.screenWidthManager());
      TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator(instance, slidingMenuConfiguratorProvider.get());
      // The tracking-depth activities get only a new entity adapter; they take no manager.
      TrackingDepthDetailActivity_MembersInjector.injectTrackingDepthItemAdapter(instance, TrackingDepthEntityAdapter_Factory.newInstance());
      return instance;
    }

    /**
     * Maps the three ids set in initialize to their recipes. Each instance keeps the component
     * references it was created with, so get() always builds for that one activity.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator 
          // The configurator is built from this component's activity by the TeMaActivityModule
          // factory.
          return (T) TeMaActivityModule_SlidingMenuConfiguratorFactory.slidingMenuConfigurator(activityCImpl.activity);

          case 1: // com.caldeto.ui.android.activity.dashboard.DashboardManager 
          // Creates the manager around the activity and injects it. DoubleCheck in initialize
          // keeps this to one call per component.
          return (T) activityCImpl.injectDashboardManager(DashboardManager_Factory.newInstance(activityCImpl.activity));

          case 2: // androidx.fragment.app.FragmentActivity 
          return (T) ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityCImpl.activity);

          // Only ids 0 to 2 are created in initialize, so any other id fails here with the id in
          // the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One instance per view model. Its providers are unscoped SwitchingProviders, so each get()
  // builds a new view model. View models link to the retained and singleton components only.
  public static final class ViewModelCImpl extends CaldeToUI_HiltComponents.ViewModelC {
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * A raw Provider holding SwitchingProvider id 0. All seven fields here follow that pattern,
     * with ids 0 to 6 in declaration order.
     */
    Provider billingViewModelProvider;

    Provider dashboardActivityViewModelProvider;

    Provider matchViewModelProvider;

    Provider pitchSlidesPagerViewModelProvider;

    Provider planActivityViewModelProvider;

    Provider sevenCourtsViewModelProvider;

    Provider tourViewModelProvider;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Runs after both parent fields are set, because initialize passes them into each
      // SwitchingProvider; run earlier, it would capture null.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Same recipe as FragmentCImpl.assetsBitmapLoader(): a new loader on the application context
     * per call.
     */
    public AssetsBitmapLoader assetsBitmapLoader() {
      return AssetsBitmapLoader_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    public CharTableParser charTableParser() {
      return CharTableParser_Factory.newInstance(assetsBitmapLoader());
    }

    /**
     * As in the fragment version, one printer built here holds two separate loaders.
     */
    public BitmapPrinter bitmapPrinter() {
      return BitmapPrinter_Factory.newInstance(charTableParser(), assetsBitmapLoader());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // None of these providers is wrapped in DoubleCheck, so keeping one view model per owner is
      // left to the platform's ViewModelStore.
      this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.dashboardActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.matchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.pitchSlidesPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.planActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.sevenCourtsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.tourViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Seven entries keyed by class-name strings. Each value is the raw provider cast to the
      // map's type, so looking up a view-model class yields the matching SwitchingProvider, and
      // calling it builds a new instance.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(7).put(BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) billingViewModelProvider)).put(DashboardActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardActivityViewModelProvider)).put(MatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) matchViewModelProvider)).put(PitchSlidesPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pitchSlidesPagerViewModelProvider)).put(PlanActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) planActivityViewModelProvider)).put(SevenCourtsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sevenCourtsViewModelProvider)).put(TourViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tourViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An empty map: none of the seven view models is built through an assisted factory.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Only TourViewModel has members to set after construction; the other six receive everything
     * through their constructors.
     */
    private TourViewModel injectTourViewModel(TourViewModel instance) {
      TourViewModel_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.caldeto.ui.android.activity.user.profile.BillingViewModel 
          // BillingViewModel gets the Application rather than a plain Context, plus the singleton
          // billing repository.
          return (T) BillingViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get());

          case 1: // com.caldeto.ui.android.activity.dashboard.DashboardActivityViewModel 
          // Needs only the Application, so building it never touches another binding.
          return (T) DashboardActivityViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.caldeto.ui.android.activity.match.MatchViewModel 
          // MatchViewModel uses the local-only match service (id 12), not the remote caching one.
          return (T) MatchViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());

          case 3: // com.caldeto.ui.android.activity.elevatorpitch.PitchSlidesPagerViewModel 
          // Receives a new BitmapPrinter and a separate new loader. One PitchSlidesPagerViewModel
          // thus holds three loaders: two inside the printer and one of its own.
          return (T) PitchSlidesPagerViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.bitmapPrinter(), viewModelCImpl.assetsBitmapLoader());

          case 4: // com.caldeto.ui.android.activity.plan.PlanActivityViewModel 
          // PlanActivityViewModel and SevenCourtsViewModel are created with new directly. Their
          // dependencies are all singletons.
          return (T) new PlanActivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get(), (BillingClientController) singletonCImpl.bindBillingClientControllerProvider.get(), (AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());

          case 5: // com.caldeto.ui.android.activity.sevencourts.SevenCourtsViewModel 
          return (T) new SevenCourtsViewModel((AnalyticsService) singletonCImpl.bindAnalyticsServiceProvider.get());

          case 6: // com.caldeto.ui.android.subscriptions.flow.TourViewModel 
          // Built first and then passed through injectTourViewModel, which sets the analytics
          // field.
          return (T) viewModelCImpl.injectTourViewModel(TourViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          // Only ids 0 to 6 are created in initialize; any other value throws with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One instance per retained scope. Each ActivityCImpl built from activityComponentBuilder()
  // shares it, as does every ViewModelCImpl created under it.
  public static final class ActivityRetainedCImpl extends CaldeToUI_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * A typed provider wrapped in DoubleCheck. It is the only binding this component owns itself.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // Runs after singletonCImpl is assigned, because the SwitchingProvider created there copies
      // both component references.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps one ActivityRetainedLifecycle for the whole retained scope, so every
      // activity instance built under this component shares it.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on every call; each activity component built from it shares this retained
      // component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Because of DoubleCheck, every call returns the same lifecycle object for this retained
      // component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves a single id. A second binding here would need both a new case and a provider field
     * assigned in initialize.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        if (id == 0) {
          // Id 0 delegates to Hilt's lifecycle module for a new ActivityRetainedLifecycle. The
          // DoubleCheck around it keeps that to one call.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
        throw new AssertionError(id);
      }
    }
  }

  // Links only to the singleton component. TrackingService is the one injection target declared
  // here.
  public static final class ServiceCImpl extends CaldeToUI_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectTrackingService(TrackingService service) {
      injectTrackingService2(service);
    }

    private TrackingService injectTrackingService2(TrackingService service) {
      // TrackingService shares the singleton HTTPScoreSender with TrackerMenuFragment,
      // ScoreboardCastController and MatchSynchronizer.
      TrackingService_MembersInjector.injectRemoteScoreSender(service, (HTTPScoreSender) singletonCImpl.hTTPScoreSenderProvider.get());
      TrackingService_MembersInjector.injectBugReporter(service, (ErrorReporter) singletonCImpl.bindErrorReporterProvider.get());
      TrackingService_MembersInjector.injectSystemInfo(service, (SystemInfo) singletonCImpl.bindSystemInfoProvider.get());
      // The service writes through the local-only match service (id 12) rather than the remote
      // caching one.
      TrackingService_MembersInjector.injectMatchServiceLocal(service, (IMatchLocalService) singletonCImpl.bindMatchLocalServiceProvider.get());
      return service;
    }
  }

  // Root of the graph, one per Builder.build(). Most bindings pair an impl field holding the raw
  // SwitchingProvider with a bind* field that wraps it in DoubleCheck, so each bound interface
  // resolves to one instance for the component's lifetime.
  public static final class SingletonCImpl extends CaldeToUI_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The source of the Context and Application passed to every factory and injector that needs
     * one.
     */
    private final ApplicationContextModule applicationContextModule;

    Provider analyticsServiceAmplitudeProvider;

    Provider appPathProvider;

    Provider billingClientLifecycleProvider;

    Provider billingDataRepositoryImplProvider;

    Provider bindAnalyticsServiceProvider;

    Provider bindBillingClientControllerProvider;

    Provider bindBillingDataRepositoryProvider;

    Provider bindEntitiesCounterProvider;

    /**
     * A DoubleCheck around id 6. Every ErrorReporter consumer, including the ToastReporterImpl
     * behind bindUserErrorReporterProvider, gets this single instance.
     */
    Provider bindErrorReporterProvider;

    Provider bindIDisplayServiceProvider;

    Provider bindIPathProvider;

    Provider bindILorvevanServiceProvider;

    /**
     * Id 12, the local match service. The remote caching binding, bindMatchServiceProvider (id
     * 15), holds this same instance inside it.
     */
    Provider bindMatchLocalServiceProvider;

    /**
     * Id 15, the remote caching match service. It is built with the local service from the field
     * above and its own MatchSynchronizer and Converters.
     */
    Provider bindMatchServiceProvider;

    Provider bindPlayerLocalServiceProvider;

    Provider bindPlayerServiceProvider;

    Provider bindRuleLocalServiceProvider;

    Provider bindRuleServiceProvider;

    Provider bindSystemInfoProvider;

    Provider bindTrackingDepthLocalServiceProvider;

    Provider bindTrackingDepthServiceProvider;

    /**
     * A DoubleCheck around id 5. The ToastReporterImpl it yields holds bindErrorReporterProvider's
     * instance as its remote reporter.
     */
    Provider bindUserErrorReporterProvider;

    Provider bindUserProfileServiceProvider;

    Provider bindVibratorServiceProvider;

    Provider bugsnagErrorReporterImplProvider;

    Provider displayServiceImplProvider;

    Provider entitiesCounterImplProvider;

    /**
     * Has no separate impl field; the DoubleCheck wraps the SwitchingProvider directly. The same
     * holds for the session manager, WearableController and id 22 providers.
     */
    Provider hTTPScoreSenderProvider;

    Provider matchServiceLocalImplProvider;

    Provider matchServiceRemoteCachingImplProvider;

    Provider playerServiceLocalImplProvider;

    Provider playerServiceRemoteCachingImplProvider;

    Provider lorvevanServiceImplProvider;

    Provider provideObfuscatorProvider;

    Provider provideSessionManagerProvider;

    Provider ruleServiceLocalImplProvider;

    Provider ruleServiceRemoteCachingImplProvider;

    Provider systemInfoImplProvider;

    Provider toastReporterImplProvider;

    Provider trackingDepthServiceLocalImplProvider;

    Provider trackingDepthServiceRemoteCachingImplProvider;

    Provider userProfileServiceImplProvider;

    Provider vibratorServiceImplProvider;

    Provider wearableControllerProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      // Both halves only assign providers and never call get(), so the order of assignments inside
      // them does not limit the order in which objects are later built.
      initialize(applicationContextModule);
      initialize2(applicationContextModule);
    }

    /**
     * Not scoped, so each call gives a new ScreenWidthManager on the Application. The
     * ErrorReporter (id 6) and every entity activity take one.
     */
    public ScreenWidthManager screenWidthManager() {
      return injectScreenWidthManager(ScreenWidthManager_Factory.newInstance());
    }

    /**
     * Builds a new service per call on the application context. UserProfileServiceImpl and each
     * SignInFlowFactory get separate ones.
     */
    public AndroidGoogleAccountService androidGoogleAccountService() {
      return AndroidGoogleAccountService_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds a new service per call with its own HTTP client and ServerURIService. The remote
     * caching services, the billing repository, sync tasks and ProfileActivity each hold their
     * own.
     */
    public GatewayService gatewayService() {
      return injectGatewayService(GatewayService_Factory.newInstance());
    }

    /**
     * Builds a new instance per call. MatchServiceLocalImpl, MatchSynchronizer,
     * MatchServiceRemoteCachingImpl and DataImport each get a separate one, all reading the same
     * singleton services.
     */
    public Converters converters() {
      return injectConverters(Converters_Factory.newInstance());
    }

    /**
     * Builds a new synchronizer per call. The remote caching match service builds one when it is
     * created and keeps it, and each SyncTask builds another.
     */
    public MatchSynchronizer matchSynchronizer() {
      return injectMatchSynchronizer(MatchSynchronizer_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(ApplicationContextModule module) {
      // provideSessionManagerProvider has no impl field. Id 1 calls the module method directly,
      // with no dependencies.
      this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.bindIDisplayServiceProvider = DoubleCheck.provider(this.displayServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 7));
      this.bindErrorReporterProvider = DoubleCheck.provider(this.bugsnagErrorReporterImplProvider = new SwitchingProvider<>(singletonCImpl, 6));
      this.bindUserErrorReporterProvider = DoubleCheck.provider(this.toastReporterImplProvider = new SwitchingProvider<>(singletonCImpl, 5));
      this.bindIPathProvider = DoubleCheck.provider(this.appPathProvider = new SwitchingProvider<>(singletonCImpl, 4));
      // Kept unwrapped as its own field. Only bindILorvevanServiceProvider caches the instance,
      // and the raw cast below matches DoubleCheck.provider's parameter.
      this.lorvevanServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 3);
      // First get() builds the path provider chain above before the Lorvevan service itself (see
      // injectLorvevanServiceImpl).
      this.bindILorvevanServiceProvider = DoubleCheck.provider((Provider) lorvevanServiceImplProvider);
      this.userProfileServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.bindUserProfileServiceProvider = DoubleCheck.provider((Provider) userProfileServiceImplProvider);
      // The billing controller (id 9) needs only the context, so it is the leaf of the billing
      // chain. BillingDataRepositoryImpl (id 8) asks for it, plus the user profile service and a
      // new GatewayService.
      this.bindBillingClientControllerProvider = DoubleCheck.provider(this.billingClientLifecycleProvider = new SwitchingProvider<>(singletonCImpl, 9));
      this.bindBillingDataRepositoryProvider = DoubleCheck.provider(this.billingDataRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 8));
      // The four local services (ids 11, 13, 12, 14) are assigned out of numeric order. Since no
      // get() runs here, the order does not matter.
      this.bindRuleLocalServiceProvider = DoubleCheck.provider(this.ruleServiceLocalImplProvider = new SwitchingProvider<>(singletonCImpl, 11));
      this.bindPlayerLocalServiceProvider = DoubleCheck.provider(this.playerServiceLocalImplProvider = new SwitchingProvider<>(singletonCImpl, 13));
      this.bindMatchLocalServiceProvider = DoubleCheck.provider(this.matchServiceLocalImplProvider = new SwitchingProvider<>(singletonCImpl, 12));
      this.bindTrackingDepthLocalServiceProvider = DoubleCheck.provider(this.trackingDepthServiceLocalImplProvider = new SwitchingProvider<>(singletonCImpl, 14));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(ApplicationContextModule module) {
      // Within this class only the analytics service (id 0) reads the entities counter. Its first
      // use builds all four local services if they do not exist yet.
      this.bindEntitiesCounterProvider = DoubleCheck.provider(this.entitiesCounterImplProvider = new SwitchingProvider<>(singletonCImpl, 10));
      // Same pattern as the Lorvevan and user profile providers: the plain provider is kept
      // separately, and only the bind* field is scoped.
      this.analyticsServiceAmplitudeProvider = new SwitchingProvider<>(singletonCImpl, 0);
      this.bindAnalyticsServiceProvider = DoubleCheck.provider((Provider) analyticsServiceAmplitudeProvider);
      this.hTTPScoreSenderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      // The remote caching services (ids 15, 17, 20, 21) each wrap the matching local service.
      // Each also builds its own GatewayService when first created.
      this.bindMatchServiceProvider = DoubleCheck.provider(this.matchServiceRemoteCachingImplProvider = new SwitchingProvider<>(singletonCImpl, 15));
      this.bindRuleServiceProvider = DoubleCheck.provider(this.ruleServiceRemoteCachingImplProvider = new SwitchingProvider<>(singletonCImpl, 17));
      this.bindSystemInfoProvider = DoubleCheck.provider(this.systemInfoImplProvider = new SwitchingProvider<>(singletonCImpl, 18));
      this.wearableControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.bindPlayerServiceProvider = DoubleCheck.provider(this.playerServiceRemoteCachingImplProvider = new SwitchingProvider<>(singletonCImpl, 20));
      this.bindTrackingDepthServiceProvider = DoubleCheck.provider(this.trackingDepthServiceRemoteCachingImplProvider = new SwitchingProvider<>(singletonCImpl, 21));
      // Another provider with no impl field, built through the TeMaSingletonModule method in case
      // 22.
      this.provideObfuscatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.bindVibratorServiceProvider = DoubleCheck.provider(this.vibratorServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 23));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributes a value for this flag, so Hilt falls back to its
      // default.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new retained builder per call. Each retained component built from it gets its
      // own lifecycle provider.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder per call; services share only this singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public IMatchService matchService() {
      // The entry point for callers outside the injected classes. It returns the remote caching
      // match service singleton, building it on the first call.
      return (IMatchService) bindMatchServiceProvider.get();
    }

    @Override
    public UserErrorReporter userErrorReporter() {
      // The first call builds the ToastReporterImpl and, through it, the ErrorReporter, the
      // DisplayServiceImpl and one ScreenWidthManager.
      return (UserErrorReporter) bindUserErrorReporterProvider.get();
    }

    private DisplayServiceImpl injectDisplayServiceImpl(DisplayServiceImpl instance) {
      // DisplayServiceImpl receives the Application, not a plain Context.
      DisplayServiceImpl_MembersInjector.injectApplication(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      return instance;
    }

    private ScreenWidthManager injectScreenWidthManager(ScreenWidthManager instance) {
      ScreenWidthManager_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      return instance;
    }

    private ToastReporterImpl injectToastReporterImpl(ToastReporterImpl instance) {
      // Reads the scoped ErrorReporter, so the ToastReporterImpl holds the same instance as every
      // other ErrorReporter consumer.
      ToastReporterImpl_MembersInjector.injectRemoteReporter(instance, (ErrorReporter) bindErrorReporterProvider.get());
      return instance;
    }

    private AppPathProvider injectAppPathProvider(AppPathProvider instance) {
      AppPathProvider_MembersInjector.injectApplication(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      // AppPathProvider needs the UserErrorReporter. Building the path provider first therefore
      // builds the reporter chain (ids 5, 6 and 7) if it does not exist yet.
      AppPathProvider_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) bindUserErrorReporterProvider.get());
      return instance;
    }

    private LorvevanServiceImpl injectLorvevanServiceImpl(LorvevanServiceImpl instance) {
      // The path provider is the scoped instance, so the Lorvevan service and any other
      // IPathProvider user see the same paths.
      LorvevanServiceImpl_MembersInjector.injectPathProvider(instance, (IPathProvider) bindIPathProvider.get());
      return instance;
    }

    private UserProfileServiceImpl injectUserProfileServiceImpl(UserProfileServiceImpl instance) {
      // Traced on a fresh component, the first profile-service get() builds objects in this order:
      // UserProfileServiceImpl is constructed; then, while the Lorvevan service is injected,
      // DisplayServiceImpl, ScreenWidthManager, ErrorReporter, ToastReporterImpl, AppPathProvider
      // and LorvevanServiceImpl. A new account service follows, and the cached ErrorReporter and
      // path provider are reused.
      UserProfileServiceImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      UserProfileServiceImpl_MembersInjector.injectAccountService(instance, androidGoogleAccountService());
      UserProfileServiceImpl_MembersInjector.injectErrorReporter(instance, (ErrorReporter) bindErrorReporterProvider.get());
      UserProfileServiceImpl_MembersInjector.injectPathProvider(instance, (IPathProvider) bindIPathProvider.get());
      return instance;
    }

    private GatewayService injectGatewayService(GatewayService instance) {
      // A new HTTP client per gateway comes from CaldeToHttpClient_Factory, so gateways never
      // share a client.
      GatewayService_MembersInjector.injectClient(instance, CaldeToHttpClient_Factory.newInstance());
      GatewayService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      GatewayService_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      return instance;
    }

    private RuleServiceLocalImpl injectRuleServiceLocalImpl(RuleServiceLocalImpl instance) {
      // Each local service (rule, player, tracking depth, match) receives the one scoped
      // ILorvevanService through injectPs.
      RuleServiceLocalImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      return instance;
    }

    private PlayerServiceLocalImpl injectPlayerServiceLocalImpl(PlayerServiceLocalImpl instance) {
      PlayerServiceLocalImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      return instance;
    }

    private Converters injectConverters(Converters instance) {
      Converters_MembersInjector.injectLorvevanService(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      // Converters need the player-local and rule-local services. MatchServiceLocalImpl therefore
      // pulls both singletons in through its Converters when it is first built.
      Converters_MembersInjector.injectPlayerService(instance, (IPlayerLocalService) bindPlayerLocalServiceProvider.get());
      Converters_MembersInjector.injectRuleService(instance, (IRuleLocalService) bindRuleLocalServiceProvider.get());
      return instance;
    }

    private MatchServiceLocalImpl injectMatchServiceLocalImpl(MatchServiceLocalImpl instance) {
      MatchServiceLocalImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      MatchServiceLocalImpl_MembersInjector.injectPathProvider(instance, (IPathProvider) bindIPathProvider.get());
      MatchServiceLocalImpl_MembersInjector.injectConverters(instance, converters());
      // On first use the billing repository pulls in the billing controller, the user profile
      // service and a new GatewayService.
      MatchServiceLocalImpl_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) bindBillingDataRepositoryProvider.get());
      MatchServiceLocalImpl_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      MatchServiceLocalImpl_MembersInjector.injectBugReporter(instance, (ErrorReporter) bindErrorReporterProvider.get());
      return instance;
    }

    private TrackingDepthServiceLocalImpl injectTrackingDepthServiceLocalImpl(
        TrackingDepthServiceLocalImpl instance) {
      TrackingDepthServiceLocalImpl_MembersInjector.injectPs(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      return instance;
    }

    private EntitiesCounterImpl injectEntitiesCounterImpl(EntitiesCounterImpl instance) {
      // Only local services are read, so counting never goes through the remote caching bindings.
      EntitiesCounterImpl_MembersInjector.injectRuleService(instance, (IRuleLocalService) bindRuleLocalServiceProvider.get());
      EntitiesCounterImpl_MembersInjector.injectMatchService(instance, (IMatchLocalService) bindMatchLocalServiceProvider.get());
      EntitiesCounterImpl_MembersInjector.injectPlayerService(instance, (IPlayerLocalService) bindPlayerLocalServiceProvider.get());
      EntitiesCounterImpl_MembersInjector.injectDepthService(instance, (ITrackingDepthLocalService) bindTrackingDepthLocalServiceProvider.get());
      return instance;
    }

    private HTTPScoreSender injectHTTPScoreSender(HTTPScoreSender instance) {
      // The score sender holds its own ServerURIService. Because the sender is a singleton, that
      // URI service is never replaced.
      HTTPScoreSender_MembersInjector.injectUriService(instance, ServerURIService_Factory.newInstance());
      HTTPScoreSender_MembersInjector.injectProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      HTTPScoreSender_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) bindAnalyticsServiceProvider.get());
      HTTPScoreSender_MembersInjector.injectBillingDataRepository(instance, (BillingDataRepository) bindBillingDataRepositoryProvider.get());
      return instance;
    }

    private MatchSynchronizer injectMatchSynchronizer(MatchSynchronizer instance) {
      MatchSynchronizer_MembersInjector.injectLorvevanService(instance, (ILorvevanService) bindILorvevanServiceProvider.get());
      MatchSynchronizer_MembersInjector.injectPathProvider(instance, (IPathProvider) bindIPathProvider.get());
      MatchSynchronizer_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) bindMatchLocalServiceProvider.get());
      MatchSynchronizer_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) bindRuleLocalServiceProvider.get());
      MatchSynchronizer_MembersInjector.injectConverters(instance, converters());
      // Shares the single HTTPScoreSender. The gateway service on the next line is new for this
      // synchronizer.
      MatchSynchronizer_MembersInjector.injectHttpScoreSender(instance, (HTTPScoreSender) hTTPScoreSenderProvider.get());
      MatchSynchronizer_MembersInjector.injectGatewayService(instance, gatewayService());
      return instance;
    }

    private MatchServiceRemoteCachingImpl injectMatchServiceRemoteCachingImpl(
        MatchServiceRemoteCachingImpl instance) {
      // The AbstractRemoteService user profile field is set before the subclass fields. The three
      // other remote caching services below follow the same order.
      AbstractRemoteService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      MatchServiceRemoteCachingImpl_MembersInjector.injectMatchLocalService(instance, (IMatchLocalService) bindMatchLocalServiceProvider.get());
      // Built once per remote caching match service, which means once per singleton component,
      // since that service is itself scoped through bindMatchServiceProvider.
      MatchServiceRemoteCachingImpl_MembersInjector.injectMatchSynchronizer(instance, matchSynchronizer());
      MatchServiceRemoteCachingImpl_MembersInjector.injectConverters(instance, converters());
      return instance;
    }

    private RuleServiceRemoteCachingImpl injectRuleServiceRemoteCachingImpl(
        RuleServiceRemoteCachingImpl instance) {
      AbstractRemoteService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      RuleServiceRemoteCachingImpl_MembersInjector.injectRuleLocalService(instance, (IRuleLocalService) bindRuleLocalServiceProvider.get());
      RuleServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayService());
      return instance;
    }

    private SystemInfoImpl injectSystemInfoImpl(SystemInfoImpl instance) {
      // SystemInfoImpl receives the Application, a new ServerURIService and the UserErrorReporter
      // singleton.
      SystemInfoImpl_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      SystemInfoImpl_MembersInjector.injectServerURIService(instance, ServerURIService_Factory.newInstance());
      SystemInfoImpl_MembersInjector.injectErrorReporter(instance, (UserErrorReporter) bindUserErrorReporterProvider.get());
      return instance;
    }

    private WearableController injectWearableController(WearableController instance) {
      // WearableController's only injected member is the analytics service, which it shares with
      // the rest of the app.
      WearableController_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) bindAnalyticsServiceProvider.get());
      return instance;
    }

    private PlayerServiceRemoteCachingImpl injectPlayerServiceRemoteCachingImpl(
        PlayerServiceRemoteCachingImpl instance) {
      AbstractRemoteService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      PlayerServiceRemoteCachingImpl_MembersInjector.injectPlayerLocalService(instance, (IPlayerLocalService) bindPlayerLocalServiceProvider.get());
      PlayerServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayService());
      return instance;
    }

    private TrackingDepthServiceRemoteCachingImpl injectTrackingDepthServiceRemoteCachingImpl(
        TrackingDepthServiceRemoteCachingImpl instance) {
      AbstractRemoteService_MembersInjector.injectUserProfileService(instance, (UserProfileService) bindUserProfileServiceProvider.get());
      TrackingDepthServiceRemoteCachingImpl_MembersInjector.injectDepthLocalService(instance, (ITrackingDepthLocalService) bindTrackingDepthLocalServiceProvider.get());
      TrackingDepthServiceRemoteCachingImpl_MembersInjector.injectGatewayService(instance, gatewayService());
      return instance;
    }

    /**
     * The body is empty because CaldeToUI has no injected members to set here. Calling it
     * changes nothing.
     */
    @Override
    public void injectCaldeToUI(CaldeToUI CaldeToUI) {
    }

    /**
     * One class serves all 24 ids, 0 to 23. The id picks the recipe in get(), so adding a binding
     * needs both a new case and a matching provider field assigned in initialize or initialize2.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.caldeto.reporting.analytics.AnalyticsService 
          // The analytics service needs four scoped services and a new LoadOptions. Its first
          // get() can therefore build the session manager, the user profile chain, the billing
          // chain, and the entities counter with all four local services.
          return (T) AnalyticsServiceAmplitude_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SessionManager) singletonCImpl.provideSessionManagerProvider.get(), (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get(), (BillingDataRepository) singletonCImpl.bindBillingDataRepositoryProvider.get(), LoadOptions_Factory.newInstance(), (EntitiesCounter) singletonCImpl.bindEntitiesCounterProvider.get());

          case 1: // com.caldeto.services.SessionManager 
          return (T) TeMaSingletonModule_ProvideSessionManagerFactory.provideSessionManager();

          case 2: // com.caldeto.services.profile.UserProfileServiceImpl 
          // Built on the context first; injectUserProfileServiceImpl then sets its members in the
          // order traced there.
          return (T) singletonCImpl.injectUserProfileServiceImpl(UserProfileServiceImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 3: // com.caldeto.lorvevan.LorvevanServiceImpl 
          return (T) singletonCImpl.injectLorvevanServiceImpl(LorvevanServiceImpl_Factory.newInstance());

          case 4: // com.caldeto.services.AppPathProvider 
          return (T) singletonCImpl.injectAppPathProvider(AppPathProvider_Factory.newInstance());

          case 5: // net.zalvanor.android.diag.ToastReporterImpl 
          return (T) singletonCImpl.injectToastReporterImpl(ToastReporterImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 6: // com.caldeto.reporting.bugs.BugsnagErrorReporterImpl 
          // The ErrorReporter receives the Application, the scoped DisplayService and a new
          // ScreenWidthManager.
          return (T) BugsnagErrorReporterImpl_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (IDisplayService) singletonCImpl.bindIDisplayServiceProvider.get(), singletonCImpl.screenWidthManager());

          case 7: // com.caldeto.ui.DisplayServiceImpl 
          return (T) singletonCImpl.injectDisplayServiceImpl(DisplayServiceImpl_Factory.newInstance());

          case 8: // com.caldeto.billing.BillingDataRepositoryImpl 
          // Calls gatewayService() itself, so the repository keeps a GatewayService of its own.
          // That gateway asks bindUserProfileServiceProvider again, which returns the cached
          // instance if the profile service was already built.
          return (T) BillingDataRepositoryImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (BillingClientController) singletonCImpl.bindBillingClientControllerProvider.get(), (UserProfileService) singletonCImpl.bindUserProfileServiceProvider.get(), singletonCImpl.gatewayService());

          case 9: // com.caldeto.billing.BillingClientLifecycle 
          // Needs only the context, so building it never pulls in any other binding.
          return (T) BillingClientLifecycle_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.caldeto.services.EntitiesCounterImpl 
          return (T) singletonCImpl.injectEntitiesCounterImpl(EntitiesCounterImpl_Factory.newInstance());

          case 11: // com.caldeto.services.rule.RuleServiceLocalImpl 
          return (T) singletonCImpl.injectRuleServiceLocalImpl(RuleServiceLocalImpl_Factory.newInstance());

          case 12: // com.caldeto.services.match.MatchServiceLocalImpl 
          return (T) singletonCImpl.injectMatchServiceLocalImpl(MatchServiceLocalImpl_Factory.newInstance());

          case 13: // com.caldeto.services.player.PlayerServiceLocalImpl 
          return (T) singletonCImpl.injectPlayerServiceLocalImpl(PlayerServiceLocalImpl_Factory.newInstance());

          case 14: // com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl 
          return (T) singletonCImpl.injectTrackingDepthServiceLocalImpl(TrackingDepthServiceLocalImpl_Factory.newInstance());

          case 15: // com.caldeto.services.match.MatchServiceRemoteCachingImpl 
          // Constructed with no arguments, then filled by injectMatchServiceRemoteCachingImpl with
          // the local service, a new synchronizer and new Converters.
          return (T) singletonCImpl.injectMatchServiceRemoteCachingImpl(MatchServiceRemoteCachingImpl_Factory.newInstance());

          case 16: // com.caldeto.services.remote.webscoreboard.HTTPScoreSender 
          return (T) singletonCImpl.injectHTTPScoreSender(HTTPScoreSender_Factory.newInstance());

          case 17: // com.caldeto.services.rule.RuleServiceRemoteCachingImpl 
          return (T) singletonCImpl.injectRuleServiceRemoteCachingImpl(RuleServiceRemoteCachingImpl_Factory.newInstance());

          case 18: // com.caldeto.ui.android.SystemInfoImpl 
          // SystemInfoImpl lives in this package and is built without constructor arguments; its
          // members are set afterwards.
          return (T) singletonCImpl.injectSystemInfoImpl(SystemInfoImpl_Factory.newInstance());

          case 19: // com.caldeto.ui.android.activity.tracker.WearableController 
          return (T) singletonCImpl.injectWearableController(WearableController_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 20: // com.caldeto.services.player.PlayerServiceRemoteCachingImpl 
          return (T) singletonCImpl.injectPlayerServiceRemoteCachingImpl(PlayerServiceRemoteCachingImpl_Factory.newInstance());

          case 21: // com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl 
          return (T) singletonCImpl.injectTrackingDepthServiceRemoteCachingImpl(TrackingDepthServiceRemoteCachingImpl_Factory.newInstance());

          case 22:
          // Delegates to TeMaSingletonModule. No further members are set on the result.
          return (T) TeMaSingletonModule_ProvideObfuscatorFactory.provideObfuscator();

          case 23: // com.caldeto.ui.VibratorServiceImpl 
          return (T) VibratorServiceImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Only ids 0 to 23 are created in the two initialize methods; any other value throws
          // with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
