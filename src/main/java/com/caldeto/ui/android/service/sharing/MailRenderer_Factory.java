/*
 * Supplies MailRenderer instances. Each get() call builds a new renderer from the Context
 * provider, then sets its uriService from the second provider through
 * MailRenderer_MembersInjector.injectUriService, so field injection always follows construction.
 */
package com.caldeto.ui.android.service.sharing;

import android.content.Context;

import com.caldeto.services.ServerURIService;

import dagger.internal.Provider;

public final class MailRenderer_Factory implements Provider {
    private final Provider ctxProvider;
    private final Provider uriServiceProvider;

    private MailRenderer_Factory(Provider provider, Provider provider2) {
        this.ctxProvider = provider;
        this.uriServiceProvider = provider2;
    }

    public MailRenderer get() {
        MailRenderer newInstance = newInstance((Context) this.ctxProvider.get());
        MailRenderer_MembersInjector.injectUriService(newInstance, (ServerURIService) this.uriServiceProvider.get());
        return newInstance;
    }

    /**
     * The constructor is private, so this is the way to obtain a factory; it takes the Context
     * provider first, then the ServerURIService provider.
     */
    public static MailRenderer_Factory create(Provider provider, Provider provider2) {
        return new MailRenderer_Factory(provider, provider2);
    }

    public static MailRenderer newInstance(Context context) {
        return new MailRenderer(context);
    }
}
