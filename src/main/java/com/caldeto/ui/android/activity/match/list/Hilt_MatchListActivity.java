/*
 * Base activity that wires dependency injection into MatchListActivity through a Hilt
 * ActivityComponentManager. The constructor registers a context-available listener, which androidx
 * dispatches at the start of onCreate, so inject() fills the subclass fields before its setup code
 * uses them. The component manager is created lazily and shared by generatedComponent(), by the
 * SavedStateHandleHolder setup in onCreate and by its clear in onDestroy. The default ViewModel
 * factory is wrapped so view models obtained from this activity can receive injected dependencies.
 */
package com.caldeto.ui.android.activity.match.list;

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

abstract class Hilt_MatchListActivity<E> extends TeMaListActivity<E> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first read in activityComponentManager sees a fully built
     * manager once another thread has published it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    // Guards against running the injection more than once.
    private boolean injected = false;

    public Hilt_MatchListActivity() {
    _initHiltInternal();
  }


    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          // Runs on every context-available event, but inject() itself ignores calls after the
          // first.
          Hilt_MatchListActivity.this.inject();
        }
      });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives the default view-model creation extras; a holder that
        // already carries them is left untouched.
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
        // The holder stays null if onCreate never reached initSavedStateHandleHolder, so this
        // check avoids a NullPointerException on destroy.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The flag is set before injecting so that repeated calls fill the fields only once.
        if (!injected) {
            injected = true;
            ((MatchListActivity_GeneratedInjector) generatedComponent()).injectMatchListActivity(UnsafeCasts.<MatchListActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the fallback for view models that the Hilt factory does
        // not handle.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
