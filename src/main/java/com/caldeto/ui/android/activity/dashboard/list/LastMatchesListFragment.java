/*
 * Dashboard list fragment showing the latest matches, with a footer that opens the full match
 * list. onViewCreated styles the list, attaches the footer as a non-selectable item and then sets
 * the injected adapter. refresh loads the latest matches from DashboardManager, shows the footer
 * and its divider only when more matches exist, and hands the entries to the adapter; it runs on
 * every configuration change. Row taps and context menu actions go to DashboardManager by match
 * id.
 */
package com.caldeto.ui.android.activity.dashboard.list;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ListView;

import com.caldeto.MatchInfoFinalScore;
import com.caldeto.MatchInfoTracking;
import com.caldeto.enums.MatchResult;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardManager;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.ThemeSetter;

import net.zalvanor.android.diag.UserErrorReporter;

public class LastMatchesListFragment extends Hilt_LastMatchesListFragment {

    /**
     * Set by the members injector, as are errorReporter, matchService and adapter; all stay null
     * until injection.
     */
    DashboardManager dashboardManager;
    UserErrorReporter errorReporter;
    IMatchService matchService;

    LastMatchesListAdapter adapter;
    private LastMatchesListFooter footer;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before the list view exists so that onViewCreated can attach it; each view
        // creation makes a new footer.
        footer = new LastMatchesListFooter(requireActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThemeSetter.setListEntityStyle(getListView(), getResources(), false, false, true, true);
        footer.setOnClickListener( v ->
                ActivityUtils.startActivity(getActivity(), MatchListActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        );
        // Added before setListAdapter because older Android versions accept footers only before
        // the adapter is set; null data and false keep the footer from being selectable.
        getListView().addFooterView(footer, null, false);
        setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set empty list text
        setEmptyText(requireActivity().getString(R.string.ml_No_matches));
        // Lets a long press on a row open the menu built in onCreateContextMenu.
        registerForContextMenu(getListView());
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        refresh();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = requireActivity().getMenuInflater();

        AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;

        MatchEnumerationEntry model = (MatchEnumerationEntry) getListAdapter().getItem(info.position);
        // Checks run in order: a match disabled by its creation date gets the disabled menu
        // whatever its type, then a final-score-only entry gets the saved-score menu, and only the
        // rest get the full menu adjusted below.
        if (matchService.isMatchDisabled(model.info.created)) {
            inflater.inflate(R.menu.match_list_ctx_disabled, menu);
        } else if (model.info instanceof MatchInfoFinalScore) {
            inflater.inflate(R.menu.match_list_ctx_only_saved_score, menu);
        } else {
            inflater.inflate(R.menu.match_list_ctx, menu);

            MenuItem play = menu.findItem(R.id.ctxMnuPlay);
            // NO_RESULT makes the play item resume tracking; any other result opens the match in
            // the tracker instead.
            if (MatchResult.NO_RESULT.equals(model.scoreSnapshot.matchResult)) {
                play.setTitle(R.string.mlMenuCtx_Resume_tracking);
            } else {
                play.setTitle(R.string.mlMenuCtx_Open_match_in_tracker);
            }

            MenuItem stats = menu.findItem(R.id.ctxMnuStatsView);
            stats.setEnabled(model.scoreSnapshot != null && model.scoreSnapshot.isMatchStarted());
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        MatchEnumerationEntry model = (MatchEnumerationEntry) getListAdapter().getItem(position);
        if (model.info instanceof MatchInfoTracking) {
            // Only tracked matches still in play reopen the tracker; finished tracked matches and
            // all other info types open the detail screen.
            if(MatchResult.isInPlay(model.scoreSnapshot.matchResult)) {
                dashboardManager.openTracker(id, true);
            } else {
                dashboardManager.openMatchDetailActivity(id);
            }
        } else {
            dashboardManager.openMatchDetailActivity(id);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item.getMenuInfo();

        // The row id from getItemId, the entry's info.id, boxed to Long for the manager calls.
        Long matchId = menuInfo.id;
        int id = item.getItemId();

        if (id == R.id.ctxMnuMatchOverview) {
            dashboardManager.openMatchDetailActivity(matchId);
            return true;
        } else if (id == R.id.ctxMnuEditMatch) {
            dashboardManager.tryToEditMatch(matchId);
            return true;
        } else if (id == R.id.ctxMnuDeleteMatch) {
            dashboardManager.tryToDeleteMatch(matchId);
            return true;
        } else if (id == R.id.ctxMnuStatsView) {
            dashboardManager.viewMatchStatistic(matchId);
            return true;
        } else if (id == R.id.ctxMnuPlay) {
            dashboardManager.openTracker(matchId, true);
            return true;
        } else if (id == R.id.ctxMnuShareMatchReport) {
            dashboardManager.shareMatchReport(matchId);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    public void refresh() {
        // A failure in getLastMatches is reported rather than thrown, leaving the earlier rows and
        // footer on screen.
        try {
            DashboardManager.DashboardMatches dashboardMatches = dashboardManager.getLastMatches();
            footer.setVisibility(dashboardMatches.hasMoreMatches ? View.VISIBLE : View.GONE);
            getListView().setFooterDividersEnabled(dashboardMatches.hasMoreMatches);
            adapter.refreshValues(dashboardMatches.matches);
        } catch (Exception e) {
            errorReporter.report(e);
        }
    }
}
