// Stand-in for the Play licensing library (LVL), which is not served here: the licence check always refuses (NOT_LICENSED).
package com.google.android.vending.licensing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last licence answer obfuscated in the shared preferences file the real policy uses.
 * Since the stand-in checker only ever answers NOT_LICENSED, that is all it will hold.
 */
public class ServerManagedPolicy implements Policy {

    private static final String PREFS_FILE = "com.google.android.vending.licensing.ServerManagedPolicy";
    private static final String PREF_LAST_RESPONSE = "lastResponse";

    private final SharedPreferences preferences;
    private final Obfuscator obfuscator;

    public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
        this.preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        this.obfuscator = obfuscator;
    }

    @Override
    public void processServerResponse(int response) {
        // Stores only the last response; the real policy also stores validity and retry limits
        // from the response.
        preferences.edit()
                .putString(PREF_LAST_RESPONSE, obfuscator.obfuscate(Integer.toString(response), PREF_LAST_RESPONSE))
                .commit();
    }
}
