package com.caldeto.ui.android.activity.tracker.menu;

import android.content.Intent;
import android.content.SharedPreferences;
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

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;
import com.caldeto.MatchInfo;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.webscoreboard.HTTPScoreSender;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.MatchCancelEvent;
import com.caldeto.tracking.events.match.MatchCommentEvent;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.feedback.log.LogCollector;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.tracker.TrackerMenuListener;
import com.caldeto.ui.android.activity.tracker.TrackerMenuUI;
import com.caldeto.ui.android.activity.tracker.dialogs.ArbitraryEventDialogFragment;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BLEScoreboardCastController;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.MenuActionItemBLEScoreboardCast;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.MenuOverflowItemBLEScoreboardCast;
import com.caldeto.ui.android.activity.tracker.menu.webscoreboard.MenuItemShareWebScoreboard;
import com.caldeto.ui.android.activity.tracker.menu.webscoreboard.MenuOverflowItemShareWebScoreboard;
import com.caldeto.ui.android.activity.tracker.menu.webscoreboard.ShareWebScoreboardController;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.util.ActivityUtilsTM;

import java.util.List;
import java.util.Objects;

import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Owns the tracker's options menu. It keeps the selected log entry and match state to decide which
 * items show, and forwards most selections to the TrackerMenuListener.
 */
public class TrackerMenuFragment extends RoboSherlockFragment implements TrackerMenuUI {

    public static final int BLE_SCOREBOARD_CAST_CONTROLLER_PERMISSION_REQUEST_CODE = 1;
    private static final List<Class<? extends AbstractTennisEvent>> EVENTS_all = ImmutableList.of(
            MatchCommentEvent.class,
            ScoreCorrectionEvent.class,
            ServerSelectionEvent.class,
            MatchDelayEvent.class,
            MatchCancelEvent.class);

    private static final List<Class<? extends AbstractTennisEvent>> EVENTS_all_except_abandonement = ImmutableList.of(
            MatchCommentEvent.class,
            ScoreCorrectionEvent.class,
            ServerSelectionEvent.class,
            MatchDelayEvent.class);
    public static final int ENABLE_BT_ACTIVITY_REQUEST_CODE = 1;

    @Inject
    SystemInfo systemInfo;

    @Inject
    UserProfileService userProfileService;

    @Inject
    HTTPScoreSender remoteScoreSender;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    UserErrorReporter errorReporter;

    private boolean isScoreboardHidden = false;
    private MatchLogEntry currentEntry;
    private boolean isCurrentEntryLast;
    private boolean isMatchFinished;
    private boolean hasPointEvent;
    private OnToggleScoreboardVisibilityListener listener;
    private TrackerMenuListener menuListener;

    private TennisTrackingDepth depth;
    private boolean autoSkipOnService;
    private boolean autoSkipOnPoint;
    private ShareWebScoreboardController shareWebScoreboardController;
    private BLEScoreboardCastController bleScoreboardCastController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both controllers are created here, before any permission or activity result can be
        // forwarded to the BLE controller below.
        shareWebScoreboardController = new ShareWebScoreboardController(requireActivity(), remoteScoreSender, userProfileService, errorReporter, sharedPreferences);

        bleScoreboardCastController = new BLEScoreboardCastController(this, requireActivity().getApplicationContext());

        // Without this the fragment receives none of the options menu callbacks below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        bleScoreboardCastController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bleScoreboardCastController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracker_menu, container);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.tennis_tracker_menu, menu);

        final MenuItem menuItemShareWebScoreboard = menu.findItem(R.id.menuShareWebScoreboard);
        final MenuItem menuItemBLEBroadcast = menu.findItem(R.id.menuBLEScoreboardCast);
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // Throws if the hosting activity has no support action bar, because its custom view is
        // needed for the overflow cast item.
        Objects.requireNonNull(supportActionBar);
        final View actionBarCustomView = supportActionBar.getCustomView();

        // Action views are attached only once the menu has been laid out, so decide between action and overflow items later
        new Handler().post(() -> {

            // The action view is attached only when the item sits in the action bar. If it isn't,
            // the item is in the overflow menu, so it is wrapped instead, and the controller
            // drives whichever of the two is showing.
            shareWebScoreboardController.setMenuItem(menuItemShareWebScoreboard.getActionView().isAttachedToWindow() ?
                    (MenuItemShareWebScoreboard) menuItemShareWebScoreboard.getActionView() :
                    new MenuOverflowItemShareWebScoreboard(menuItemShareWebScoreboard));

            // The preference is read when the posted task runs, defaulting to false. When it is
            // off, the cast item is hidden and the controller gets no menu item.
            boolean bleScoreboardEnabled = PreferencesUtils.getPreference(requireContext(),
                    getString(R.string.prefBLEScoreboardEnabled),
                    Boolean.FALSE);
            if (bleScoreboardEnabled) {
                menuItemBLEBroadcast.setVisible(true);

                bleScoreboardCastController.setMenuItem(menuItemBLEBroadcast.getActionView().isAttachedToWindow() ?
                        (MenuActionItemBLEScoreboardCast) menuItemBLEBroadcast.getActionView() :
                        new MenuOverflowItemBLEScoreboardCast(menuItemBLEBroadcast, actionBarCustomView));
            } else {
                menuItemBLEBroadcast.setVisible(false);
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem miToggleScoreboardVisibility = menu.findItem(R.id.action_scoreboard_visibility);

        if (isScoreboardHidden) {
            miToggleScoreboardVisibility.setTitle(R.string.mrMenuOpt_Show_scoreboard);
            miToggleScoreboardVisibility.setIcon(R.drawable.ic_action_ic_scoreboard_show);
        } else {
            miToggleScoreboardVisibility.setTitle(R.string.mrMenuOpt_Hide_scoreboard);
            miToggleScoreboardVisibility.setIcon(R.drawable.ic_action_ic_scoreboard_hide);
        }

        if (currentEntry != null) {
            menu.findItem(R.id.menuDeleteEvent).setVisible(true);
            // Only points can be marked favourite. The icon shows the entry's current flag.
            menu.findItem(R.id.menuMarkFavourite).setVisible(currentEntry.isPoint());
            menu.findItem(R.id.menuMarkFavourite).setIcon(
                    currentEntry.isFavorite() ? R.drawable.ic_action_flag_on : R.drawable.ic_action_flag_off);
            // Sharing the web scoreboard is hidden once the match has finished.
            menu.findItem(R.id.menuShareWebScoreboard).setVisible(!isMatchFinished);


        } else {
            menu.findItem(R.id.menuDeleteEvent).setVisible(false);
            menu.findItem(R.id.menuMarkFavourite).setVisible(false);
            menu.findItem(R.id.menuInsertArbitraryEvent).setEnabled(true);
        }

        MenuItem menuItemBLEScoreboardColor = menu.findItem(R.id.menuBLEScoreboardColor);
        // This is read on every menu preparation, so a changed setting shows after the next
        // invalidation.
        boolean bleScoreboardEnabled = PreferencesUtils.getPreference(requireContext(),
                getString(R.string.prefBLEScoreboardEnabled),
                Boolean.FALSE);
        menuItemBLEScoreboardColor.setVisible(bleScoreboardEnabled);

        // The service toggle needs a depth that tracks service, and both toggles stay hidden until
        // setAutoSkipPreferences supplies a depth.
        menu.findItem(R.id.menuToggleAutoContinueAfterService).setVisible(depth != null && depth.trackService);
        menu.findItem(R.id.menuToggleAutoContinueAfterPoint).setVisible(depth != null);
        menu.findItem(R.id.menuToggleAutoContinueAfterService).setChecked(autoSkipOnService);
        menu.findItem(R.id.menuToggleAutoContinueAfterPoint).setChecked(autoSkipOnPoint);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Every listed item counts as handled. Unknown ids go to the superclass.
        boolean retval = true;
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
                LogCollector logCollector = new LogCollector(getActivity());
                logCollector.collectAndSendLog();

                break;
            }
            case R.id.menuClearLog: {
                LogCollector logCollector = new LogCollector(getActivity());
                logCollector.clearLogs();

                break;
            }
            case R.id.menuToggleAutoContinueAfterService: {
                menuListener.onToggleAutoSkipOnService();
                break;
            }
            case R.id.menuToggleAutoContinueAfterPoint: {
                menuListener.onToggleAutoSkipOnPoint();
                break;
            }
            case R.id.menuDeleteEvent: {
                menuListener.onDeleteSelected();
                break;
            }
            case R.id.menuInsertArbitraryEvent: {
                // While the selected entry is undone, no event can be inserted until the undo is
                // finished.
                if (currentEntry != null && currentEntry.isUndone()) {
                    Toast.makeText(getActivity(), R.string.mrMenuToast_Please_finish_undo, Toast.LENGTH_SHORT).show();
                } else {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    String tag = ArbitraryEventDialogFragment.TAG;
                    // The dialog is shown in the same transaction that removes any fragment
                    // already under this tag.
                    ActivityUtilsTM.removeFragmentByTag(fragmentManager, fragmentTransaction, tag);

                    // If there is a last point, and it wasn't played, can't insert arbitrary event
                    boolean shouldPreventInsertingEvent =
                            currentEntry != null && currentEntry.isPoint() &&
                                    currentEntry.eventsAll.getFirst().event.isPresent() &&
                                    currentEntry.eventsAll.getFirst().event.get().point.isPresent() &&
                                    !currentEntry.eventsAll.getFirst().event.get().point.get().isPlayed();

                    // The finished-match check runs before the unplayed-point check, so a finished
                    // match shows that toast even when both apply. Breaking here leaves retval
                    // true and no dialog is shown.
                    if (isMatchFinished && isCurrentEntryLast) {
                        Toast.makeText(getActivity(), R.string.mrMenuToast_Match_is_finished_can_t_insert_other_events, Toast.LENGTH_LONG).show();
                        break;
                    }

                    if (shouldPreventInsertingEvent) {
                        Toast.makeText(getActivity(), R.string.mrMenuToast_Please_finish_or_delete_the_current_point_to_insert_other_events, Toast.LENGTH_LONG).show();
                        break;
                    }

                    // MatchCancelEvent is offered only once the match has a point event. Otherwise
                    // the dialog gets the four other event types, in the order listed.
                    List<Class<? extends AbstractTennisEvent>> EVENTS = hasPointEvent ?
                            EVENTS_all : EVENTS_all_except_abandonement;
                    ArbitraryEventDialogFragment eventDialog = new ArbitraryEventDialogFragment(menuListener, EVENTS);
                    eventDialog.show(fragmentTransaction, tag);
                }
                break;
            }
            case R.id.menuMarkFavourite: {
                menuListener.onFavouriteToggled();
                break;
            }
            case R.id.menuOpenStatistics: {
                menuListener.onOpenStatisticsSelected();
                break;
            }
            case R.id.menuOpenLog: {
                menuListener.onOpenMatchLogActivitySelected();
                break;
            }
            default: {
                retval = super.onOptionsItemSelected(item);
            }
            break;
        }
        return retval;
    }

    private void toggleScoreboard() {
        if (listener != null) {
            // The listener receives the state from before the flip, so true means the scoreboard
            // is hidden now and is about to be shown. Without a listener neither the flag nor the
            // menu changes.
            listener.onToggleScoreboardVisibility(isScoreboardHidden);
            isScoreboardHidden = !isScoreboardHidden;
            // Invalidating reruns onPrepareOptionsMenu, which swaps the title and icon to match
            // the new flag.
            requireActivity().invalidateOptionsMenu();
        }
    }

    /**
     * No menu item here reflects this state, so the call has no effect.
     */
    @Override
    public void refreshInstallWearApp(boolean install) {

    }

    /**
     * No menu item here reflects this state, so the call has no effect.
     */
    @Override
    public void refreshWearEnabled(boolean enable) {

    }

    @Override
    public void setCurrentEntry(MatchLogEntry currentEntry, boolean isCurrentEntryLast, boolean isMatchFinished, boolean hasPointEvent, MatchScoreSnapshot matchScoreSnapshot) {
        this.currentEntry = currentEntry;
        this.isCurrentEntryLast = isCurrentEntryLast;
        this.isMatchFinished = isMatchFinished;
        this.hasPointEvent = hasPointEvent;
        // Rebuilds the menu so the delete, favourite and share items follow the new entry and
        // match state.
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void setTrackerMenuListener(TrackerMenuListener listener) {
        this.menuListener = listener;
    }

    /**
     * This does not invalidate the menu. The new values show the next time the menu is prepared.
     */
    @Override
    public void setAutoSkipPreferences(TennisTrackingDepth depth, boolean autoSkipOnService, boolean autoSkipOnPoint) {
        this.depth = depth;
        this.autoSkipOnService = autoSkipOnService;
        this.autoSkipOnPoint = autoSkipOnPoint;
    }

    @Override
    public void setOnToggleScoreboardVisibilityListener(OnToggleScoreboardVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMatchInfo(MatchInfo matchInfo) {
        this.shareWebScoreboardController.setMatchInfo(matchInfo);
    }

    @Override
    public void onEntryCreated(MatchLogEntry e) {
        // Entries are compared by identity, so only the currently selected entry refreshes the
        // menu.
        if (e == currentEntry) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onEntryUpdated(MatchLogEntry entry, boolean moved) {
        if (entry == currentEntry) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onEntryDeleted(MatchLogEntry matchLogEntry) {
        if (matchLogEntry == currentEntry) {
            // Dropping the reference hides the delete and favourite items on the next menu
            // preparation.
            currentEntry = null;
            getActivity().invalidateOptionsMenu();
        }
    }
}
