/*
 * Lists the counters of one statistics tab as rows grouped under sticky headers. The constructor
 * flattens every StatsGroup of the chosen tab into a single values list and records each group's
 * label and start position in two parallel lists. Section lookups, header ids and header views all
 * come from those two lists. Each header shows the group label with both team names, and each row
 * is a StatsRowView given its counter, the point-hand flag and the current set index.
 */
package com.caldeto.ui.android.activity.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.StatsGroup;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.stats.views.StatsRowView;
import com.caldeto.ui.util.TeamRenderer;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StatsListAdapter extends BaseAdapter implements
		StickyListHeadersAdapter, SectionIndexer {

	private final Context context;
	private final LayoutInflater inflater;

	/**
	 * All values for all groups.
	 */
	private final List<AbstractCounter> values;
	private final List<String> sections;
	/**
	 * Start position in values of each group, parallel to sections; for example, groups of 3 and 2
	 * counters give [0,3].
	 */
	private final List<Integer> sectionIndexes;
	private final boolean trackPointHand;
	private final String team1;
	private final String team2;

	/** null means all */
	private Integer setIndex;

	public StatsListAdapter(Context context, StatsModel model, int modelIndex, Integer setIndex) {
		this.context = context;
		this.inflater = LayoutInflater.from( context );
		values = new ArrayList<>();
		sections = new ArrayList<>();
		sectionIndexes = new ArrayList<>();

		for (StatsGroup group : model.statsTabModels.get(modelIndex).groups) {
			sections.add(group.label);
			sectionIndexes.add(values.size());
			values.addAll(group.counters);
		}

		// Copied from the model's tracking depth and passed to every row.
		trackPointHand = model.depth.trackPointShotFHBH;
		// Team events use the raw team names; otherwise TeamRenderer formats each side's name.
		if(model.info.isTeamEvent){
			team2 = model.info.t2.name;
			team1 = model.info.t1.name;
		} else {
			team2 = TeamRenderer.teamName(false, model.info.t2, model.info.single, true);
			team1 = TeamRenderer.teamName(false, model.info.t1, model.info.single, true);
		}
		this.setIndex = setIndex;
	}

	@Override
	public int getCount() {
		return values.size();
	}

	@Override
	public Object getItem(int pos) {
		return values.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Row ids come from the counter's hash code.
		return values.get(pos).hashCode();
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {

		// Reuses a recycled row when one is given, otherwise creates a new one.
		StatsRowView v = view != null ? (StatsRowView) view : new StatsRowView(context);
		AbstractCounter counter = values.get(pos);

		v.setModel(counter, trackPointHand, setIndex);

		return v;
	}

	@Override
	public Object[] getSections() {

		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int sectionIndex) {

		// An out-of-range section index is clamped to the last or first section.
		if( sectionIndex >= sectionIndexes.size() ){
			sectionIndex = sectionIndexes.size() - 1;
		} else if ( sectionIndex < 0 ){
			sectionIndex = 0;
		}

		return sectionIndexes.get( sectionIndex );
	}

	@Override
	public int getSectionForPosition(int position) {

		// Returns the section just before the first start greater than the position. With starts
		// [0,3], position 2 stops at i=1 and gives 0, while position 4 finds no larger start and
		// gives the last section, 1.
		for(int i = 0; i < sectionIndexes.size(); i++){

			if( position < sectionIndexes.get(i) ){
				return i-1;
			}
		}
		return sectionIndexes.size() - 1;
	}

	/** Implement StickyListHeadersAdapter methods. */

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_group_stats, parent,
					false);
		}
		TextView groupLabel = (TextView) convertView.findViewById(R.id.statsTxtGroupLabel);
		TextView team1Label = (TextView) convertView.findViewById(R.id.statsTxtGroupTeam1);
		TextView team2Label = (TextView) convertView.findViewById(R.id.statsTxtGroupTeam2);

		// The header label is the group the position falls in.
		groupLabel.setText( sections.get( getSectionForPosition(position) ) );
		team1Label.setText(team1);
		team2Label.setText(team2);

		return convertView;
	}

	@Override
	public long getHeaderId(int position) {

		// Every row of a group maps to the hash of its label, so the list treats those rows as
		// sharing one header.
		int sectionIndex = getSectionForPosition(position);

		return sections.get(sectionIndex).hashCode();
	}

	/**
	 * When a different index is passed, it is stored and notifyDataSetInvalidated makes the list
	 * rebuild its rows with it.
	 */
	public void setSetIndex(Integer setIndex) {
		if (this.setIndex != setIndex) {

			this.setIndex = setIndex;
			notifyDataSetInvalidated();
		}
	}
}
