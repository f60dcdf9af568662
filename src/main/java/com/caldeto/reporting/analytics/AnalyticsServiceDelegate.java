/*
 * Forwards every analytics call to the Mixpanel and Amplitude implementations, in that order.
 */
package com.caldeto.reporting.analytics;

import com.google.inject.Singleton;

import java.util.Map;

import javax.inject.Inject;

@Singleton
public class AnalyticsServiceDelegate implements AnalyticsService {

    @Inject
    AnalyticsServiceMixpanelImpl mixpanel;

    @Inject
    AnalyticsServiceAmplitudeImpl amplitude;

    @Override
    public void track(String eventName) {
        this.track(eventName, null);
    }

    @Override
    public void track(String eventName, Map<String, String> properties) {
        // No tracking check here; each backend applies its own gate, so one backend may record an
        // event the other skips.
        mixpanel.track(eventName, properties);
        amplitude.track(eventName, properties);
    }

    @Override
    public void beforeExit() {
        mixpanel.beforeExit();
        amplitude.beforeExit();
    }
}
