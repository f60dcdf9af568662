/*
 * Developer screen that only shows the blue example layout, passed as the layout id to the
 * AppCompatActivity constructor.
 */
package com.caldeto.ui.android.activity.dev.roboto;

import androidx.appcompat.app.AppCompatActivity;

import com.caldeto.ui.android.R;

public class RobotoExamplesBlue extends AppCompatActivity {
	public RobotoExamplesBlue() {
		super(R.layout.activity_dev_roboto_examples_blue);
	}
}
