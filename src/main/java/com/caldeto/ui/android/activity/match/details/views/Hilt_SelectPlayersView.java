/*
 * Base for SelectPlayersView that puts a FrameLayout under view-level dependency injection. Each
 * of the four constructors calls inject right after super unless the view is in layout-editor edit
 * mode. As a result, injected fields are set before the subclass constructor body runs.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SelectPlayersView extends FrameLayout implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_SelectPlayersView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_SelectPlayersView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_SelectPlayersView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * The four-argument FrameLayout constructor exists only from API 21, so on older versions
   * callers must use one of the other three constructors.
   */
  @TargetApi(21)
  public Hilt_SelectPlayersView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // The component manager is built on first use and reused afterwards.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    // With false, the component has no fragment bindings and takes its dependencies from the
    // hosting activity.
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    // The flag ensures the injector runs only once for each instance.
    if (!injected) {
      injected = true;
      ((SelectPlayersView_GeneratedInjector) generatedComponent())
          .injectSelectPlayersView(UnsafeCasts.<SelectPlayersView>unsafeCast(this));
    }
  }
}
