/*
 * Connects a ReadyToServeFlipView to Dagger Hilt. The constructor requests injection, which lazily
 * creates a ViewComponentManager for this view, obtains its component and hands the view to
 * injectReadyToServeFlipView. Injection is skipped in edit mode and happens at most once per
 * instance.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.AbstractRedoableTrackingView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReadyToServeFlipView<E extends AbstractTennisEvent> extends AbstractRedoableTrackingView<E> implements GeneratedComponentManager {
   private ViewComponentManager componentManager;
   private boolean injected;

   public GeneratedComponentManager componentManager() {
      return this.lazyComponentManager();
   }

   public Hilt_ReadyToServeFlipView(Context context) {
      super(context);
      // The superclass constructor has already run here, so it cannot rely on injected fields.
      // Edit mode (layout preview) skips injection.
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.lazyComponentManager().generatedComponent();
   }

   public ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   public final ViewComponentManager lazyComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   public void inject() {
      // Setting the flag before injecting makes later calls, including one made during injection,
      // do nothing.
      if (!this.injected) {
         this.injected = true;
         ((ReadyToServeFlipView_GeneratedInjector)this.generatedComponent()).injectReadyToServeFlipView((ReadyToServeFlipView)UnsafeCasts.unsafeCast(this));
      }
   }
}
