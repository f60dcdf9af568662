/*
 * Connects a PointResultFlipView to Dagger Hilt. The constructor requests injection, which lazily
 * builds a ViewComponentManager for this view, takes its component and passes the view to that
 * component's injectPointResultFlipView method. Injection is skipped in edit mode and runs at most
 * once per instance.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.AbstractRedoableTrackingView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PointResultFlipView<E extends AbstractTennisEvent> extends AbstractRedoableTrackingView<E> implements GeneratedComponentManager {
   private ViewComponentManager componentManager;
   private boolean injected;

   public GeneratedComponentManager componentManager() {
      return this.lazyComponentManager();
   }

   public Hilt_PointResultFlipView(Context context) {
      super(context);
      // Injection runs only after the superclass constructor returns, so that constructor cannot
      // use injected fields. In edit mode (layout preview) it is skipped.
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
      // The flag is set before injecting, so any repeated call, even one made during injection,
      // does nothing.
      if (!this.injected) {
         this.injected = true;
         ((PointResultFlipView_GeneratedInjector)this.generatedComponent()).injectPointResultFlipView((PointResultFlipView)UnsafeCasts.unsafeCast(this));
      }
   }
}
