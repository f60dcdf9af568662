/*
 * Shows a preference screen. onCreate sets the activity_preference layout and places in its
 * activityPreferencesContainer a RoboSherlockPreferenceListFragment, built from the subclass's XML
 * resource with this activity as listener. The Up button closes the activity.
 */
package com.caldeto.ui.android.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.XmlRes;

import com.caldeto.ui.android.R;

/**
 * Base for preference screens. It shows the preference XML named by {@link #getPrefRes()} in the
 * activity_preference layout and routes clicks and changes of every preference to the subclass.
 */
public abstract class TeMaPreferenceActivity extends TeMaFragmentActivity implements RoboSherlockPreferenceListFragment.Listener {

    /**
     * Called after injection, so the resource may depend on injected fields.
     */
    @XmlRes
    public abstract int getPrefRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before getPrefRes is called below, which the note on getPrefRes relies on.
        super.onCreate(savedInstanceState);
        // The container named in the transaction below lives in this layout, so the layout must be
        // set before the transaction runs.
        setContentView(R.layout.activity_preference);

        // Replaced also when recreated: a fragment restored by the system has no listener.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activityPreferencesContainer, new RoboSherlockPreferenceListFragment(getPrefRes(), this))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's Up button; it only finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Every other item goes to the superclass's handling.
        return super.onOptionsItemSelected(item);
    }
}
