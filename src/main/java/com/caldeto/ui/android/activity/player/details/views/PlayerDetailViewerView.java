/*
 * Shows a player's matches as a list whose non-selectable header is a PlayerDetailHeadViewerView
 * for the same player. doInflate binds and styles the list and wires item clicks; setModel swaps
 * in a freshly built header, fetches the player's matches through PlayersManager and installs the
 * injected row adapter. Tapping a row opens MatchListActivity for that match through the injected
 * activity, unless IMatchLocalService reports it disabled, in which case LimitedMatchesDialog is
 * shown. Favorite calls go to the current header.
 */
package com.caldeto.ui.android.activity.player.details.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Lists;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter;
import com.caldeto.ui.android.activity.player.PlayerModel;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.activity.player.details.IFavoritView;
import com.caldeto.ui.android.activity.player.details.OnFavoriteClickListener;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.List;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;

public class PlayerDetailViewerView extends Hilt_PlayerDetailViewerView<PlayerModel> implements IFavoritView {

	/**
	 * Rebuilt on every setModel and null before the first one, so the favorite methods do nothing
	 * until then.
	 */
	private PlayerDetailHeadViewerView head;

	private ListView lstPlayedInMatches;

	@Inject
	PlayersManager playersManager;

	@Inject
	MatchEntityAdapter matchItemAdapter;

	@Inject
	IMatchLocalService matchServiceLocal;

	@Inject
	LimitedMatchesDialog limitedMatchesDialog;

	@Inject
	MatchListRowAdapter matchListRowAdapter;

	@Inject
	UserErrorReporter errorReporter;

	@Inject
	FragmentActivity activity;


	public PlayerDetailViewerView(Context context) {
		super(context);
	}

	public PlayerDetailViewerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerDetailViewerView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void doInflate() {
		inflate(getContext(), R.layout.view_player_details, this);

		lstPlayedInMatches = (ListView) findViewById(R.id.lstPlayedInMatches);

		ThemeSetter.setListEntityStyle(lstPlayedInMatches, getResources(), true);

		initListeners();

	}

	private void initListeners() {
		lstPlayedInMatches.setOnItemClickListener((parent, view, position, id) ->{
			// The adapter taken from parent includes the header, so getItem maps the tapped
			// position past it to the match in that row.
			final MatchEnumerationEntry matchEntry = (MatchEnumerationEntry) parent.getAdapter().getItem(position);

			// The disabled check is decided from the match's created value alone.
			if(!matchServiceLocal.isMatchDisabled(matchEntry.info.created)) {
				final Intent showMatchDetailsIntent = new Intent(getContext(), MatchListActivity.class);

				final MatchModel entityModel = new MatchModel(matchEntry.info.id.longValue(), matchEntry);
				showMatchDetailsIntent.putExtra("i_entityModel", entityModel);
	
				// this behaviour is called from an fragment activity to get the result ...
				activity.startActivityForResult(showMatchDetailsIntent, MatchDetailActivity.REQUEST_CODE_DISPLAY_MATCH_DETAILS);
			}
			else {
				limitedMatchesDialog.show();
			}
		});

	}

	@Override
	public void setModel(final PlayerModel model) {
		final PlayerEnumerationEntry playerEntry = model.getEntity();

		// Removes the previous header so repeated setModel calls don't stack headers.
		if(head != null) {
			lstPlayedInMatches.removeHeaderView(head);
		}

		// The adapter is cleared before the new header is added, so the adapter set below is
		// installed with that header in place.
		lstPlayedInMatches.setAdapter(null);

		head = new PlayerDetailHeadViewerView(getContext());

		head.setModel(model);
		// Passing false makes the header unselectable, so taps on it don't reach the item
		// listener.
		lstPlayedInMatches.addHeaderView(head, null, false);

		List<MatchEnumerationEntry> entries = Lists.newArrayList();

		// Same Integer.MIN_VALUE rule as the header view, which runs its own lookup; a skipped or
		// failed lookup leaves the list empty below the header.
		if(playerEntry.player.id.longValue() != Integer.MIN_VALUE) {
			try {
				entries = playersManager.enumerateByPlayer(playerEntry.player.id);
			}catch (final Exception e) {
				errorReporter.report(e);
			}
		}

		// With no matches the list shows only the header.
		if(!entries.isEmpty()) {
			matchListRowAdapter.setEntityItemAdapter(matchItemAdapter);
			matchListRowAdapter.setData(entries);
			lstPlayedInMatches.setAdapter(matchListRowAdapter);
		}
		else {
			lstPlayedInMatches.setAdapter(null);
		}

	}


	@Override
	public void setFavoritListener(final OnFavoriteClickListener favoritListener) {
		if(head!=null) {
			head.setFavoritListener(favoritListener);
		}
	}

	@Override
	public void refreshFavoritView() {
		if(head!=null) {
			head.refreshFavoritView();
		}
	}
}
