/*
 * Renders one player's profile header: photo, favorite star, names, birthday, sex, league,
 * handedness, an optional note, and a list of per-year match tallies. doInflate binds the child
 * views and adds the year-column header to the tally list. setModel relies on those bound views:
 * it fills each one from the model, fetches the player's matches through PlayersManager and folds
 * them into ScoreSummary rows for ScoreOverviewListAdapter. isDraw, isWon and isLost classify each
 * match from the player's seat in it. Star clicks go to whatever listener setFavoritListener last
 * stored, and refreshFavoritView re-reads the favorite flag from the model kept by setModel.
 */
package com.caldeto.ui.android.activity.player.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.PlayerHanded;
import com.caldeto.enums.PlayerLeague;
import com.caldeto.enums.PlayerSex;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.services.player.PlayerImageProvider;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.PlayerModel;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.activity.player.details.OnFavoriteClickListener;
import com.caldeto.ui.android.activity.player.views.FavoritImageView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.I18N;
import com.caldeto.ui.android.util.L10N;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;
import com.caldeto.ui.android.common.roboto.RobotoFonts;

public class PlayerDetailHeadViewerView extends Hilt_PlayerDetailHeadViewerView<PlayerModel> {

	/**
	 * Receives favorite-star clicks; it stays null until setFavoritListener is called, and while
	 * null, clicks on the star do nothing.
	 */
	private OnFavoriteClickListener favoritListener;

	private ImageView imgPhoto;

	private FavoritImageView imgFavorit;

	private RobotoTextView txtFirstName;

	private RobotoTextView txtLastName;

	private RobotoTextView txtBirthday;

	private RobotoTextView txtLeague;

	private RobotoTextView txtSex;

	private RobotoTextView txtHanded;

	private RobotoTextView txtNote;

	private ListView lstScoreSummary;

	/**
	 * Kept from the last setModel call so refreshFavoritView can read the favorite flag; null
	 * before the first setModel.
	 */
	private PlayerModel model;

	/**
	 * Filled by PlayerDetailHeadViewerView_MembersInjector; setModel uses it to list the player's
	 * matches.
	 */
	@Inject
	PlayersManager playersManager;

	/**
	 * Receives any exception from the match lookup, so setModel can go on with an empty match list
	 * instead of failing.
	 */
	@Inject
	UserErrorReporter errorReporter;
	
	public PlayerDetailHeadViewerView(Context context) {
		super(context);
	}

	public PlayerDetailHeadViewerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerDetailHeadViewerView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void doInflate() {
		// Inflates into this view itself, so the findViewById calls below search the freshly
		// inflated children.
		inflate(getContext(), R.layout.view_player_head_details, this);

		imgPhoto = (ImageView) this.findViewById(R.id.imgPhoto);
		imgFavorit = (FavoritImageView) this.findViewById(R.id.imgFavorit);
		txtFirstName = (RobotoTextView) this.findViewById(R.id.txtFirstName);
		txtLastName = (RobotoTextView) this.findViewById(R.id.txtLastName);
		txtBirthday = (RobotoTextView) this.findViewById(R.id.txtBirthday);
		txtSex = (RobotoTextView) this.findViewById(R.id.txtSex);
		txtLeague = (RobotoTextView) this.findViewById(R.id.txtLeague);
		txtHanded = (RobotoTextView) this.findViewById(R.id.txtHanded);
		txtNote = (RobotoTextView) this.findViewById(R.id.txtNote);
		lstScoreSummary = (ListView) this.findViewById(R.id.lstScoreOverview);
		
		// add the header of the list with year title columns...
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View header = inflater.inflate(R.layout.view_list_row_score_summary_header, null);
		// The header sits above the adapter rows in the list, which is why the height calculation
		// in setModel counts one row more than there are summaries.
		lstScoreSummary.addHeaderView(header);

		initListeners();
	}

	private void initListeners() {
		// The null check lets clicks that arrive before setFavoritListener pass silently.
		imgFavorit.setOnClickListener(v->{			
			if(favoritListener!=null) {
				favoritListener.onFavoriteClickListener();
			}
		});
	}

	@Override
	public void setModel(final PlayerModel model) {
		this.model = model;
		
		final PlayerEnumerationEntry playerEntry = model.getEntity();

		// The large image resource is chosen by player id alone.
		imgPhoto.setImageResource(PlayerImageProvider.getLargePlayerImageResourceId(playerEntry.player.id));
		imgFavorit.setFavorite(playerEntry.player.favorite);

		final String firstName = playerEntry.player.firstName;
		final String lastName = playerEntry.player.lastName;

		txtFirstName.setText(firstName);
		txtLastName.setText(lastName);

		// typeface 11 for a set value, 10 for the "please enter" hint
		if(playerEntry.player.dateOfBirthday != null){
			txtBirthday.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
			txtBirthday.setText(L10N.localShortDate(playerEntry.player.dateOfBirthday, ActivityUtils.getDefaultLocale(getResources())));
		}
		else{
			txtBirthday.setTypeface(RobotoFonts.ROBOTO_LIGHT_ITALIC);
			txtBirthday.setText(R.string._please_enter);
		}

		// Same present/missing pattern as the birthday: translated through I18N in the medium face
		// when set, the light-italic prompt otherwise; league and handedness below follow it too.
		final PlayerSex playerSex = playerEntry.player.playerSex;
		if(playerSex != null){
			txtSex.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
			txtSex.setText(I18N.translate(playerSex, getResources()));
		}
		else{
			txtSex.setTypeface(RobotoFonts.ROBOTO_LIGHT_ITALIC);
			txtSex.setText(R.string._please_enter);
		}

		final PlayerLeague playerLeague = playerEntry.player.playerLeague;
		if(playerLeague != null){
			txtLeague.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
			txtLeague.setText(I18N.translate(playerLeague, getResources()));
		}
		else{
			txtLeague.setTypeface(RobotoFonts.ROBOTO_LIGHT_ITALIC);
			txtLeague.setText(R.string._please_enter);
		}

		final PlayerHanded playerHanded = playerEntry.player.playerHanded;
		if(playerHanded != null){
			txtHanded.setTypeface(RobotoFonts.ROBOTO_MEDIUM);
			txtHanded.setText(I18N.translate(playerHanded, getResources()));
		}
		else{
			txtHanded.setTypeface(RobotoFonts.ROBOTO_LIGHT_ITALIC);
			txtHanded.setText(R.string._please_enter);
		}

		final String playerNote = playerEntry.player.playerNote;

		// Null and empty notes both hide the note view with GONE, so it takes no space in the
		// layout.
		if(!Strings.isNullOrEmpty(playerNote)){
			txtNote.setVisibility(View.VISIBLE);
			txtNote.setText(playerNote);
		}
		else{
			txtNote.setVisibility(View.GONE);
		}


		// just an aggregation of number of won, lost, matches per year

		List<MatchEnumerationEntry> playerMatches = Lists.newArrayList();

		// The lookup runs only when the id differs from Integer.MIN_VALUE; otherwise, or when the
		// lookup throws, the tallies are built from an empty list and only the overall row
		// appears, with every count zero (shown as dashes by the adapter).
		if(playerEntry.player.id.longValue() != Integer.MIN_VALUE) {
			try {
				playerMatches = playersManager.enumerateByPlayer(playerEntry.player.id);
			} catch (Exception e) {
				errorReporter.report(e);
			}
		}
		
		final List<ScoreSummary> summaryList = Lists.newArrayList();
		
		// first the "overall" entry
		final ScoreSummary overallYearSummary = new ScoreSummary(null);
		
		
		// Keyed by calendar year; a year gets its ScoreSummary the first time one of its matches
		// is seen.
		final Map<Integer, ScoreSummary> summaryMap = Maps.newHashMap();
		
		for(final MatchEnumerationEntry matchEntry : playerMatches) {
			// ignore entries without date
			if(matchEntry.info.date == null){
				continue;
			}
			
			// The year comes from a calendar in the default time zone, so a match stored near
			// midnight at the turn of a year can fall into either year depending on the zone.
			final Calendar calendar = new GregorianCalendar();
			calendar.setTime(matchEntry.info.date);
			final int year = calendar.get(Calendar.YEAR);
			
			ScoreSummary scoreSummary = summaryMap.get(Integer.valueOf(year));
			if(scoreSummary == null) {
				scoreSummary = new ScoreSummary(Integer.valueOf(year));
				summaryMap.put(scoreSummary.year, scoreSummary);
			}
			
			// Each dated match counts toward total in both its year row and the overall row, even
			// when none of the branches below applies, so total can exceed won + draw + lost.
			scoreSummary.total++;
			overallYearSummary.total++;
			
			// Draw is tested first, so draws never reach the seat checks; e.g. 5 dated matches
			// with 2 won, 1 drawn, 1 lost and one where the player holds no seat give total 5, won
			// 2, draw 1, lost 1.
			if(isDraw(matchEntry)){
				scoreSummary.draw++;
				overallYearSummary.draw++;
			}
			else if(isWon(playerEntry.player.id, matchEntry)){
				scoreSummary.won++;
				overallYearSummary.won++;
			}
			else if(isLost(playerEntry.player.id, matchEntry)){
				scoreSummary.lost++;
				overallYearSummary.lost++;
			}
		}
		

		// The overall row is added first, so it sits at the top even when there are no matches.
		summaryList.add(overallYearSummary);
		
		// sort the years ...
		final List<Integer> sortedYearList = Lists.newArrayList(summaryMap.keySet());
		// Years sort ascending and are then viewed reversed, newest first: matches from 2021, 2023
		// and 2022 give rows overall, 2023, 2022, 2021.
		Collections.sort(sortedYearList);
		// .. and reverse sorting..
		final List<Integer> reversedYearList = Lists.reverse(sortedYearList);
		
		for(final Integer year : reversedYearList){
			// Every key came from the map itself, so get finds a summary for each year.
			summaryList.add(summaryMap.get(year));
		}

		// The adapter reads summaryList as built here; row 0 is always the overall row.
		final ScoreOverviewListAdapter scoreOverviewListAdapter = new ScoreOverviewListAdapter(getContext(), summaryList);
		lstScoreSummary.setAdapter(scoreOverviewListAdapter);
		
		// resize the list view so that its height fits all list entries
		final View listItem = scoreOverviewListAdapter.getView(0, null, lstScoreSummary);
		// measure(0, 0) passes UNSPECIFIED for both dimensions, so the row reports its natural
		// height.
		listItem.measure(0, 0);

		// One row height per summary, one more for the header, plus 24 px; e.g. 3 summaries with
		// 40 px rows give 40 * 4 + 24 = 184 px. Every row and the header are taken to be as tall
		// as row 0.
		final ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listItem.getMeasuredHeight()*(summaryList.size() + 1) + 24);
		lstScoreSummary.setLayoutParams(params);
	}

	/**
	 * Only the match result is read; a draw counts no matter which seat the player holds.
	 */
	private boolean isDraw(final MatchEnumerationEntry matchEntry){
		return MatchResult.DRAW.equals(matchEntry.scoreSnapshot.matchResult);
	}
		
	/**
	 * Searches the player's seat in the order t1.p1, t1.p2, t2.p1, t2.p2 and reports a loss when
	 * the opposing team won; it returns false when the player holds no seat.
	 */
	private boolean isLost(final Long playerId, final MatchEnumerationEntry matchEntry){
		if(matchEntry.info.t1.p1.id.equals(playerId)){
			return MatchResult.T2_WON.equals(matchEntry.scoreSnapshot.matchResult);
		}
		
		// Second seats are read only for non-single matches, so p2 is never touched in a single.
		if(! matchEntry.info.single) {
			if(matchEntry.info.t1.p2.id.equals(playerId)){
				return MatchResult.T2_WON.equals(matchEntry.scoreSnapshot.matchResult);
			}
		}
		
		if(matchEntry.info.t2.p1.id.equals(playerId)){
			return MatchResult.T1_WON.equals(matchEntry.scoreSnapshot.matchResult);
		}

		if(! matchEntry.info.single) {
			if(matchEntry.info.t2.p2.id.equals(playerId)){
				return MatchResult.T1_WON.equals(matchEntry.scoreSnapshot.matchResult);
			}
		}
		
		return false;
	}
	
	/**
	 * Mirror of isLost: the same seat search, but true when the player's own team won.
	 */
	private boolean isWon(final Long playerId, final MatchEnumerationEntry matchEntry){
		if(matchEntry.info.t1.p1.id.equals(playerId)){
			return MatchResult.T1_WON.equals(matchEntry.scoreSnapshot.matchResult);
		}

		if(! matchEntry.info.single) {
			if(matchEntry.info.t1.p2.id.equals(playerId)){
				return MatchResult.T1_WON.equals(matchEntry.scoreSnapshot.matchResult);
			}
		}

		if(matchEntry.info.t2.p1.id.equals(playerId)){
			return MatchResult.T2_WON.equals(matchEntry.scoreSnapshot.matchResult);
		}

		if(! matchEntry.info.single) {
			if(matchEntry.info.t2.p2.id.equals(playerId)){
				return MatchResult.T2_WON.equals(matchEntry.scoreSnapshot.matchResult);
			}
		}

		return false;
	}


	/**
	 * Only stored; it is read on each star click, so it can be set or replaced at any time.
	 */
	public void setFavoritListener(final OnFavoriteClickListener favoritListener) {
		this.favoritListener = favoritListener;
	}

	/**
	 * Reads model, which only setModel assigns, so it must follow a setModel call; it reads the
	 * model's own favorite flag, not the entity's player flag that setModel shows.
	 */
	public void refreshFavoritView() {
		imgFavorit.setFavorite(model.favorite);
	}

	// 
	// summary class for score lists ..
	//
	public class ScoreSummary {
		/**
		 * Null marks the overall row; otherwise the calendar year of the counted matches.
		 */
		public final Integer year;
		/**
		 * Counts every dated match in this row, including ones counted as neither won, drawn nor
		 * lost.
		 */
		public int total;
		public int won;
		public int draw;
		public int lost;

		public ScoreSummary(final Integer year) {
			this.year = year;
		}
		
		/**
		 * Works because this is an inner class, so getContext() resolves to the enclosing view; a
		 * null year gives the overall label, e.g. year 2023 fills pv_Year_X with "2023".
		 */
		public String getYearAsString(){
			final Context ctx = getContext();

			if(year != null){
				return ctx.getString(R.string.pv_Year_X, year.toString());
			}

			return ctx.getString(R.string.pv_Overall);
		}
	}
}
