/*
 * The main dashboard screen. It hosts the last-matches list, adds the match-type chooser into the
 * shortcuts container, and starts a server sync once after sign-in. It turns chooser results into
 * new matches through dashboardManager. Follow-up dialogs are chained one at a time. A pending
 * welcome dialog, taken from the intent's DashboardActivityArgs, comes before the plan-confirmed
 * dialog, which is raised by a subscription acknowledgement event. When either dialog posts its
 * fragment result, displayDialogIfRequired runs again to pick the next one. Each resume refreshes
 * the list and checks for dialogs only while no dialog fragment is showing. The in-app review
 * request is also tried on each dialog check.
 */
package com.caldeto.ui.android.activity.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.amplitude.ampli.SevenCourtsPromoPageOpen;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.billing.BillingClientController;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.SessionManager;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rateme.RateMeService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.list.ILastMatchesListListener;
import com.caldeto.ui.android.activity.dashboard.list.LastMatchesListFragment;
import com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment;
import com.caldeto.ui.android.activity.feedback.FeedbackActivity;
import com.caldeto.ui.android.activity.help.HelpActivity;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.views.dialogs.MatchTypeChooserDialogFragment;
import com.caldeto.ui.android.activity.plan.Plan;
import com.caldeto.ui.android.activity.plan.PlanConfirmedDialogFragment;
import com.caldeto.ui.android.activity.plan.PlanWelcomeDialogFragment;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsActivity;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel;
import com.caldeto.ui.android.activity.user.profile.ProfileActivity;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.LogUtils;

import org.threeten.bp.Duration;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DashboardActivity extends Hilt_DashboardActivity implements ILastMatchesListListener {

    private static final String TAG = LogUtils.logTag(DashboardActivity.class);

    // boolean to indicate if the activity had just completed a plan payment and the
    // related dialog should be shown
    private boolean isPlanConfirmedDialogPending;
    @Inject
    RateMeService rateMeService;
    @Inject
    BillingClientController billingData;
    @Inject
    AnalyticsService analyticsService;

    private LastMatchesListFragment listFragment;
    private boolean isWelcomeDialogPending = false;

    @Inject DashboardManager dashboardManager;
    @Inject
    SessionManager sessionManager;
    @Inject
    UserProfileService userProfileService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The flag is written on every creation of the dashboard, not only the first.
        PreferencesUtils.putPreference(this, "introduction.displayed", Boolean.TRUE);

        var fragmentManager = getSupportFragmentManager();
        // The list fragment comes from the layout, and every refresh callback below calls it
        // directly.
        listFragment = (LastMatchesListFragment) fragmentManager.findFragmentById(R.id.frag_dashboard_lastMatches);

        var matchChooserFragment = new MatchTypeChooserDialogFragment();

        // The fragment is added under TAG_DIALOG_MATCH_TYPE_CHOOSER, the same key the result
        // listener below registers for.
        fragmentManager
                .beginTransaction()
                .add(R.id.frag_dashboard_shortcuts, matchChooserFragment, MatchTypeChooserDialogFragment.TAG_DIALOG_MATCH_TYPE_CHOOSER)
                .commit();

        Log.i(TAG, "#welcome: Dashboard activity created");

        final var bundle = this.getIntent().getExtras();

        // Without extras, isWelcomeDialogPending stays false. When extras exist, fromBundle gives
        // false for a missing key.
        if(bundle != null) {
            final var args  = DashboardActivityArgs.fromBundle(bundle);
            isWelcomeDialogPending = args.getShowWelcomeDialog();
        }

        // Because the activity is the lifecycle owner, results are delivered only while it is at
        // least started, and the listener is removed when it is destroyed.
        fragmentManager.setFragmentResultListener(PlanConfirmedDialogFragment.TAG, this, (resultKey, bundle1) -> {
            if (resultKey.equals(PlanConfirmedDialogFragment.TAG)) {
                Log.i(TAG, "#congratulations dialog was shown, checking next required dialogs");
                displayDialogIfRequired();
            }
        });

        fragmentManager.setFragmentResultListener(PlanWelcomeDialogFragment.TAG,this, (resultKey, bundle1) -> {
            if(resultKey.equals(PlanWelcomeDialogFragment.TAG)) {
                Log.i(TAG, "#welcome dialog was shown, checking next required dialogs");
                displayDialogIfRequired();
            }
        });


        fragmentManager.setFragmentResultListener(MatchTypeChooserDialogFragment.TAG_DIALOG_MATCH_TYPE_CHOOSER, this, (resultKey, bundle1) -> {
                    // "final" creates MatchModel(true) and any other non-null value creates
                    // MatchModel(false). A bundle without matchType creates nothing.
                    var matchType= bundle1.getString("matchType");

                    if(matchType != null){
                        if(matchType.equals("final")){
                            dashboardManager.createMatch(new MatchModel(true));
                        }else {
                            dashboardManager.createMatch(new MatchModel(false));
                        }
                    }
                });

        // sync once with the server after sign-in
        if(!sessionManager.isInitialSyncPerformed() && userProfileService.isSignedIn()) {
            // Initial sync is recorded before the sync fragment is looked up, so it is marked even
            // when that fragment is absent and no sync starts.
            sessionManager.notifyOfInitialSync();
            var syncFragment = (ServerSyncFragment) getSupportFragmentManager().findFragmentById(R.id.frag_dashboard_server_sync);
            if (syncFragment != null) syncFragment.startSyncData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // Each handled item returns true to consume the selection. Any other id falls through to
        // super.
        if (itemId == R.id.menuProfile) {
            ActivityUtils.startActivity(this, ProfileActivity.class);
            return true;
        }
        if (itemId == R.id.menuPreferences) {
            ActivityUtils.startActivity(this, EditPreferencesActivity.class);
            return true;
        }
        if (itemId == R.id.menuFeedback) {
            ActivityUtils.startActivity(this, FeedbackActivity.class);
            return true;
        }
        if (itemId == R.id.menuSevenCourts) {
            // The promo page open is reported with the HAMBURGER source before the activity is
            // started.
            analyticsService.sevenCourtsPromoPageOpen(SevenCourtsPromoPageOpen.Source.HAMBURGER);
            ActivityUtils.startActivity(this, SevenCourtsActivity.class);
            return true;
        }
        else if (itemId == R.id.menuHelp) {
            ActivityUtils.startActivity(this, HelpActivity.class);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed on every resume, so changes made in other screens show up on
        // return.
        onEntityUpdate();

        billingData.getSubscriptionAcknowledgedEvent().observe(this, event -> {
            // raise the flag; the dialog is shown only if no other dialog is currently shown
            isPlanConfirmedDialogPending = true;
            // If a dialog is already showing, the raised flag waits for that dialog's result
            // callback or the next resume to be handled.
            displayDialogIfRequiredAndNoneShown();
        });

        // This check on every resume is what first shows a welcome dialog requested through the
        // intent.
        displayDialogIfRequiredAndNoneShown();
    }

    private void displayDialogIfRequiredAndNoneShown(){
        // only display the next dialog if no dialog fragment is currently shown
        if(getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getShowsDialog())) {
            Log.i(TAG, "no dialog is shown currently, checking for next required dialog (#welcome included)");
            this.displayDialogIfRequired();
        }
    }

    @Override
    public void onEntityDeleted() {
        listFragment.refresh();
    }

    @Override
    public void onEntityUpdate() {
        listFragment.refresh();
    }

    public void onEntitiesRefreshed(){
        listFragment.refresh();
    }

    @Override
    public void onDestroy() {
        analyticsService.beforeExit();
        super.onDestroy();
    }

    /**
     * The else-if lets at most one of the welcome and plan-confirmed dialogs start per call. A
     * pending plan-confirmed dialog waits until the welcome dialog's result triggers this method
     * again. The rate-me check runs whichever branch was taken.
     */
    private void displayDialogIfRequired() {
        final var fragmentManager = getSupportFragmentManager();

        // welcome dialog has precedence over anything else
        if (isWelcomeDialogPending) {
            // The flag is cleared before observing so that later calls skip this branch. The
            // welcome dialog appears only when the active plan is free. Otherwise no welcome
            // result arrives to chain the next dialog.
            isWelcomeDialogPending = false;
            // ViewModelProvider scoped to this activity returns the same BillingViewModel instance
            // on every call.
            var viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            viewModel.activePlanDefinedEvent.observe(this, event -> {
                var activePlan = (Plan) event;
                if (activePlan.isFree()) PlanWelcomeDialogFragment.show(fragmentManager);
            });
        } else if (isPlanConfirmedDialogPending) {
            PlanConfirmedDialogFragment.show(getSupportFragmentManager());
            // The flag is cleared only after show is requested, so the dialog is raised once per
            // acknowledgement event.
            isPlanConfirmedDialogPending = false;
        }
        if (rateMeService.isEligibleToShow()) {
            requestGooglePlayReview();
            rateMeService.as().timePassed(Duration.ofDays(3)).sessionCount(3).resolve();
        }
    }

    private void requestGooglePlayReview() {
        // Create a ReviewManager instance.
        ReviewManager manager = ReviewManagerFactory.create(this);
        // Request a ReviewInfo object in the background.
        Task<ReviewInfo> managerInfoTask = manager.requestReviewFlow();
        Log.d(TAG, "#requestGooglePlayReview: In-app review requested");
        analyticsService.appRateStart();
        // Both a failed request and any exception thrown while launching report
        // appRateFinish(false). A successful flow reports true when it completes, and the Play
        // review API does not say whether the user actually left a review.
        managerInfoTask.addOnCompleteListener(request -> {
            try {
                // We got the ReviewInfo object
                if (request.isSuccessful()) {
                    ReviewInfo reviewInfo = request.getResult();
                    Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                    Log.d(TAG, "#requestGooglePlayReview: In-app review flow launched");
                    flow.addOnCompleteListener(_task -> {
                        // The flow has finished.
                        analyticsService.appRateFinish(true);
                        Log.d(TAG, "#requestGooglePlayReview: In-app review was finished");
                    });
                } else {
                    // There was some problem, log or handle the error code.
                    analyticsService.appRateFinish(false);
                    Log.w(TAG, "#requestGooglePlayReview: There was some in-app review problem");
                }
            } catch (Exception e) {
                analyticsService.appRateFinish(false);
                Log.e(TAG, "#requestGooglePlayReview: Unexpected exception on in-app review", e);
            }
        });
    }
}
