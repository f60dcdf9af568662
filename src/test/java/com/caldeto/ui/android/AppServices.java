package com.caldeto.ui.android;

import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** The running app's singleton component has no entry point for its services: tests read them here. */
public final class AppServices {
    private AppServices() {
    }

    /** A binding of the app's singleton component, by the name of its provider field. */
    @SuppressWarnings("unchecked")
    public static <T> T appService(String providerField) throws Exception {
        Object component = ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        Field f = component.getClass().getDeclaredField(providerField);
        f.setAccessible(true);
        return (T) ((dagger.internal.Provider<?>) f.get(component)).get();
    }
}
