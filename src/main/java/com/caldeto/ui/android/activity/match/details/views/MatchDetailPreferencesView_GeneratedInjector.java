/*
 * Declares the injection entry point that fills the @Inject fields of a
 * MatchDetailPreferencesView.
 */
package com.caldeto.ui.android.activity.match.details.views;

public interface MatchDetailPreferencesView_GeneratedInjector {
  void injectMatchDetailPreferencesView(MatchDetailPreferencesView matchDetailPreferencesView);
}
