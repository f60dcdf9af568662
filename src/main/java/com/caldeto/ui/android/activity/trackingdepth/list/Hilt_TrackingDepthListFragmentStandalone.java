/*
 * Gives TrackingDepthListFragmentStandalone its dependency injection and a context that leads to
 * the fragment's component. When the fragment attaches, the host context is wrapped once, the
 * component manager is built lazily under a lock, and the subclass fields are injected once from
 * the component. getContext, the layout inflater and the view model factory all go through that
 * same wrapper or component. The order matters: initializeComponentContext runs before inject, and
 * both finish inside onAttach, before subclass code reads an injected field.
 */
package com.caldeto.ui.android.activity.trackingdepth.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import net.zalvanor.android.entitymanager.list.AbstractEntityListFragmentStandalone;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of TrackingDepthListFragmentStandalone. It owns the fragment's component, wraps the
 * fragment's context so that views inflated by TrackingDepthListFragmentStandalone reach the
 * fragment bindings, and injects the subclass fields when the fragment attaches, before onCreate
 * runs.
 */
abstract class Hilt_TrackingDepthListFragmentStandalone<E> extends AbstractEntityListFragmentStandalone<E> implements GeneratedComponentManager<Object> {
  /**
   * Wraps the host context. Views inflated through it can find this fragment's component.
   */
  private ContextWrapper componentContext;

  /**
   * Set once, together with componentContext, from the first host context. When it is true,
   * getContext keeps returning the wrapper even after super.getContext() has become null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a reader outside the lock never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private, so only componentManager() synchronizes on it, and outside code that locks the
   * fragment itself cannot block creation of the manager.
   */
  private final Object componentManagerLock = new Object();

  // Guards against injecting twice: both onAttach variants run on the same attach.
  private boolean injected = false;

  /**
   * Package-private, so only a class in this package, such as TrackingDepthListFragmentStandalone,
   * can extend this base.
   */
  Hilt_TrackingDepthListFragmentStandalone() {
    super();
  }

  /**
   * When the host is an activity, super.onAttach(context) itself calls onAttach(Activity) below,
   * so the wrapper and injection are normally done there first. The two calls after it then find
   * componentContext set and injected true, and do nothing.
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Reached from onAttach(Context) when the host is an activity. On the first attach
   * componentContext is null and the check passes. On a later attach it passes only if the
   * existing wrapper still leads to this same activity; otherwise it throws before anything is
   * re-initialized.
   */
  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A Hilt fragment keeps the component of its first activity, so it must not be retained and
    // attached to another one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Idempotent. Only the first call that finds componentContext null builds the wrapper and reads
   * the flag, and nothing in this class resets either of them.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      // The LayoutInflater of this context comes from the base context, not from a clone of the
      // fragment's own inflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Once attached, this returns the single wrapper built by initializeComponentContext, never the
   * raw host context, so lookups through it reach this fragment's component.
   */
  @Override
  public Context getContext() {
    // Returns null once the fragment is detached, like Fragment.getContext(), unless the fix is
    // disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around the inflater on every call instead of reusing
    // componentContext. Views inflated in onCreateView therefore get a context that leads back to
    // this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the manager at most once. The second null check inside the lock stops two threads
   * from each creating one.
   */
  public final FragmentComponentManager componentManager() {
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
   * Called only from componentManager(), under the lock, so it runs at most once per fragment.
   * Because it is public and not final, an override would supply the manager for every later
   * lookup.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Goes through componentManager(), so the first call here also creates the manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second attach never injects again, even if
      // the first injection threw.
      injected = true;
      ((TrackingDepthListFragmentStandalone_GeneratedInjector) generatedComponent())
          .injectTrackingDepthListFragmentStandalone(UnsafeCasts.<TrackingDepthListFragmentStandalone>unsafeCast(this));
    }
  }

  /**
   * View models of this fragment are created through Hilt's factory, which falls back to the
   * inherited one for view models the component does not supply.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
