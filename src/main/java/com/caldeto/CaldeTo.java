/*
 * Holds integer schema version constants; DB_VERSION points at the newest, 300, which is well
 * above the older values 13 to 26.
 */
package com.caldeto;

public interface CaldeTo {

    int DB_VERSION_1_1 = 13;
    int DB_VERSION_1_2 = 14;
    int DB_VERSION_2_2_0 = 20;
    int DB_VERSION_2_2_2 = 23;
    int DB_VERSION_2_2_5 = 26;
    int DB_VERSION_3_0_ALPHA = 300;
    int DB_VERSION = DB_VERSION_3_0_ALPHA;

}
