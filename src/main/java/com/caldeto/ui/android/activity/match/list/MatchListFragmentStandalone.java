/*
 * Shows the list of matches and drives all actions on them. A long press on a row builds a context
 * menu from the cached entry behind that row's id: disabled matches, matches stored only as a
 * final score, and other matches each get a different menu, and the last kind has its play title
 * and statistics item adjusted. Choosing a context or options menu item passes the row id, or a
 * new entity model, on to the injected MatchManager. The base list class gets its adapter from
 * instantiateItemsListAdapter, and the styling and empty-list text are also set here.
 */
package com.caldeto.ui.android.activity.match.list;

import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoFinalScore;
import com.caldeto.enums.MatchResult;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.android.util.ThemeSetter;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.MessageFormat;

import javax.inject.Inject;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

@AndroidEntryPoint
public class MatchListFragmentStandalone extends Hilt_MatchListFragmentStandalone<MatchEnumerationEntry> {

    @Inject
    MatchManager matchManager;
    @Inject
    MatchListAdapter matchListAdapter;
    @Inject
    ErrorReporter bugReporter;
    @Inject
    IMatchService matchService;


    private static final String TAG = LogUtils.logTag(MatchListFragmentStandalone.class);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Styles the base class's list view, running after super.onViewCreated has set up the
        // fragment's view.
        ThemeSetter.setListEntityStyle(getListView(), getResources(), true);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = requireActivity().getMenuInflater();
        // The cast assumes the menu was opened on an AdapterView row; info.id is that row's id and
        // is the key into the adapter's cache.
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        long id = info.id;
        MatchEnumerationEntry matches = this.getEntityListAdapter().cache.get(id);
        // When the id is not in the cache, no menu resource is inflated here; the miss is logged
        // and sent to the bug reporter as a diagnostic instead of failing.
        if (matches == null) {
            final String msg =
                    MessageFormat.format("TENNIS-1373 diagnostics: no match with id=<{0}> in cache", id);
            Log.w(TAG, String.format("#onCreateContextMenu: %s", msg));
            bugReporter.report(new DiagMgmtException(msg));
        } else {
            MatchInfo matchInfo = matches.info;
            // The order matters: a disabled match gets the restricted menu even if it only holds a
            // final score, and only matches passing both checks get the full menu with the play
            // and statistics items below.
            if (matchService.isMatchDisabled(matchInfo.created)) {
                inflater.inflate(R.menu.match_list_ctx_disabled, menu);
            } else if (matchInfo instanceof MatchInfoFinalScore) {
                inflater.inflate(R.menu.match_list_ctx_only_saved_score, menu);
            } else {
                inflater.inflate(R.menu.match_list_ctx, menu);

                MenuItem play = menu.findItem(R.id.ctxMnuPlay);
                MatchScoreSnapshot scoreSnapshot = matches.scoreSnapshot;
                // Calling equals on the constant gives false for a null matchResult, so such a
                // match gets the open-in-tracker title; NO_RESULT gets the resume title instead.
                if (MatchResult.NO_RESULT.equals(scoreSnapshot.matchResult)) {
                    play.setTitle(R.string.mlMenuCtx_Resume_tracking);
                } else {
                    play.setTitle(R.string.mlMenuCtx_Open_match_in_tracker);
                }
                MenuItem viewStats = menu.findItem(R.id.ctxMnuStatsView);
                boolean matchStarted = matches.scoreSnapshot.isMatchStarted();
                // Statistics stay greyed out until the snapshot reports the match as started.
                viewStats.setEnabled(matchStarted);
            }
        }
    }





    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Reads the same row id that onCreateContextMenu used, so each action works on the match
        // that was long-pressed.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        long id = info.id;

        int itemId = item.getItemId();
        // Each handled item returns true to consume the selection; any other id falls through to
        // the superclass.
        if (itemId == R.id.ctxMnuMatchOverview) {
            matchManager.viewEntity(id);
            return true;

        } else if (itemId == R.id.ctxMnuEditMatch) {
            matchManager.tryToEditEntity(id);
            return true;

        } else if (itemId == R.id.ctxMnuDeleteMatch) {
            matchManager.tryToDeleteEntry(id);
            return true;

        } else if (itemId == R.id.ctxMnuStatsView) {
            matchManager.viewMatchStatistic(id);
            return true;

        } else if (itemId == R.id.ctxMnuPlay) {
            matchManager.openMatchForTracking(id, true);
            return true;

        } else if (itemId == R.id.ctxMnuShareMatchReport) {
            matchManager.shareMatchReport(id);
            return true;

        }
        return super.onContextItemSelected(item);
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.match_fragment_list, menu);
        // Keeps the add item in the inherited menuItemAdd field.
        menuItemAdd = menu.findItem(R.id.menuAddEntity);
    }

    @Override
    public void startViewEntityActivity(long parentId) {
        // The id given by the base class is passed on as the match id to open.
        matchManager.viewEntity(parentId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAddEntity) {
            matchManager.addEntity();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void openAddNewEntityItemActivity(AbstractEntityModel<MatchEnumerationEntry> entityModel) {
        matchManager.addEntity(entityModel);
    }

    @Override
    public IEntityItemsListAdapter<MatchEnumerationEntry> instantiateItemsListAdapter() {
        // Returns the injected adapter instance rather than building a new one, so every call
        // returns the same object.
        return matchListAdapter;
    }

    @Override
    public String getListsEmptyText() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // empty text is asked for.
        return requireActivity().getString(R.string._No_items);
    }

}
