/*
 * Supplies the Hilt wiring for the tracking-depth list activity. The constructor registers a
 * listener, so once a context is available inject() asks the activity component for an injector
 * and fills the subclass's fields. componentManager() creates the component manager once;
 * generatedComponent(), the saved-state holder and injection all go through it. The holder is set
 * in onCreate, and onDestroy clears it only if onCreate got that far.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.caldeto.ui.android.activity.TeMaListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TrackingDepthListActivity<E> extends TeMaListActivity<E> implements GeneratedComponentManager {

    /**
     * volatile so that a manager published inside the lock is seen fully by threads that read it
     * outside the lock in componentManager().
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Set before the injector runs, so any later call to inject() returns early, even if the first
     * injection threw.
     */
    private boolean injected = false;

    public Hilt_TrackingDepthListActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // The holder's extras are filled from the default view model creation extras only when it
        // reports itself invalid; otherwise the holder is used as it is.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that arrives without initSavedStateHandleHolder having
        // run.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Casts the component to the activity's injector interface and passes it this object cast to
     * TrackingDepthListActivity, so it only works when the concrete object is that subclass.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;

        ((TrackingDepthListActivity_GeneratedInjector) generatedComponent())
                .injectTrackingDepthListActivity((TrackingDepthListActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory as the delegate, instead of
        // replacing it.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
