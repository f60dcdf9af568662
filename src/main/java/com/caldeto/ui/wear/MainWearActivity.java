/*
 * Hosts one content frame on a watch and swaps fragments in it in response to app-monitor events,
 * mode changes and key presses. onCreate shows a WelcomeFragment and attaches mode support.
 * onResume starts a monitor whose callbacks show score, open-on-phone or idle fragments, and
 * onPause stops and drops it. currentFragment is the shared state behind every lookup, so it must
 * be set before any key or mode callback runs. Key events go first to the current fragment when it
 * implements KeyHandler, then to the default handling.
 */
package com.caldeto.ui.wear;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldeto.ui.android.R;
import com.caldeto.ui.wear.fragments.BaseFragment;
import com.caldeto.ui.wear.fragments.IdleFragment;
import com.caldeto.ui.wear.fragments.KeyHandler;
import com.caldeto.ui.wear.fragments.LifecycleListener;
import com.caldeto.ui.wear.fragments.OpenOnPhoneFragment;
import com.caldeto.ui.wear.fragments.ScoreFragment;
import com.caldeto.ui.wear.fragments.WelcomeFragment;

import java.util.function.Consumer;

import lib.wear.mode.ModeSupport;

public class MainWearActivity extends FragmentActivity implements ModeSupport.CallbackProvider {
    private static final String tag = MainWearActivity.class.getSimpleName();

    /**
     * The fragment most recently shown or replaced; findActiveFragment reads only this, not the
     * fragment manager, and throws while it is null.
     */
    private Fragment currentFragment;
    /**
     * Non-null only between onResume and onPause, so a new monitor is built on each resume.
     */
    private AppMonitor appMonitor;


    /**
     * Runs consumer only when the current fragment is of type; with a fragment that does not
     * implement LifecycleListener, a mode change is simply skipped.
     */
    private <T> void useActiveFragment(Class<T> type, Consumer<T> consumer) {
        T fragment = (T) findActiveFragment(type);
        if (fragment != null) {
            consumer.accept(fragment);
        }
    }

    private void showFragment(String packageName, Class<? extends BaseFragment> type, String tag) {
        showFragmentWithArgs(packageName, type, tag, new Bundle());
    }

    /**
     * Reuse order: the current fragment if it is of type, then any fragment already registered
     * under tag, else a new instance. A reused fragment gets update with the new package and args;
     * a new one gets initialize before it is added to the content frame.
     */
    private void showFragmentWithArgs(String packageName, Class<? extends BaseFragment> type, String tag, Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = findActiveFragment(type);
        if (fragment == null) {
            // fall back to a fragment already added under this tag
            fragment = fragmentManager.findFragmentByTag(tag);
        }
        if (fragment == null) {
            // create completely new instance
            BaseFragment newFragment;
            try {
                // Needs a public no-argument constructor; failures surface as
                // IllegalStateException wrapping the cause.
                newFragment = type.newInstance();
                fragment = newFragment;
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                throw new IllegalStateException(e);
            }
            newFragment.initialize(packageName, args);
            FragmentTransaction transaction = fragmentManager.i();
            transaction.m(R.id.content_frame, fragment, tag);
            transaction.g();
        } else {
            // reuse old fragment instance
            ((BaseFragment) fragment).update(packageName, args);
        }
        // Set in the reuse path too, so later lookups see the chosen fragment.
        currentFragment = fragment;
    }

    @SuppressWarnings("unchecked")
    private <T> T findActiveFragment(Class<T> type) {
        if (currentFragment == null) {
            throw new IllegalStateException("active fragment should be set");
        }
        if (type.isAssignableFrom(currentFragment.getClass())) {
            return (T) currentFragment;
        } else {
            return null;
        }
    }

    /**
     * Unlike showFragmentWithArgs, always installs the given instance, with no reuse, no tag and
     * no initialize call.
     */
    private void replaceFragment(Fragment fragment) {
        currentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().i();
        transaction.l(R.id.content_frame, currentFragment);
        transaction.f();
    }

    /**
     * API 29 and above plays the predefined tick effect; older versions vibrate for a fixed 50 ms.
     */
    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        } else {
            v.vibrate(50);
        }
    }

    @Override
    public ModeSupport.Callback getCallback() {
        // Builds a new callback object per call; each method forwards the mode change to the
        // current fragment only if it implements LifecycleListener.
        return new ModeSupport.Callback() {
            @Override
            public void onEnterMode(Bundle bundle) {
                super.onEnterMode(bundle);
                useActiveFragment(LifecycleListener.class, LifecycleListener::onModeEntered);
            }

            @Override
            public void onExitMode() {
                super.onExitMode();
                useActiveFragment(LifecycleListener.class, LifecycleListener::onModeExited);
            }
        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(tag, "# onCreate()");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Must come before ModeSupport.attach so that mode callbacks find a current fragment
        // instead of hitting the IllegalStateException in findActiveFragment.
        replaceFragment(new WelcomeFragment());

        ModeSupport.attach(this);
    }

    //
    // key events
    //

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KeyHandler keyHandler = findActiveFragment(KeyHandler.class);
        // Short-circuits: the superclass sees the key only when the fragment is not a KeyHandler
        // or returns false.
        return (keyHandler != null && keyHandler.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        KeyHandler keyHandler = findActiveFragment(KeyHandler.class);
        // The vibration confirms only long presses that the fragment consumed.
        if (keyHandler != null && keyHandler.onKeyLongPress(keyCode, event)) {
            vibrate();
            return true;
        } else {
            return super.onKeyLongPress(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        KeyHandler keyHandler = findActiveFragment(KeyHandler.class);
        return (keyHandler != null && keyHandler.onKeyUp(keyCode, event)) || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers an onPause with no running monitor; clearing the field lets
        // onResume create a fresh one.
        if (appMonitor != null) {
            appMonitor.stop();
            appMonitor = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        appMonitor = new AppMonitor(this, new AppMonitor.AppMonitorListener() {
            @Override
            public void onAppIsTracking(String packageName) {
                Log.d(tag, "### onAppIsTracking()");
                Bundle args = new Bundle();
                // This flag is the only difference from onAppStarted, which shows the same tagged
                // ScoreFragment with empty args.
                args.putBoolean("isTrackingActive", true);
                showFragmentWithArgs(packageName, ScoreFragment.class, "score_fragment", args);
            }

            @Override
            public void onVersionReceived(String packageName, String version) {
                // Routed through BaseFragment, so any fragment shown by this activity receives
                // version updates.
                useActiveFragment(BaseFragment.class, fragment -> fragment.updateVersion(packageName, version));
            }

            @Override
            public void onAppInstallDetected(String packageName) {
                Log.d(tag, "### onAppInstallDetected()");
                showFragment(packageName, OpenOnPhoneFragment.class, "open_on_phone_fragment");
            }

            @Override
            public void onAppInactive() {
                // Always a new IdleFragment, replacing whatever was current, with no package name
                // or args.
                replaceFragment(new IdleFragment());
            }

            @Override
            public void onAppStarted(String packageName) {
                Log.d(tag, "### onAppStarted()");
                showFragment(packageName, ScoreFragment.class, "score_fragment");
            }
        });
        appMonitor.start();
    }
}
