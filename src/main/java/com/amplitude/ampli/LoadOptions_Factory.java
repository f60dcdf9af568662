/*
 * Static factory that creates a new LoadOptions on each newInstance call.
 */
package com.amplitude.ampli;

import dagger.internal.Provider;

public abstract class LoadOptions_Factory implements Provider {
    public static LoadOptions newInstance() {
        return new LoadOptions();
    }
}
