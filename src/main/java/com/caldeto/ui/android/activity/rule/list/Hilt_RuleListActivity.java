/*
 * Gives the rule list activity Hilt dependency injection. The constructor registers a listener, so
 * inject() runs when the activity's context becomes available. One lazily created
 * ActivityComponentManager serves injection, generatedComponent() and the saved-state holder.
 * After super.onCreate the holder is prepared, and onDestroy clears it.
 */
package com.caldeto.ui.android.activity.rule.list;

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

abstract class Hilt_RuleListActivity<E> extends TeMaListActivity<E> implements GeneratedComponentManager {
	/**
	 * volatile so that the unlocked first check in activityComponentManager() sees a fully
	 * constructed manager from any thread.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Makes every inject() call after the first a no-op.
	 */
	private boolean injected = false;
	private SavedStateHandleHolder savedStateHandleHolder;

	@Override
	public final Object generatedComponent() {
		return activityComponentManager().generatedComponent();
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public final ActivityComponentManager activityComponentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				// The second null check inside the lock stops two threads that both saw null from
				// each creating a manager.
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	public void inject() {
		if (!injected) {
			// The flag is set before injecting, so a later call does nothing even if this
			// injection throws.
			injected = true;
			((RuleListActivity_GeneratedInjector) generatedComponent()).injectRuleListActivity(UnsafeCasts.unsafeCast(this));
		}
	}

	public Hilt_RuleListActivity() {
		super();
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

	private void initSavedStateHandleHolder() {
		savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();

		// Extras are supplied only when the holder reports itself invalid; otherwise its current
		// state is kept.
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
		// Null when initSavedStateHandleHolder has not run, so there is nothing to clear.
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}

	public GeneratedComponentManager componentManager() {
		return activityComponentManager();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's activity factory receives the superclass factory, and the factory it builds is
		// the one returned.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
