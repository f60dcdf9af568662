/*
 * Sets ps on an existing RuleServiceLocalImpl: injectMembers() asks the provider for a value and
 * hands it to the static injectPs, which the factory in this package also calls.
 */
package com.caldeto.services.rule;

import com.caldeto.lorvevan.ILorvevanService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RuleServiceLocalImpl_MembersInjector implements MembersInjector<RuleServiceLocalImpl> {
  private final Provider<ILorvevanService> psProvider;

  private RuleServiceLocalImpl_MembersInjector(Provider<ILorvevanService> psProvider) {
    this.psProvider = psProvider;
  }

  @Override
  public void injectMembers(RuleServiceLocalImpl instance) {
    injectPs(instance, psProvider.get());
  }

  public static MembersInjector<RuleServiceLocalImpl> create(
      Provider<ILorvevanService> psProvider) {
    return new RuleServiceLocalImpl_MembersInjector(psProvider);
  }

  /**
   * A plain field write with no check, so a second call replaces the earlier value.
   */
  public static void injectPs(RuleServiceLocalImpl instance, ILorvevanService ps) {
    instance.ps = ps;
  }
}
