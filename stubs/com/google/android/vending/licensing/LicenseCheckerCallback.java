// Stand-in for the Play licensing library (LVL), which is not served here: the licence check always refuses (NOT_LICENSED).
package com.google.android.vending.licensing;

/**
 * Told the outcome of {@link LicenseChecker#checkAccess}. As with the real library, it is called
 * on the checker's background thread, not on the main thread.
 */
public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
