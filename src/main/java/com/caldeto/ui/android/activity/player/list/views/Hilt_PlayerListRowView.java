/*
 * Base class for PlayerListRowView that injects its dependencies at construction time. Each of the
 * three constructors calls inject unless the view is in edit mode. inject lazily gets a
 * ViewComponentManager, asks it for the component and has that component inject this view. The
 * injected flag limits injection to once per instance.
 */
package com.caldeto.ui.android.activity.player.list.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.list.AbstractListRowView;

abstract class Hilt_PlayerListRowView<E> extends AbstractListRowView<E> implements GeneratedComponentManager {
  private ViewComponentManager componentManager;
  private boolean injected = false;
  /**
   * Exposes the same lazily created manager as getComponentManager.
   */
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public Hilt_PlayerListRowView(Context context) {
    super(context);
    // isInEditMode is true in layout design tools, where injection is skipped and the fields stay
    // unset.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_PlayerListRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_PlayerListRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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

  public final ViewComponentManager getComponentManager() {
    // Created on first use and reused for later calls.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a repeated call on this instance returns
      // without injecting again.
      injected = true;
      ((PlayerListRowView_GeneratedInjector) generatedComponent()).injectPlayerListRowView(UnsafeCasts.<PlayerListRowView>unsafeCast(this));
    }
  }
}
