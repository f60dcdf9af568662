/*
 * Animates a view's height open or closed by rewriting its layout height on each animation frame,
 * at one density-independent pixel per millisecond. expand measures the natural height first and
 * ends at WRAP_CONTENT; collapse starts from the last measured height and ends by setting the view
 * to GONE.
 */
package com.caldeto.ui.android.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Simple helpers for sliding animations.
 */
public class AnimationUtils {

    public static void expand(final View v) {
        int parentWidth = ((View) v.getParent()).getWidth();
        // Before the first layout the parent has no width yet, so the width is left unspecified.
        v.measure(parentWidth > 0
                        ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height the view wants at the parent's width with no height limit; this becomes the
        // animation's end point.
        final int targetHeight = v.getMeasuredHeight();

        // Starting at height 0 keeps the view from showing at full size for a frame once it is
        // made visible.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: targetHeight 300 at interpolatedTime 0.5 gives 150; the last frame
                // switches to WRAP_CONTENT so later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)(targetHeight / v.getResources().getDisplayMetrics().density));
        // The duration above converts pixels to dp: 300 px at density 2.0 runs 150 ms, and a
        // height under one dp gives 0 ms.
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Comes from the last measure pass; a view that has never been measured reports 0 and gets
        // a zero-length animation.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the layout height keeps its last in-between value; expand sets
                // it back to 0 before showing the view again.
                if(interpolatedTime == 1) v.setVisibility(View.GONE);
                else {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

         // 1dp/ms
        a.setDuration((int)(initialHeight / v.getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

}
