/*
 * Injector the preferences view's Hilt base class casts its component to in inject().
 */
package com.caldeto.ui.android.activity.trackingdepth.details.views;

public interface TrackingDepthDetailPreferencesView_GeneratedInjector {
    void injectTrackingDepthDetailPreferencesView(TrackingDepthDetailPreferencesView trackingDepthDetailPreferencesView);
}
