/*
 * Builds the two navigation requests that leave the introduction screen: one to all plans with an
 * isInActivity flag, and one to the dashboard with a showWelcomeDialog flag. Each action object
 * keeps only explicitly set flags in a raw map. getArguments turns that map into a Bundle, writing
 * false for any flag left unset, and getActionId names the navigation action. equals and hashCode
 * combine the flag with the action id, so two requests match only when both agree.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.caldeto.ui.android.R;

import java.util.HashMap;

public class SubscriptionIntroductionFragmentDirections {
  private SubscriptionIntroductionFragmentDirections() {
  }

  @NonNull
  public static ActionSubscriptionToAllPlans actionSubscriptionToAllPlans() {
    return new ActionSubscriptionToAllPlans();
  }

  @NonNull
  public static ActionIntroductionToDashboard actionIntroductionToDashboard() {
    return new ActionIntroductionToDashboard();
  }

  public static class ActionSubscriptionToAllPlans implements NavDirections {
    /**
     * Empty until setIsInActivity is called; the missing key is what triggers the default in
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionSubscriptionToAllPlans() {
    }

    @NonNull
    public ActionSubscriptionToAllPlans setIsInActivity(boolean isInActivity) {
      this.arguments.put("isInActivity", isInActivity);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isInActivity")) {
        boolean isInActivity = (boolean) arguments.get("isInActivity");
        __result.putBoolean("isInActivity", isInActivity);
      } else {
        // Unset means false, so the receiving screen always finds the key.
        __result.putBoolean("isInActivity", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_subscription_to_allPlans;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsInActivity() {
      // There is no default here: unboxing a never-set entry throws NullPointerException. Set the
      // flag before calling this, or before equals, hashCode and toString, which read it.
      return (boolean) this.arguments.get("isInActivity");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubscriptionToAllPlans that = (ActionSubscriptionToAllPlans) object;
      // Set-versus-unset is compared first, so a set flag and an unset one differ here before
      // either value is read.
      if (arguments.containsKey("isInActivity") != that.arguments.containsKey("isInActivity")) {
        return false;
      }
      if (getIsInActivity() != that.getIsInActivity()) {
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
      // Example: with the flag false and action id A, result is 31*1+0 = 31, then 31*31 + A, that
      // is 961 + A.
      result = 31 * result + (getIsInActivity() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubscriptionToAllPlans(actionId=" + getActionId() + "){"
          + "isInActivity=" + getIsInActivity()
          + "}";
    }
  }

  public static class ActionIntroductionToDashboard implements NavDirections {
    /**
     * Same scheme for the welcome-dialog flag; the introduction fragment sets it to true before
     * navigating.
     */
    private final HashMap arguments = new HashMap();

    private ActionIntroductionToDashboard() {
    }

    @NonNull
    public ActionIntroductionToDashboard setShowWelcomeDialog(boolean showWelcomeDialog) {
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
        // An unset flag becomes false in the Bundle.
        __result.putBoolean("showWelcomeDialog", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_introduction_to_dashboard;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowWelcomeDialog() {
      // Same precondition as getIsInActivity: set the flag first.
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
      ActionIntroductionToDashboard that = (ActionIntroductionToDashboard) object;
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
      result = 31 * result + (getShowWelcomeDialog() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIntroductionToDashboard(actionId=" + getActionId() + "){"
          + "showWelcomeDialog=" + getShowWelcomeDialog()
          + "}";
    }
  }
}
