/*
 * Wraps the tour fragment's one navigation argument, the boolean "fromOnboarding", and converts it
 * to and from a Bundle, a SavedStateHandle and an internal map. Both readers and both writers fall
 * back to false when the key is absent. The Builder copies an existing instance's map or starts
 * empty, and equals, hashCode and toString all depend on the flag.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class SubscriptionTourFragmentArgs {
  /**
   * Raw map from argument name to value; its only key is "fromOnboarding".
   */
  private final HashMap arguments = new HashMap();

  private SubscriptionTourFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SubscriptionTourFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscriptionTourFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubscriptionTourFragmentArgs __result = new SubscriptionTourFragmentArgs();
    // Sets this class's loader on the bundle before it is read.
    bundle.setClassLoader(SubscriptionTourFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromOnboarding")) {
      boolean fromOnboarding;
      fromOnboarding = bundle.getBoolean("fromOnboarding");
      __result.arguments.put("fromOnboarding", fromOnboarding);
    } else {
      // A missing key is stored as false, so instances from this method always hold the key.
      __result.arguments.put("fromOnboarding", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscriptionTourFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubscriptionTourFragmentArgs __result = new SubscriptionTourFragmentArgs();
    if (savedStateHandle.contains("fromOnboarding")) {
      boolean fromOnboarding;
      // The stored Boolean is unboxed into a primitive before being put back into the map.
      fromOnboarding = savedStateHandle.<Boolean>get("fromOnboarding");
      __result.arguments.put("fromOnboarding", fromOnboarding);
    } else {
      __result.arguments.put("fromOnboarding", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromOnboarding() {
    // Instances built by fromBundle or fromSavedStateHandle always hold the key, so the cast reads
    // a stored value.
    return (boolean) arguments.get("fromOnboarding");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("fromOnboarding")) {
      boolean fromOnboarding = (boolean) arguments.get("fromOnboarding");
      __result.putBoolean("fromOnboarding", fromOnboarding);
    } else {
      __result.putBoolean("fromOnboarding", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("fromOnboarding")) {
      boolean fromOnboarding = (boolean) arguments.get("fromOnboarding");
      __result.set("fromOnboarding", fromOnboarding);
    } else {
      __result.set("fromOnboarding", false);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SubscriptionTourFragmentArgs that = (SubscriptionTourFragmentArgs) object;
    // Equality first requires that both maps agree on whether the key is present, then compares
    // the flag values.
    if (arguments.containsKey("fromOnboarding") != that.arguments.containsKey("fromOnboarding")) {
      return false;
    }
    if (getFromOnboarding() != that.getFromOnboarding()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 for true and 31 for false.
    result = 31 * result + (getFromOnboarding() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionTourFragmentArgs{"
        + "fromOnboarding=" + getFromOnboarding()
        +"}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SubscriptionTourFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SubscriptionTourFragmentArgs build() {
      // The private constructor copies the map, so later setFromOnboarding calls on this builder
      // do not change instances already built.
      SubscriptionTourFragmentArgs result = new SubscriptionTourFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFromOnboarding(boolean fromOnboarding) {
      this.arguments.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromOnboarding() {
      return (boolean) arguments.get("fromOnboarding");
    }
  }
}
