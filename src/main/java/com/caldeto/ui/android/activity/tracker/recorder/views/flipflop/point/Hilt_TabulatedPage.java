/*
 * Connects a TabulatedPage, a RecorderPageView, to Dagger Hilt. The constructor triggers
 * injection, which lazily creates a ViewComponentManager, obtains its component and calls
 * injectTabulatedPage with this view. Edit mode skips it, and it runs at most once per instance.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;

import com.caldeto.ui.android.activity.tracker.recorder.views.RecorderPageView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TabulatedPage extends RecorderPageView implements GeneratedComponentManager {
   private ViewComponentManager componentManager;
   private boolean injected;

   public GeneratedComponentManager componentManager() {
      return this.lazyComponentManager();
   }

   public Hilt_TabulatedPage(Context context) {
      super(context);
      // Runs after the RecorderPageView constructor, which therefore cannot use injected fields.
      // It is skipped in edit mode.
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
      // The flag is set first, so repeated calls do nothing.
      if (!this.injected) {
         this.injected = true;
         ((TabulatedPage_GeneratedInjector)this.generatedComponent()).injectTabulatedPage((TabulatedPage)UnsafeCasts.unsafeCast(this));
      }
   }
}
