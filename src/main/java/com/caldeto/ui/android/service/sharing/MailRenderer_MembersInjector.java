/*
 * Fills the uriService field of an already constructed MailRenderer from a provider.
 * MailRenderer_Factory also calls the static injectUriService, so both paths set the field the
 * same way.
 */
package com.caldeto.ui.android.service.sharing;

import com.caldeto.services.ServerURIService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MailRenderer_MembersInjector implements MembersInjector {
    private final Provider uriServiceProvider;

    /**
     * Untyped entry point that casts and delegates; an argument that is not a MailRenderer fails
     * with ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((MailRenderer) obj);
    }

    private MailRenderer_MembersInjector(Provider provider) {
        this.uriServiceProvider = provider;
    }

    public void injectMembers(MailRenderer mailRenderer) {
        injectUriService(mailRenderer, (ServerURIService) this.uriServiceProvider.get());
    }

    public static MembersInjector create(Provider provider) {
        return new MailRenderer_MembersInjector(provider);
    }

    public static void injectUriService(MailRenderer mailRenderer, ServerURIService serverURIService) {
        mailRenderer.uriService = serverURIService;
    }
}
