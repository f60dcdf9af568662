/*
 * Builds the navigation request that leaves the all-plans screen for the dashboard. A caller takes
 * an ActionAllPlansToDashboard from the static factory, may set the welcome-dialog flag, and hands
 * it to a NavController, which reads getActionId and getArguments. The flag stays in a raw map
 * until getArguments copies it into a Bundle.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.caldeto.ui.android.R;

import java.util.HashMap;

public class SubscriptionAllPlansFragmentDirections {
  private SubscriptionAllPlansFragmentDirections() {
  }

  @NonNull
  public static ActionAllPlansToDashboard actionAllPlansToDashboard() {
    return new ActionAllPlansToDashboard();
  }

  public static class ActionAllPlansToDashboard implements NavDirections {
    /**
     * Holds only arguments that were set explicitly; a missing key is how getArguments knows to
     * fall back to its default.
     */
    private final HashMap arguments = new HashMap();

    private ActionAllPlansToDashboard() {
    }

    @NonNull
    public ActionAllPlansToDashboard setShowWelcomeDialog(boolean showWelcomeDialog) {
      this.arguments.put("showWelcomeDialog", showWelcomeDialog);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showWelcomeDialog")) {
        boolean showWelcomeDialog = (boolean) arguments.get("showWelcomeDialog");
        __result.putBoolean("showWelcomeDialog", showWelcomeDialog);
      } else {
        // An unset flag becomes false, so the destination always finds the key in the Bundle.
        __result.putBoolean("showWelcomeDialog", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_allPlans_to_dashboard;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowWelcomeDialog() {
      // Reads the map directly with no default, so unboxing an entry that was never set throws
      // NullPointerException. Set the flag before calling this, or before equals, hashCode and
      // toString, which all read it.
      return (boolean) this.arguments.get("showWelcomeDialog");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllPlansToDashboard that = (ActionAllPlansToDashboard) object;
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
      // Example: with the flag true, result becomes 31*1+1 = 32, then 32*31 plus the action id,
      // that is 992 plus the id.
      result = 31 * result + (getShowWelcomeDialog() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllPlansToDashboard(actionId=" + getActionId() + "){"
          + "showWelcomeDialog=" + getShowWelcomeDialog()
          + "}";
    }
  }
}
