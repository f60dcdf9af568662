/*
 * Keeps the signed-in UserProfile in the system lorvevan through query and transaction objects,
 * reads the EULA and introduction flags from preferences, and asks Google Sign-In for the current
 * Google account. Sign-in, failed sign-in and sign-out each notify the registered listeners,
 * update the error reporter and refresh the display-name LiveData. Both LiveData fields are
 * created only when first requested. The four package-private dependencies are set by the members
 * injector after construction, so every store-backed method needs injection to have happened
 * first.
 */
package com.caldeto.services.profile;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.common.collect.Sets;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.system.UserProfileHolder;
import com.caldeto.lorvevan.tx.system.profile.GetUserProfileQuery;
import com.caldeto.lorvevan.tx.system.profile.HasUserProfileQuery;
import com.caldeto.lorvevan.tx.system.profile.SetUserProfileTransaction;
import com.caldeto.profile.UserProfile;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.LogUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import net.zalvanor.android.diag.ErrorReporter;

/**
 * The profile lives in the system lorvevan, and the flags live in default shared preferences.
 * Notification loops hold the listeners set's monitor.
 */
public class UserProfileServiceImpl implements UserProfileService {

	private static final String CLIENT_TYPE = "android";
	private static final String TAG = LogUtils.logTag(UserProfileServiceImpl.class);

	/**
	 * Set by UserProfileServiceImpl_MembersInjector; null until then, so calling store methods
	 * earlier throws NullPointerException.
	 */
	ILorvevanService ps;

	AndroidGoogleAccountService accountService;

	ErrorReporter errorReporter;

	IPathProvider pathProvider;
	
	private final Context context;
	/**
	 * CopyOnWriteArraySet makes each loop iterate a snapshot, so adding or removing a listener
	 * while one loop is running does not affect that loop. Adding the same listener twice keeps
	 * one entry.
	 */
	private final Set<UserProfileListener> listeners = new CopyOnWriteArraySet<>();

	/**
	 * Both fields stay null until getDisplayName or getSignedInAs is first called; until then
	 * updates are dropped, not queued.
	 */
	private MutableLiveData displayName;
	private MutableLiveData signedInAs;
	
	public UserProfileServiceImpl(Context context) {
		super();
		this.context = context;
	}

	@Override
	public UserProfile getUserProfile() {
		try {
			// Any failure, including a failed cast of the result, is logged and returns null,
			// which callers treat as "no profile".
			return ((UserProfileHolder) ps.getSystemLorvevan().execute(new GetUserProfileQuery())).userProfile;
		} catch (Exception e) {
			LogUtils.e(TAG, e, "Can't get user profile");
			return null;
		}
	}

	@Override
	public void notifyOfGoogleAccountChange(GoogleSignInAccount account) {
		if (signedInAs != null) {
			signedInAs.postValue(account != null ? account.getEmail() : null);
		}
		updateDisplayName();
	}

	@Override
	public void signIn(UserProfile userProfile) {
		// The profile is stored before listeners run, so a listener calling getUserProfile sees
		// it. If execute throws, no listener is notified.
		ps.getSystemLorvevan().execute(new SetUserProfileTransaction(userProfile));
		synchronized (listeners) {
			for (UserProfileListener l : listeners) {
				l.onUserSignedIn(userProfile);
			}
		}
		errorReporter.setProfile(userProfile);
		updateDisplayName();
	}

	@Override
	public void signInFailed() {
		synchronized (listeners) {
			for (UserProfileListener l : listeners) {
				l.onUserSignInFailed();
			}
		}
		errorReporter.setProfile(null);
		updateDisplayName();
	}
	
	@Override
	@SuppressLint("ApplySharedPref")
	public void signOut() {
		// Only a successful Google sign-out triggers the local cleanup; on failure it is just
		// logged, and the stored profile and preferences stay unchanged.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
		        .build();
		GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
		mGoogleSignInClient.signOut()
		.addOnSuccessListener(result -> {
			try {
				// Waits one second before the cleanup; an interrupt ends the wait early and the
				// cleanup still runs.
				Thread.sleep(1000);
			} catch (InterruptedException e) {}
			cleanAndExit();
		})
		.addOnFailureListener(e -> Log.e("SignOut", "#failure" + e));
	}
	
	private void cleanAndExit() {
		// Clearing the stored profile first means isSignedIn already returns false when
		// onUserSignedOut runs.
		ps.getSystemLorvevan().execute(new SetUserProfileTransaction(null));
		accountService.invalidateToken(null);
		synchronized (listeners) {
			for (UserProfileListener l : listeners) {
				l.onUserSignedOut();
			}
		}
		errorReporter.setProfile(null);
		resetDisplayName();
		try {
			// If close throws, clean is skipped; either way the error is logged and the finally
			// block still resets preferences and restarts.
			ps.close(false);
			pathProvider.clean();
		} catch (Exception e) {
			Log.e(TAG, "#signOut: Can't close lorvevan", e);
		} finally {
			final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			// Stage name and language are read before clear() and written back in the same edit.
			// commit() writes synchronously, so they are persisted before the restart.
			String stageName = sharedPreferences.getString("stage.name", null);
			String localeKey = context.getString(R.string.prefLanguage);
			String localeValue = sharedPreferences.getString(localeKey, null);
			sharedPreferences.edit().clear()
			 .putString("stage.name", stageName)  
			   .putString(localeKey, localeValue)
			   .commit();
			ActivityUtils.restartApplication(context);
		}
	}

	@Override
	public boolean isSignedIn() {
		try {
			// The query result is unboxed as Boolean; any failure is reported as not signed in.
			return (Boolean) ps.getSystemLorvevan().execute(new HasUserProfileQuery());
		} catch (Exception e) {
			LogUtils.e(TAG, e, "Can't determine if user is signed in");
			return false;
		}
	}

	@Override
	public boolean isSignedInWithGoogle() {
		return getGoogleAccount() != null;
	}
	
	@Override
	public Account getGoogleAccount() {
		GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
		return signedInAccount != null ? signedInAccount.getAccount() : null;
	}

	@Override
	public boolean isEulaAccepted() {
		return PreferencesUtils.getPreference(context, "user.agreement.ver.3.3.0", Boolean.FALSE).booleanValue();
	}

	@Override
	public void acceptEula(Context context) {
		// Writes through the context argument, not the field; isEulaAccepted reads the same key
		// with a default of false.
		PreferencesUtils.putPreference(context, "user.agreement.ver.3.3.0", Boolean.TRUE);
	}

	@Override
	public boolean isIllegal() {
		// True only when there is no Google account, the EULA is accepted and the introduction
		// flag is false; signing in with Google makes it false.
		return !isSignedInWithGoogle() && isEulaAccepted() && !isIntroductionDisplayed();
	}

	@Override
	public boolean isLegal() {
		return isSignedInWithGoogle() && !isIntroductionDisplayed();
	}

	@Override
	public boolean isIntroductionDisplayed() {
		return PreferencesUtils.getPreference(context, "introduction.displayed", Boolean.FALSE).booleanValue();
	}
	
	@Override
	public String getSignedInUserId() {
		UserProfile profileInfo = getUserProfile();
		if (profileInfo == null) 
			Log.w(TAG, "#getSignedInUserId: Profile info is NULL");
		// Returns a fixed placeholder string instead of null when there is no profile, so callers
		// always receive a non-null id.
		return profileInfo != null ? profileInfo._id : "profileInfo=NULL";
	}
	
	@Override
	public void addUserProfileListener(UserProfileListener l) {
		listeners.add(l);
	}

	@Override
	public void removeUserProfileListener(UserProfileListener l) {
		listeners.remove(l);
	}

	@Override
	public String getClientName() {
		final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID );
		// Stays -1 if the package lookup fails, for example producing "android_<id>_APK=-1".
		int versionCode = -1;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException ignore) {}
		return String.format("%s_%s_APK=%s", CLIENT_TYPE, deviceId, versionCode);
	}

	@Override
	public LiveData getDisplayName() {
		if (displayName == null) {
			// The first call computes the initial value synchronously, which runs a store query.
			displayName = new MutableLiveData(calculateDisplayName());
		}
		return displayName;
	}

	private void updateDisplayName() {
		if (displayName != null) {
			// postValue can be called from any thread; when several posts arrive before delivery,
			// observers receive only the last one.
			displayName.postValue(calculateDisplayName());
		}
	}

	private void resetDisplayName() {
		if (displayName != null) {
			displayName.postValue(null);
		}
	}

	@Override
	public LiveData getSignedInAs() {
		if (signedInAs == null) {
			GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
			signedInAs = new MutableLiveData(signedInAccount != null ? signedInAccount.getEmail() : null);
		}
		return signedInAs;
	}

	private String calculateDisplayName() {
		String displayName = null;
		final UserProfile profileInfo = getUserProfile();
		if (profileInfo != null) {
			String fullName = profileInfo.fullName;
			// The full name is used only if it is non-null and differs from the account name; for
			// fullName equal to accountName the result is null.
			if (fullName != null && !fullName.equals(profileInfo.accountName)) {
				displayName = profileInfo.fullName;
			}
		}
		return displayName;
	}
}
