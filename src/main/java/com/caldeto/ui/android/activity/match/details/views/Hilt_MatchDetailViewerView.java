/*
 * Base for MatchDetailViewerView that connects it to view-level dependency injection on top of
 * AbstractDetailView. Each constructor injects immediately after super unless the view is in
 * layout-editor edit mode. Injected fields are therefore available when the subclass constructor
 * body begins.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_MatchDetailViewerView<M> extends AbstractDetailView<M> implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_MatchDetailViewerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_MatchDetailViewerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_MatchDetailViewerView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // Created lazily on the first request, then the same manager is returned each time.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    // false requests a component without fragment bindings, so injection draws on the hosting
    // activity's scope.
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    // The flag keeps injection to a single run even if inject is called more than once.
    if (!injected) {
      injected = true;
      ((MatchDetailViewerView_GeneratedInjector) generatedComponent())
          .injectMatchDetailViewerView(UnsafeCasts.<MatchDetailViewerView>unsafeCast(this));
    }
  }
}
