/*
 * Adds Dagger Hilt injection to the pager-based tracking-depth detail view. Whichever constructor
 * is used, it calls inject() outside edit mode. inject() asks the lazily built
 * ViewComponentManager for its component, casts that component to
 * TrackingDepthDetailView_GeneratedInjector and injects the concrete view. Because this happens in
 * the superclass constructor, TrackingDepthDetailView's own constructors run only after injection.
 */
package com.caldeto.ui.android.activity.trackingdepth.details.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_TrackingDepthDetailView<M> extends AbstractDetailView<M> implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return this.viewComponentManager();
    }

    public Hilt_TrackingDepthDetailView(Context context, AttributeSet set, int i) {
        super(context, set, i);
        // Edit mode, as in a layout preview, has no component to inject from, so it is skipped.
        if (!isInEditMode()) {
            this.inject();
        }
    }

    public Hilt_TrackingDepthDetailView(Context context, AttributeSet set) {
        super(context, set);
        if (!isInEditMode()) {
            this.inject();
        }
    }

    public Hilt_TrackingDepthDetailView(Context context) {
        super(context);
        if (!isInEditMode()) {
            this.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.viewComponentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * Builds the manager on first use through the overridable createComponentManager(), then
     * returns the same instance.
     */
    public final ViewComponentManager viewComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
        }

        return this.componentManager;
    }

    public void inject() {
        // The flag guards against injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((TrackingDepthDetailView_GeneratedInjector)this.generatedComponent()).injectTrackingDepthDetailView((TrackingDepthDetailView) UnsafeCasts.unsafeCast(this));
        }

    }
}
