/*
 * Dagger provider for RuleDetailPreferencesView: get takes a Context from the wrapped provider on
 * every call and passes it to newInstance, which uses the one-argument constructor. Each call
 * therefore yields a new view, and that view injects itself as it is built.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import android.content.Context;

import dagger.internal.Provider;

public final class RuleDetailPreferencesView_Factory implements Provider<RuleDetailPreferencesView> {
  private final Provider<Context> contextProvider;

  private RuleDetailPreferencesView_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RuleDetailPreferencesView get() {
    return newInstance(contextProvider.get());
  }

  public static RuleDetailPreferencesView_Factory create(Provider<Context> contextProvider) {
    return new RuleDetailPreferencesView_Factory(contextProvider);
  }

  public static RuleDetailPreferencesView newInstance(Context context) {
    return new RuleDetailPreferencesView(context);
  }
}
