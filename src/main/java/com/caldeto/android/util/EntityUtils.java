/*
 * Helpers for entity ids. They read an id from an entity or from a MatchInfoHolder, and treat ids
 * from SERVER_ENTITY_START_ID upward as server-side; the match dependency check builds on that.
 */
package com.caldeto.android.util;

import com.caldeto.Player;
import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.system.MatchInfoRaw;

import net.zalvanor.common.ObjectUtils;

public class EntityUtils {
    public final static long SERVER_ENTITY_START_ID = 1_000_000;

    /**
     * Generic method to get entity id
     *
     * @param object entity or entity holder like MatchInfoHolder
     * @return entity id
     */
    public static <E> Long getEntityId(E object) {
        return object instanceof MatchInfoHolder
            ? (Long) ObjectUtils.getObjectFieldUnchecked(
            ObjectUtils.getObjectFieldUnchecked(object, "infoRaw"), "id")
            : (Long) ObjectUtils.getObjectFieldUnchecked(object, "id");
    }

    public static boolean isServerEntity(Long id) {
        // Null counts as not server-side; for example 999_999 gives false and 1_000_000 gives
        // true.
        return id != null && id >= SERVER_ENTITY_START_ID;
    }

    public static boolean areMatchDependenciesUploaded(MatchInfoRaw infoRaw) {
        // A match passes when its rule is absent or a server id, both first players are dummies or
        // server ids, and each second player is absent or passes the same player check.
        return (infoRaw.rule == null || isServerEntity(infoRaw.rule))
            && isPlayerCorrectlyUploaded(infoRaw.t1p1)
            && isPlayerCorrectlyUploaded(infoRaw.t2p1)
            && (infoRaw.t1p2 == null || isPlayerCorrectlyUploaded(infoRaw.t1p2))
            && (infoRaw.t2p2 == null || isPlayerCorrectlyUploaded(infoRaw.t2p2));
    }

    private static boolean isPlayerCorrectlyUploaded(Long id) {
        return Player.DUMMIES.containsKey(id) || isServerEntity(id);
    }
}
