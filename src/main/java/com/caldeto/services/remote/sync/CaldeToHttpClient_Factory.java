/*
 * Supplies CaldeToHttpClient objects to Dagger. create always returns one shared factory, while
 * get and newInstance build a new client on every call.
 */
package com.caldeto.services.remote.sync;

import dagger.internal.Provider;

public final class CaldeToHttpClient_Factory implements Provider<CaldeToHttpClient> {
    @Override
    public CaldeToHttpClient get() {
        return newInstance();
    }

    public static CaldeToHttpClient_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CaldeToHttpClient newInstance() {
        return new CaldeToHttpClient();
    }

    /**
     * The holder class defers building the shared factory until create first touches it.
     */
    public static final class InstanceHolder {
        static final CaldeToHttpClient_Factory INSTANCE = new CaldeToHttpClient_Factory();
        private InstanceHolder() {}
    }
}
