/*
 * Immutable, serializable holder for an account's name, identifier and full name. The error
 * reporter reads _id as the user tag, and toString prints the account and id but leaves fullName
 * out.
 */
package com.caldeto.profile;

import com.google.common.base.MoreObjects;

import java.io.Serializable;

public class UserProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String accountName;
    public final String _id;
    public final String fullName;

    public UserProfile(final String accountName, final String id, final String fullName) {
        this.accountName = accountName;
        this._id = id;
        this.fullName = fullName;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("account", accountName)
                .add("id", _id)
                .toString();
    }
}
