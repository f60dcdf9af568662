/*
 * Dagger-style provider for LorvevanServiceImpl. get builds the service with its no-argument
 * constructor, then sets pathProvider through LorvevanServiceImpl_MembersInjector, using a value
 * pulled from the wrapped provider on each call.
 */
package com.caldeto.lorvevan;

import dagger.internal.Provider;

/**
 * Every get builds a new LorvevanServiceImpl; the service is never shared by this factory.
 */
public final class LorvevanServiceImpl_Factory implements Provider<LorvevanServiceImpl> {
  private final Provider<IPathProvider> pathProvider;

  private LorvevanServiceImpl_Factory(Provider<IPathProvider> pathProvider) {
    this.pathProvider = pathProvider;
  }

  @Override
  public LorvevanServiceImpl get() {
    LorvevanServiceImpl instance = newInstance();
    LorvevanServiceImpl_MembersInjector.injectPathProvider(instance, pathProvider.get());
    return instance;
  }

  /**
   * create is the only way to obtain the factory, since its constructor is private.
   */
  public static LorvevanServiceImpl_Factory create(Provider<IPathProvider> pathProvider) {
    return new LorvevanServiceImpl_Factory(pathProvider);
  }

  public static LorvevanServiceImpl newInstance() {
    return new LorvevanServiceImpl();
  }
}
