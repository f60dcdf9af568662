/*
 * Plays frame sequences by running queued tasks on one background thread. A caller builds a task
 * list with AnimationBuilder, where add hands a bitmap to the consumer and pause sleeps, then
 * passes it to animate; the single-thread executor runs the tasks strictly in order, so pauses
 * space out the frames. stopAnimation discards whatever is still queued and installs a fresh
 * executor for the next animation.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.content.Context;
import android.graphics.Bitmap;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.preferences.PreferenceController;
import com.caldeto.ui.android.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class BitmapAnimationManager {

    private static final String TAG = LogUtils.logTag(BitmapAnimationManager.class);

    public static final boolean DEFAULT_ANIMATION_ENABLED = true;

    private final Consumer<Bitmap> bitmapConsumer;
    private final PreferenceController<Boolean> animationEnabledPreferenceController;

    private ExecutorService executor;

    public BitmapAnimationManager(Context context, Consumer<Bitmap> bitmapConsumer) {
        this.bitmapConsumer = bitmapConsumer;

        this.executor = Executors.newSingleThreadExecutor();
        this.animationEnabledPreferenceController = new PreferenceController<Boolean>(context,
                R.string.prefBLEScoreboardAnimationsEnabled,
                (sharedPreferences, key) -> sharedPreferences.getBoolean(key, DEFAULT_ANIMATION_ENABLED));
    }

    /**
     * shutdownNow interrupts the running task and drops queued ones; a new executor is needed
     * because a shut-down one rejects any further execute call.
     */
    public void stopAnimation() {
        this.executor.shutdownNow();
        this.executor = Executors.newSingleThreadExecutor();
    }

    public void animate(List<Runnable> runnables, boolean force) {
        // The preference is read on every call; when it is off and force is false nothing is
        // queued, so the consumer receives none of these bitmaps, not even the last.
        if (force || animationEnabledPreferenceController.read()) {
            for (Runnable runnable : runnables) {
                executor.execute(runnable);
            }
        }
    }

    public AnimationBuilder builder() {
        return new AnimationBuilder(bitmapConsumer);
    }

    public static class AnimationBuilder {

        private final List<Runnable> runnables = new ArrayList<>();
        private final Consumer<Bitmap> bitmapConsumer;

        private AnimationBuilder(Consumer<Bitmap> bitmapConsumer) {
            this.bitmapConsumer = bitmapConsumer;
        }

        public AnimationBuilder add(final Bitmap bitmap) {
            runnables.add(() -> bitmapConsumer.accept(bitmap));

            return this;
        }

        public AnimationBuilder pause(final long interval) {
            runnables.add(() -> {
                // An interrupt from stopAnimation ends the sleep early; the tasks after it have
                // already been dropped by shutdownNow.
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    //its ok
                }
            });

            return this;
        }

        /**
         * Returns the builder's own list, not a copy, so steps added after build also change the
         * list already handed out.
         */
        public List<Runnable> build() {
            return runnables;
        }
    }

}
