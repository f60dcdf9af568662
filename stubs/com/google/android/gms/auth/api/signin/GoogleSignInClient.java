// Stand-in for Google Sign-In (play-services-auth), not rebuilt here: one fixed local test account, kept on the device until sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Made by {@link GoogleSignIn#getClient}. */
public class GoogleSignInClient {

    /** The action of the real library's sign-in screen. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The intent to start for a result. Nothing on the device answers it (there is no sign-in
     * screen here); whoever plays the screen returns RESULT_OK with any data intent to pick the test
     * account, or RESULT_CANCELED without data to cancel. {@link GoogleSignIn#getSignedInAccountFromIntent}
     * reads that result.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra("emailRequested", options.isEmailRequested());
    }

    /** Forgets the signed-in account; the task has already succeeded (listeners run on the main thread). */
    public Task<Void> signOut() {
        GoogleSignIn.clear(context);
        return Tasks.forResult(null);
    }
}
