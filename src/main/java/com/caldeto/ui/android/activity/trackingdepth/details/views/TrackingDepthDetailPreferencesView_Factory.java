/*
 * Dagger provider that builds TrackingDepthDetailPreferencesView instances from a Context
 * provider. Construction goes only through create(), and every get() call yields a new view.
 */
package com.caldeto.ui.android.activity.trackingdepth.details.views;

import android.content.Context;

import dagger.internal.Provider;

public final class TrackingDepthDetailPreferencesView_Factory implements Provider<TrackingDepthDetailPreferencesView> {
    private final Provider<Context> contextProvider;

    private TrackingDepthDetailPreferencesView_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TrackingDepthDetailPreferencesView get() {
        // Asks the Context provider again on each call, then delegates to newInstance.
        return newInstance((Context)this.contextProvider.get());
    }

    public static TrackingDepthDetailPreferencesView_Factory create(Provider<Context> context) {
        return new TrackingDepthDetailPreferencesView_Factory(context);
    }

    public static TrackingDepthDetailPreferencesView newInstance(Context context) {
        return new TrackingDepthDetailPreferencesView(context);
    }
}
