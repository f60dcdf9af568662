/*
 * Prevayler transaction that replaces the user profile in the system's profile holder with the one
 * captured when the transaction was built.
 */
package com.caldeto.lorvevan.tx.system.profile;

import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.profile.UserProfile;

import java.util.Date;

import org.prevayler.Transaction;

public class SetUserProfileTransaction implements Transaction {
    private static final long serialVersionUID = 1L;
    private final UserProfile userProfile;

    @Override
    public void executeOn(Object data, Date executionTime) {
        executeOn((SystemData) data, executionTime);
    }

    public SetUserProfileTransaction(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void executeOn(SystemData data, Date executionTime) {
        // Passing a null profile clears it, after which HasUserProfileQuery reports false.
        data.getUserProfileHolder().userProfile = userProfile;
    }
}
