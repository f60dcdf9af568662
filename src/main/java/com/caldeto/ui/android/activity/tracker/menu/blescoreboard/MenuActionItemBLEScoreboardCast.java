/*
 * Action-bar view that shows one of three icons for the scoreboard cast state and turns icon taps
 * into toggle callbacks. setStatus maps controller statuses to an internal state. setIconsState
 * applies that state on the UI thread, showing only the matching icon and running the connecting
 * animation only while connecting. The view stays hidden until its first status arrives.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.ListPopupWindow;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.ActivityUtilsTM;

/**
 * Custom layout view, for action bar layout
 */
public class MenuActionItemBLEScoreboardCast extends FrameLayout implements MenuItemBLEScoreboardCast {

    private enum State {
        ON,
        OFF,
        CONNECTING
    }

    private final ImageView iconOn;
    private final ImageView iconOff;
    private final ImageView iconConnecting;
    private final AnimationDrawable iconConnectingAnimation;
    private final View anchorView;
    private OnToggleListener listener;

    public MenuActionItemBLEScoreboardCast(Context context) {
        super(context);

        inflate(context, R.layout.menu_action_item_ble_scoreboard, this);

        iconOn = findViewById(R.id.menu_icon_ble_scoreboard_cast_on);
        iconOff = findViewById(R.id.menu_icon_ble_scoreboard_cast_off);
        iconConnecting = findViewById(R.id.menu_icon_ble_scoreboard_cast_connecting);
        // The connecting icon's drawable must be an AnimationDrawable in the layout, or this cast
        // fails.
        iconConnectingAnimation = (AnimationDrawable) iconConnecting.getDrawable();
        anchorView = findViewById(R.id.container);

        // No-op default, so taps before setOnToggleListener do nothing instead of failing on null.
        listener = new OnToggleListener() {
            @Override
            public void onToggledOn() {
            }

            @Override
            public void onToggledOff() {
            }
        };
        // Tapping the on icon or the connecting icon requests off, so a pending connection can be
        // cancelled; only the off icon requests on.
        iconOn.setOnClickListener(v -> listener.onToggledOff());
        iconOff.setOnClickListener(v -> listener.onToggledOn());
        iconConnecting.setOnClickListener(v -> listener.onToggledOff());
        // Hidden until setIconsState first runs.
        setVisibility(View.GONE);
    }

    @Override
    public void setStatus(BLEScoreboardCastController.Status status) {
        switch (status) {
            case UNKNOWN:
                // UNKNOWN is rejected; callers must resolve the status before calling.
                throw new IllegalStateException("status should be known at this point");
            case CONNECTED:
                setIconsState(State.ON);
                break;
            case DISCONNECTED:
                setIconsState(State.OFF);
                break;
            case CONNECTING:
                setIconsState(State.CONNECTING);
                break;
        }
        setEnabled(true);
    }

    @Override
    public void initializeWithPopup(ListPopupWindow listPopupWindow) {
        listPopupWindow.setAnchorView(anchorView);
        // Recomputed on every draw so the popup's right edge lines up with this view's: a 48-pixel
        // view and a 300-pixel popup give an offset of -252.
        getViewTreeObserver().addOnDrawListener(() -> listPopupWindow.setHorizontalOffset(getMeasuredWidth() - listPopupWindow.getWidth()));
    }

    private void setIconsState(State state) {
        // runOnUiThread lets setStatus be called from a background thread; the activity is
        // unwrapped from the context to reach it.
        ActivityUtilsTM.unwrap(getContext()).runOnUiThread(() -> {
            setVisibility(VISIBLE);
            iconOff.setVisibility((state == State.OFF) ? VISIBLE : INVISIBLE);
            iconOn.setVisibility((state == State.ON) ? VISIBLE : INVISIBLE);
            iconConnecting.setVisibility((state == State.CONNECTING) ? VISIBLE : INVISIBLE);
            if (state == State.CONNECTING) {
                iconConnectingAnimation.start();
            } else {
                iconConnectingAnimation.stop();
            }
        });
    }

    @Override
    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }
}
