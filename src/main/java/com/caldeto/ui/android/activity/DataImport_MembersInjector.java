/*
 * Fills the nine service fields of an existing DataImport. injectMembers asks each stored provider
 * for a value and assigns it. The static setters assign one field each, and DataImport_Factory
 * calls them directly after it constructs the object. The setters write straight into DataImport
 * fields that must be visible from this package, so renaming those fields or making them private
 * breaks this class. Nothing is validated: a null value from a provider is stored as it is. The
 * injector keeps only its providers, so one instance can fill any number of DataImport objects.
 */
package com.caldeto.ui.android.activity;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataImport_MembersInjector implements MembersInjector<DataImport> {
  // Providers are held instead of values, so each injectMembers call resolves the services at the
  // moment it runs.
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ILorvevanService> lorvevanServiceProvider;

  private final Provider<IPathProvider> pathProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<IPlayerLocalService> playerLocalServiceProvider;

  private final Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<Converters> convertersProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  // Private, so construction goes through create. The providers are stored without being called.
  private DataImport_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ILorvevanService> lorvevanServiceProvider, Provider<IPathProvider> pathProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider, Provider<Converters> convertersProvider,
      Provider<UserProfileService> userProfileServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.lorvevanServiceProvider = lorvevanServiceProvider;
    this.pathProvider = pathProvider;
    this.ruleLocalServiceProvider = ruleLocalServiceProvider;
    this.playerLocalServiceProvider = playerLocalServiceProvider;
    this.trackingDepthLocalServiceProvider = trackingDepthLocalServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.convertersProvider = convertersProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
  }

  // Returns the injector as a MembersInjector<DataImport>, which is all a caller needs to fill the
  // fields of an object it built itself.
  public static MembersInjector<DataImport> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ILorvevanService> lorvevanServiceProvider, Provider<IPathProvider> pathProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider, Provider<Converters> convertersProvider,
      Provider<UserProfileService> userProfileServiceProvider) {
    return new DataImport_MembersInjector(analyticsServiceProvider, lorvevanServiceProvider, pathProvider, ruleLocalServiceProvider, playerLocalServiceProvider, trackingDepthLocalServiceProvider, matchLocalServiceProvider, convertersProvider, userProfileServiceProvider);
  }

  @Override
  public void injectMembers(DataImport instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectLorvevanService(instance, lorvevanServiceProvider.get());
    injectPathProvider(instance, pathProvider.get());
    injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    injectPlayerLocalService(instance, playerLocalServiceProvider.get());
    injectTrackingDepthLocalService(instance, trackingDepthLocalServiceProvider.get());
    injectMatchLocalService(instance, matchLocalServiceProvider.get());
    injectConverters(instance, convertersProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
  }

  // Public and static so the factory can set this field without building an injector. This setter
  // and each one below only assign, replacing any earlier value.
  public static void injectAnalyticsService(DataImport instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectLorvevanService(DataImport instance,
      ILorvevanService lorvevanService) {
    instance.lorvevanService = lorvevanService;
  }

  public static void injectPathProvider(DataImport instance, IPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectRuleLocalService(DataImport instance,
      IRuleLocalService ruleLocalService) {
    instance.ruleLocalService = ruleLocalService;
  }

  public static void injectPlayerLocalService(DataImport instance,
      IPlayerLocalService playerLocalService) {
    instance.playerLocalService = playerLocalService;
  }

  public static void injectTrackingDepthLocalService(DataImport instance,
      ITrackingDepthLocalService trackingDepthLocalService) {
    instance.trackingDepthLocalService = trackingDepthLocalService;
  }

  public static void injectMatchLocalService(DataImport instance,
      IMatchLocalService matchLocalService) {
    instance.matchLocalService = matchLocalService;
  }

  public static void injectConverters(DataImport instance, Converters converters) {
    instance.converters = converters;
  }

  public static void injectUserProfileService(DataImport instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }
}
