/*
 * Subclasses write a Serializable model into a Bundle and read it back. from(bundle, intent)
 * prefers a saved bundle, then the intent's extras, and returns null when both are null.
 */
package com.caldeto.android.util;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.Serializable;

public abstract class BundleAdapter<M extends Serializable> {
    public abstract void to(@NonNull Bundle outState, Object... params);

    public final M from(@NonNull Intent intent) {
        return from(intent.getExtras());
    }

    public final M from(Bundle bundle, Intent intent) {
        return bundle != null ? from(bundle) : intent != null ? from(intent) : null;
    }

    public abstract M from(@NonNull Bundle savedInstanceState);
}
