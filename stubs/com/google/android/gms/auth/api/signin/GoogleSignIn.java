// Stand-in for Google Sign-In (play-services-auth), not rebuilt here: one fixed local test account, kept on the device until sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Entry point. The sign-in is kept, like the real library does, in the app's own shared
 * preferences file {@value #STORE}, so it outlives an app restart and goes with sign-out (or with
 * the app's data).
 */
public final class GoogleSignIn {

    static final String STORE = "com.google.android.gms.signin";
    private static final String KEY_ACCOUNT = "defaultGoogleSignInAccount";

    /**
     * Application context of the newest client: a sign-in result has no context of its own, and it
     * can only come back to a client's sign-in intent.
     */
    private static volatile Context clientContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        clientContext = app;
        return new GoogleSignInClient(app, options);
    }

    /** The test account once a sign-in result was read, null before and after sign-out. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String id = store(context).getString(KEY_ACCOUNT, null);
        GoogleSignInAccount account = GoogleSignInAccount.TEST_ACCOUNT;
        return account.getIdForStorage().equals(id) ? account : null;
    }

    /**
     * Reads the result of the sign-in intent. Data present (the screen picked the account): the
     * test account, now remembered as signed in. No data (cancelled, or nothing came back): an
     * ApiException with INTERNAL_ERROR, as the real library gives for a missing result.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        Context context = clientContext;
        // A failure found only in this stub: the real library reads the result from the intent
        // alone and needs no client to have been made first.
        if (context == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED,
                    "no GoogleSignInClient made the sign-in intent")));
        }
        // Any non-null intent gives the fixed test account here, whatever it holds, while the real
        // library takes the account from the intent's extras.
        GoogleSignInAccount account = GoogleSignInAccount.TEST_ACCOUNT;
        store(context).edit().putString(KEY_ACCOUNT, account.getIdForStorage()).commit();
        return Tasks.forResult(account);
    }

    static void clear(Context context) {
        store(context).edit().remove(KEY_ACCOUNT).commit();
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
