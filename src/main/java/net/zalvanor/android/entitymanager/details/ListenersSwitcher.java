/*
 * Contract for turning listener handling off and on and querying that state.
 */
package net.zalvanor.android.entitymanager.details;

public interface ListenersSwitcher {

    void disableListeners();

    void enableListeners();

    boolean isListenersEnabled();
}
