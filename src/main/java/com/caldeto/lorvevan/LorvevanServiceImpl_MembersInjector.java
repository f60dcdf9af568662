/*
 * Dagger-style members injector that sets LorvevanServiceImpl's package-private pathProvider
 * field. It does so either from a held provider via injectMembers or directly via the static
 * injectPathProvider.
 */
package com.caldeto.lorvevan;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LorvevanServiceImpl_MembersInjector implements MembersInjector<LorvevanServiceImpl> {
  private final Provider<IPathProvider> pathProvider;

  private LorvevanServiceImpl_MembersInjector(Provider<IPathProvider> pathProvider) {
    this.pathProvider = pathProvider;
  }

  @Override
  public void injectMembers(LorvevanServiceImpl instance) {
    injectPathProvider(instance, pathProvider.get());
  }

  public static MembersInjector<LorvevanServiceImpl> create(
      Provider<IPathProvider> pathProvider) {
    return new LorvevanServiceImpl_MembersInjector(pathProvider);
  }

  /**
   * Assigns the field directly, which works because this class shares the service's package.
   */
  public static void injectPathProvider(LorvevanServiceImpl instance, IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }
}
