/*
 * Builds the navigation actions that lead away from the splash screen, each pairing an action id
 * with the arguments bundle the navigation controller passes on. The onboarding and dashboard
 * actions each store one optional boolean in a map and write it into the bundle, falling back to a
 * fixed default when it was never set. The privacy-policy action carries no arguments. Callers get
 * actions from the static factories and may chain setters before navigating.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.caldeto.ui.android.R;

import java.util.HashMap;

public class StartScreenFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private StartScreenFragmentDirections() {
  }

  @NonNull
  public static ActionSplashToOnboarding actionSplashToOnboarding() {
    return new ActionSplashToOnboarding();
  }

  @NonNull
  public static ActionSplashToDashboard actionSplashToDashboard() {
    return new ActionSplashToDashboard();
  }

  @NonNull
  public static NavDirections actionSplashToPrivacyPolicy() {
    // ActionOnlyNavDirections wraps just the action id, so its arguments bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_splash_to_privacy_policy);
  }

  public static class ActionSplashToOnboarding implements NavDirections {
    /**
     * Raw map from argument name to boxed value; only keys set through the setter are present.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashToOnboarding() {
    }

    @NonNull
    public ActionSplashToOnboarding setFromOnboarding(boolean fromOnboarding) {
      // Stores the value boxed and returns this, so the call can be chained onto the factory.
      this.arguments.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing key means the caller never set the flag, so the bundle gets true; the dashboard
      // action defaults its flag to false instead.
      if (arguments.containsKey("fromOnboarding")) {
        boolean fromOnboarding = (boolean) arguments.get("fromOnboarding");
        __result.putBoolean("fromOnboarding", fromOnboarding);
      } else {
        __result.putBoolean("fromOnboarding", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_splash_to_onboarding;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromOnboarding() {
      // Reads only an explicitly set value; the default of true is applied in getArguments, not
      // here.
      return (boolean) arguments.get("fromOnboarding");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashToOnboarding that = (ActionSplashToOnboarding) object;
      // Two actions differ if one has the flag set and the other does not, even when the set value
      // equals the default.
      if (arguments.containsKey("fromOnboarding") != that.arguments.containsKey("fromOnboarding")) {
        return false;
      }
      if (getFromOnboarding() != that.getFromOnboarding()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, a flag of true gives 31 * 1 + 1 = 32, and the action id is then mixed in
      // as 32 * 31 + id.
      result = 31 * result + (getFromOnboarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashToOnboarding(actionId=" + getActionId() + "){"
          + "fromOnboarding=" + getFromOnboarding()
          + "}";
    }
  }

  public static class ActionSplashToDashboard implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSplashToDashboard() {
    }

    @NonNull
    public ActionSplashToDashboard setShowWelcomeDialog(boolean showWelcomeDialog) {
      this.arguments.put("showWelcomeDialog", showWelcomeDialog);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showWelcomeDialog")) {
        boolean showWelcomeDialog = (boolean) arguments.get("showWelcomeDialog");
        __result.putBoolean("showWelcomeDialog", showWelcomeDialog);
      } else {
        // An unset flag means no welcome dialog, so the bundle carries false.
        __result.putBoolean("showWelcomeDialog", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_splash_to_dashboard;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowWelcomeDialog() {
      return (boolean) arguments.get("showWelcomeDialog");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashToDashboard that = (ActionSplashToDashboard) object;
      if (arguments.containsKey("showWelcomeDialog") != that.arguments.containsKey("showWelcomeDialog")) {
        return false;
      }
      if (getShowWelcomeDialog() != that.getShowWelcomeDialog()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With the flag false, result becomes 31 * 1 + 0 = 31, then 961 plus the action id.
      result = 31 * result + (getShowWelcomeDialog() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashToDashboard(actionId=" + getActionId() + "){"
          + "showWelcomeDialog=" + getShowWelcomeDialog()
          + "}";
    }
  }
}
