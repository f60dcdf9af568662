/*
 * Hosts the pitch slides with next and previous buttons and a page counter. The counter follows
 * the index LiveData of PitchSlidesPagerViewModel, and the buttons call next and prev on the same
 * model. Back and the home arrow both open DashboardActivity.
 */
package com.caldeto.ui.android.activity.elevatorpitch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.databinding.ActivityElevatorPitchSlidesPagerBinding;

public class PitchSlidesPagerActivity extends Hilt_PitchSlidesPagerActivity {

    TextView paging;
    Button btnNext;
    Button btnPrev;

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding supplies the content view, and the three views are then found by id in it.
        com.caldeto.ui.android.databinding.ActivityElevatorPitchSlidesPagerBinding binding = ActivityElevatorPitchSlidesPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        paging = findViewById(R.id.paging);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);

        // Scoped to this activity, so the model and its current index survive configuration
        // changes.
        final PitchSlidesPagerViewModel model = new ViewModelProvider(this).get(PitchSlidesPagerViewModel.class);

        model.getCurrentIdx().observe(this, i -> {
            // A null index is ignored. A zero-based index is shown one-based, and a negative index
            // is shown as "-". With stepsTotal 5, index 0 gives "1 / 5" and index -1 gives "- /
            // 5".
            if (i != null) {
                paging.setText(String.format("%s / %d", i >= 0 ? i + 1 : "-", model.stepsTotal));
            }
        });

        btnNext.setOnClickListener(v -> model.next());
        btnPrev.setOnClickListener(v -> model.prev());
    }

    /**
     * Starts DashboardActivity by class name and does not call super, so back does not finish this
     * activity by itself.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent().setClassName(this, DashboardActivity.class.getName()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow takes the same path as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
