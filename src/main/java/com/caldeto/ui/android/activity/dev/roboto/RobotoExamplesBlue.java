package com.caldeto.ui.android.activity.dev.roboto;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.caldeto.ui.android.R;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_dev_roboto_examples_blue)
public class RobotoExamplesBlue extends RoboSherlockFragmentActivity {}
