/*
 * Preference fragment that inflates a preference screen from an XML resource id and gives every
 * leaf preference the same listener for clicks and value changes. After that, it tells the
 * listener the screen is attached. The resource id is saved in the instance state under the key
 * "xml" and read back, so a fragment recreated through the no-argument constructor still finds its
 * XML, though its listener is then null.
 */
package com.caldeto.ui.android.activity;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

public class RoboSherlockPreferenceListFragment extends PreferenceFragmentCompat {

    public interface Listener extends Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
        /**
         * The empty default lets listeners ignore this callback.
         */
        default public void onPreferencesAttached(PreferenceScreen preferenceScreen) {};
        boolean onPreferenceClick(Preference preference);
        boolean onPreferenceChange(Preference preference, Object value);
    };

    private final Listener listener;

    /**
     * Set by the two-argument constructor, or restored from saved state in onCreatePreferences.
     */
    private int xmlId;

    public RoboSherlockPreferenceListFragment() {
        this.listener = null;
    }

    public RoboSherlockPreferenceListFragment(int xmlId, Listener listener) {
        this.xmlId = xmlId;
        this.listener = listener;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A restored id takes precedence over the one given to the constructor.
        if (savedInstanceState != null) {
            xmlId = savedInstanceState.getInt("xml");
        }
        setPreferencesFromResource(xmlId, rootKey);
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        setListeners(preferenceScreen);
        // Null after re-creation through the no-argument constructor, so the attach callback is
        // skipped in that case.
        if (listener != null) {
            listener.onPreferencesAttached(preferenceScreen);
        }
    }

    private void setListeners(final Preference preference) {
        // Recurses through nested groups; the groups themselves get no listener, only the
        // preferences inside them.
        if (preference instanceof PreferenceGroup) {
            PreferenceGroup group = (PreferenceGroup) preference;
            for (int i = 0; i < group.getPreferenceCount(); i++) {
                setListeners(group.getPreference(i));
            }
        }
        else {
            // With a null listener, these calls set null handlers, so clicks and changes are not
            // reported.
            preference.setOnPreferenceChangeListener(listener);
            preference.setOnPreferenceClickListener(listener);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stored before the superclass saves its own state, under the same key that
        // onCreatePreferences reads.
        outState.putInt("xml", xmlId);
        super.onSaveInstanceState(outState);
    }
}
