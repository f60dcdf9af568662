/*
 * Builds and updates the tracker screen's options menu, and routes each menu choice either to a
 * local action or to the listener held in the activity-scoped TrackerMenuViewModel. onCreate sets
 * up the shared model and the web scoreboard controller, and links the score bitmap printer to the
 * cast controller. onCreateOptionsMenu inflates the menu and then, one main-thread turn later,
 * gives each scoreboard controller its menu item. onPrepareOptionsMenu reads the model's current
 * entry, match flags and depth each time the menu is shown. onOptionsItemSelected screens the
 * insert-event choice before it opens the event dialog.
 */
package com.caldeto.ui.android.activity.tracker.menu;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.common.collect.ImmutableList;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.MatchCancelEvent;
import com.caldeto.tracking.events.match.MatchCommentEvent;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.feedback.log.LogCollector;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.tracker.TrackerMenuViewModel;
import com.caldeto.ui.android.activity.tracker.dialogs.ArbitraryEventDialogFragment;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.MenuActionItemScoreboardCast;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.MenuOverflowItemScoreboardCast;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreBitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.ScoreboardCastController;
import com.caldeto.ui.android.activity.tracker.menu.webscoreboard.MenuItemShareWebScoreboard;
import com.caldeto.ui.android.activity.tracker.menu.webscoreboard.MenuOverflowItemShareWebScoreboard;
import com.caldeto.ui.android.activity.tracker.menu.webscoreboard.ShareWebScoreboardController;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.util.ActivityUtilsTM;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Owns the tracker's options menu. It reads the selected log entry and match state from the
 * activity's TrackerMenuViewModel to decide which items show, and forwards most selections to the
 * TrackerMenuListener.
 */
@AndroidEntryPoint
public class TrackerMenuFragment extends Hilt_TrackerMenuFragment {

    /**
     * Offered when the model reports a point event; this is the only list that includes
     * MatchCancelEvent.
     */
    private static final List<Class<? extends AbstractTennisEvent>> EVENTS_all = ImmutableList.of(
            MatchCommentEvent.class,
            ScoreCorrectionEvent.class,
            ServerSelectionEvent.class,
            MatchDelayEvent.class,
            MatchCancelEvent.class);

    /**
     * The fallback list, used while model.hasPointEvent is false: the same first four events
     * without MatchCancelEvent.
     */
    private static final List<Class<? extends AbstractTennisEvent>> EVENTS_all_except_abandonement = ImmutableList.of(
            MatchCommentEvent.class,
            ScoreCorrectionEvent.class,
            ServerSelectionEvent.class,
            MatchDelayEvent.class);

    @Inject
    SystemInfo sysinfo;

    @Inject
    UserProfileService userProfileService;

    @Inject
    HTTPScoreSender remoteScoreSender;

    @Inject
    LogCollector logCollector;

    @Inject
    ScoreBitmapPrinter scoreBitmapPrinter;

    /**
     * Built by Hilt when the fragment attaches; it asks for its own permissions.
     */
    @Inject
    ScoreboardCastController scoreboardCastController;

    /**
     * Scoped to the activity: the TrackerController writes the entry and match state into it.
     */
    private TrackerMenuViewModel model;
    /**
     * Created in onCreate, but it receives no menu item until the Handler runnable posted from
     * onCreateOptionsMenu runs.
     */
    private ShareWebScoreboardController shareWebScoreboardController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the activity as owner returns the same instance the activity and its other
        // fragments hold, so flags written there are visible here.
        model = new ViewModelProvider(requireActivity()).get(TrackerMenuViewModel.class);
        shareWebScoreboardController = new ShareWebScoreboardController(requireActivity(), remoteScoreSender, userProfileService, PreferenceManager.getDefaultSharedPreferences(requireContext()));
        // The fragment is the lifecycle owner, so the controller gets each new match info only
        // while this fragment is active, and the observer is removed when it is destroyed.
        model.getMatchInfoLiveData().observe(this, shareWebScoreboardController::setMatchInfo);

        // The score images go to the connected scoreboards.
        scoreBitmapPrinter.start(scoreboardCastController.getBitmapConsumer());

        // Without this call the fragment receives none of the options-menu callbacks below.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_tracker_menu, container, false);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.tennis_tracker_menu, menu);

        final MenuItem menuItemShareWebScoreboard = menu.findItem(R.id.menuShareWebScoreboard);
        final MenuItem menuItemBLEBroadcast = menu.findItem(R.id.menuBLEScoreboardCast);
        // The cast assumes the host is an AppCompatActivity; requireNonNull then throws at once if
        // that activity has no support action bar.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        final View actionBarCustomView = supportActionBar.getCustomView();

        // Action views are attached only once the menu has been laid out, so decide between action and overflow items later
        new Handler().post(() -> {

            // An attached action view means the item sits in the action bar, so its own view is
            // cast and used; otherwise a wrapper around the MenuItem drives the overflow entry.
            shareWebScoreboardController.setMenuItem(menuItemShareWebScoreboard.getActionView().isAttachedToWindow() ?
                    (MenuItemShareWebScoreboard) menuItemShareWebScoreboard.getActionView() :
                    new MenuOverflowItemShareWebScoreboard(menuItemShareWebScoreboard));

            // Read again each time the menu is created, defaulting to false when the preference
            // was never set, so a settings change applies on the next rebuild.
            boolean bleScoreboardEnabled = PreferencesUtils.getPreference(requireContext(),
                    getString(R.string.prefBLEScoreboardEnabled),
                    Boolean.FALSE);
            if (bleScoreboardEnabled) {
                menuItemBLEBroadcast.setVisible(true);

                // The overflow variant also receives the action bar's custom view, captured before
                // posting, because there is no attached action view to use.
                scoreboardCastController.setMenuItem(menuItemBLEBroadcast.getActionView().isAttachedToWindow() ?
                        new MenuActionItemScoreboardCast(menuItemBLEBroadcast.getActionView()) :
                        new MenuOverflowItemScoreboardCast(menuItemBLEBroadcast, actionBarCustomView));
            } else {
                menuItemBLEBroadcast.setVisible(false);
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem miToggleScoreboardVisibility = menu.findItem(R.id.action_scoreboard_visibility);

        // Hidden only when the LiveData holds FALSE; a null value before the first post counts as
        // visible, so the item then reads "Hide".
        if (isScoreboardHidden()) {
            miToggleScoreboardVisibility.setTitle(R.string.mrMenuOpt_Show_scoreboard);
            miToggleScoreboardVisibility.setIcon(R.drawable.ic_action_ic_scoreboard_show);
        } else {
            miToggleScoreboardVisibility.setTitle(R.string.mrMenuOpt_Hide_scoreboard);
            miToggleScoreboardVisibility.setIcon(R.drawable.ic_action_ic_scoreboard_hide);
        }

        // This field is read on every preparation, so the visible items follow whichever entry the
        // controller last selected.
        MatchLogEntry currentEntry = model.currentEntry;
        if (currentEntry != null) {
            menu.findItem(R.id.menuDeleteEvent).setVisible(true);
            // Favouriting applies only to point entries; for other entries the item stays hidden,
            // even though its icon is still set from isFavorite.
            menu.findItem(R.id.menuMarkFavourite).setVisible(currentEntry.isPoint());
            menu.findItem(R.id.menuMarkFavourite).setIcon(
                    currentEntry.isFavorite() ? R.drawable.ic_action_flag_on : R.drawable.ic_action_flag_off);
            // Sharing is offered only while the match is unfinished; when no entry is selected
            // this visibility is left as it was.
            menu.findItem(R.id.menuShareWebScoreboard).setVisible(!model.isMatchFinished);


        } else {
            menu.findItem(R.id.menuDeleteEvent).setVisible(false);
            menu.findItem(R.id.menuMarkFavourite).setVisible(false);
            // Only the no-entry branch enables this item; with an entry selected its enabled state
            // is left unchanged.
            menu.findItem(R.id.menuInsertArbitraryEvent).setEnabled(true);
        }

        MenuItem menuItemBLEScoreboardColor = menu.findItem(R.id.menuBLEScoreboardColor);
        boolean bleScoreboardEnabled = PreferencesUtils.getPreference(requireContext(),
                getString(R.string.prefBLEScoreboardEnabled),
                Boolean.FALSE);
        menuItemBLEScoreboardColor.setVisible(bleScoreboardEnabled);

        // Auto-continue after service needs a depth that tracks service, while auto-continue after
        // point needs only some depth; with a null depth both are hidden.
        menu.findItem(R.id.menuToggleAutoContinueAfterService).setVisible(model.depth != null && model.depth.trackService);
        menu.findItem(R.id.menuToggleAutoContinueAfterPoint).setVisible(model.depth != null);
        menu.findItem(R.id.menuToggleAutoContinueAfterService).setChecked(model.autoSkipOnService);
        menu.findItem(R.id.menuToggleAutoContinueAfterPoint).setChecked(model.autoSkipOnPoint);
        menu.findItem(R.id.menuToggleHideServiceIndicator).setChecked(model.hideServiceIndicator);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Stays true for every handled item; only the default branch hands the decision to the
        // superclass.
        boolean retval = true;
        final MatchLogEntry currentEntry = model.currentEntry;
        switch (item.getItemId()) {
            case R.id.action_scoreboard_visibility: {
                toggleScoreboard();
                break;
            }
            case R.id.menuBLEScoreboardColor: {
                EditPreferencesActivity.selectBLEScoreboardColor(requireContext());
                break;
            }
            case R.id.menuSendLog: {
                logCollector.collectAndSendLog();

                break;
            }
            case R.id.menuClearLog: {
                logCollector.clearLogs();

                break;
            }
            case R.id.menuToggleAutoContinueAfterService: {
                model.menuListener.onToggleAutoSkipOnService();
                break;
            }
            case R.id.menuToggleAutoContinueAfterPoint: {
                model.menuListener.onToggleAutoSkipOnPoint();
                break;
            }
            case R.id.menuDeleteEvent: {
                model.menuListener.onDeleteSelected();
                break;
            }
            case R.id.menuInsertArbitraryEvent: {
                // An undone entry blocks insertion, so the user is told to finish the undo and no
                // dialog is shown.
                if (currentEntry != null && currentEntry.isUndone()) {
                    Toast.makeText(getActivity(), R.string.mrMenuToast_Please_finish_undo, Toast.LENGTH_SHORT).show();
                } else {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    String tag = ArbitraryEventDialogFragment.TAG;
                    // Given the dialog tag and the same transaction that will show the new dialog.
                    ActivityUtilsTM.removeFragmentByTag(fragmentManager, fragmentTransaction, tag);

                    // If there is a last point, and it wasn't played, can't insert arbitrary event
                    boolean shouldPreventInsertingEvent =
                            currentEntry != null && currentEntry.isPoint() &&
                                    currentEntry.eventsAll.getFirst().event.isPresent() &&
                                    currentEntry.eventsAll.getFirst().event.get().point.isPresent() &&
                                    !currentEntry.eventsAll.getFirst().event.get().point.get().isPlayed();

                    // Checked before the unplayed-point test. Break leaves the switch with retval
                    // true and the begun transaction unused.
                    if (model.isMatchFinished && model.isCurrentEntryLast) {
                        Toast.makeText(getActivity(), R.string.mrMenuToast_Match_is_finished_can_t_insert_other_events, Toast.LENGTH_LONG).show();
                        break;
                    }

                    if (shouldPreventInsertingEvent) {
                        Toast.makeText(getActivity(), R.string.mrMenuToast_Please_finish_or_delete_the_current_point_to_insert_other_events, Toast.LENGTH_LONG).show();
                        break;
                    }

                    // Example: with hasPointEvent false the dialog lists four event types, and
                    // MatchCancelEvent is left out.
                    List<Class<? extends AbstractTennisEvent>> EVENTS = model.hasPointEvent ?
                            EVENTS_all : EVENTS_all_except_abandonement;
                    ArbitraryEventDialogFragment eventDialog = new ArbitraryEventDialogFragment(EVENTS);
                    // show adds the dialog under the tag through the given transaction and commits
                    // it.
                    eventDialog.show(fragmentTransaction, tag);
                }
                break;
            }
            case R.id.menuMarkFavourite: {
                model.menuListener.onFavouriteToggled();
                break;
            }
            case R.id.menuOpenStatistics: {
                model.menuListener.onOpenStatisticsSelected();
                break;
            }
            case R.id.menuOpenLog: {
                model.menuListener.onOpenMatchLogActivitySelected();
                break;
            }
            case R.id.menuToggleHideServiceIndicator: {
                model.menuListener.onToggleHideServiceIndicator();
                break;
            }
            case R.id.menuToggleDemoTrackingMode: {
                model.menuListener.onToggleDemoTrackingMode();
                break;
            }
            default: {
                // Items this fragment does not own go to the superclass, and its result becomes
                // the return value.
                retval = super.onOptionsItemSelected(item);
            }
            break;
        }
        return retval;
    }

    private boolean isScoreboardHidden() {
        // Comparing through Boolean.FALSE keeps this null-safe while the LiveData has no value
        // yet.
        return Boolean.FALSE.equals(model.getScoreboardVisibilityLiveData().getValue());
    }

    /**
     * Example: if the LiveData holds FALSE, isScoreboardHidden is true and true is posted, showing
     * the scoreboard; null or TRUE posts false and hides it.
     */
    private void toggleScoreboard() {
        // The model posts the flipped state; the activity shows or hides the scoreboard and
        // invalidates the menu, which reruns onPrepareOptionsMenu to swap the title and icon.
        model.setIsScoreboardVisible(isScoreboardHidden());
    }
}
