package com.caldeto.ui.android.activity.dev.wip;

import androidx.appcompat.app.AppCompatActivity;

import com.caldeto.ui.android.R;

/**
 * The activity for Work in progress screen.
 */

public class WorkInProgressActivity extends AppCompatActivity {

	public WorkInProgressActivity() {
		super(R.layout.view_advanced_tracker_info_point);
	}


}
