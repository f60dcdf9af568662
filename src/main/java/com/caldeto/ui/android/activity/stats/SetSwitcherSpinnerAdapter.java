/*
 * Backs a spinner that switches between the whole match and one set. The list starts with a match
 * entry that has no set number, followed by one entry per set snapshot holding its zero-based
 * index and rendered score; getView and getDropDownView bind an entry the same way with different
 * layouts.
 */
package com.caldeto.ui.android.activity.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.ui.android.R;
import com.caldeto.ui.util.ScoreRenderer;

import java.util.List;

public class SetSwitcherSpinnerAdapter extends BaseAdapter implements SpinnerAdapter
{
	private final LayoutInflater inflater;
	private final List<SetModel> values;
	private final Context context;

	public SetSwitcherSpinnerAdapter(Context context, List<SetScoreSnapshot> setScores)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.values = Lists.newArrayList();
        // Position 0 is the match entry, so position p > 0 maps to set index p - 1; two set
        // snapshots give a count of 3.
        this.values.add(new SetModel());
		for (int i = 0; i < setScores.size(); i++)
		{
			this.values.add(new SetModel(i, getSetScore(setScores.get(i))));
		}
	}

	private String getSetScore(SetScoreSnapshot setScore)
	{
		// Every hyphen in the rendered score is replaced with an en dash (U+2013).
		return ScoreRenderer.render(setScore, true).replaceAll("-", "\u2013");
	}

	@Override
	public int getCount()
	{
		return this.values.size();
	}

	@Override
	public Object getItem(int i)
	{
		// Returns the set index as an Integer, null for the match entry at position 0; position 2
		// yields 1.
		return this.values.get(i).setNumber;
	}

	@Override
	public long getItemId(int i)
	{
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			// A view handed back by the spinner is reused; only a null one is inflated.
			view = inflater.inflate(R.layout.view_stats_set_switcher_item, parent, false);
		}

		TextView titleView = (TextView) view.findViewById(R.id.title);
		TextView subtitleView = (TextView) view.findViewById(R.id.subtitle);

		SetModel setModel = values.get(i);
		if (setModel.isSet())
		{
			// The label is one-based: set index 1 at position 2 is formatted with 2.
			titleView.setText(context.getString(R.string.statsSetSwitcher_X_Set, setModel.setNumber + 1));
			subtitleView.setText(setModel.setValue);
		}
		else
		{
			titleView.setText(R.string.statsSetSwitcher_Match);
            // Cleared so a reused view does not keep showing a set score.
            subtitleView.setText("");
        }

		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			// Same binding as getView, using the dropdown row layout.
			view = inflater.inflate(R.layout.view_stats_set_switcher_item_dropdown, parent, false);
		}

		TextView titleView = (TextView) view.findViewById(R.id.title);
		TextView subtitleView = (TextView) view.findViewById(R.id.subtitle);

		SetModel setModel = values.get(position);
		if (setModel.isSet())
		{
			titleView.setText(context.getString(R.string.statsSetSwitcher_X_Set, setModel.setNumber + 1));
			subtitleView.setText(setModel.setValue);
		}
		else
		{
			titleView.setText(R.string.statsSetSwitcher_Match);
            subtitleView.setText("");
        }

		return view;
	}

	public static class SetModel
	{
		private final Integer setNumber;
		private final String setValue;

        private SetModel()
        {
            // A null setNumber marks the whole-match entry, and isSet() tests only this field.
            this.setNumber = null;
            this.setValue = null;
        }

		private SetModel(Integer setNumber, String setValue)
		{
			this.setNumber = setNumber;
			this.setValue = setValue;
		}

		public boolean isSet()
		{
			return setNumber != null;
		}
	}
}
