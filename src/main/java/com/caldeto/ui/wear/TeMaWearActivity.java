/*
 * Hosts the watch UI and swaps its single content fragment according to the phone-app state
 * reported by a WearController. The controller is built in onResume and torn down in onPause, so
 * state callbacks arrive only while the activity is resumed. Each callback either installs a new
 * fragment or reuses the current one and updates its arguments. The one active fragment also
 * receives ambient-mode changes, key events and incoming messages, each forwarded only when that
 * fragment implements the matching interface.
 */
package com.caldeto.ui.wear;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.wear.ambient.AmbientModeSupport;

import com.caldeto.ui.android.R;
import com.caldeto.ui.wear.fragments.AmbientAwareFragment;
import com.caldeto.ui.wear.fragments.InstallAppFragment;
import com.caldeto.ui.wear.fragments.KeysAwareFragment;
import com.caldeto.ui.wear.fragments.MessagingAwareFragment;
import com.caldeto.ui.wear.fragments.OpenOnPhoneFragment;
import com.caldeto.ui.wear.fragments.ScoreFragment;
import com.caldeto.ui.wear.vibrator.TeMaWearVibrator;

import java.util.function.Consumer;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TeMaWearActivity extends Hilt_TeMaWearActivity implements AmbientModeSupport.AmbientCallbackProvider {

    private static final String TAG = TeMaWearActivity.class.getSimpleName();

    @Inject
    TeMaWearVibrator vibrator;

    /**
     * Fragment currently shown in content_frame. It is null until the first state callback, and
     * every forwarding path checks its runtime type before using it.
     */
    private Fragment _activeFragment;
    private WearController wearController;

    /**
     * Runs the consumer only when the active fragment has typeRef's type, so events a fragment
     * doesn't support are dropped silently.
     */
    private <T> void consumeActiveFragment(Class<T> typeRef, Consumer<T> consumer) {
        T af = requireActiveFragment(typeRef);
        if (af != null) {
            consumer.accept(af);
        }
    }

    private void initializeFragment(String nodeId, Class<? extends MessagingAwareFragment> fragmentType, String tag) {
        initializeFragment(nodeId, fragmentType, tag, new Bundle());
    }

    /**
     * Picks a fragment in three steps: the active one if it already has the right type, else one
     * found in the fragment manager under tag, else a new instance. For example, going from
     * tracking to started keeps the same ScoreFragment and only calls updateArguments. Only a new
     * instance triggers a replace.
     */
    private void initializeFragment(String nodeId, Class<? extends MessagingAwareFragment> fragmentType, String tag, Bundle arguments) {

        FragmentManager fm = getSupportFragmentManager();
        // first try to see if the active fragment is of the right type
        Fragment fragment = requireActiveFragment(fragmentType);
        if (fragment == null) {
            // the active fragment is not the correct type
            // look in the fragment manager for the fragment with our tag name
            fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                try {
                    // Needs a public no-argument constructor; reflection failures are rethrown
                    // unchecked.
                    fragment = fragmentType.newInstance();
                }
                catch (IllegalAccessException|InstantiationException e) {
                    throw new IllegalStateException(e);
                }
                ((MessagingAwareFragment)fragment).setArguments(nodeId, arguments);
                fm.beginTransaction()
                        .replace(R.id.content_frame, fragment, tag)
                        .commitAllowingStateLoss();
            }
            else {
                ((MessagingAwareFragment)fragment).updateArguments(nodeId, arguments);
            }
        }
        else {
            // fragment was found as 'active'
            // just update the arguments in case they changed
            ((MessagingAwareFragment)fragment).updateArguments(nodeId, arguments);
        }

        // Set on every path so later ambient, key and message events reach this fragment.
        _activeFragment = fragment;
    }

    private <T> T requireActiveFragment(Class<T> typeRef) {
        // isAssignableFrom lets an interface such as KeysAwareFragment match any fragment that
        // implements it, which guards the unchecked cast.
        return _activeFragment != null && typeRef.isAssignableFrom(_activeFragment.getClass()) ? (T) _activeFragment : null;
    }

    private void setActiveFragment(Fragment fragment) {
        _activeFragment = fragment;
        FragmentManager fm = getSupportFragmentManager();
        // Replaced without a tag, so findFragmentByTag in initializeFragment never finds this
        // fragment.
        fm.beginTransaction().replace(R.id.content_frame, _activeFragment).commit();
    }

    @Override
    public AmbientModeSupport.AmbientCallback getAmbientCallback() {
        return new AmbientModeSupport.AmbientCallback() {

            @Override
            public void onEnterAmbient(Bundle ambientDetails) {
                super.onEnterAmbient(ambientDetails);
                consumeActiveFragment(AmbientAwareFragment.class, AmbientAwareFragment::enterAmbient);
            }

            @Override
            public void onExitAmbient() {
                super.onExitAmbient();
                consumeActiveFragment(AmbientAwareFragment.class, AmbientAwareFragment::exitAmbient);
            }

        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "# onCreate()");

        // Handle the splash screen transition.
        SplashScreen.installSplashScreen(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Enables Always-on
        AmbientModeSupport.attach(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KeysAwareFragment kaf = requireActiveFragment(KeysAwareFragment.class);
        // The default handling runs only when no key-aware fragment is active or the fragment
        // declines the key.
        if (kaf == null || !kaf.onKeyDown(keyCode, event)){
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        KeysAwareFragment kaf = requireActiveFragment(KeysAwareFragment.class);
        if (kaf != null && kaf.onKeyLongPress(keyCode, event)){
            // Haptic feedback is given only when the fragment consumed the long press.
            vibrator.vibrate();
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        KeysAwareFragment kaf = requireActiveFragment(KeysAwareFragment.class);
        if (kaf == null || !kaf.onKeyUp(keyCode, event)){
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Destroying the controller on pause removes its listeners; onResume builds a new one, so
        // state is detected again on every resume.
        if (this.wearController != null){
            this.wearController.destroy();
            this.wearController = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Maps each phone-app state to a screen. Not installed shows InstallAppFragment and
        // installed shows OpenOnPhoneFragment. Started and tracking share ScoreFragment under one
        // tag, and tracking adds isTrackingActive=true.
        this.wearController = new WearController(this, new WearController.Listener() {
            @Override
            public void onAppInstallDetected(String nodeId) {
                Log.d(TAG, "### onAppInstallDetected()");
                initializeFragment(nodeId, OpenOnPhoneFragment.class, "open_on_phone_fragment");
            }

            @Override
            public void onAppInstallNotFound() {
                setActiveFragment(new InstallAppFragment());
            }

            @Override
            public void onAppIsTracking(String nodeId) {
                Log.d(TAG, "### onAppIsTracking()");
                Bundle arguments = new Bundle();
                arguments.putBoolean("isTrackingActive", true);
                initializeFragment(nodeId, ScoreFragment.class, "score_fragment", arguments);
            }

            @Override
            public void onAppStarted(String nodeId) {
                Log.d(TAG, "### onAppStarted()");
                initializeFragment(nodeId, ScoreFragment.class, "score_fragment");
            }

            @Override
            public void onMessageEvent(String path, String message) {
                consumeActiveFragment(MessagingAwareFragment.class, (f)->f.processMessageEvent(path, message));
            }

        });
        // Must follow construction: it registers the listeners and starts the capability query
        // that drives the first callback.
        wearController.init();
    }
}
