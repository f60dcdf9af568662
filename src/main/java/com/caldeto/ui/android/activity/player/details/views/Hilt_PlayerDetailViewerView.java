/*
 * Injects the dependencies of a PlayerDetailViewerView through Hilt. Each constructor lets
 * AbstractDetailView set up the view and then calls inject() once, except in the layout editor.
 * componentManager() and generatedComponent() share a ViewComponentManager that is created on
 * first use. inject() casts its component to PlayerDetailViewerView_GeneratedInjector to assign
 * the subclass's fields.
 */
package com.caldeto.ui.android.activity.player.details.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_PlayerDetailViewerView<M> extends AbstractDetailView<M> implements GeneratedComponentManager {
   private ViewComponentManager componentManager;
   private boolean injected;

   public GeneratedComponentManager componentManager() {
      return this.componentManagerInstance();
   }

   public Hilt_PlayerDetailViewerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // inject() runs only after the superclass constructor returns, and not at all when
      // isInEditMode() is true, so injected fields stay null in layout previews.
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   public Hilt_PlayerDetailViewerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   public Hilt_PlayerDetailViewerView(Context context) {
      super(context);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   public final Object generatedComponent() {
      return this.componentManagerInstance().generatedComponent();
   }

   public ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   public final ViewComponentManager componentManagerInstance() {
      // The manager is created lazily and then reused, so all component lookups share it.
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   public void inject() {
      // The flag is set before injecting, so calling inject() a second time changes nothing.
      if (!this.injected) {
         this.injected = true;
         ((PlayerDetailViewerView_GeneratedInjector)this.generatedComponent()).injectPlayerDetailViewerView((PlayerDetailViewerView)UnsafeCasts.unsafeCast(this));
      }

   }
}
