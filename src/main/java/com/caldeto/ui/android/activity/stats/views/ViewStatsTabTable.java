/*
 * Stats tab that lists statistics in a StickyListHeadersListView backed by a StatsListAdapter.
 * setModel builds a fresh adapter from the model and best-of count; setSetIndex forwards to that
 * adapter, so it needs setModel to have run first. The view also listens to sticky header offsets
 * and fades each header as it is pushed away.
 */
package com.caldeto.ui.android.activity.stats.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewHelper;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.stats.StatsListAdapter;
import com.caldeto.ui.android.activity.stats.StatsModel;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ViewStatsTabTable extends FrameLayout implements StatisticUI,
		StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {

	private StickyListHeadersListView statsLst;
	private StatsListAdapter statsAdapter;

	public ViewStatsTabTable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate();
	}

	public ViewStatsTabTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate();
	}

	public ViewStatsTabTable(Context context) {
		super(context);
		doInflate();
	}

	private void doInflate() {
		inflate(getContext(), R.layout.view_stats_table, this);
		statsLst = (StickyListHeadersListView) findViewById(R.id.list);
		// Headers stay pinned with the list drawn beneath them, and fast scrolling is on.
		statsLst.setAreHeadersSticky(true);
		statsLst.setDrawingListUnderStickyHeader(true);
		statsLst.setFastScrollEnabled(true);
		statsLst.setOnStickyHeaderOffsetChangedListener(this);
	}

	@Override
	public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header,
			int offset) {
		// Alpha is 1 minus offset over the header's measured height: offset 0 keeps it opaque,
		// half the height gives 0.5, and the full height gives 0.
		ViewHelper.setAlpha(header, 1f - (offset / (float) header.getMeasuredHeight()));
	}

	public void setModel(StatsModel statsModel, int bestOfSets) {
		refreshStatsList(statsModel, bestOfSets);
	}

	public void setSetIndex(Integer setIndex) {
		// Delegates to the adapter created by the most recent setModel.
		statsAdapter.setSetIndex(setIndex);
	}

	private void refreshStatsList(StatsModel model, int bestOfSets) {
		// Each call replaces the adapter, so a set index given to the old one is not applied again
		// here; the last constructor argument is passed as null.
		StatsListAdapter adapter = new StatsListAdapter(getContext(), model, bestOfSets, null);
		statsAdapter = adapter;
		statsLst.setAdapter(adapter);
	}
}
