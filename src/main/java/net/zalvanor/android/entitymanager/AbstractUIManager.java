/*
 * Base for UI managers holding the Context they were created with and an injected
 * UserErrorReporter. getActivity casts that Context, so it must be a TeMaEntityActivity.
 */
package net.zalvanor.android.entitymanager;

import android.content.Context;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;

public abstract class AbstractUIManager<E> {

    protected final Context context;

    @Inject
    protected UserErrorReporter userErrorReporter;

    public AbstractUIManager(Context context) {
        this.context = context;
    }


    @SuppressWarnings("unchecked")
    public final TeMaEntityActivity<E> getActivity() {
        return (TeMaEntityActivity<E>) context;
    }
}
