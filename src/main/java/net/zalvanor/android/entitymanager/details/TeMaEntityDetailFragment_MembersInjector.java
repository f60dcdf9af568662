/*
 * Dagger members injector that fills the errorReporter field of a TeMaEntityDetailFragment from a
 * provider.
 */
package net.zalvanor.android.entitymanager.details;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

public final class TeMaEntityDetailFragment_MembersInjector<E> implements MembersInjector<TeMaEntityDetailFragment<E>> {

    private final Provider<UserErrorReporter> errorReporterProvider;

    private TeMaEntityDetailFragment_MembersInjector(Provider<UserErrorReporter> errorReporterProvider) {
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public void injectMembers(TeMaEntityDetailFragment<E> instance) {
        // The provider is queried on each injectMembers call, so each injected fragment receives
        // whatever instance the provider supplies at that moment.
        injectErrorReporter(instance, errorReporterProvider.get());
    }

    public static <E> MembersInjector<TeMaEntityDetailFragment<E>> create(Provider<UserErrorReporter> errorReporterProvider) {
        return new TeMaEntityDetailFragment_MembersInjector<>(errorReporterProvider);
    }

    /**
     * Static, so callers can set the field directly without an injector instance; it writes the
     * protected field, which this class can reach because it shares the fragment's package.
     */
    public static <E> void injectErrorReporter(TeMaEntityDetailFragment<E> instance, UserErrorReporter errorReporter) {
        instance.errorReporter = errorReporter;
    }
}
