/*
 * Displays one tracking depth as a list row. doInflate builds the row layout and caches its child
 * views, and setModel copies a model's name, description and system flag into them. setModel
 * relies on those cached views, so doInflate must have run first. The id line is shown or hidden
 * on each setModel call according to the injected SystemInfo.
 */
package com.caldeto.ui.android.activity.trackingdepth.list.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldeto.services.SystemInfo;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.R;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TrackingDepthListRowView extends Hilt_TrackingDepthListRowView<TennisTrackingDepth> {

    private TextView txtName;
    private TextView txtDescription;
    private ImageView imageViewSystem;

    private TextView txtDevModeId;


    /**
     * Set through Hilt during construction and read on every setModel call.
     */
    @Inject
    SystemInfo sysinfo;

    public TrackingDepthListRowView(Context context) {
        super(context);
    }

    @Override
    public void doInflate(Context context) {
        inflate(context, R.layout.view_list_row_tracking_depth, this);

        txtName= (TextView) findViewById(R.id.txtLstTrackingDepthName);
        txtDescription = (TextView) findViewById(R.id.txtLstTrackingDepthDescription);
        imageViewSystem= (ImageView) findViewById(R.id.imageViewSystem);

        txtDevModeId = (TextView) findViewById(R.id.txtDevModeId);
    }

    @Override
    public void setModel(TennisTrackingDepth model) {
        txtName.setText(model.name);
        txtDescription.setText(model.description);
        // GONE rather than INVISIBLE, so rows that are not system depths take up no space for the
        // icon.
        imageViewSystem.setVisibility(model.system ? VISIBLE : GONE);

        // the id is only shown in developer mode
        txtDevModeId.setText(String.format("[%s]", model.id));
        txtDevModeId.setVisibility(sysinfo.isDeveloperMode() ? VISIBLE : GONE);
    }
}
