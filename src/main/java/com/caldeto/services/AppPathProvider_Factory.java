/*
 * Builds an AppPathProvider with its no-argument constructor, then sets its application and error
 * reporter fields from two providers. The factory keeps the providers and asks each for a value on
 * every get. As a result, each call yields a new, fully injected instance.
 */
package com.caldeto.services;

import android.app.Application;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPathProvider_Factory implements Provider<AppPathProvider> {

    private final Provider<Application> applicationProvider;

    private final Provider<UserErrorReporter> errorReporterProvider;

    private AppPathProvider_Factory(Provider<Application> applicationProvider,
            Provider<UserErrorReporter> errorReporterProvider) {
        this.applicationProvider = applicationProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public AppPathProvider get() {
        // Fields are set after construction because the constructor takes no arguments, so the
        // object is not usable until both setters have run.
        final AppPathProvider instance = newInstance();
        AppPathProvider_MembersInjector.injectApplication(instance, applicationProvider.get());
        AppPathProvider_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
        return instance;
    }

    public static AppPathProvider_Factory create(Provider<Application> applicationProvider,
            Provider<UserErrorReporter> errorReporterProvider) {
        return new AppPathProvider_Factory(applicationProvider, errorReporterProvider);
    }

    public static AppPathProvider newInstance() {
        return new AppPathProvider();
    }
}
