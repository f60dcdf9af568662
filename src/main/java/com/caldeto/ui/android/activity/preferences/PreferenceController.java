package com.caldeto.ui.android.activity.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.util.Consumer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;

/**
 * Wraps one key of the default SharedPreferences. Values pass through the supplied Reader and
 * Writer, so the key's type and its missing-key default are up to them.
 */
public class PreferenceController<T> {
    private final @NonNull SharedPreferences preferences;
    private final @NonNull String preferenceKey;

    private final @NonNull Reader<T> reader;
    private final @NonNull Writer<T> writer;

    /**
     * Initial value of the preference read at the moment when the class is created
     */
    public final T initialValue;


    public PreferenceController(Context context, @StringRes int preferenceKeyRes, @NonNull Reader<T> reader) {
        // Read-only variant: every write throws UnsupportedOperationException, and so does
        // reset().
        this(context, preferenceKeyRes, reader, (p, k, v) -> {
            throw new UnsupportedOperationException("Cannot write to a read-only preference controller");
        });
    }

    public PreferenceController(Context context, @StringRes int preferenceKeyRes, @NonNull Reader<T> reader, @NonNull Writer<T> writer) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferenceKey = context.getString(preferenceKeyRes);
        this.reader = reader;
        this.writer = writer;
        // Read in the constructor, so reader and the other fields must be assigned before this
        // line.
        this.initialValue = read();
    }

    public interface Reader<T> {
        T read(SharedPreferences preferences, String preferenceKey);
    }

    public interface Writer<T> {
        void write(SharedPreferences preferences, String preferenceKey, @NonNull T value);
    }

    public T read() {
        return reader.read(preferences, preferenceKey);
    }

    public void write(@NonNull T value) {
        writer.write(preferences, preferenceKey, value);
    }

    /**
     * Revert this preference to the initial value
     */
    public void reset() {
        // Uses the writer, so this throws on a read-only controller.
        write(initialValue);
    }

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    /**
     * Set a listener that emits a new value whenever the preference has been changed from the outside
     * NOTE: currently you can only set one listener for a controller
     * @param listener a preference value consumer
     * @param owner a lifecycle owner which defines the life cycle of this listener.
     *              When the lifecycle is destroyed, the listener gets removed.
     */
    public void setListener(Consumer<T> listener, LifecycleOwner owner) {
        preferenceChangeListener =
                (sharedPreferences, key) -> {
                    // Other keys in the same file are ignored. equals on the stored key means a
                    // null key never matches.
                    if (this.preferenceKey.equals(key)) {
                        listener.accept(read());
                    }
                };
        // SharedPreferences keeps listeners only weakly, so this field holds the strong reference
        // that keeps the listener alive.
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                // Removes whatever listener the field holds when the owner is destroyed, so no
                // callback outlives the owner.
                preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
            }
        });
    }
}
