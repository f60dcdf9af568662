/*
 * Hosts the tracking-depth details in a tab-linked pager that currently holds one page, the
 * preferences view. doInflate() inflates the pager layout into this view, creates and tags the
 * preferences page, and wires adapter and tabs. setModel() only forwards the model to that page,
 * so all editing and enablement logic lives in TrackingDepthDetailPreferencesView.
 */
package com.caldeto.ui.android.activity.trackingdepth.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.trackingdepth.TrackingDepthModel;
import com.caldeto.ui.android.databinding.ViewPagerWithIndicatorBinding;

import java.util.ArrayList;
import java.util.List;

import net.zalvanor.android.entitymanager.details.DetailPagerAdapterWithAmountSupport;

public class TrackingDepthDetailView extends Hilt_TrackingDepthDetailView<TrackingDepthModel> {

    private TrackingDepthDetailPreferencesView viewPreferences;

    public TrackingDepthDetailView(Context context) {
        super(context);
    }

    public TrackingDepthDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackingDepthDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void doInflate() {
        // Attaches the inflated pager and tab layout directly to this view.
        ViewPagerWithIndicatorBinding binding = ViewPagerWithIndicatorBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        );

        viewPreferences = new TrackingDepthDetailPreferencesView(getContext());
        // The page is tagged with the localized _Details string resource.
        viewPreferences.setTag(getResources().getString(R.string._Details));

        List<View> viewList = new ArrayList<>();
        viewList.add(viewPreferences);

        DetailPagerAdapterWithAmountSupport mPagerAdapter = new DetailPagerAdapterWithAmountSupport(viewList, 1);
        binding.pager.setAdapter(mPagerAdapter);
        // Links the tab strip to the pager so tabs follow the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    @Override
    public void setModel(TrackingDepthModel model) {
        // Needs doInflate to have run first, since viewPreferences is null until then; a null
        // model hides the page contents.
        viewPreferences.setModel(model);
    }
}
