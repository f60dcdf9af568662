/*
 * LiveData that hands each observer only values set after it registered, and each value once. A
 * global counter rises on every setValue, and every observer keeps the highest counter value it
 * has passed.
 */
package com.caldeto.android.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

public class MultiLiveEvent<T> extends MediatorLiveData<T> {
    final AtomicInteger globalIteration = new AtomicInteger(0);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {

        // Observe the internal MutableLiveData
        AtomicInteger observedIteration = new AtomicInteger(globalIteration.get());
        super.observe(owner, t -> {
            // Example: an observer registering at count 3 skips the current value on start; after
            // setValue the count is 4, getAndUpdate returns 3, so it fires once and the stored
            // count becomes 4.
            if (greaterThan(observedIteration, globalIteration.get())) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        //noinspection ResultOfMethodCallIgnored
        globalIteration.incrementAndGet();
        super.setValue(t);
    }

    private static boolean greaterThan(AtomicInteger integer, int value) {
        return integer
            .getAndUpdate(current -> Math.max(current, value)) < value;
    }
}
