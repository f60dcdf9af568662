/*
 * Base for MatchDetailEditorView that hooks it into view-level dependency injection on top of
 * AbstractDetailView. Each constructor injects right after its super call unless the view is in
 * layout-editor edit mode. As a result, injected fields are already set when the subclass
 * constructor body starts.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_MatchDetailEditorView<M> extends AbstractDetailView<M> implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_MatchDetailEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_MatchDetailEditorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_MatchDetailEditorView(Context context) {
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
    // The component manager is created lazily on the first request and reused after that.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    // The false flag requests a component without fragment bindings, so dependencies come from the
    // hosting activity's scope.
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    // The flag limits injection to one run, even if inject is called again.
    if (!injected) {
      injected = true;
      ((MatchDetailEditorView_GeneratedInjector) generatedComponent())
          .injectMatchDetailEditorView(UnsafeCasts.<MatchDetailEditorView>unsafeCast(this));
    }
  }
}
