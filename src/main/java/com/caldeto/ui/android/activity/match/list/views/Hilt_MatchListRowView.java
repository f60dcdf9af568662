/*
 * Gives the match list row a lazily built ViewComponentManager and uses its component to inject
 * the row once while it is constructed. Each constructor calls inject() only outside edit mode, so
 * layout previews never reach the component; generatedComponent() delegates to componentManager(),
 * which creates the manager on first use.
 */
package com.caldeto.ui.android.activity.match.list.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.list.AbstractListRowView;

abstract class Hilt_MatchListRowView<E> extends AbstractListRowView<E> implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected;

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  /**
   * Builds the manager on the first call and returns the same instance afterwards;
   * createComponentManager() is public, so a subclass can change how it is built.
   */
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public Hilt_MatchListRowView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_MatchListRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_MatchListRowView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public void inject() {
    // The flag is set before the injector call, so any later call to inject() does nothing.
    if (!injected) {
      injected = true;
      ((MatchListRowView_GeneratedInjector) generatedComponent()).injectMatchListRowView(UnsafeCasts.<MatchListRowView>unsafeCast(this));
    }
  }
}
