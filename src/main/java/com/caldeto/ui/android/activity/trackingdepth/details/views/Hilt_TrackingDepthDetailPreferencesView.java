/*
 * Gives the preferences detail view Dagger Hilt field injection while it stays an
 * AbstractDetailView. Each constructor calls inject() unless the view is shown in a layout editor
 * preview. inject() gets the component through a ViewComponentManager that viewComponentManager()
 * creates once and caches. It casts that component to the view's injector interface and hands it
 * the concrete view. All of this runs inside the constructor chain, so injection is done before
 * any subclass constructor body runs.
 */
package com.caldeto.ui.android.activity.trackingdepth.details.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_TrackingDepthDetailPreferencesView<M> extends AbstractDetailView<M> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first viewComponentManager() call; componentManager() and
     * generatedComponent() both read it through that getter.
     */
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return this.viewComponentManager();
    }

    public Hilt_TrackingDepthDetailPreferencesView(Context context, AttributeSet set, int i) {
        super(context, set, i);
        // Layout editor previews skip injection.
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_TrackingDepthDetailPreferencesView(Context context, AttributeSet set) {
        super(context, set);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_TrackingDepthDetailPreferencesView(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.viewComponentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public final ViewComponentManager viewComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = this.createComponentManager();
        }
        return this.componentManager;
    }

    public void inject() {
        // Setting the flag before injecting makes any later inject() call a no-op.
        if (!this.injected) {
            this.injected = true;
            ((TrackingDepthDetailPreferencesView_GeneratedInjector)this.generatedComponent()).injectTrackingDepthDetailPreferencesView((TrackingDepthDetailPreferencesView) UnsafeCasts.unsafeCast(this));
        }

    }
}
