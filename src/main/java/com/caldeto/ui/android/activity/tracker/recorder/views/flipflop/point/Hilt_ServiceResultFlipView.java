/*
 * Connects a ServiceResultFlipView to Dagger Hilt. Construction triggers injection, which lazily
 * creates a ViewComponentManager, obtains its component and passes the view to
 * injectServiceResultFlipView. Edit mode skips injection, and the injected flag limits it to once
 * per instance.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.AbstractRedoableTrackingView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ServiceResultFlipView<E extends AbstractTennisEvent> extends AbstractRedoableTrackingView<E> implements GeneratedComponentManager {
   private ViewComponentManager componentManager;
   private boolean injected;

   public GeneratedComponentManager componentManager() {
      return this.lazyComponentManager();
   }

   public Hilt_ServiceResultFlipView(Context context) {
      super(context);
      // Injection follows the superclass constructor, so that constructor sees no injected fields.
      // Edit mode (layout preview) skips it.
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
      // The flag is set before injecting, so a second call, including one made during injection,
      // returns at once.
      if (!this.injected) {
         this.injected = true;
         ((ServiceResultFlipView_GeneratedInjector)this.generatedComponent()).injectServiceResultFlipView((ServiceResultFlipView)UnsafeCasts.unsafeCast(this));
      }
   }
}
