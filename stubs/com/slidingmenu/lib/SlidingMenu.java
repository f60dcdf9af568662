// Stand-in for the SlidingMenu library's com.slidingmenu.lib.SlidingMenu (not served): only the members the app calls.
package com.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu view lying behind the activity's content. Showing the menu slides the content aside by
 * the behind width; showing the content slides it back. The menu opens and closes by code, by a
 * horizontal drag over the content (as the touch mode allows) or, while open, closes on a tap on
 * the uncovered content.
 */
public class SlidingMenu extends FrameLayout {
    /** Modes: the side the menu lies on. */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /** Touch modes above: drag from the content's edge, from anywhere on it, or not at all. */
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    /** Slide styles: the whole window (action bar included) slides, or only the content view. */
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    /**
     * Every slide takes 250 ms; the real library's scroller sets the duration from distance and
     * fling speed, up to 600 ms.
     */
    private static final int ANIMATION_MILLIS = 250;
    private static final int TOUCH_MARGIN_DP = 48;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final int touchSlop;
    private View menu;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private float fadeDegree;
    private boolean menuShowing;
    private float offset;
    private ValueAnimator animator;

    private float downX;
    private float downY;
    private float downOffset;
    private boolean tracking;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(INVISIBLE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(int mode) {
        // Rejects the real library's third mode, LEFT_RIGHT, which shows menus on both sides.
        if (mode != LEFT && mode != RIGHT) {
            throw new IllegalArgumentException("mode must be LEFT or RIGHT");
        }
        this.mode = mode;
        LayoutParams params = (LayoutParams) behind.getLayoutParams();
        params.gravity = mode == LEFT ? Gravity.LEFT : Gravity.RIGHT;
        behind.setLayoutParams(params);
        applyOffset(offset);
    }

    public void setTouchModeAbove(int touchMode) {
        if (touchMode != TOUCHMODE_MARGIN && touchMode != TOUCHMODE_FULLSCREEN && touchMode != TOUCHMODE_NONE) {
            throw new IllegalArgumentException("touch mode must be TOUCHMODE_MARGIN, TOUCHMODE_FULLSCREEN or TOUCHMODE_NONE");
        }
        touchModeAbove = touchMode;
    }

    public void setBehindWidth(int width) {
        LayoutParams params = (LayoutParams) behind.getLayoutParams();
        params.width = width;
        behind.setLayoutParams(params);
        if (menuShowing) {
            applyOffset(width);
        }
    }

    public void setFadeDegree(float degree) {
        if (degree < 0f || degree > 1f) {
            throw new IllegalArgumentException("fade degree must be between 0 and 1");
        }
        fadeDegree = degree;
        applyOffset(offset);
    }

    /** Inflates the layout as the menu, replacing any menu set before. */
    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, behind, false);
        behind.addView(menu);
    }

    public View getMenu() {
        return menu;
    }

    /**
     * Puts this menu into the activity: the window's (SLIDING_WINDOW) or the content frame's
     * (SLIDING_CONTENT) view moves into this menu's content and this menu takes its place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (slideStyle != SLIDING_WINDOW && slideStyle != SLIDING_CONTENT) {
            throw new IllegalArgumentException("slide style must be SLIDING_WINDOW or SLIDING_CONTENT");
        }
        if (getParent() != null) {
            throw new IllegalStateException("This SlidingMenu is already attached");
        }
        ViewGroup host = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        View content = host.getChildAt(0);
        if (content != null) {
            host.removeView(content);
            above.addView(content);
        }
        // The content covers the menu, so it gets the window's background.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        if (background != 0) {
            above.setBackgroundResource(background);
        }
        host.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing) {
            showContent(true);
        } else {
            slideTo(true, true);
        }
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        slideTo(false, animate);
    }

    private void slideTo(boolean showMenu, boolean animate) {
        menuShowing = showMenu;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float target = showMenu ? behindWidth() : 0f;
        if (!animate || offset == target) {
            applyOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(animation -> applyOffset((Float) animation.getAnimatedValue()));
        animator.start();
    }

    private int behindWidth() {
        int width = ((LayoutParams) behind.getLayoutParams()).width;
        return width >= 0 ? width : getWidth();
    }

    private void applyOffset(float newOffset) {
        offset = newOffset;
        // Only the content moves; the menu stays in place, while the real library also scrolls the
        // menu by its behind scroll scale.
        above.setTranslationX(mode == LEFT ? newOffset : -newOffset);
        behind.setVisibility(newOffset > 0f ? VISIBLE : INVISIBLE);
        int width = behindWidth();
        float openFraction = width > 0 ? Math.min(1f, newOffset / width) : 0f;
        // Fades by making the menu translucent, e.g. degree 0.35 at half open gives alpha 1 - 0.35
        // × 0.5 = 0.825; the real library instead darkens the menu under a black overlay.
        behind.setAlpha(1f - fadeDegree * (1f - openFraction));
    }

    /** Distance of x from the content's edge on the menu's side. */
    private float distanceFromMenuSide(float x) {
        return mode == LEFT ? x - offset : getWidth() - offset - x;
    }

    private boolean isOverContent(float x) {
        return distanceFromMenuSide(x) >= 0f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                if (menuShowing) {
                    tracking = isOverContent(downX);
                    // While the menu shows, touches on the content belong to the menu (a tap closes it).
                    return tracking;
                }
                tracking = touchModeAbove == TOUCHMODE_FULLSCREEN
                        || (touchModeAbove == TOUCHMODE_MARGIN && distanceFromMenuSide(downX)
                        <= TOUCH_MARGIN_DP * getResources().getDisplayMetrics().density);
                return false;
            case MotionEvent.ACTION_MOVE:
                return tracking && startsDrag(ev);
            default:
                return dragging;
        }
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(ev)) {
                    float dx = ev.getX() - downX;
                    float moved = downOffset + (mode == LEFT ? dx : -dx);
                    applyOffset(Math.max(0f, Math.min(behindWidth(), moved)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Settles by position alone: with a 600 px menu, letting go at 301 px opens it
                    // and at 300 px closes it; the real library also weighs fling speed.
                    slideTo(offset > behindWidth() / 2f, true);
                } else if (menuShowing) {
                    showContent(true);
                }
                tracking = false;
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                slideTo(menuShowing, true);
                tracking = false;
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
