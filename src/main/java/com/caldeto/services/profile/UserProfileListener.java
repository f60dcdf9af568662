/*
 * Callbacks for sign-in, sign-out and failed sign-in; implementing failure handling is optional.
 */
package com.caldeto.services.profile;

import com.caldeto.profile.UserProfile;

public interface UserProfileListener {

	void onUserSignedIn(UserProfile profile);

	default void onUserSignInFailed() {}

	void onUserSignedOut();

}
