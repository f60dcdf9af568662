/*
 * Declares the injection call that Hilt_HelpActivity makes on its component.
 */
package com.caldeto.ui.android.activity.help;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
