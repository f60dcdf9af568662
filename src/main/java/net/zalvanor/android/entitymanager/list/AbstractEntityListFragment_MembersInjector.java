/*
 * Dagger member injector that sets the package-private errorReporter of
 * AbstractEntityListFragment. It must live in the same package because that field is not public,
 * and the standalone subclass's injector reuses its static injectErrorReporter.
 */
package net.zalvanor.android.entitymanager.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class AbstractEntityListFragment_MembersInjector<E> implements MembersInjector<AbstractEntityListFragment<E>> {
    private final Provider<UserErrorReporter> errorReporterProvider;

    private AbstractEntityListFragment_MembersInjector(Provider<UserErrorReporter> errorReporterProvider) {
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public void injectMembers(AbstractEntityListFragment<E> instance) {
        // Asks the Provider on each call, so each injected fragment gets whatever the Provider
        // supplies at that moment.
        injectErrorReporter(instance, errorReporterProvider.get());
    }

    public static <E> MembersInjector<AbstractEntityListFragment<E>> create(Provider<UserErrorReporter> errorReporterProvider) {
        return new AbstractEntityListFragment_MembersInjector<E>(errorReporterProvider);
    }

    public static <E> void injectErrorReporter(AbstractEntityListFragment<E> instance, UserErrorReporter errorReporter) {
        instance.errorReporter = errorReporter;
    }
}
