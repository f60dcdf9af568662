/*
 * Declares the one method the activity component uses to fill a DashboardActivity's fields.
 */
package com.caldeto.ui.android.activity.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
