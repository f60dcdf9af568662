// Stand-in for Google Sign-In (play-services-auth), not rebuilt here: one fixed local test account, kept on the device until sign-out.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/**
 * The signed-in Google account. The stand-in knows exactly one: {@link #TEST_ACCOUNT}, whose id
 * token is what the local data-server replacement accepts: it carries the e-mail, the given name
 * and the family name.
 */
public class GoogleSignInAccount {

    /** Account type of Google accounts, as in the real library. */
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    /** The only account this stand-in signs in. */
    static final GoogleSignInAccount TEST_ACCOUNT = new GoogleSignInAccount(
            "local-tester-0001",
            "local-test-id-token.tester@localhost/Local/Tester",
            "tester@localhost",
            "Local Tester",
            "Local",
            "Tester");

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;

    private GoogleSignInAccount(String id, String idToken, String email, String displayName,
                                String givenName, String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /** Stable id of the account; storage uses it to remember the sign-in. */
    String getIdForStorage() {
        return id;
    }

    /**
     * Always set here, while the real account gives null unless the sign-in options asked for an
     * id token.
     */
    public String getIdToken() {
        return idToken;
    }

    /**
     * Always set here, while the real account gives null unless the sign-in options asked for the
     * e-mail.
     */
    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    /** A {@code com.google} Account named by the e-mail, or null without an e-mail (as the real one). */
    public Account getAccount() {
        return email == null ? null : new Account(email, GOOGLE_ACCOUNT_TYPE);
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{" + email + "}";
    }
}
