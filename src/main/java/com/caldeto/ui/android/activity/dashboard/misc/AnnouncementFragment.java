/*
 * Chooses one announcement card for the dashboard, shows it and wires its tap action. When the
 * view is created, it compares the stored app version code and the remembered session ID with the
 * current ones. On a new version in an unseen session it shows either a what's-new card or, for
 * new accounts, a card that starts match creation. In every other case, and later when those cards
 * hand over, switchToNormalAnnouncement remembers the session and observes the billing plan and
 * the free-match count. On each change, setAnnouncement picks between the free-limit, free-plan
 * and SevenCourts cards, while onStopCallback carries a one-shot action from a tap to the next
 * onStop.
 */
package com.caldeto.ui.android.activity.dashboard.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.SessionManager;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.activity.about.AboutDialogFragment;
import com.caldeto.ui.android.activity.dashboard.DashboardManager;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.MatchViewModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment;
import com.caldeto.ui.android.activity.plan.Plan;
import com.caldeto.ui.android.activity.plan.PlanActivity;
import com.caldeto.ui.android.activity.sevencourts.SevenCourtsActivity;
import com.caldeto.ui.android.activity.user.profile.BillingViewModel;
import com.caldeto.ui.android.databinding.FragmentDashboardAnnouncementBinding;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.CustomSpannableFormatter;
import com.caldeto.ui.android.util.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;

public class AnnouncementFragment extends Hilt_AnnouncementFragment {

    private static final String TAG = LogUtils.logTag(AnnouncementFragment.class);
    /**
     * Both keys are prefixed with TAG; CURRENT_SESSION_KEY holds the session UUID string written
     * by rememberCurrentSession, and LAST_KNOWN_VERSION_KEY holds the version code seen at the
     * last view creation.
     */
    private static final String CURRENT_SESSION_KEY = TAG + ".current.session";
    private static final String LAST_KNOWN_VERSION_KEY = TAG + ".last.known.version";

    /**
     * Injected fields are package-private because AnnouncementFragment_MembersInjector, in the
     * same package, assigns them directly.
     */
    @Inject
    SessionManager sessionManager;

    @Inject
    DashboardManager dashboardManager;

    @Inject
    IMatchLocalService matchLocalService;

    @Inject
    IPlayerLocalService playerService;

    @Inject
    UserErrorReporter errorReporter;

    @Inject
    AnalyticsService analyticsService;

    /**
     * One-shot action run at the next onStop and then reset to a no-op; a tap handler sets it to
     * defer work until the fragment stops.
     */
    private Runnable onStopCallback = () -> {};
    private FragmentDashboardAnnouncementBinding binding;
    BillingViewModel billingViewModel;
    MatchViewModel matchViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive view
        // recreation and configuration changes.
        this.billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        this.matchViewModel = new ViewModelProvider(this).get(MatchViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard_announcement, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs the pending action and then resets it, so each assigned action fires at most once.
        onStopCallback.run();
        onStopCallback = () -> {};
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is replaced on every view creation, so the card setters below always act on
        // the current view.
        binding = FragmentDashboardAnnouncementBinding.bind(view);

        // decide if to show "What's New?" announcement (n&n)
        FragmentActivity activity = requireActivity();
        // -1 is the default when no version code has been stored yet.
        long knownVersion = PreferencesUtils.getPreference(activity, LAST_KNOWN_VERSION_KEY, -1L);
        long currentVersion = PackageInfoCompat.getLongVersionCode(CaldeToUI.packageInfo);
        // The current version is stored before branching, so a later view creation on the same
        // version finds knownVersion equal to currentVersion and goes to the normal cards.
        PreferencesUtils.putPreference(activity, LAST_KNOWN_VERSION_KEY, currentVersion);
        // Special cards need both an unseen session and a changed version: stored 41, current 42
        // and a fresh session UUID enter here, while stored 42 and current 42 do not.
        if (!isCurrentSessionKnown() && knownVersion != currentVersion) {
            // only show in v3 users which have matches (upgrade and had a mind to play a match before)
            if (isUpgradeFromV3(activity) && matchLocalService.hasUserMatches() && sessionManager.isNewAccount()) {
                showWhatsNewAnnouncement(activity);
            }
            // motivational actions first
            else if (sessionManager.isNewAccount()) {
                showMotivationalActionAnnouncement(activity);
            }
            // nth time connected (incl fresh upgrade), show what's new
            else if ((knownVersion == -1 && !sessionManager.isNewAccount()) || knownVersion != -1 || isUpgradeFromV3(activity)) {
                // Reached only for accounts that are not new, because new accounts were taken by
                // the previous branch.
                showWhatsNewAnnouncement(activity);
            }
            // rest
            else {
                switchToNormalAnnouncement();
            }
        }
        // rest
        else {
            switchToNormalAnnouncement();
        }
    }

    private void showMotivationalActionAnnouncement(Activity activity) {
        // The supplementary text is an HTML string resource rendered in compact mode.
        binding.dshbBtnAnnouncementSupplementary.setText(
                HtmlCompat.fromHtml(activity.getString(R.string.dshb_announcement_text_motivational_action),
                        HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.dshbBtnAnnouncementMain.setText(R.string.dshb_announcement_button_motivational_action);
        binding.dshbAnnouncement.setOnClickListener(v -> {
            try {
                // Blocks until the player enumeration future completes, then takes the first entry
                // flagged as the user.
                List<PlayerEnumerationEntry> list = playerService.enumerate().get();
                PlayerEnumerationEntry user = list.stream().filter(x -> x.player.isUser).findFirst().orElse(null);
                // With no user player found, the last-used preferences are left untouched;
                // otherwise the user's id is saved as lastUsedT1P1.
                if (user != null) {
                    MatchDetailFragment.LastUsedPreferences lua = new MatchDetailFragment.LastUsedPreferences(activity);
                    lua.lastUsedT1P1 = user.player.id;
                    lua.save();
                }
            }
            catch (ExecutionException | InterruptedException e) {
                Log.e(TAG, "#onViewCreated: Failed to start motivational action: ", e);
                errorReporter.report(e);
            }
            analyticsService.dashboardActionStart(AnalyticsService.DashboardAction.CREATE_FINAL_SCORE);
            dashboardManager.createMatch(new MatchModel(true));
            // The normal cards are set up at the next onStop, after match creation has been
            // started, not immediately on tap.
            onStopCallback = () -> switchToNormalAnnouncement();
        });
    }

    private void showWhatsNewAnnouncement(Activity activity) {
        // The version name is passed as the format argument of the what's-new string.
        binding.dshbBtnAnnouncementSupplementary.setText(
                HtmlCompat.fromHtml(
                        activity.getString(R.string.dshb_announcement_text_n_and_n, CaldeToUI.packageInfo.versionName),
                        HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.dshbBtnAnnouncementMain.setText(R.string.dshb_announcement_button_n_and_n);
        // switchToNormalAnnouncement is handed to the dialog's show call as a callback, so this
        // tap does not switch the cards itself.
        binding.dshbAnnouncement.setOnClickListener(v ->
                new AboutDialogFragment().show(getParentFragmentManager(), AboutDialogFragment.TAG, this::switchToNormalAnnouncement));
    }

    private void showFreeLimitReachedAnnouncement() {
        // Registers the ic_free and ic_premium placeholders with their drawables, then formats the
        // string resource into the supplementary view.
        new CustomSpannableFormatter(binding.dshbBtnAnnouncementSupplementary)
                .withIcon("ic_free", R.drawable.ic_free)
                .withIcon("ic_premium", R.drawable.ic_premium)
                .format(R.string.dshb_announcement_text_free_matches_limit_reached);

        binding.dshbBtnAnnouncementMain.setText(R.string.dshb_announcement_button_free_matches_limit_reached);
        binding.dshbAnnouncement.setOnClickListener(v -> {
            analyticsService.dashboardActionStart(AnalyticsService.DashboardAction.UPGRADE_PLAN);
            // The plan screen is started with an explicit intent built from the class name.
            startActivity(new Intent().setClassName(requireContext(), PlanActivity.class.getName()));
        });
    }

    private void showSevenCourtsAdAnnouncement(Activity activity) {
        binding.dshbBtnAnnouncementSupplementary.setText(activity.getString(R.string.dshbBtnDescr_Announcement_SevenCourts));
        binding.dshbBtnAnnouncementMain.setText(R.string.dshbBtn_Announcement_SevenCourts);
        binding.dshbAnnouncement.setOnClickListener(v -> {
            analyticsService.dashboardActionStart(AnalyticsService.DashboardAction.WATCH_VIDEO);
            ActivityUtils.startActivity(getActivity(), SevenCourtsActivity.class);
        });
    }

    private void showFreePlanDescriptionAnnouncement() {
        new CustomSpannableFormatter(binding.dshbBtnAnnouncementSupplementary)
                .withIcon("ic_free", R.drawable.ic_free)
                .withIcon("ic_premium", R.drawable.ic_premium)
                .format(R.string.dshb_announcement_text_free);

        binding.dshbBtnAnnouncementMain.setText(R.string.dshb_announcement_button_free);
        binding.dshbAnnouncement.setOnClickListener(v -> {
            analyticsService.dashboardActionStart(AnalyticsService.DashboardAction.UPGRADE_PLAN);
            startActivity(new Intent().setClassName(requireContext(), PlanActivity.class.getName()));
        });
    }

    private void switchToNormalAnnouncement() {
        // Storing the session makes isCurrentSessionKnown true for the rest of this session, so
        // later view creations skip the special cards.
        rememberCurrentSession();

        // Observers follow the view lifecycle; each plan or free-count emission re-runs
        // setAnnouncement, which reads the current values itself rather than using the emitted
        // one.
        LifecycleOwner owner = getViewLifecycleOwner();
        billingViewModel.getActivePlan().observe(owner, p -> setAnnouncement());
        matchViewModel.getFreeMatchesLeft().observe(owner, c -> setAnnouncement());
    }

    private void setAnnouncement() {
        FragmentActivity activity = requireActivity();
        Plan activePlan = billingViewModel.getActivePlan().getValue();
        // A missing plan value counts as free.
        boolean freePlan = activePlan == null || activePlan.isFree();

        // The limit card wins whenever a free plan has reached the limit, before any random pick.
        if (freePlan && matchLocalService.isFreeLimitReached()) {
            showFreeLimitReachedAnnouncement();
        }
        else if (freePlan && (new Random().nextInt(2) != 0)) {
            showFreePlanDescriptionAnnouncement();
        }
        else {
            // Paid plans always land here.
            showSevenCourtsAdAnnouncement(activity);
        }
    }

    /**
     * Returns true if any key in the default shared preferences looks like a 3.x.y version string.
     */
    private boolean isUpgradeFromV3(Context context) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        Map<String, ?> preferences = sharedPreferences.getAll();
        for (String key : preferences.keySet()) {
            // matches() tests the whole key: 3.2.10 and 3.2.10-beta match, 13.2.1 and 3.2 do not.
            if (key.matches("^3\\.\\d+\\.\\d+.*$")) {
                return true;
            }
        }
        return false;
    }

    private boolean isCurrentSessionKnown() {
        // Compares the current session UUID with the string stored by rememberCurrentSession.
        return sessionManager.getSessionUUID().toString().equals(
                PreferencesUtils.getPreference(requireContext(), CURRENT_SESSION_KEY, ""));
    }

    private void rememberCurrentSession() {
        PreferencesUtils.putPreference(requireContext(), CURRENT_SESSION_KEY, sessionManager.getSessionUUID().toString());
    }
}
