package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;

/**
 * An abstract tracking view that support redos (two or more consecutive taps on a button, to recover missed button)
 *
 */
public abstract class AbstractRedoableTrackingView<E extends AbstractTennisEvent> extends AbstractTrackingView<E> {

    /** Tag marking the button that is currently in the redo state */
    public static final String REDO_TAG = "Pressed_state";

    /**
     * Constructor.
     */
    public AbstractRedoableTrackingView(Context context) {
        super(context);
    }

    public boolean isRedoButton(View button) {
        // Only the button carrying REDO_TAG counts as being in the redo state.
        return REDO_TAG.equals(button.getTag());
    }

    /**
     * The previous redo button is cleared first, so at most one button holds the tag. A null
     * button just clears the state. Any other tag on the button is replaced.
     */
    public void checkRedoButton(Button tappedButton) {
        uncheckRedoButtons();
        if (tappedButton != null) {
            // Toggle buttons show the redo state as checked. Other buttons show it as selected.
            if(tappedButton instanceof ToggleButton) {
                ((ToggleButton) tappedButton).setChecked(true);
            } else {
                tappedButton.setSelected(true);
            }
            tappedButton.setTag(REDO_TAG);
        }
    }
    
    public void uncheckRedoButtons() {
        // remove "Redo" state from other possible selected
        View lastButton = findViewWithTag(REDO_TAG);
        // findViewWithTag returns one match, which relies on checkRedoButton keeping the tag
        // unique.
        if (lastButton != null) {
            if(lastButton instanceof ToggleButton) {
                ((ToggleButton)lastButton).setChecked(false);
            } else {
                lastButton.setSelected(false);
            }
            // Clearing the tag also drops any tag the button had before.
            lastButton.setTag(null);
        }
    }

}
