/*
 * Base class that gives the rule detail view its Hilt dependencies as soon as it is constructed.
 * The three constructors differ only in the super constructor they call, and each then calls
 * inject unless isInEditMode reports a layout editor preview. inject takes the component from a
 * lazily made ViewComponentManager, casts it to RuleDetailView_GeneratedInjector and injects this
 * view as a RuleDetailView.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_RuleDetailView<M> extends AbstractDetailView<M> implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  /**
   * Stays true after the first injection, so later calls to inject do nothing.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public Hilt_RuleDetailView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection is skipped in a layout editor preview.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_RuleDetailView(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_RuleDetailView(@NonNull Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @NonNull
  public final ViewComponentManager getComponentManager() {
    // The manager is built on the first request, and every later call returns that same instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((RuleDetailView_GeneratedInjector) generatedComponent()).injectRuleDetailView(UnsafeCasts.<RuleDetailView>unsafeCast(this));
    }
  }
}
