/*
 * Writes the six collaborators of MatchServiceLocalImpl into its package-visible fields. It can do
 * this all at once from stored providers through injectMembers, or one field at a time through the
 * static inject methods. MatchServiceLocalImpl_Factory.get calls the same static methods in the
 * same order, so both paths leave an instance in the same state. injectMembers works on an
 * instance that was created elsewhere.
 */
package com.caldeto.services.match;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.services.profile.UserProfileService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

public final class MatchServiceLocalImpl_MembersInjector implements MembersInjector<MatchServiceLocalImpl> {
  private final Provider<ILorvevanService> psProvider;

  private final Provider<IPathProvider> pathProvider;

  private final Provider<Converters> convertersProvider;

  private final Provider<BillingDataRepository> billingDataRepositoryProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<ErrorReporter> bugReporterProvider;

  /**
   * The constructor is private, so injectors are only obtained through create().
   */
  private MatchServiceLocalImpl_MembersInjector(Provider<ILorvevanService> psProvider,
      Provider<IPathProvider> pathProvider, Provider<Converters> convertersProvider,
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

  /**
   * The providers are stored, not called, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<MatchServiceLocalImpl> create(
      Provider<ILorvevanService> psProvider, Provider<IPathProvider> pathProvider,
      Provider<Converters> convertersProvider,
      Provider<BillingDataRepository> billingDataRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<ErrorReporter> bugReporterProvider) {
    return new MatchServiceLocalImpl_MembersInjector(psProvider, pathProvider, convertersProvider, billingDataRepositoryProvider, userProfileServiceProvider, bugReporterProvider);
  }

  @Override
  public void injectMembers(MatchServiceLocalImpl instance) {
    // Each provider is called once per injectMembers call, in the fixed order ps, path,
    // converters, billing, profile, reporter.
    injectPs(instance, psProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectConverters(instance, convertersProvider.get());
    injectBillingDataRepository(instance, billingDataRepositoryProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectBugReporter(instance, bugReporterProvider.get());
  }

  /**
   * The parameter named ps is stored in the lorvevanService field.
   */
  public static void injectPs(MatchServiceLocalImpl instance, ILorvevanService ps) {
    instance.lorvevanService = ps;
  }

  public static void injectPathProvider(MatchServiceLocalImpl instance,
      IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectConverters(MatchServiceLocalImpl instance, Converters converters) {
    instance.converters = converters;
  }

  public static void injectBillingDataRepository(MatchServiceLocalImpl instance,
      BillingDataRepository billingDataRepository) {
    instance.billingDataRepository = billingDataRepository;
  }

  public static void injectUserProfileService(MatchServiceLocalImpl instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  /**
   * The ErrorReporter passed as bugReporter goes into the bugReporter field.
   */
  public static void injectBugReporter(MatchServiceLocalImpl instance, ErrorReporter bugReporter) {
    instance.bugReporter = bugReporter;
  }
}
