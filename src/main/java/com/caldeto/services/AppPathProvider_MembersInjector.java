/*
 * Fills the application and error reporter fields of an existing AppPathProvider. An injector
 * instance pulls one value from each stored provider per injectMembers call. The static setters
 * let callers, such as the factory, assign a field from a value they already hold.
 */
package com.caldeto.services;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPathProvider_MembersInjector implements MembersInjector<AppPathProvider> {

    private final Provider<Application> applicationProvider;

    private final Provider<UserErrorReporter> errorReporterProvider;

    private AppPathProvider_MembersInjector(Provider<Application> applicationProvider,
            Provider<UserErrorReporter> errorReporterProvider) {
        this.applicationProvider = applicationProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public static MembersInjector<AppPathProvider> create(Provider<Application> applicationProvider,
            Provider<UserErrorReporter> errorReporterProvider) {
        return new AppPathProvider_MembersInjector(applicationProvider, errorReporterProvider);
    }

    @Override
    public void injectMembers(AppPathProvider instance) {
        // Both fields must be set before any path method runs, since those methods dereference
        // application and some report through errorReporter.
        injectApplication(instance, applicationProvider.get());
        injectErrorReporter(instance, errorReporterProvider.get());
    }

    /**
     * Injects the {@code application} field.
     */
    public static void injectApplication(AppPathProvider instance, Application application) {
        // These direct field writes work only because the fields are package-private and this
        // class is in the same package.
        instance.application = application;
    }

    /**
     * Injects the {@code errorReporter} field.
     */
    public static void injectErrorReporter(AppPathProvider instance, UserErrorReporter errorReporter) {
        instance.errorReporter = errorReporter;
    }
}
