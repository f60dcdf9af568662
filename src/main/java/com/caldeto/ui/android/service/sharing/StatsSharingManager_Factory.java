/*
 * Supplies StatsSharingManager instances. Each get() call builds a new manager from the Context
 * provider, then sets renderer and userProfileService from the other two providers through the
 * static setters of StatsSharingManager_MembersInjector. The renderer comes from its own provider,
 * so whether managers share one MailRenderer depends on that provider.
 */
package com.caldeto.ui.android.service.sharing;

import android.content.Context;

import com.caldeto.services.profile.UserProfileService;

import dagger.internal.Provider;

public final class StatsSharingManager_Factory implements Provider {
    private final Provider ctxProvider;
    private final Provider rendererProvider;
    private final Provider userProfileServiceProvider;

    private StatsSharingManager_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.ctxProvider = provider;
        this.rendererProvider = provider2;
        this.userProfileServiceProvider = provider3;
    }

    public StatsSharingManager get() {
        StatsSharingManager newInstance = newInstance((Context) this.ctxProvider.get());
        StatsSharingManager_MembersInjector.injectRenderer(newInstance, (MailRenderer) this.rendererProvider.get());
        StatsSharingManager_MembersInjector.injectUserProfileService(newInstance, (UserProfileService) this.userProfileServiceProvider.get());
        return newInstance;
    }

    /**
     * Providers are taken in the order Context, MailRenderer, UserProfileService; the private
     * constructor makes this the way to obtain a factory.
     */
    public static StatsSharingManager_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new StatsSharingManager_Factory(provider, provider2, provider3);
    }

    public static StatsSharingManager newInstance(Context context) {
        return new StatsSharingManager(context);
    }
}
