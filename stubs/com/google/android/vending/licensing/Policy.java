// Stand-in for the Play licensing library (LVL), which is not served here: the licence check always refuses (NOT_LICENSED).
package com.google.android.vending.licensing;

/** Keeps the licence answers; the response code is the real library's. */
public interface Policy {

    int NOT_LICENSED = 0x0231;

    /** Records an answer (the real library also hands over the signed response data, which never exists here). */
    void processServerResponse(int response);
}
