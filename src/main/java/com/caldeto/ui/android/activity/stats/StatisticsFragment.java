/*
 * Hosts the statistics pages in a tabbed view pager. Until the activity calls setModel, the pager
 * is hidden and holds a single empty placeholder page. setModel builds one table view per
 * StatsTabModel, adds a score log page at the end, and shows the pager. setSetIndex then passes
 * the chosen set to every page, and it does nothing before setModel has built them.
 */
package com.caldeto.ui.android.activity.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.common.collect.Lists;
import com.caldeto.stats.StatsTabModel;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.stats.views.StatisticUI;
import com.caldeto.ui.android.activity.stats.views.ViewStatsTabLog;
import com.caldeto.ui.android.activity.stats.views.ViewStatsTabTable;
import com.caldeto.ui.android.databinding.FragmentStatisticsBinding;

import java.util.Collections;
import java.util.List;

import net.zalvanor.android.entitymanager.details.DetailPagerAdapter;

public class StatisticsFragment extends Fragment {

	/**
	 * Valid from onCreateView to onDestroyView; it is set to null there so the view tree is not
	 * kept after the view is destroyed.
	 */
	private FragmentStatisticsBinding binding;
	private List<View> views;

	public StatisticsFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		binding = FragmentStatisticsBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.binding = null;
	}

	@Override
	public void onViewCreated(@NonNull  View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.pager.setVisibility(View.GONE);
		// Gives the pager an adapter with one empty page while it waits for the model.
		View placeholder = new View(getActivity());
		placeholder.setTag("");
		binding.pager.setAdapter(new DetailPagerAdapter(Collections.singletonList(placeholder)));
	}

	public void setModel(StatsModel model) {

		// When the fragment is not attached it returns before building pages, and views stays as
		// it was.
		if (!this.isAdded()) {
			return;
		}
		views = Lists.newArrayList();

		int i = 0;
		for (StatsTabModel tabModel : model.statsTabModels) {
			ViewStatsTabTable view = new ViewStatsTabTable(getActivity());
			view.setTag(tabModel.title);
			// Passes the tab's position so the table view reads the matching entry of
			// model.statsTabModels.
			view.setModel(model, i);
			views.add(view);
			i++;
		}

		// The score log page is always added last, after every table tab.
		ViewStatsTabLog logView = new ViewStatsTabLog(getActivity());
		logView.setTag(this.getResources().getString(R.string.statsTab_Score_log));
		logView.setModel(model);
		views.add(logView);

		binding.pager.setAdapter(new DetailPagerAdapter(views));
		// The tabs are built from the pager's current pages.
		binding.tabLayout.setupWithViewPager(binding.pager);

		binding.pager.setVisibility(View.VISIBLE);
	}

	/**
	 * @param setIndex
	 *            if null, all sets
	 */
	public void setSetIndex(Integer setIndex) {
		// views is null until setModel has built the pages.
		if (this.views == null) {
			return;
		}

		// Every page, table or log, is cast to StatisticUI.
		for (View v : views) {
			((StatisticUI) v).setSetIndex(setIndex);
		}
	}
}
