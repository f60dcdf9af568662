/*
 * Typed wrapper for a single boolean navigation argument, showWelcomeDialog. It converts the
 * argument to and from a Bundle and a SavedStateHandle. Every conversion writes false when the key
 * is absent. The Builder copies an existing instance's map or starts empty. build hands its map to
 * a new instance that copies it again, so changing the builder later leaves built instances
 * untouched. equals and hashCode depend only on the flag's value.
 */
package com.caldeto.ui.android.activity.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class DashboardActivityArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private DashboardActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private DashboardActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DashboardActivityArgs fromBundle(@NonNull Bundle bundle) {
    DashboardActivityArgs __result = new DashboardActivityArgs();
    // Setting the class loader lets any parceled values in the bundle be unmarshalled with this
    // class's loader.
    bundle.setClassLoader(DashboardActivityArgs.class.getClassLoader());
    if (bundle.containsKey("showWelcomeDialog")) {
      boolean showWelcomeDialog;
      showWelcomeDialog = bundle.getBoolean("showWelcomeDialog");
      __result.arguments.put("showWelcomeDialog", showWelcomeDialog);
    } else {
      // Defaulting to false here means getShowWelcomeDialog always finds a Boolean after
      // fromBundle.
      __result.arguments.put("showWelcomeDialog", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DashboardActivityArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DashboardActivityArgs __result = new DashboardActivityArgs();
    if (savedStateHandle.contains("showWelcomeDialog")) {
      boolean showWelcomeDialog;
      // The stored object is unboxed to boolean, so the key must hold a Boolean.
      showWelcomeDialog = savedStateHandle.get("showWelcomeDialog");
      __result.arguments.put("showWelcomeDialog", showWelcomeDialog);
    } else {
      __result.arguments.put("showWelcomeDialog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowWelcomeDialog() {
    // An instance built from a Builder that never set the flag has no entry. Unboxing that missing
    // value throws NullPointerException, here and in equals, hashCode and toString.
    return (boolean) arguments.get("showWelcomeDialog");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing entry is written as false, so every produced bundle carries the key.
    if (arguments.containsKey("showWelcomeDialog")) {
      boolean showWelcomeDialog = (boolean) arguments.get("showWelcomeDialog");
      __result.putBoolean("showWelcomeDialog", showWelcomeDialog);
    } else {
      __result.putBoolean("showWelcomeDialog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showWelcomeDialog")) {
      boolean showWelcomeDialog = (boolean) arguments.get("showWelcomeDialog");
      __result.set("showWelcomeDialog", showWelcomeDialog);
    } else {
      __result.set("showWelcomeDialog", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DashboardActivityArgs that = (DashboardActivityArgs) object;
    // The presence of the key is compared first. Only when both sides agree is the value compared.
    if (arguments.containsKey("showWelcomeDialog") != that.arguments.containsKey("showWelcomeDialog")) {
      return false;
    }
    if (getShowWelcomeDialog() != that.getShowWelcomeDialog()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a start value of 1, the result is 31 for false and 32 for true.
    result = 31 * result + (getShowWelcomeDialog() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardActivityArgs{"
        + "showWelcomeDialog=" + getShowWelcomeDialog()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(DashboardActivityArgs original) {
      // The original's entries are copied, so setters on this builder never change the original
      // args.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public DashboardActivityArgs build() {
      DashboardActivityArgs result = new DashboardActivityArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setShowWelcomeDialog(boolean showWelcomeDialog) {
      this.arguments.put("showWelcomeDialog", showWelcomeDialog);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getShowWelcomeDialog() {
      // Builders created with the no-argument constructor have no entry until setShowWelcomeDialog
      // is called, so calling this getter before that throws NullPointerException.
      return (boolean) arguments.get("showWelcomeDialog");
    }
  }
}
