/*
 * Shows a toolbar action that displays one of two icons for an on/off sharing state and asks a
 * listener before switching between them. Clicking the visible icon calls the listener, and the
 * icons swap only when the listener returns true. The view stays hidden until init supplies the
 * current state.
 */
package com.caldeto.ui.android.activity.tracker.menu.livescore;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldeto.ui.android.R;

public class MenuActionItemShareLiveScore extends FrameLayout {

    private final ImageView iconOn;

    private final ImageView iconOff;

    private OnToggleListener listener;

    public MenuActionItemShareLiveScore(Context context) {
        super(context);

        inflate(context, R.layout.menu_action_item_share_live_score, this);

        iconOn = findViewById(R.id.menu_icon_share_live_score_on);
        iconOff = findViewById(R.id.menu_icon_share_live_score_off);

        // The placeholder listener refuses both requests, so clicks change nothing until
        // setOnToggleListener installs a real listener.
        listener = new OnToggleListener() {
            @Override
            public boolean onToggledOn() {
                return false;
            }

            @Override
            public boolean onToggledOff() {
                return false;
            }
        };

        // The "on" icon is visible while sharing is active, so a click on it asks to switch off.
        iconOn.setOnClickListener(v -> {
            if (listener.onToggledOff()) {
                toggleIcons(false);
            }
        });

        iconOff.setOnClickListener(v -> {
            if (listener.onToggledOn()) {
                toggleIcons(true);
            }
        });

        // Stays GONE until init runs, so the action never appears before its real state is known.
        setVisibility(GONE);
    }

    /**
     * Makes the view visible and shows the icon for isActive, without calling the listener.
     */
    public void init(boolean isActive) {
        setVisibility(VISIBLE);
        toggleIcons(isActive);
    }

    /**
     * Exactly one icon is VISIBLE at a time; INVISIBLE rather than GONE keeps both icons taking up
     * layout space.
     */
    private void toggleIcons(boolean toggleOn) {
        if (toggleOn) {
            iconOff.setVisibility(INVISIBLE);
            iconOn.setVisibility(VISIBLE);
        }
        else {
            iconOff.setVisibility(VISIBLE);
            iconOn.setVisibility(INVISIBLE);
        }
    }


    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }

    public interface OnToggleListener {

        boolean onToggledOn();

        boolean onToggledOff();

    }

}
