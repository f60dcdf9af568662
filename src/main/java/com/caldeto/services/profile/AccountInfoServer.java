/*
 * Immutable, serializable record of account fields received from a server, with a readable debug
 * string and conversion into a UserProfile for a given account name.
 */
package com.caldeto.services.profile;

import android.annotation.SuppressLint;

import com.google.common.base.MoreObjects;
import com.caldeto.profile.UserProfile;

import java.io.Serializable;

/**
 * Server-side user account information.
 */
public class AccountInfoServer implements Serializable {

	private static final long serialVersionUID = 1L;

	public final String _id;
	public final String firstName;
	public final String lastName;
	public final String gender;
	public final boolean isNew;

	public AccountInfoServer(String id, String firstName, String lastName,
			String gender, boolean isNew) {
		super();
		this._id = id;
		this.firstName = firstName;
		this.lastName = lastName;
		this.gender = gender;
		this.isNew = isNew;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public String toString() {
		return String.format("id: %s ; firstName: %s ; lastName: %s ; gender: %s ; isNew: %s", _id, firstName, lastName, gender, isNew); 
	}

	public UserProfile createProfile(String accountName) {
		// Guava's firstNonNull uses accountName when firstName is null, so firstName null and
		// accountName "a@b" gives "a@b" as the third argument. It throws NullPointerException if
		// both are null.
		return new UserProfile(accountName, _id, MoreObjects.firstNonNull(firstName, accountName));
	}
	
}
