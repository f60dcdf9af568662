/*
 * Test helpers for the Robolectric application. appService reads a singleton binding out of the
 * Hilt-generated component by reflection. startOnPhone prepares the application as a phone would
 * have it. Call startOnPhone before building an activity, because without the Play Store package
 * the start shows only its guard.
 */
package com.caldeto.ui.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;

import androidx.startup.InitializationProvider;

import com.caldeto.ui.android.service.TrackingService;

import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The running app's singleton component has no entry point for its services: tests read them here. */
public final class AppServices {
    private AppServices() {
    }

    /** A binding of the app's singleton component, by the name of its provider field. */
    @SuppressWarnings("unchecked")
    public static <T> T appService(String providerField) throws Exception {
        // This cast holds only when the application under test is the Hilt application; otherwise
        // it throws ClassCastException.
        Object component = ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        // Throws NoSuchFieldException when no field of the generated component has this name, for
        // example after a binding is renamed.
        Field f = component.getClass().getDeclaredField(providerField);
        f.setAccessible(true);
        return (T) ((dagger.internal.Provider<?>) f.get(component)).get();
    }

    /**
     * The app as Android starts it on a phone this app ships to: the Play Store is installed, and no
     * match is being tracked, so binding to the TrackingService (flags 0: bind only to a running
     * one) connects nothing. Android creates the manifest's providers with the app; Robolectric
     * leaves that to the test. androidx.startup's provider starts the process lifecycle that
     * billing follows.
     */
    public static Application startOnPhone() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // Registers the package so a package-manager lookup of com.android.vending finds it.
        shadowOf(app.getPackageManager()).installPackage(playStore);
        // With this declaration, bindService to TrackingService returns false instead of
        // connecting.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, TrackingService.class));
        // The authority is the package name plus ".androidx-startup", the one androidx.startup
        // declares for its provider.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        return app;
    }
}
