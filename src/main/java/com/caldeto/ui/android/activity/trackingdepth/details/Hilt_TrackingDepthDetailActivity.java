/*
 * Adds Hilt injection to the tracking-depth detail activity, sitting between it and
 * TeMaDetailActivity. The constructor registers a listener so that inject runs once when a context
 * becomes available, and inject reaches the activity component through a lazily created
 * ActivityComponentManager. onCreate and onDestroy set up and release the saved-state holder kept
 * by that manager. The view-model factory is wrapped so that view models can come from the same
 * component.
 */
package com.caldeto.ui.android.activity.trackingdepth.details;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caldeto.ui.android.activity.TeMaDetailActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TrackingDepthDetailActivity<E>
    extends TeMaDetailActivity<E>
    implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first read in getActivityComponentManager sees a fully built
     * manager when another thread created it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so the fields are set only once, even if the context-available callback fires
     * again.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    /**
     * Creates the component manager used for injection.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Returns the component manager of this activity, creating it on first use.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and taking the lock; without this, two managers could
                // exist.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public Hilt_TrackingDepthDetailActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so it is in place before creation starts, and injection
        // happens as soon as a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        }

        );
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given the default creation extras; a holder that is already
        // valid is left unchanged.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; if creation never gets this far, the field stays null, which
        // onDestroy checks for.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not reach initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call so that a nested call to inject cannot inject a second
            // time.
            injected = true;
            ((TrackingDepthDetailActivity_GeneratedInjector) generatedComponent()).injectTrackingDepthDetailActivity(
                UnsafeCasts.<TrackingDepthDetailActivity> unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback that the Hilt factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
