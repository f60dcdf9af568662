/*
 * Base for the tracking depth row view that connects it to Hilt. Each constructor injects the
 * view's fields right after the AbstractListRowView constructor returns, except in edit mode. The
 * component manager is created on first use and reused after that. generatedComponent returns the
 * component it manages, which inject casts to the row view's injector interface.
 */
package com.caldeto.ui.android.activity.trackingdepth.list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.list.AbstractListRowView;

abstract class Hilt_TrackingDepthListRowView<E> extends AbstractListRowView<E>
    implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  /**
   * Guards inject so fields are set at most once, even if inject is called again.
   */
  private boolean injected = false;

  public Hilt_TrackingDepthListRowView(Context context) {
    super(context);
    // isInEditMode is true in layout editor previews, where no Hilt component is available, so
    // injection is skipped there.
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_TrackingDepthListRowView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_TrackingDepthListRowView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return viewComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return viewComponentManager();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager viewComponentManager() {
    // The first call builds the manager; later calls return the same one.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TrackingDepthListRowView_GeneratedInjector) generatedComponent()).injectTrackingDepthListRowView((TrackingDepthListRowView) UnsafeCasts.unsafeCast(this));
    }
  }
}
