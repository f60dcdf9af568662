/*
 * String keys for values kept in shared preferences: first-run and developer-mode flags, the last
 * used match setup such as rule, surface and each team's players, setup and import flags, and a
 * series of user-agreement keys. Renaming a key leaves values stored under the old string unread.
 */
package com.caldeto.android.util;

public class PreferenceKeys {
    public static final String STAGE_NAME = "stage.name";

    public static final String IS_INTRODUCTION_DISPLAYED = "introduction.displayed";
    public static final String MODE_DEVELOPER = "mode.dev";

    public static final String LAST_USED_MATCH_SINGLE = "match.last.single";
    public static final String LAST_USED_RULE = "match.last.rule";
    public static final String LAST_USED_SURFACE_TYPE = "match.last.surface";
    public static final String LAST_USED_T1_P1 = "match.last.t1_p1";
    public static final String LAST_USED_T1_P2 = "match.last.t1_p2";
    public static final String LAST_USED_T2_P1 = "match.last.t2_p1";
    public static final String LAST_USED_T2_P2 = "match.last.t2_p2";
    public static final String SELF_PLAYER_CREATED = "self.player.created";
    public static final String DEMO_DATASET_IMPORTED = "demo.dataset.imported";
    @Deprecated
    public static final String IS_USER_AGREEMENT_ACCEPTED = "user.agreement";
    @Deprecated
    public static final String IS_USER_AGREEMENT_ACCEPTED_VER_3_0_13 = "user.agreement.ver.3.0.13";
    @Deprecated
    public static final String IS_USER_AGREEMENT_ACCEPTED_VER_3_1_0 = "user.agreement.ver.3.1.0";
    /**
     * The only agreement key not marked deprecated; as a distinct key, it does not see values
     * stored under the earlier agreement keys.
     */
    public static final String IS_USER_AGREEMENT_ACCEPTED_VER_3_3_0 = "user.agreement.ver.3.3.0";
}
