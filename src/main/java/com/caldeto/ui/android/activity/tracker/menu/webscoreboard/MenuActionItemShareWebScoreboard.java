/*
 * A menu action view that shows either an "on" or an "off" icon and asks an OnToggleListener
 * before switching between them. It stays hidden until init makes it visible and picks the icon
 * for the starting state. Tapping the "on" icon asks the listener to turn off, and tapping the
 * "off" icon asks it to turn on. The icons swap only when the listener returns true.
 */
package com.caldeto.ui.android.activity.tracker.menu.webscoreboard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldeto.ui.android.R;

public class MenuActionItemShareWebScoreboard extends FrameLayout implements MenuItemShareWebScoreboard {

    private final ImageView iconOn;
    private final ImageView iconOff;
    private OnToggleListener listener;

    public MenuActionItemShareWebScoreboard(Context context) {
        super(context);

        inflate(context, R.layout.menu_action_item_share_web_scoreboard, this);
        iconOn = findViewById(R.id.menu_icon_share_web_scoreboard_on);
        iconOff = findViewById(R.id.menu_icon_share_web_scoreboard_off);

        // The default listener refuses both requests, so taps change nothing until
        // setOnToggleListener replaces it, and the click handlers never see a null listener.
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

        // The field is read at tap time, so a listener set after construction still takes effect.
        iconOn.setOnClickListener((v) -> {
            if (listener.onToggledOff()) {
                toggleIcons(false);
            }
        });
        iconOff.setOnClickListener((v) -> {
            if (listener.onToggledOn()) {
                toggleIcons(true);
            }
        });
        setVisibility(GONE);
    }

    @Override
    public void init(boolean toggledOn) {
        setVisibility(VISIBLE);
        toggleIcons(toggledOn);
    }

    /**
     * Exactly one icon is visible at a time, and INVISIBLE keeps the hidden icon's layout space.
     */
    private void toggleIcons(boolean toggledOn) {
        if (toggledOn) {
            iconOff.setVisibility(INVISIBLE);
            iconOn.setVisibility(VISIBLE);
        } else {
            iconOff.setVisibility(VISIBLE);
            iconOn.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }
}
