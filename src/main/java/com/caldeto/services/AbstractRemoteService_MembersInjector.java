/*
 * Sets the user profile service field of a remote service, either through an instance made by
 * create or through the static setter on its own.
 */
package com.caldeto.services;

import com.caldeto.services.profile.UserProfileService;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractRemoteService_MembersInjector implements MembersInjector<AbstractRemoteService> {

    private final Provider<UserProfileService> userProfileServiceProvider;

    private AbstractRemoteService_MembersInjector(Provider<UserProfileService> userProfileServiceProvider) {
        this.userProfileServiceProvider = userProfileServiceProvider;
    }

    public static MembersInjector<AbstractRemoteService> create(Provider<UserProfileService> userProfileServiceProvider) {
        return new AbstractRemoteService_MembersInjector(userProfileServiceProvider);
    }

    @Override
    public void injectMembers(AbstractRemoteService instance) {
        // Asks the provider on every call, so each injected instance gets whatever the provider
        // returns at that moment.
        injectUserProfileService(instance, userProfileServiceProvider.get());
    }

    /**
     * Injects the {@code userProfileService} field.
     */
    public static void injectUserProfileService(
            AbstractRemoteService instance, UserProfileService userProfileService) {
        // Writes the field directly, which works because the field is package-private and this
        // class shares its package.
        instance.userProfileService = userProfileService;
    }
}
