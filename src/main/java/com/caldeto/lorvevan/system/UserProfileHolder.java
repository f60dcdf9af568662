/*
 * Serializable holder for a user profile; the profile starts null, and SystemData creates this
 * holder on first request.
 */
package com.caldeto.lorvevan.system;

import com.caldeto.lorvevan.AbstractHolder;
import com.caldeto.profile.UserProfile;

import java.io.Serializable;

public class UserProfileHolder extends AbstractHolder implements Serializable{
	private static final long serialVersionUID = 1L;
	public UserProfile userProfile;

}
