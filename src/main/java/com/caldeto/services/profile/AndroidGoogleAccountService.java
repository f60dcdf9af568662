/*
 * Supplies the Google Sign-In id token for a given account and keeps the last token handed out
 * together with its account. getAuthTokenSync answers from that pair when the same account asks
 * again. Otherwise it reads the last signed-in account from Google Sign-In, requires it to be the
 * same account, and caches its id token. invalidateToken clears the pair, so the next call reads
 * Google Sign-In afresh. Both methods are synchronized on the instance, so a lookup and a clear
 * never interleave.
 */
package com.caldeto.services.profile;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

/**
 * Hands out the token with which the data server signs a Google user in: the id token of the
 * account signed in with Google Sign-In. Unscoped (a new instance per injection), so the token
 * kept here lives as long as its holder.
 */
public class AndroidGoogleAccountService {

    private final Context context;

    /**
     * Set and cleared together with token: token is non-null only while this holds the account it
     * belongs to.
     */
    private Account tokenAccount;
    private String token;

    public AndroidGoogleAccountService(Context context) {
        this.context = context;
    }

    /**
     * Returns the token for {@code account} at once, on the calling thread.
     *
     * @param options  unused (no authenticator is asked)
     * @param activity unused (Google Sign-In has already taken the user's consent)
     * @param callback must be null: the token is only returned, never posted
     * @param handler  unused, as there is no callback
     * @throws IOException when {@code account} is not the account signed in with Google, or that
     *                     account has no id token
     */
    public synchronized String getAuthTokenSync(Account account, Bundle options, Activity activity,
                                                AccountManagerCallback<Bundle> callback, Handler handler)
            throws IOException {
        if (callback != null) {
            throw new IllegalArgumentException("getAuthTokenSync returns the token; it takes no callback");
        }
        // The cache is keyed on the account alone; a stored token is returned as it is until
        // invalidateToken clears it.
        if (token != null && tokenAccount.equals(account)) {
            return token;
        }
        // Null when no Google account is signed in on this device.
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        // Account equality compares name and type, so the caller's account must match the
        // signed-in one in both.
        if (signedIn == null || !account.equals(signedIn.getAccount())) {
            throw new IOException(String.format("%s is not signed in with Google", account.name));
        }
        // Null unless the sign-in requested an id token.
        String idToken = signedIn.getIdToken();
        if (idToken == null) {
            throw new IOException(String.format("Google gave no id token for %s", account.name));
        }
        // Cached only on success, so a failed call leaves any earlier pair in place.
        tokenAccount = account;
        token = idToken;
        return idToken;
    }

    /**
     * Forgets the kept token, so the next {@link #getAuthTokenSync} asks Google Sign-In again.
     *
     * @param token the token to forget; null forgets whichever is kept
     */
    public synchronized void invalidateToken(String token) {
        // A token other than the cached one is ignored, so clearing an old token cannot drop a
        // newer one.
        if (token == null || token.equals(this.token)) {
            this.token = null;
            this.tokenAccount = null;
        }
    }
}
