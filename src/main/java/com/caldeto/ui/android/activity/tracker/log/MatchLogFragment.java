/*
 * List fragment showing match log entries through a MatchLogAdapter and reporting taps to a
 * MatchLogListener. setTrackerModel must be called before setListEntries, which builds the adapter
 * from that model and attaches the click handler. The entry callbacks and selectAndReveal then
 * rely on that adapter. Selection is single-choice, and the last entry passed to selectAndReveal
 * is remembered so a rejected tap can be reverted.
 */
package com.caldeto.ui.android.activity.tracker.log;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.caldeto.ui.android.activity.tracker.MatchLogListener;
import com.caldeto.ui.android.activity.tracker.MatchLogUI;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

import java.util.List;

public class MatchLogFragment extends ListFragment implements MatchLogUI {

	private TrackerModel trackerModel;
	private MatchLogAdapter adapter;
	private MatchLogListener logEntrySelectedListener;
	private MatchLogEntry currentEntry;

	/**
	 * The listener may reject a tap; the checked row then moves back to the last entry passed to
	 * selectAndReveal.
	 */
	private final AdapterView.OnItemClickListener logEntryClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			MatchLogEntry selectedEntry = adapter.getEntityItem(position);
			boolean activateThisEntry = logEntrySelectedListener.onLogEntrySelected(selectedEntry);

			//selection rejected
			if (!activateThisEntry) {
				selectAndReveal(currentEntry);
			}
		}
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ListView list = getListView();
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		getView().setBackgroundColor(0x11000000);
		getListView().setBackgroundColor(Color.TRANSPARENT);

		// Normal transcript mode scrolls to new rows only when the list is already showing its
		// end.
		list.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
	}

	@Override
	public void selectAndReveal(MatchLogEntry entry) {
		// Remembered so that a later rejected tap can restore this selection.
		currentEntry = entry;

		int entryPosition = adapter.findItemPosition(entry);

		ListView list = getListView();
		list.setItemChecked(entryPosition, true);

		int visibleFirst = list.getFirstVisiblePosition();
		int visibleLast = visibleFirst + list.getChildCount();

		// Scrolls only when the entry lies outside the shown range: with first visible 10 and 5
		// children, the range is 10 to 15, so an entry at 20 is brought into view.
		if (entryPosition < visibleFirst || entryPosition > visibleLast) {
			list.setSelection(entryPosition);
		}
	}

	@Override
	public void setLogListener(MatchLogListener logEntrySelectedListener) {
		this.logEntrySelectedListener = logEntrySelectedListener;
	}

	@Override
	public void setListEntries(List<MatchLogEntry> entries) {
		adapter = new MatchLogAdapter(getActivity(), trackerModel, entries);

		setListAdapter(adapter);
		getListView().setOnItemClickListener(logEntryClickListener);
	}

	@Override
	public void onEntryCreated(MatchLogEntry entry) {
		// Any change refreshes every row from the adapter's data, whichever entry was passed.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onEntryUpdated(MatchLogEntry entry, boolean hasEventToReveal) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onEntryDeleted(MatchLogEntry entry) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setTrackerModel(TrackerModel trackerModel) {
		this.trackerModel = trackerModel;
	}

}
