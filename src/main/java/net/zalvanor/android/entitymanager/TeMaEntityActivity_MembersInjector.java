/*
 * Dagger members injector that stores a ScreenWidthManager into a TeMaEntityActivity, taking it
 * from the provider on each injectMembers call.
 */
package net.zalvanor.android.entitymanager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;

public final class TeMaEntityActivity_MembersInjector<E> implements MembersInjector<TeMaEntityActivity<E>> {
  private final Provider<ScreenWidthManager> screenWidthManagerProvider;

  private TeMaEntityActivity_MembersInjector(Provider<ScreenWidthManager> screenWidthManagerProvider) {

    this.screenWidthManagerProvider = screenWidthManagerProvider;
  }

  @Override
  public void injectMembers(TeMaEntityActivity<E> instance) {
    injectScreenWidthManager(instance, screenWidthManagerProvider.get());
  }

  /**
   * Generic so that one injector shape fits activities of every entity type E.
   */
  public static <E> MembersInjector<TeMaEntityActivity<E>> create(
      Provider<ScreenWidthManager> screenWidthManagerProvider) {
    return new TeMaEntityActivity_MembersInjector<E>(screenWidthManagerProvider);
  }

  /**
   * Must run before isEnoughSpaceForMasterDetail is called, since that method dereferences
   * screenWidthManager without a null check.
   */
  public static <E> void injectScreenWidthManager(
      TeMaEntityActivity<E> instance, ScreenWidthManager screenWidthManager) {
    instance.screenWidthManager = screenWidthManager;
  }
}
