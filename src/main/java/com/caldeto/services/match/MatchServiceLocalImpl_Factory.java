/*
 * Builds MatchServiceLocalImpl objects through the Dagger Provider interface. A no-argument
 * constructor creates the object, and six stored providers then supply its collaborators, which
 * are written into its fields by the static setters of MatchServiceLocalImpl_MembersInjector. Each
 * get() call asks every provider once and returns a new service object.
 */
package com.caldeto.services.match;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.services.profile.UserProfileService;

import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

/**
 * The fields hold providers rather than values, so nothing is resolved until get() runs.
 */
public final class MatchServiceLocalImpl_Factory implements Provider<MatchServiceLocalImpl> {
  private final Provider<ILorvevanService> psProvider;

  private final Provider<IPathProvider> pathProvider;

  private final Provider<Converters> convertersProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<ErrorReporter> bugReporterProvider;

  /**
   * The constructor is private, so factories are only built through create().
   */
  private MatchServiceLocalImpl_Factory(
      Provider<ILorvevanService> psProvider,
      Provider<IPathProvider> pathProvider,
      Provider<Converters> convertersProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ErrorReporter> bugReporterProvider) {
    this.psProvider = psProvider;
    this.pathProvider = pathProvider;
    this.convertersProvider = convertersProvider;
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.bugReporterProvider = bugReporterProvider;
  }

  @Override
  public MatchServiceLocalImpl get() {
    // The object exists with unset fields until the six inject calls below have run, and it is
    // returned only after all of them.
    MatchServiceLocalImpl instance = newInstance();
    // The value from psProvider lands in the lorvevanService field.
    MatchServiceLocalImpl_MembersInjector.injectPs(instance, psProvider.get());
    MatchServiceLocalImpl_MembersInjector.injectPathProvider(instance, pathProvider.get());
    MatchServiceLocalImpl_MembersInjector.injectConverters(instance, convertersProvider.get());
    MatchServiceLocalImpl_MembersInjector.injectBillingDataRepository(instance, billingDataRepositoryProvider.get());
    MatchServiceLocalImpl_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    MatchServiceLocalImpl_MembersInjector.injectBugReporter(instance, bugReporterProvider.get());
    return instance;
  }

  public static MatchServiceLocalImpl_Factory create(Provider<ILorvevanService> psProvider,
      Provider<IPathProvider> pathProvider, Provider<Converters> convertersProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ErrorReporter> bugReporterProvider) {
    return new MatchServiceLocalImpl_Factory(psProvider, pathProvider, convertersProvider, billingDataRepositoryProvider, userProfileServiceProvider, bugReporterProvider);
  }

  /**
   * Used on its own, this yields a service whose six collaborator fields are still unset.
   */
  public static MatchServiceLocalImpl newInstance() {
    return new MatchServiceLocalImpl();
  }
}
