/*
 * Shows the Roboto font examples layout, inflated through view binding, with no further logic.
 */
package com.caldeto.ui.android.activity.examples;

import android.os.Bundle;

import com.caldeto.ui.android.activity.TeMaFragmentActivity;
import com.caldeto.ui.android.databinding.ActivityRobotoFontExamplesBinding;

public class RobotoFontExamplesActivity extends TeMaFragmentActivity {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflating through the binding and passing its root to setContentView makes that layout the
      // screen content.
      ActivityRobotoFontExamplesBinding binding = ActivityRobotoFontExamplesBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
   }

}
