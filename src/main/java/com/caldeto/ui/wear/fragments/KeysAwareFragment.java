package com.caldeto.ui.wear.fragments;

import android.view.KeyEvent;

/**
 * Interface for {@link androidx.fragment.app.Fragment} implementations that interact with button
 * events. These events occur when the user presses the button. We need to intercept these events
 * because they are not provided to fragment's views.
 *
 */
public interface KeysAwareFragment {
    /**
     * Every default returns false, so the key is not consumed and normal handling goes on. Return
     * true only for keys that were actually handled.
     */
    default boolean onKeyDown(int keycode, KeyEvent event) {
        return false;
    }

    default boolean onKeyUp(int keycode, KeyEvent event) {
        return false;
    }

    default boolean onKeyLongPress(int keycode, KeyEvent event) {
        return false;
    }
}
