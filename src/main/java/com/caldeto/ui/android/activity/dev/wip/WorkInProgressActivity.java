package com.caldeto.ui.android.activity.dev.wip;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.caldeto.ui.android.R;

import roboguice.inject.ContentView;

/**
 * The activity for Work in progress screen.
 */

@ContentView(R.layout.view_advanced_tracker_info_point)
public class WorkInProgressActivity extends RoboSherlockFragmentActivity {


}
