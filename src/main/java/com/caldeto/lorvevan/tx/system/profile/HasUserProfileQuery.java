/*
 * Read-only Prevayler query that reports whether a user profile is set: true exactly when the
 * holder's userProfile field is non-null, as assigned by SetUserProfileTransaction.
 */
package com.caldeto.lorvevan.tx.system.profile;

import com.caldeto.lorvevan.system.SystemData;

import java.util.Date;

import org.prevayler.Query;

public class HasUserProfileQuery implements Query {
    private static final long serialVersionUID = 1L;

    @Override
    public Object query(Object system, Date executionTime) {
        return query((SystemData) system, executionTime);
    }

    public Boolean query(SystemData system, Date executionTime) {
        return system.getUserProfileHolder().userProfile!=null;
    }
}
