/*
 * Sets the two injectable fields of an existing StatsSharingManager from their providers, renderer
 * first and then userProfileService. StatsSharingManager_Factory also uses the static setters, so
 * a manager built by the factory and one injected here end up with their fields set the same way.
 */
package com.caldeto.ui.android.service.sharing;

import com.caldeto.services.profile.UserProfileService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StatsSharingManager_MembersInjector implements MembersInjector {
    private final Provider rendererProvider;
    private final Provider userProfileServiceProvider;

    /**
     * Casts and delegates to the typed overload; an argument of any other type fails with
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((StatsSharingManager) obj);
    }

    private StatsSharingManager_MembersInjector(Provider provider, Provider provider2) {
        this.rendererProvider = provider;
        this.userProfileServiceProvider = provider2;
    }

    public void injectMembers(StatsSharingManager statsSharingManager) {
        injectRenderer(statsSharingManager, (MailRenderer) this.rendererProvider.get());
        injectUserProfileService(statsSharingManager, (UserProfileService) this.userProfileServiceProvider.get());
    }

    /**
     * Takes the MailRenderer provider first and the UserProfileService provider second, matching
     * the order in the private constructor.
     */
    public static MembersInjector create(Provider provider, Provider provider2) {
        return new StatsSharingManager_MembersInjector(provider, provider2);
    }

    public static void injectRenderer(StatsSharingManager statsSharingManager, MailRenderer mailRenderer) {
        statsSharingManager.renderer = mailRenderer;
    }

    public static void injectUserProfileService(StatsSharingManager statsSharingManager, UserProfileService userProfileService) {
        statsSharingManager.userProfileService = userProfileService;
    }
}
