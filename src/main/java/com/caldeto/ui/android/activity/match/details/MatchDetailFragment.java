/*
 * Detail screen for one match that shows either a read-only viewer or an editor, chosen by the
 * model's read-only flag. The base class hands a model to setModel; when a new match arrives and
 * no model was set before, setModel first fills in the rule, surface, singles flag and four
 * players remembered by LastUsedPreferences, then refreshUI picks the visible view. The editor
 * listeners added in onViewCreated write checkbox and text changes straight into the current
 * MatchModel and mark it dirty. Saving checks team names, players and initial score, passes the
 * model to MatchManager, and then either stores the last-used values or opens the match tracker.
 * setModel needs lastUsedPreferences and the views, which onCreateView creates.
 */
package com.caldeto.ui.android.activity.match.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.MoreObjects;
import com.caldeto.Player;
import com.caldeto.Rule;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.enums.CourtSurface;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailEditorView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.util.AbstractTextWatcher;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.util.TeamRenderer;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.RunnableUtils;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;

/**
 * A fragment representing a single Match detail screen.
 */
@AndroidEntryPoint
public class MatchDetailFragment extends Hilt_MatchDetailFragment<MatchEnumerationEntry> {

    // Player constants for editor
    public static final int INDEX_T1P1 = 1;
    /**
     * The INDEX_ values are the index argument of onPlayerCreationClick; each one selects which of
     * the four player slots gets the created player, e.g. INDEX_T2P1 (3) fills t2p1.
     */
    public static final int INDEX_T1P2 = 2;
    public static final int INDEX_T2P1 = 3;
    public static final int INDEX_T2P2 = 4;
    /**
     * Tag for the Log.e calls setModel makes when a remembered rule or player fails to load.
     */
    private static final String TAG = LogUtils.logTag(MatchDetailFragment.class);

    /**
     * Used only in setModel for a new model, to work out the cutoff-date and free-limit flags sent
     * with the analytics start event.
     */
    @Inject
    IMatchLocalService  matchService;
    /**
     * Loads the remembered rule by id, or finds the rule that matches the best-of-3 preset as a
     * fallback.
     */
    @Inject
    IRuleService        serviceRules;
    /**
     * Carries out saving, deleting, sharing, statistics, player creation and opening the tracker
     * for this screen.
     */
    @Inject
    MatchManager        matchManager;
    /**
     * Loads each remembered player by id when a new match is seeded from preferences.
     */
    @Inject
    IPlayerService      servicePlayers;
    /**
     * Gets matchCreateStart when a new model is set and matchCreateFinish after a new match is
     * saved.
     */
    @Inject
    AnalyticsService    analyticsService;
    /**
     * After refreshUI exactly one of these three views is VISIBLE; the no-content view shows when
     * there is no model.
     */
    private View                 viewNoContent;
    private MatchDetailViewerView viewContentViewer;
    private MatchDetailEditorView viewContentEditor;
    /**
     * Kept so configureOptionsMenu can toggle them; they stay null until onCreateOptionsMenu runs,
     * hence the null checks there.
     */
    private MenuItem         menuViewMatchStatistic;
    private MenuItem         menuResumeMatch;
    /**
     * Created in onCreateView and read by setModel and saveLastUsedPreferences.
     */
    private LastUsedPreferences lastUsedPreferences;

    /**
     * In-memory copy of the settings of the last match created: the constructor reads them from
     * preferences and save writes them back under the same keys, so each key must match between
     * the two. The fields are public so the fragment can fill them in before save.
     */
    public static class LastUsedPreferences {
        private final Context context;
        public  long          lastUsedRuleId;
        public  int           lastUsedSurfaceType;
        public  boolean       lastUsedMatchSingle;
        public  long          lastUsedT1P1;
        public  long          lastUsedT1P2;
        public  long          lastUsedT2P1;
        public  long          lastUsedT2P2;

        public LastUsedPreferences(final Context context) {
            // Kept for save, which writes through the same context.
            this.context = context;

            // Defaults when nothing is stored: rule id 0, surface ordinal 0, singles, and the
            // dummy players' ids. saveLastUsedPreferences also stores rule id 0 when the match has
            // no rule id.
            lastUsedRuleId = PreferencesUtils.getPreference(context, "match.last.rule", 0L);
            lastUsedSurfaceType = PreferencesUtils.getPreference(context, "match.last.surface", 0);
            lastUsedMatchSingle = PreferencesUtils.getPreference(context, "match.last.single", Boolean.TRUE);
            lastUsedT1P1 = PreferencesUtils.getPreference(context, "match.last.t1_p1", Player.DUMMY_T1_P1.id);
            lastUsedT1P2 = PreferencesUtils.getPreference(context, "match.last.t1_p2", Player.DUMMY_T1_P2.id);
            lastUsedT2P1 = PreferencesUtils.getPreference(context, "match.last.t2_p1", Player.DUMMY_T2_P1.id);
            lastUsedT2P2 = PreferencesUtils.getPreference(context, "match.last.t2_p2", Player.DUMMY_T2_P2.id);
        }

        /**
         * Writes every field, including any still holding the defaults read at construction.
         */
        public void save() {
            PreferencesUtils.putPreference(context, "match.last.rule", lastUsedRuleId);
            PreferencesUtils.putPreference(context, "match.last.surface", lastUsedSurfaceType);
            PreferencesUtils.putPreference(context, "match.last.single", lastUsedMatchSingle);
            PreferencesUtils.putPreference(context, "match.last.t1_p1", lastUsedT1P1);
            PreferencesUtils.putPreference(context, "match.last.t1_p2", lastUsedT1P2);
            PreferencesUtils.putPreference(context, "match.last.t2_p1", lastUsedT2P1);
            PreferencesUtils.putPreference(context, "match.last.t2_p2", lastUsedT2P2);
        }
    }

    /**
     * Copies the current model's settings into lastUsedPreferences and saves them; it expects a
     * set model whose t1p1 and t2p1 are not null.
     */
    public void saveLastUsedPreferences() {
        if (getMatchModel().rule != null && getMatchModel().rule.id != null) {
            lastUsedPreferences.lastUsedRuleId = getMatchModel().rule.id;
        }
        else {
            lastUsedPreferences.lastUsedRuleId = 0L;
        }

        if (getMatchModel().surface != null) {
            lastUsedPreferences.lastUsedSurfaceType = getMatchModel().surface.ordinal();
        }
        else {
            // A match with no surface is stored as CLAY's ordinal.
            lastUsedPreferences.lastUsedSurfaceType = CourtSurface.CLAY.ordinal();
        }
        lastUsedPreferences.lastUsedMatchSingle = getMatchModel().single;
        lastUsedPreferences.lastUsedT1P1 = getMatchModel().t1p1.id;
        // In singles the second-player slots get the dummy players' ids whatever the model holds,
        // e.g. single=true stores Player.DUMMY_T1_P2.id even if t1p2 is a real player.
        lastUsedPreferences.lastUsedT1P2 = (getMatchModel().single ? Player.DUMMY_T1_P2 : getMatchModel().t1p2).id;
        lastUsedPreferences.lastUsedT2P1 = getMatchModel().t2p1.id;
        lastUsedPreferences.lastUsedT2P2 = (getMatchModel().single ? Player.DUMMY_T2_P2 : getMatchModel().t2p2).id;
        lastUsedPreferences.save();
    }


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MatchDetailFragment() {
        super();
    }

    /**
     * Saves the entity model to the instance state.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stores the entity model under "i_entityModel" so its data survives the fragment being
        // recreated.
        outState.putSerializable("i_entityModel", model);
    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        // Preferences are read again each time the view is created, so setModel sees the values
        // saved last.
        lastUsedPreferences = new LastUsedPreferences(getActivity());

        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager attaches the view.
        View rootView = inflater.inflate(R.layout.fragment_match_details, container, false);

        viewContentEditor = rootView.findViewById(R.id.content_editor);
        viewContentViewer = rootView.findViewById(R.id.content_viewer);
        viewNoContent = rootView.findViewById(R.id.no_content);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set a listener to get notified when selection changes.
        viewContentEditor.viewTeams.checkBoxDoubles.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A checked box means doubles, so single is its negation; when switching to doubles,
            // empty partner slots get dummy players so neither second slot is null in doubles.
            final MatchModel model = getMatchModel();
            model.single = !isChecked;
            if (isChecked) {
                if (model.t1p2 == null) {
                    model.t1p2 = Player.DUMMY_T1_P2;
                }
                if (model.t2p2 == null) {
                    model.t2p2 = Player.DUMMY_T2_P2;
                }
            }
            // Shows or hides the second-player fields, then marks the model dirty so askIfToSave
            // treats it as having unsaved edits.
            viewContentEditor.viewTeams.viewPlayers.refreshDoublesVisibility(model.single);
            model.setDirty(true);
        });

        viewContentEditor.viewTeams.checkBoxTeamEvent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            final MatchModel model = getMatchModel();
            // Turning team event on replaces null team names with empty strings; turning it off
            // leaves the names as they are.
            model.isTeamEvent = isChecked;
            if (isChecked) {
                if (model.t1name == null) {
                    model.t1name = "";
                }
                if (model.t2name == null) {
                    model.t2name = "";
                }
            }
            // Shows or hides the team-name fields, then marks the model dirty.
            viewContentEditor.viewTeams.viewPlayers.refreshTeamsNamesVisibility(model.isTeamEvent);
            model.setDirty(true);
        });

        // Set a TextWatcher to get notified when the team1 name changes.
        viewContentEditor.viewTeams.viewPlayers.txtT1name.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                final MatchModel model = getMatchModel();
                // With no model set, the typed text is dropped rather than stored.
                if (model != null) {
                    model.t1name = s.toString();
                    model.setDirty(true);
                }
            }
        });

        // Set a TextWatcher to get notified when the team2 name changes.
        viewContentEditor.viewTeams.viewPlayers.txtT2name.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                final MatchModel model = getMatchModel();
                // Same handling as the first team's name, for the second team.
                if (model != null) {
                    model.t2name = s.toString();
                    model.setDirty(true);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(
        final Menu menu,
        final MenuInflater inflater
    ) {
        // Items are sorted into the inherited editor and viewer groups; each group is cleared
        // before it is refilled from the newly inflated menu.
        inflater.inflate(R.menu.match_fragment_detail, menu);

        clearMenuEditor();

        // Save and Edit go into inherited fields; the other viewer items go only into their group.
        menuItemSave = menu.findItem(R.id.menuSaveMatch);
        addMenuEditorItem(menuItemSave);

        clearMenuViewer();

        menuViewMatchStatistic = menu.findItem(R.id.menuViewMatchStatistic);
        addMenuViewerItem(menuViewMatchStatistic);

        menuResumeMatch = menu.findItem(R.id.menuResumeMatch);
        addMenuViewerItem(menuResumeMatch);

        // Share and Delete are not kept in fields, so configureOptionsMenu leaves them alone.
        MenuItem menuShareMatchReport = menu.findItem(R.id.menuShareMatchReport);
        addMenuViewerItem(menuShareMatchReport);

        menuItemEdit = menu.findItem(R.id.menuEditMatch);
        addMenuViewerItem(menuItemEdit);

        MenuItem menuDeleteMatch = menu.findItem(R.id.menuDeleteMatch);
        addMenuViewerItem(menuDeleteMatch);
    }

    @Override
    public void configureOptionsMenu(
        final boolean editMode,
        final boolean canTrack,
        final boolean readOnly
    ) {
        // Statistics shows only for a match that is not final-score-only, has started and can be
        // tracked; Resume needs just the first and last. E.g. a new trackable match with no score
        // snapshot shows Resume but not Statistics.
        final MatchModel model = getMatchModel();
        final boolean isFinalScoreMatch = model.isFinalScoreMatch();
        // A missing score snapshot counts as not started.
        final boolean isMatchStarted = model.scoreSnapshot != null && model.scoreSnapshot.isMatchStarted();

        if (menuViewMatchStatistic != null) {
            menuViewMatchStatistic.setEnabled(!isFinalScoreMatch && isMatchStarted && canTrack);
            menuViewMatchStatistic.setVisible(!isFinalScoreMatch && isMatchStarted && canTrack);
        }

        if (menuResumeMatch != null) {
            menuResumeMatch.setEnabled(!isFinalScoreMatch && canTrack);
            menuResumeMatch.setVisible(!isFinalScoreMatch && canTrack);
        }
    }

    /**
     * Casts the inherited model; a null model gives null.
     */
    private MatchModel getMatchModel() {
        return (MatchModel) model;
    }

    @Override
    public void setModel(final AbstractEntityModel<MatchEnumerationEntry> model) {
        // A null argument stays null and counts as not new, so both the analytics and seeding
        // branches are skipped.
        final MatchModel casted_model = model != null ? (MatchModel) model : null;

        final boolean isNewModel = casted_model != null ? casted_model.isNew() : false;

        if (casted_model != null && isNewModel) {
            // The start event carries whether creation is after the cutoff date and whether the
            // free limit is reached.
            final boolean isCreationAfterCutoffDate = matchService.isAfterCutoffDate(casted_model.created);
            final boolean isFreeLimitReached = matchService.isFreeLimitReached();
            analyticsService.matchCreateStart(casted_model, isCreationAfterCutoffDate, isFreeLimitReached);
        }

        // Must be computed before super.setModel replaces this.model, because it compares the
        // previous model with the incoming one.
        final boolean withPreferences = isLastUsedPreferencesNeeded(this.model, model);

        if (withPreferences) {
            // setting last used preferences only when there was no previous model
            if (!isApplyingModelHasPredefinedRule(casted_model)) {
                try {
                    Rule lastUsedRule = serviceRules.load(lastUsedPreferences.lastUsedRuleId).get();
                    if (lastUsedRule == null) {
                        lastUsedRule = serviceRules.findSameRule(RulePresets.MATCH_BEST_OF_3).get();
                    }
                    casted_model.rule = lastUsedRule != null ? lastUsedRule : casted_model.rule;
                } catch (Exception e) {
                    Log.e(TAG, "#setModel: failed to load last used rule", e);
                }
            }
            // Surface and singles flag are always applied from preferences, with no fallback path.
            casted_model.surface = CourtSurface.getByOrdinal(lastUsedPreferences.lastUsedSurfaceType);
            casted_model.single = lastUsedPreferences.lastUsedMatchSingle;
            // Each player loads in its own try, so one failure is logged and leaves that slot
            // unchanged without stopping the others; a null result also keeps the current player.
            try {
                Player lastUsedT1P1 = servicePlayers.load(lastUsedPreferences.lastUsedT1P1).get();
                casted_model.t1p1 = lastUsedT1P1 != null ? lastUsedT1P1 : casted_model.t1p1;
            } catch (Exception e) {
                Log.e(TAG, "#setModel: failed to load last used first team's first player", e);
            }

            try {
                Player lastUsedT1P2 = servicePlayers.load(lastUsedPreferences.lastUsedT1P2).get();
                casted_model.t1p2 = lastUsedT1P2 != null ? lastUsedT1P2 : casted_model.t1p2;
            } catch (Exception e) {
                Log.e(TAG, "#setModel: failed to load last used first team's second player", e);
            }

            try {
                Player lastUsedT2P1 = servicePlayers.load(lastUsedPreferences.lastUsedT2P1).get();
                casted_model.t2p1 = lastUsedT2P1 != null ? lastUsedT2P1 : casted_model.t2p1;
            } catch (Exception e) {
                Log.e(TAG, "#setModel: failed to load last used second team's first player", e);
            }

            try {
                Player lastUsedT2P2 = servicePlayers.load(lastUsedPreferences.lastUsedT2P2).get();
                casted_model.t2p2 = lastUsedT2P2 != null ? lastUsedT2P2 : casted_model.t2p2;
            } catch (Exception e) {
                Log.e(TAG, "#setModel: failed to load last used second team's second player", e);
            }
        }

        // The seeded model goes to the base class first, so refreshUI and the views see the
        // filled-in values.
        super.setModel(casted_model);
        refreshUI();
    }

    private boolean isLastUsedPreferencesNeeded(
        final AbstractEntityModel<MatchEnumerationEntry> ePrev,
        final AbstractEntityModel<MatchEnumerationEntry> eNew
    ) {
        // True only for the first model on a fresh fragment when that model is new: previous null
        // plus new entity gives true, while switching from one match to another gives false.
        return ePrev == null && eNew != null && eNew.isNew();
    }

    private boolean isApplyingModelHasPredefinedRule(final MatchModel model) {
        // Any rule other than DUMMY_RULE counts as predefined; a null rule does too, since
        // equals(null) is false, so no remembered rule is loaded for it.
        return !RulePresets.DUMMY_RULE.equals(model.rule);
    }


    /**
     * Updates the action bar title first, then shows the viewer for read-only models and the
     * editor otherwise; INVISIBLE hides a view but keeps its layout space.
     */
    private void refreshUI() {
        this.refreshActionBar();

        if (model != null) {
            MatchModel casted_model = getMatchModel();
            if (model.isReadOnly()) {
                viewContentViewer.setModel(casted_model);
                viewContentViewer.setVisibility(View.VISIBLE);
                viewContentEditor.setVisibility(View.INVISIBLE);
            }
            else {
                viewContentEditor.setModel(casted_model);
                viewContentEditor.setVisibility(View.VISIBLE);
                viewContentViewer.setVisibility(View.INVISIBLE);
            }
            viewNoContent.setVisibility(View.INVISIBLE);
        }
        else {
            viewContentViewer.setVisibility(View.INVISIBLE);
            viewContentEditor.setVisibility(View.INVISIBLE);
            viewNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getActionBarTitle() {

        MatchModel model = getMatchModel();
        if (model != null) {
            Team t1 = model.getTeam1();
            Team t2 = model.getTeam2();

            // The placeholder string is passed to TeamRenderer.initials for both teams, along with
            // the singles flag.
            String noname = getResources().getString(R.string.playerNonameInitials);

            return requireActivity().getString(
                R.string._X_vs_Y,
                TeamRenderer.initials(t1, model.single, noname),
                TeamRenderer.initials(t2, model.single, noname)
            );

        }
        else {
            // With no model the title is the generic matches label.
            return requireActivity().getString(R.string._Matches);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Reads the id before dispatch, so this needs a set model.
        Long _entityId = getMatchModel().id;
        final int itemId = item.getItemId();
        if (itemId == R.id.menuViewMatchStatistic) {
            matchManager.viewMatchStatistic(_entityId);
            return true;
        }
        if (itemId == R.id.menuResumeMatch) {
            // Resume saves the last-used values and reopens the tracker with isNewlyCreated set to
            // true.
            openMatchInTracker(/*isNewlyCreated=*/true);
            return true;
        }
        if (itemId == R.id.menuShareMatchReport) {
            matchManager.shareMatchReport(_entityId);
            return true;
        }
        if (itemId == R.id.menuDeleteMatch) {
            matchManager.tryToDeleteEntry(_entityId);
            return true;
        }
        // Items not handled here go to the base class; an IllegalStateException there is reported
        // and the item counts as not handled.
        try {
            return super.onOptionsItemSelected(item);
        }
        catch (final IllegalStateException e) {
            errorReporter.report(e);
            return false;
        }
    }

    @Override
    public void askIfToSave(final Runnable what) {
        // For a dirty model the dialog offers three choices: Save runs doSave with what as both
        // callback and finish action, Cancel runs nothing, and Don't save clears the screen and
        // then runs what. setCancelable(false) means only a button closes it.
        if (isModelDirty()) {
            final String title = requireActivity().getString(R.string.meNotSavedDlgTitle_Match_is_not_saved);
            final String message = requireActivity().getString(R.string.meNotSavedDlgMsg_Do_you_want_to_save_this_match);
            new AlertDialog.Builder(getActivity()).setTitle(title)
                                      .setMessage(message)
                                      .setPositiveButton(R.string._Save, (dialog, which) -> doSave(/*callback=*/what, /*finishAction=*/what))
                                      .setNeutralButton(android.R.string.cancel, (dialog, which) -> {})
                                      .setNegativeButton(R.string._Don_t_save, (dialog, which) -> {
                                          // The current match is left behind before what runs.
                                          clearActivityFromModel();
                                          RunnableUtils.run(what);
                                      }).setCancelable(false)
                                      .create()
                                      .show();
        }
        else {
            RunnableUtils.run(what);
        }
    }

    /**
     * In the list activity this clears the selection and the model, so refreshUI shows the
     * no-content view; in any other activity it closes the activity.
     */
    private void clearActivityFromModel() {
        Activity a = requireActivity();
        if (a instanceof MatchListActivity) {
            ((MatchListActivity) a).selectNone();
            // Going through setModel(null) skips seeding and analytics and refreshes the views.
            setModel(null);
        }
        else {
            a.finish();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doSave(
        final Runnable callback,
        final Runnable finishAction
    ) {
        // The checks run in order and only the first one that fails shows its error; nothing is
        // saved in that case.
        MatchModel model = getMatchModel();
        if (model.isTeamNamesInvalid()) {
            showDialogError(R.string.me_Teams_names_are_not_complete);
        }
        else if (!model.isPlayersValid()) {
            showDialogError(R.string.me_Duplicate_player_is_set);
        }
        else if (!model.isInitialScoreValid()) {
            showDialogError(R.string.me_Incorrect_initial_score_is_set);
        }
        else {
            // isNew is read before tryToSaveEntity, so the branch below reflects the match's state
            // before the save call.
            final boolean isNew = model.isNew();
            matchManager.tryToSaveEntity(model, callback, null);
            if (isNew) {
                final boolean isFinalScoreMatch = model.isFinalScoreMatch();
                analyticsService.matchCreateFinish(isFinalScoreMatch, Integer.MIN_VALUE);
                // A final-score match only stores the last-used values; any other new match opens
                // the tracker, and openMatchInTracker stores them too.
                if (isFinalScoreMatch) {
                    saveLastUsedPreferences();
                }
                else {
                    openMatchInTracker(false);
                }
            }
        }
    }

    /**
     * Runs the same name and player checks as doSave, but not the initial-score check.
     */
    public void saveAndOpenTracker(final boolean isNewlyCreated) {
        MatchModel model = getMatchModel();
        if (model.isTeamNamesInvalid()) {
            showDialogError(R.string.me_Teams_names_are_not_complete);
        }
        else if (!model.isPlayersValid()) {
            showDialogError(R.string.me_Duplicate_player_is_set);
        }
        else {
            // Once saved, the callback records the finish event, makes the model read-only and
            // opens the tracker.
            matchManager.tryToSave(getMatchModel(), () -> {
                analyticsService.matchCreateFinish(false, Integer.MIN_VALUE);
                this.model.setReadOnly(true);
                openMatchInTracker(isNewlyCreated);
            }, true);
        }
    }

    /**
     * Stores the last-used values before opening the tracker for the current model's id.
     */
    public void openMatchInTracker(final boolean isNewlyCreated) {
        saveLastUsedPreferences();
        matchManager.openMatchForTracking(getMatchModel().id, isNewlyCreated);
    }

    /**
     * Builds the dialog from the inherited activity field and gives it one OK button that only
     * closes it.
     */
    private void showDialogError(final int messageId) {
        new AlertDialog.Builder(activity).setMessage(messageId)
                             .setPositiveButton(android.R.string.ok, (dialog, which) -> {})
                             .create()
                             .show();
    }

    /**
     * Creates the player through MatchManager and puts it in the slot chosen by index. A null
     * result puts that slot's dummy player there; an unknown index fills no slot but still marks
     * the model dirty and refreshes. If createPlayer throws, the error is reported and the model
     * is left unchanged.
     */
    public void onPlayerCreationClick(
        final Player player,
        final int index
    ) {
        MatchModel model = getMatchModel();
        try {
            Player createdPlayer = matchManager.createPlayer(player);
            switch (index) {
                case INDEX_T1P1:
                    model.t1p1 = MoreObjects.firstNonNull(createdPlayer, Player.DUMMY_T1_P1);
                    break;
                case INDEX_T1P2:
                    model.t1p2 = MoreObjects.firstNonNull(createdPlayer, Player.DUMMY_T1_P2);
                    break;
                case INDEX_T2P1:
                    model.t2p1 = MoreObjects.firstNonNull(createdPlayer, Player.DUMMY_T2_P1);
                    break;
                case INDEX_T2P2:
                    model.t2p2 = MoreObjects.firstNonNull(createdPlayer, Player.DUMMY_T2_P2);
                    break;
            }
            model.setDirty(true);
            refreshUI();
        }
        catch (Exception e) {
            errorReporter.report(e);
        }
    }
}
