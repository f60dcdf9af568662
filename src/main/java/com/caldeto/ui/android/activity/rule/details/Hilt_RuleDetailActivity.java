/*
 * Connects Dagger Hilt injection to RuleDetailActivity. The constructor registers a
 * context-available listener that calls inject, which gets the activity component and fills the
 * subclass's fields once. The component manager is created lazily under a lock. onCreate fetches
 * the saved-state handle holder and onDestroy clears it, and the default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package com.caldeto.ui.android.activity.rule.details;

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

abstract class Hilt_RuleDetailActivity<E> extends TeMaDetailActivity<E> implements GeneratedComponentManager {

	public GeneratedComponentManager componentManager() {
		return this.activityComponentManager();
	}

	public Hilt_RuleDetailActivity() {
		super();
		// Injection waits for the context-available callback because the component cannot be
		// reached while the activity is still being constructed.
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable( Context context ) {
				inject();
			}
		});
	}

	private SavedStateHandleHolder savedStateHandleHolder;

	private void initSavedStateHandleHolder() {
		this.savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
		// An invalid holder is given the activity's default ViewModel creation extras before use.
		if( savedStateHandleHolder.isInvalid() ) {
			this.savedStateHandleHolder.setExtras( getDefaultViewModelCreationExtras()
			);
		}
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		initSavedStateHandleHolder();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers an activity destroyed before onCreate set the holder.
		if( this.savedStateHandleHolder != null ) {
			this.savedStateHandleHolder.clear();
		}
	}

	@Override
	public final Object generatedComponent() {
		return activityComponentManager().generatedComponent();
	}

	public void inject() {
		// The flag makes injection run only once, even if the callback fires again.
		if( !injected ) {
			injected = true;
			( (RuleDetailActivity_GeneratedInjector)generatedComponent() ).injectRuleDetailActivity( UnsafeCasts.<RuleDetailActivity>unsafeCast( this ));
		}
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager( this );
	}

	/**
	 * Double-checked locking: the lock stops two managers from being created, and the volatile
	 * field lets a thread that skips the lock see the finished manager.
	 */
	public final ActivityComponentManager activityComponentManager() {
		if( componentManager == null ) {
			synchronized (componentManagerLock) {
				if( componentManager == null ) {
					this.componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	private final Object componentManagerLock = new Object();

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory so ViewModels are created through Hilt's activity factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	private volatile ActivityComponentManager componentManager;

	private boolean injected = false;

}
