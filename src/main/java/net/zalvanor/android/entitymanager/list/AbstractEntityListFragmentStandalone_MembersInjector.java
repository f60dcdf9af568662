/*
 * Dagger member injector for the standalone list fragment. It fills two fields of the same name:
 * the base class's package-private errorReporter, through the base injector's static method, and
 * this subclass's protected errorReporter, which hides it. Each field gets its value from its own
 * Provider.
 */
package net.zalvanor.android.entitymanager.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class AbstractEntityListFragmentStandalone_MembersInjector<E> implements MembersInjector<AbstractEntityListFragmentStandalone<E>> {
    private final Provider<UserErrorReporter> errorReporterProvider;

    private final Provider<UserErrorReporter> standaloneErrorReporterProvider;

    private AbstractEntityListFragmentStandalone_MembersInjector(Provider<UserErrorReporter> errorReporterProvider, Provider<UserErrorReporter> standaloneErrorReporterProvider) {
        this.errorReporterProvider = errorReporterProvider;
        this.standaloneErrorReporterProvider = standaloneErrorReporterProvider;
    }

    @Override
    public void injectMembers(AbstractEntityListFragmentStandalone<E> instance) {
        // The base field is set first and the subclass field second; the two Providers may supply
        // different reporters, used by updateSelectedItem and by onListItemClick respectively.
        AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
        injectErrorReporter(instance, standaloneErrorReporterProvider.get());
    }

    public static <E> MembersInjector<AbstractEntityListFragmentStandalone<E>> create(Provider<UserErrorReporter> errorReporterProvider, Provider<UserErrorReporter> standaloneErrorReporterProvider) {
        return new AbstractEntityListFragmentStandalone_MembersInjector<E>(errorReporterProvider, standaloneErrorReporterProvider);
    }

    public static <E> void injectErrorReporter(AbstractEntityListFragmentStandalone<E> instance, UserErrorReporter errorReporter) {
        instance.errorReporter = errorReporter;
    }
}
