/*
 * Keeps a listener map and a key only through weak references. When U gets a Status whose p() is
 * false, it removes that key's entry and calls f() on it. The status is then passed to f(status)
 * in every case.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.Map;

final class l1<T> extends t2<Status> {
    private WeakReference<Map<T, y2<T>>> b;
    private WeakReference<T> c;

    l1(Map<T, y2<T>> listeners, T key, com.google.android.gms.common.api.internal.d<Status> resultHolder) {
        super(resultHolder);
        this.b = new WeakReference<>(listeners);
        this.c = new WeakReference<>(key);
    }

    @Override
    public final void U(Status status) {
        Map<T, y2<T>> listeners = b.get();
        T key = this.c.get();
        status.l();
        if (!status.p()) {
            // Skipped if either the map or the key has already been collected.
            if (listeners != null && key != null) {
                // Locks on the map itself, so this removal can't interleave with other code that
                // synchronizes on it.
                synchronized (listeners) {
                    y2<T> remove = listeners.remove(key);
                    if (remove != null) {
                        remove.f();
                    }
                }
            }
        }
        f(status);
    }
}
