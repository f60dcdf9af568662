package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.caldeto.ui.android.R;

/**
 * Class which takes care of moving out the current tracking view and bringing in the next one
 *
 */
public class Swapper {

    /** the context to use */
    private final Context ctx;

    /** Flag indicating if animating */
    protected boolean animating;

    /** The halves of the last rotation, brought to their end before the next swap starts */
    private ObjectAnimator rotationFirstHalf;
    private ObjectAnimator rotationSecondHalf;

    /** Counts the fades, so only the listener of the latest one changes the views */
    private int fadeCount;

    /**
     * The interpolator to use in the animation
     */
    private final Interpolator accelerator = new AccelerateInterpolator();

    /**
     * The decelerator to use in the animation
     */
    private final Interpolator decelerator = new DecelerateInterpolator();

    /**
     * Default constructor
     * @param ctx the context to use
     */
    public Swapper(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Animates the swapping of the view. Either flipping or fading in / out
     * @param flipView the view to flip
     * @param flopView the view to flop in
     * @param flopVisible the direction of the rotation when flipping
     */
    public void swap(View flipView, View flopView, boolean flopVisible) {
        // A rotation still running is completed first, so its end does not act on this swap.
        if (rotationFirstHalf != null && rotationFirstHalf.isStarted()) {
            rotationFirstHalf.end();
        }
        if (rotationSecondHalf != null && rotationSecondHalf.isStarted()) {
            rotationSecondHalf.end();
        }
        // The ended rotation's listener set its own sides; the sides of this swap are restored.
        flopView.setVisibility(View.VISIBLE);
        flipView.setVisibility(View.INVISIBLE);
        fadeCount++;
        // The preference is read on every swap, so a change applies to the next swap.
        final AnimationType prefAnimationType = getPrefAnimationType();

        if (prefAnimationType == AnimationType.ROTATION_ANIMATION) {
            flipIt(flipView, flopView, flopVisible);
        } else if (prefAnimationType == AnimationType.TRANSPARENCY_ANIMATION) {
            flipItOld(flipView, flopView, flopVisible);
        } else {
            // With no animation the views swap at once.
            flopView.setVisibility(View.VISIBLE);
            flipView.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * @return the type of animation requested by the user
     */
    private AnimationType getPrefAnimationType() {
        final String prefAnimateTracking = ctx.getResources().getString(R.string.prefAnimateTracking);
        final String prefAnimateTrackingType = PreferenceManager.getDefaultSharedPreferences(ctx).getString(
                prefAnimateTracking, "0");
        return AnimationType.fromCode(prefAnimateTrackingType);
    }


    /**
     * The first view rotates from 0 to 90 degrees (or to -90 when left2right is false) over 500
     * ms. It is then set GONE, and the second view rotates from the opposite edge back to 0 over
     * another 500 ms, 1000 ms in total.
     */
    public void flipIt(final View viewIn, final View viewOut, boolean left2right) {
        // first half of the animation
        final ObjectAnimator firstHalfAnimator = ObjectAnimator.ofFloat(viewIn, "rotationY", 0F,
                left2right ? 90 : -90);
        firstHalfAnimator.setDuration(500);
        firstHalfAnimator.setInterpolator(accelerator);

        // second half of the animation
        final ObjectAnimator secondHalfAnimator = ObjectAnimator.ofFloat(viewOut, "rotationY",
                !left2right ? 90 : -90, 0F);
        secondHalfAnimator.setDuration(500);
        secondHalfAnimator.setInterpolator(decelerator);
        rotationFirstHalf = firstHalfAnimator;
        rotationSecondHalf = secondHalfAnimator;

        firstHalfAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                // animating goes false as the second half starts, not when it ends.
                animating = true;
            }
            public void onAnimationEnd(Animator animation) {
                viewIn.setVisibility(View.GONE);
                // The second half is started from the first half's end listener, so the two halves
                // never overlap.
                secondHalfAnimator.start();
                viewOut.setVisibility(View.VISIBLE);
                animating = false;
            }

        });

        firstHalfAnimator.start();
    }

    /**
     * Swaps the views with a fade animation
     * @param viewIn the view currently shown
     * @param viewOut the view to show afterwards
     * @param left2right not used by the fade animation
     */
    public void flipItOld(final View viewIn, final View viewOut, boolean left2right) {
        // first half of the animation
        final Animation firstHalfAnimator = AnimationUtils.loadAnimation(ctx, android.R.anim.fade_in);
        // Two 500 ms halves, as in the rotation. The second starts only when the first ends.
        firstHalfAnimator.setDuration(500);
        firstHalfAnimator.setInterpolator(accelerator);

        // second half of the animation
        final Animation secondHalfAnimator = AnimationUtils.loadAnimation(ctx, android.R.anim.fade_out);
        secondHalfAnimator.setDuration(500);
        secondHalfAnimator.setInterpolator(decelerator);
        final int fade = fadeCount;

        firstHalfAnimator.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                animating = true;
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {
                if (fade != fadeCount) {
                    return;
                }
                // The first view becomes INVISIBLE rather than GONE, so it keeps its place in the
                // layout.
                viewIn.setVisibility(View.INVISIBLE);
                viewOut.startAnimation(secondHalfAnimator);
                viewOut.setVisibility(View.VISIBLE);
                animating = false;
            }

        });

        viewIn.startAnimation(firstHalfAnimator);
    }
}
