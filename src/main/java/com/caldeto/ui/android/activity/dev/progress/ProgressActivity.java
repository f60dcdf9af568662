package com.caldeto.ui.android.activity.dev.progress;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.AbstractCaldeToFragmentActivity;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_dev_progress)
public class ProgressActivity extends AbstractCaldeToFragmentActivity {

	@InjectView(R.id.btnStartProgress) private Button btnStartProgress;
	@InjectView(R.id.btnStopProgress) private Button btnStopProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		btnStartProgress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setProgressBarIndeterminateVisibility(true);
			}
		});
		btnStopProgress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setProgressBarIndeterminateVisibility(false);
			}
		});
	}
}
