/*
 * Splash screen that shows the app version, waits about two seconds, then sends the user to one of
 * three next screens based on stored profile state. The wait runs on a single-thread scheduled
 * executor whose task switches back to the UI thread to navigate, and the pending task is
 * cancelled when the view is destroyed. Whether navigation already started is saved in the
 * instance state, so a recreated fragment navigates at once instead of waiting again. It runs in
 * fullscreen mode, and its profile service is injected before onCreate uses it.
 */
package com.caldeto.ui.android.subscriptions.flow;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NO_HISTORY;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.databinding.FragmentSplashScreenBinding;
import com.caldeto.ui.android.util.LogUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StartScreenFragment extends Hilt_StartScreenFragment {

    private static final String TAG = LogUtils.logTag(StartScreenFragment.class);

    private static final int ANIMATION_DELAY_MS = 2000;
    /**
     * Bundle key under which isNavigated is saved and read back.
     */
    private static final String IS_NAVIGATED_KEY = "is_navigated";

    private FragmentSplashScreenBinding binding;
    private ScheduledFuture<?> navigationFuture;
    /**
     * Set as soon as navigate() runs, so it records that navigation was started, not that it
     * finished.
     */
    private boolean isNavigated = false;

    @Inject
    UserProfileService userProfileService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSplashScreenBinding.inflate(inflater, container, false);
        // Fills the version label with the package info's versionName through a formatted string
        // resource.
        binding.txtVersion.setText(getString(R.string.splashTxt_version, CaldeToUI.packageInfo.versionName));
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state with the flag set means the delay had already elapsed before
        // recreation, so it navigates immediately.
        if (savedInstanceState != null && savedInstanceState.getBoolean(IS_NAVIGATED_KEY, false)) {
            navigate();
        } else {
            Activity context = requireActivity();
            StartScreenFragment fragment = this;
            // The activity is captured before scheduling because the task runs on the executor's
            // own thread; the navigation itself is posted back to the UI thread.
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            navigationFuture = executor.schedule(()-> {

                context.runOnUiThread(fragment::navigate);
            }, ANIMATION_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void navigate() {
        this.isNavigated = true;
        NavController controller = NavHostFragment.findNavController(this);
        // A user signed in with Google who has seen the introduction goes to the dashboard if the
        // EULA is accepted, and to the privacy policy otherwise; everyone else goes to onboarding.
        // For example, signed in with the intro seen but the EULA not accepted leads to the
        // privacy policy.
        if (userProfileService.isSignedInWithGoogle() && userProfileService.isIntroductionDisplayed()) {
            if (userProfileService.isEulaAccepted()) {
                navigateToDashboard(StartScreenFragmentDirections.actionSplashToDashboard());
            } else {
                // On top of starting a fresh task, NO_HISTORY keeps the privacy-policy activity
                // off the back stack once the user leaves it.
                ActivityNavigator.Extras extras = new ActivityNavigator.Extras.Builder()
                        .addFlags(FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(FLAG_ACTIVITY_NO_HISTORY)
                        .build();
                NavDirections directions = StartScreenFragmentDirections.actionSplashToPrivacyPolicy();
                controller.navigate(directions, extras);
            }
        } else {
            // Uses the raw action id rather than the generated directions, so no arguments are
            // passed from here.
            controller.navigate(R.id.action_splash_to_onboarding);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_NAVIGATED_KEY, isNavigated);
    }

    @Override
    public boolean isFullscreen() {
        // Makes the base class choose its fullscreen strategy, which hides the action bar and the
        // system bars.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) stops the delayed navigation if it has not started and interrupts it if it
        // is running. The field is then cleared so a later destroy does not cancel it again.
        if (navigationFuture != null) {
            navigationFuture.cancel(true);
            navigationFuture = null;
        }
        // Releases the view binding so this fragment does not keep the destroyed view alive.
        binding = null;
    }
}
