/*
 * Builds RuleServiceLocalImpl objects for injection: it constructs one with the no-argument
 * constructor, then sets ps through the members injector's static setter, using the value from the
 * provider given to create().
 */
package com.caldeto.services.rule;

import com.caldeto.lorvevan.ILorvevanService;

import dagger.internal.Provider;

/**
 * Constructs the service and then injects the lorvevan service. A new instance is made on every
 * get().
 */
public final class RuleServiceLocalImpl_Factory implements Provider<RuleServiceLocalImpl> {
  private final Provider<ILorvevanService> psProvider;

  private RuleServiceLocalImpl_Factory(Provider<ILorvevanService> psProvider) {
    this.psProvider = psProvider;
  }

  @Override
  public RuleServiceLocalImpl get() {
    RuleServiceLocalImpl instance = newInstance();
    // ps is set only after construction, so the constructor cannot use it.
    RuleServiceLocalImpl_MembersInjector.injectPs(instance, psProvider.get());
    return instance;
  }

  public static RuleServiceLocalImpl_Factory create(Provider<ILorvevanService> psProvider) {
    return new RuleServiceLocalImpl_Factory(psProvider);
  }

  public static RuleServiceLocalImpl newInstance() {
    return new RuleServiceLocalImpl();
  }
}
