/*
 * Base for subscription-flow screens that controls the system bars and the action bar while the
 * fragment is visible. When the view is created it picks one of two strategies from
 * isFullscreen(). The plain strategy shows the system bars on resume and shows or hides the action
 * bar. The fullscreen strategy hides the action bar and hides the system bars shortly after each
 * resume or show. Its timed hides go through a handler shared with the fragment, and any pending
 * hide is dropped on pause. Subclasses override isFullscreen() and isHideableActionBar() to choose
 * the behaviour.
 */
package com.caldeto.ui.android.subscriptions.flow;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.caldeto.ui.android.util.LogUtils;

public abstract class AbstractSubscriptionFlowFragment extends Fragment {

    private static final String TAG = LogUtils.logTag(AbstractSubscriptionFlowFragment.class);

    /**
     * 3000 ms is how long the system bars stay visible after show() in fullscreen mode before they
     * are hidden again.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3 * 1000;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. Only one hide is pending at a time, because delayedHide removes the
     * previous one first.
     */
    private final Handler hideHandler = new Handler();
    /**
     * Kept as one instance so removeCallbacks can find and cancel the exact runnable that was
     * posted.
     */
    private final Runnable hideRunnable = this::hide;

    /**
     * Set in onViewCreated, so it is null until the first view exists; onResume, hide and show all
     * rely on it being set.
     */
    private FragmentStrategy strategy;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chosen again on each view creation; constructing a FullscreenStrategy hides the action
        // bar immediately.
        strategy = isFullscreen() ? new FullscreenStrategy() : new FragmentStrategy();
    }

    @Override
    public void onResume() {
        super.onResume();
        strategy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops any pending auto-hide so it does not fire while the screen is paused.
        hideHandler.removeCallbacks(hideRunnable);
    }

    public void hide() {
        strategy.hide();
    }

    public void show() {
        strategy.show();
    }

    /**
     * The two flags make an activity destination start in a new task that replaces the current
     * one. requireActivity throws if the fragment is detached. The navigate call goes through
     * runOnUiThread, so this method can be called from a background thread.
     */
    public void navigateToDashboard(NavDirections directions) {
        ActivityNavigator.Extras extras = new ActivityNavigator.Extras.Builder()
                .addFlags(FLAG_ACTIVITY_NEW_TASK)
                .addFlags(FLAG_ACTIVITY_CLEAR_TASK).build();
        Fragment fragment = this;
        this.requireActivity().runOnUiThread(() -> {
            NavHostFragment.findNavController(fragment).navigate(directions, extras);
        });
    }

    public @Nullable
    ActionBar getSupportActionBar() {
        // Returns null when the fragment is detached or its host is not an AppCompatActivity, so
        // callers must check the result.
        return getActivity() instanceof AppCompatActivity
                ? ((AppCompatActivity) getActivity()).getSupportActionBar()
                : null;
    }

    public boolean isFullscreen() {
        return false;
    }

    /**
     * Consulted both on resume and inside hideActionBar, so returning false keeps the action bar
     * visible in both strategies.
     */
    public boolean isHideableActionBar() {
        return true;
    }

    /**
     * Inner, non-static class so it can reach the fragment's activity, action bar and overridable
     * flags; the private constructor leaves creation to the enclosing fragment. Its hide and show
     * do nothing, so plain mode never changes the system bars after resume.
     */
    public class FragmentStrategy {

        private FragmentStrategy() {
        }

        public void onResume() {
            showSystemUI();
            if (isHideableActionBar()) {
                hideActionBar();
            } else {
                showActionBar();
            }
        }

        public void hide() {

        }

        public @Nullable
        Window getWindow() {
            Activity activity = getActivity();
            return activity == null ? null : activity.getWindow();
        }

        public void showSystemUI() {
            Window window = getWindow();
            if (window != null) {
                // With decor fitting enabled, the content is laid out inside the system bars
                // rather than under them.
                WindowCompat.setDecorFitsSystemWindows(window, true);
                new WindowInsetsControllerCompat(window, window.getDecorView()).show(WindowInsetsCompat.Type.systemBars());
            }
        }

        public void hideSystemUI() {
            Window window = getWindow();
            if (window != null) {
                // Lets the content draw edge to edge behind the hidden bars; the swipe behaviour
                // set below brings the bars back only briefly.
                WindowCompat.setDecorFitsSystemWindows(window, false);
                WindowInsetsControllerCompat windowInsetsController =
                        new WindowInsetsControllerCompat(window, window.getDecorView());
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }

        public void hideActionBar() {
            ActionBar actionBar = getSupportActionBar();
            // Checking the flag here too covers the call from the FullscreenStrategy constructor,
            // which does not go through onResume.
            if (actionBar != null && isHideableActionBar()) {
                actionBar.hide();
            }
        }

        public void showActionBar() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }

        public void show() {

        }
    }

    /**
     * Does not call super.onResume, so on resume it neither shows the system bars nor touches the
     * action bar; it only hides the bars after 100 ms. show() reveals them and hides them again
     * after AUTO_HIDE_DELAY_MILLIS.
     */
    public class FullscreenStrategy extends FragmentStrategy {

        private FullscreenStrategy() {
            hideActionBar();
        }

        @Override
        public void onResume() {
            // Hide UI fragment explicitly
            delayedHide(100);
        }

        @Override
        public void hide() {
            hideSystemUI();
        }

        @Override
        public void show() {
            showSystemUI();
            delayedHide(AUTO_HIDE_DELAY_MILLIS);
        }

        /**
         * Removing the pending runnable first makes each call restart the countdown instead of
         * stacking a second hide. For example, calling show() twice one second apart hides the
         * bars three seconds after the second call.
         */
        private void delayedHide(int delayMilis) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler.postDelayed(hideRunnable, delayMilis);
        }
    }
}
