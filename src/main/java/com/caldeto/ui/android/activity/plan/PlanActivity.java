package com.caldeto.ui.android.activity.plan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.caldeto.ui.android.databinding.ActivityPlanBinding;

/**
 * Hosts the plan screen. Its dependencies are injected by Hilt_PlanActivity before anything after
 * super.onCreate runs.
 */
public class PlanActivity extends Hilt_PlanActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlanBinding binding = ActivityPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Add this listener to the root content view once
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            // Display cutouts count as well as system bars. Insets go into padding only and
            // margins are cleared. Example: a 63 px bottom inset gives 111 px of bottom padding
            // and no bottom margin.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, (view, insets) -> {
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                // Pad the content away from the system bars, with 48 extra pixels at the bottom
                int bottomConstsPadding = systemBarsInsets.bottom + 48;
                view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, bottomConstsPadding);
                // Clear the margins so the insets are applied only once
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The cast above assumes the content view's layout params are MarginLayoutParams.
                // Any other type throws ClassCastException.
                mlp.leftMargin = 0;
                mlp.bottomMargin = 0;
                mlp.rightMargin = 0;
                mlp.topMargin = 0;
                view.setLayoutParams(mlp);

                // Return CONSUMED so the insets are not passed further
                // down to the hierarchy.
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }
}
