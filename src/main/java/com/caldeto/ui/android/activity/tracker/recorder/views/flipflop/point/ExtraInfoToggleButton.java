/*
 * Adds custom drawable states to a toggle button, so a state-list drawable can vary with the
 * button's place in a row or column and with whether it belongs to a group. setType and setGroup
 * set boolean flags and call refreshDrawableState. Android then calls onCreateDrawableState, which
 * appends the attribute of each set flag to the base state array. setType keeps exactly one of the
 * six position flags true, so at most two custom states are merged.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoToggleButton;

public class ExtraInfoToggleButton extends RobotoToggleButton {

    public static enum Type {
        LEFT, RIGHT, TOP, BOTTOM, CENTER, SINGLE
    }

    /**
     * Position flags. All six are false until the first setType call, and exactly one is true
     * after any call.
     */
    private boolean left;
    private boolean right;
    private boolean top;
    private boolean bottom;
    private boolean center;
    private boolean single;

    private boolean group;

    /**
     * Number of slots reserved beyond the base states. At most one position state plus the group
     * state is ever merged, so six slots leave room.
     */
    private final static int CUSTOM_ATTRS_NUMBER = 6;

    private static final int[] LEFT = {R.attr.left};
    private static final int[] RIGHT = {R.attr.right};
    private static final int[] TOP = {R.attr.top};
    private static final int[] BOTTOM = {R.attr.bottom};
    private static final int[] CENTER = {R.attr.center};
    private static final int[] SINGLE = {R.attr.single};

    private static final int[] GROUP = {R.attr.group};

    public ExtraInfoToggleButton(Context context) {
        super(context);
    }

    public ExtraInfoToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraInfoToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slots must be requested because mergeDrawableStates writes into unused space
        // at the end of the array instead of growing it.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);
        if (left) {
            View.mergeDrawableStates(drawableState, LEFT);
        }
        if (right) {
            View.mergeDrawableStates(drawableState, RIGHT);
        }
        if (top) {
            View.mergeDrawableStates(drawableState, TOP);
        }
        if (bottom) {
            View.mergeDrawableStates(drawableState, BOTTOM);
        }
        if (center) {
            View.mergeDrawableStates(drawableState, CENTER);
        }
        if (single) {
            View.mergeDrawableStates(drawableState, SINGLE);
        }
        if (group) {
            View.mergeDrawableStates(drawableState, GROUP);
        }
        return drawableState;
    }

    public void setType(Type type) {
        // Clearing every flag first keeps the position states exclusive: LEFT followed by TOP
        // leaves only top set.
        left = right = top = bottom = center = single = false;
        switch (type) {
            case LEFT:
                left = true;
                break;
            case RIGHT:
                right = true;
                break;
            case TOP:
                top = true;
                break;
            case BOTTOM:
                bottom = true;
                break;
            case CENTER:
                center = true;
                break;
            default:
                single = true;
        }
        refreshDrawableState();
    }

    public void setGroup(boolean group) {
        // Refreshing only on a real change skips rebuilding the drawable state when the same value
        // is set again.
        if (this.group != group) {
            this.group = group;
            refreshDrawableState();
        }
    }
}
