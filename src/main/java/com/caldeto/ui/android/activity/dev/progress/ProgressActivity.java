/*
 * Developer screen that shows and hides the window's indeterminate progress indicator with a start
 * and a stop button.
 */
package com.caldeto.ui.android.activity.dev.progress;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.TeMaFragmentActivity;

public class ProgressActivity extends TeMaFragmentActivity {

	private Button btnStartProgress;
	private Button btnStopProgress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView; a window feature requested after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dev_progress);
		btnStartProgress = findViewById(R.id.btnStartProgress);
		btnStopProgress = findViewById(R.id.btnStopProgress);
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
