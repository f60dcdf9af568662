/*
 * Base class that hooks a rule preferences detail view into Hilt injection as it is built. Each
 * constructor first passes its arguments to AbstractDetailView and then calls inject, except in a
 * layout editor preview, where isInEditMode is true. inject gets the view's component through a
 * ViewComponentManager that is created on first use and then kept. It casts that component to
 * RuleDetailPreferencesView_GeneratedInjector and hands it this view, cast to the concrete
 * RuleDetailPreferencesView.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_RuleDetailPreferencesView<M> extends AbstractDetailView<M> implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  /**
   * Makes inject work at most once per view, even if it is called again after the constructor has
   * run.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public Hilt_RuleDetailPreferencesView(@NonNull Context context, @NonNull AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In a layout editor preview, injection is skipped so that the view can still be built.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_RuleDetailPreferencesView(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_RuleDetailPreferencesView(@NonNull Context context) {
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
    // The manager is built once and reused, so every call to generatedComponent goes through the
    // same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call back into inject during injection does
      // nothing.
      injected = true;
      ((RuleDetailPreferencesView_GeneratedInjector) generatedComponent()).injectRuleDetailPreferencesView(UnsafeCasts.<RuleDetailPreferencesView>unsafeCast(this));
    }
  }
}
