/*
 * Developer screen that only shows the black example layout, passed as the layout id to the
 * AppCompatActivity constructor.
 */
package com.caldeto.ui.android.activity.dev.roboto;

import androidx.appcompat.app.AppCompatActivity;

import com.caldeto.ui.android.R;

public class RobotoExamplesBlack extends AppCompatActivity {
	public RobotoExamplesBlack() {
		super(R.layout.activity_dev_roboto_examples_black);
	}
}
