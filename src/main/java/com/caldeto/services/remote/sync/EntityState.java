/*
 * Sync states of an entity: local only, or a server copy that is in sync, stale, new or deleted.
 */
package com.caldeto.services.remote.sync;

public enum EntityState {
    LOCAL,
    SERVER_IN_SYNC,
    SERVER_STALE,
    SERVER_NEW,
    SERVER_DELETED
}
