/*
 * List adapter for the match log that picks a row view class for each entry and binds the entry
 * plus the tracker model to it. In tie-break match types, rows are either tie-break point rows or
 * general rows. Otherwise, point entries are split into the first, last and middle points of a
 * game, and all other entries get the general row. A recycled convertView is reused only when it
 * is already of the chosen class.
 */
package com.caldeto.ui.android.activity.tracker.log;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.caldeto.enums.scoring.MatchType;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.ui.android.activity.tracker.log.views.AbstractTennisLogRowView;
import com.caldeto.ui.android.activity.tracker.log.views.TennisLogFirstPointInGame;
import com.caldeto.ui.android.activity.tracker.log.views.TennisLogGeneral;
import com.caldeto.ui.android.activity.tracker.log.views.TennisLogLastPointInGame;
import com.caldeto.ui.android.activity.tracker.log.views.TennisLogMiddlePointInGame;
import com.caldeto.ui.android.activity.tracker.log.views.TennisLogPointInTieBreakGame;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_Event;
import com.caldeto.ui.android.activity.tracker.model.entries.UI_PointEvent;

import java.util.List;

import net.zalvanor.android.list.AbstractListLazyLoadingAdapter;

public class MatchLogAdapter extends AbstractListLazyLoadingAdapter<MatchLogEntry> {

	private final Context context;
	private final TrackerModel trackerModel;

	public MatchLogAdapter(Context context, TrackerModel trackerModel, List<MatchLogEntry> data) {
		this.context = context;
		this.trackerModel = trackerModel;

		setData(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AbstractTennisLogRowView view;
		MatchLogEntry entry = getEntityItem(position);

		// Tie-break matches use one point row class for both ordinary points and game-ending
		// points.
		if (trackerModel.match.info.rule.matchType == MatchType.TIE_BREAKS) {
			if (isPointEntry(entry) || isLastPointEntryInGame(entry)) {
				// A recycled view of a different row class is not reused; a new instance of the
				// required class is built instead.
				if (convertView == null || !(convertView instanceof TennisLogPointInTieBreakGame)) {
					view = new TennisLogPointInTieBreakGame(context);
				} else {
					view = (TennisLogPointInTieBreakGame) convertView;
				}
			} else {
				if (convertView == null || !(convertView instanceof TennisLogGeneral)) {
					view = new TennisLogGeneral(context);
				} else {
					view = (TennisLogGeneral) convertView;
				}
			}
		} else {
			// The order matters: an entry that both opens and completes a game is shown as a
			// first-point row.
			if (isFirstPointEntryInGame(entry)) {
				if (convertView == null || !(convertView instanceof TennisLogFirstPointInGame)) {
					view = new TennisLogFirstPointInGame(context);
				} else {
					view = (TennisLogFirstPointInGame) convertView;
				}
			} else if (isLastPointEntryInGame(entry)) {
				if (convertView == null || !(convertView instanceof TennisLogLastPointInGame)) {
					view = new TennisLogLastPointInGame(context);
				} else {
					view = (TennisLogLastPointInGame) convertView;
				}
			} else if (isPointEntry(entry)) {
				if (convertView == null || !(convertView instanceof TennisLogMiddlePointInGame)) {
					view = new TennisLogMiddlePointInGame(context);
				} else {
					view = (TennisLogMiddlePointInGame) convertView;
				}
			} else {
				if (convertView == null || !(convertView instanceof TennisLogGeneral)) {
					view = new TennisLogGeneral(context);
				} else {
					view = (TennisLogGeneral) convertView;
				}
			}

		}

		view.setModel(entry, trackerModel);
		return view;

	}

	/**
	 * Looks the entry up by equals in the adapter's data and returns -1 when it is absent.
	 */
	public int findItemPosition(MatchLogEntry entry) {
		return data.indexOf(entry);
	}

	/**
	 * Empty entries and entries not starting with a point event are not point entries; otherwise,
	 * the last visible event must carry an actual event.
	 */
	private static boolean isPointEntry(MatchLogEntry entry) {
		if (entry.eventsAll.isEmpty() || !(entry.eventsAll.getFirst() instanceof UI_PointEvent)) {
			return false;
		} else {
			return entry.eventsVisible.getLast().event.isPresent();
		}
	}

	private static boolean isFirstPointEntryInGame(MatchLogEntry entry) {
		if (isPointEntry(entry)) {
			// Only the first event that has a point is used: a missing or completed game score
			// before it means this point starts a new game.
			for (UI_Event<?> uiEvent : entry.eventsAll) {
				if (uiEvent.event.isPresent() && uiEvent.event.get().point.isPresent()) {
					GameScoreSnapshot gameScoreSnapshot = uiEvent.event.get().point.get().scoreBefore.gameScore;
					return gameScoreSnapshot == null || gameScoreSnapshot.isComplete;
				}
			}
		}
		return false;
	}

	private static boolean isLastPointEntryInGame(MatchLogEntry entry) {
		if (isPointEntry(entry) && entry.eventsAll.getLast().event.isPresent()) {
			// The snapshot after the entry's last event decides: a completed game score means this
			// point ended the game, and a null score means it did not.
			GameScoreSnapshot gameScore = entry.eventsAll.getLast().event.get().snapshot.gameScore;
			return gameScore != null && gameScore.isComplete;
		}
		return false;
	}
}
