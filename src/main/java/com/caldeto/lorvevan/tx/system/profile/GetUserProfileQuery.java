/*
 * Read-only Prevayler query that hands back the system's user profile holder itself; the Object
 * overload casts the prevalent system to SystemData and delegates to the typed overload.
 */
package com.caldeto.lorvevan.tx.system.profile;

import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.lorvevan.system.UserProfileHolder;

import java.util.Date;

import org.prevayler.Query;

public class GetUserProfileQuery implements Query {
    private static final long serialVersionUID = 1L;

    @Override
    public Object query(Object system, Date executionTime) {
        return query((SystemData) system, executionTime);
    }

    public UserProfileHolder query(SystemData system, Date executionTime) {
        return system.getUserProfileHolder();
    }
}
