/*
 * Dagger members injector that sets the protected userErrorReporter field on any AbstractUIManager
 * subclass instance, fetching a value from the provider on each injectMembers call.
 */
package net.zalvanor.android.entitymanager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class AbstractUIManager_MembersInjector<E> implements MembersInjector<AbstractUIManager<E>> {
  private final Provider<UserErrorReporter> userErrorReporterProvider;

  private AbstractUIManager_MembersInjector(Provider<UserErrorReporter> userErrorReporterProvider) {

    this.userErrorReporterProvider = userErrorReporterProvider;
  }

  @Override
  public void injectMembers(AbstractUIManager<E> instance) {
    injectUserErrorReporter(instance, userErrorReporterProvider.get());
  }

  /**
   * The caller chooses the type parameter, and the same provider serves every E because the
   * injected field does not depend on it.
   */
  public static <E> MembersInjector<AbstractUIManager<E>> create(
      Provider<UserErrorReporter> userErrorReporterProvider) {
    return new AbstractUIManager_MembersInjector<E>(userErrorReporterProvider);
  }

  public static <E> void injectUserErrorReporter(
      AbstractUIManager<E> instance, UserErrorReporter userErrorReporter) {
    instance.userErrorReporter = userErrorReporter;
  }
}
