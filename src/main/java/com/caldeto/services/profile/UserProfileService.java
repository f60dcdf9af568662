package com.caldeto.services.profile;

import android.accounts.Account;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.caldeto.profile.UserProfile;

/**
 * Holds the signed-in profile, the EULA and introduction flags, and notifies registered listeners
 * of sign-in changes.
 */
public interface UserProfileService {
	
	UserProfile getUserProfile();

	/**
	 * Stores the profile, then notifies listeners with it.
	 */
	void signIn(UserProfile accountInfo);

	void signInFailed();

	void signOut();

	boolean isSignedIn();

	boolean isSignedInWithGoogle();

	/** 
	 * Returns Google account currently signed in
	 * @return null if no Google account is signed in
	 */
	Account getGoogleAccount();

	boolean isEulaAccepted();

	/**
	 * The preference is written through the given context.
	 */
	void acceptEula(Context context);

	boolean isIntroductionDisplayed();

	/**
	 * In UserProfileServiceImpl this is never null: a fixed marker string is returned when no
	 * profile exists.
	 */
	String getSignedInUserId();

	void addUserProfileListener(UserProfileListener listener);

	void removeUserProfileListener(UserProfileListener listener);

	/**
	 * Calculated as follows:<br> <code>android_ANDROID_ID_APK=versionCode</code>
	 */
	String getClientName();

	/**
	 * Accompanying notification method that notifies the service about Google
	 * account being signed in. Would be null of none.
	 * 
	 * @param account null if account wasn't singed in.
	 */
	void notifyOfGoogleAccountChange(GoogleSignInAccount account);

	/**
	 * Returns true if not signed in with Google, EULA is accepted and introduction page wasn't displayed
	 */
	boolean isIllegal();

	/**
	 * Returns true if signed in with Google and introduction page wasn't displayed
	 */
	boolean isLegal();

	/**
	 * Live data with 'display name' that is calculated from user profile.
	 */
	LiveData getDisplayName();

	/**
	 * Live data with Google email of the account user is signed with or null if none.
	 */
	LiveData getSignedInAs();

}
