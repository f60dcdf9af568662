package com.caldeto.ui.wear.fragments;

/**
 * Interface for {@link androidx.fragment.app.Fragment} implementations that interact with Ambient
 * environment. Implementing this interface allows the fragment to be notified about the Ambient
 * status.
 *
 */
public interface AmbientAwareFragment {
    /**
     * Called when the watch switches to ambient mode.
     */
    void enterAmbient();

    /**
     * Called when the watch leaves ambient mode; should undo what enterAmbient changed.
     */
    void exitAmbient();

}
