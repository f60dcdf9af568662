/*
 * Declares a single data-deployment hook, plus a shared `VOID` instance whose hook does nothing.
 */
package com.caldeto.lorvevan;

public interface DataManager {

    /**
     * No-op implementation: deployDefaultLorvevan does nothing.
     */
    public static final DataManager VOID = new DataManager() {
        @Override
        public void deployDefaultLorvevan() {
        }
    };

    void deployDefaultLorvevan();
}
