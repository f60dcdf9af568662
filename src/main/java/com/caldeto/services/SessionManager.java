/*
 * Contract for per-session state: a session UUID plus new-account and initial-sync flags.
 */
package com.caldeto.services;

import java.util.UUID;

public interface SessionManager {

    UUID getSessionUUID();

    boolean isNewAccount();

    void notifyOfNewAccount(boolean newAccount);

    boolean isInitialSyncPerformed();

    void notifyOfInitialSync();

}
