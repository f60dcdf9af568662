/*
 * Base class that injects a related-matches detail view through Hilt during construction. Every
 * constructor calls the matching AbstractDetailView constructor and then calls inject, unless the
 * view is being drawn in a layout editor preview. getComponentManager creates the
 * ViewComponentManager only on its first call and keeps it. inject asks that manager for the
 * component, treats it as a RuleDetailRelatedMatchesView_GeneratedInjector and passes it this
 * object as a RuleDetailRelatedMatchesView.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_RuleDetailRelatedMatchesView<M> extends AbstractDetailView<M> implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  /**
   * Guards inject so that the component injects this view only once.
   */
  private boolean injected = false;

  /**
   * Returns the same cached manager as getComponentManager, typed as the GeneratedComponentManager
   * interface.
   */
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public Hilt_RuleDetailRelatedMatchesView(@NonNull Context context, @NonNull AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_RuleDetailRelatedMatchesView(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_RuleDetailRelatedMatchesView(@NonNull Context context) {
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
    // This method can be overridden to supply another manager, but getComponentManager calls it
    // only on its first call.
    return new ViewComponentManager(this, false);
  }

  @NonNull
  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject is ignored.
      injected = true;
      ((RuleDetailRelatedMatchesView_GeneratedInjector) generatedComponent()).injectRuleDetailRelatedMatchesView(UnsafeCasts.<RuleDetailRelatedMatchesView>unsafeCast(this));
    }
  }
}
