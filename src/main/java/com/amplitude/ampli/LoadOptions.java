/*
 * Fluent option holder: each setter stores its value and returns this so calls chain, and each
 * getter returns null until its setter has run.
 */
package com.amplitude.ampli;

import javax.inject.Inject;

public class LoadOptions {
    private Ampli.Environment environment;
    private Boolean disabled;

    @Inject
    public LoadOptions() {
    }

    public LoadOptions setEnvironment(Ampli.Environment environment) {
        this.environment = environment;
        return this;
    }

    public Ampli.Environment getEnvironment() {
        return this.environment;
    }

    /**
     * The primitive argument is boxed here, so getDisabled stops returning null once this is
     * called.
     */
    public LoadOptions setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    public Boolean getDisabled() {
        return this.disabled;
    }
}
