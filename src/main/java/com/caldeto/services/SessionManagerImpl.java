/*
 * Keeps a fixed session UUID and two flags in memory only. The new-account flag starts false and
 * can be set to either value.
 */
package com.caldeto.services;

import java.util.UUID;

public class SessionManagerImpl implements SessionManager {

    private final UUID uuid;
    private boolean isNewAccount;
    private boolean isInitialSyncPerformed;

    @Override
    public UUID getSessionUUID() {
        return uuid;
    }

    @Override
    public boolean isNewAccount() {
        return isNewAccount;
    }

    @Override
    public void notifyOfNewAccount(final boolean isNewAccount) {
        this.isNewAccount = isNewAccount;
    }

    public SessionManagerImpl(final UUID uuid) {
        this.uuid = uuid;
        this.isInitialSyncPerformed = false;
    }

    @Override
    public boolean isInitialSyncPerformed() {
        return this.isInitialSyncPerformed;
    }

    @Override
    public void notifyOfInitialSync() {
        // Once set, the initial-sync flag stays true for the life of the object, because nothing
        // here resets it.
        this.isInitialSyncPerformed = true;
    }


}
