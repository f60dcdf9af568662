/*
 * Declares the entry point that injects a PlanActivity's dependencies.
 */
package com.caldeto.ui.android.activity.plan;

// Hilt generated injector
public interface PlanActivity_GeneratedInjector {
  void injectPlanActivity(PlanActivity planActivity);
}
