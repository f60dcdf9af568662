/*
 * Base for RuleListRowView that injects its fields through Hilt while the view is built. Every
 * constructor calls the superclass constructor and then inject(). inject() gets the view component
 * from a ViewComponentManager that is created on first use, and passes the view to
 * RuleListRowView_GeneratedInjector. The injected flag turns any later call into a no-op.
 */
package com.caldeto.ui.android.activity.rule.list.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.list.AbstractListRowView;

abstract class Hilt_RuleListRowView<E> extends AbstractListRowView<E> implements
    GeneratedComponentManager {
  private ViewComponentManager componentManager;

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public Hilt_RuleListRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Layout editor previews skip injection, so the injected fields stay null there.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_RuleListRowView(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_RuleListRowView(Context context) {
    super(context);

    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager lazyComponentManager() {
    // Built on first use; every later call returns the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The component must implement RuleListRowView_GeneratedInjector, or the cast below throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((RuleListRowView_GeneratedInjector) generatedComponent())
          .injectRuleListRowView((RuleListRowView) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected;
}
