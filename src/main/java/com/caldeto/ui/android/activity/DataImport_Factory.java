/*
 * Builds DataImport objects for dependency injection. The Context from its provider is passed to
 * the constructor, then nine services are pulled from their providers and written into the new
 * object's fields through the static setters of DataImport_MembersInjector. Each call to get asks
 * every provider again, so whether two DataImport objects share a service depends on how those
 * providers are scoped, not on this class. The factory keeps only its providers and holds no state
 * between calls, and create is the only way to build it because the constructor is private.
 */
package com.caldeto.ui.android.activity;

import android.content.Context;

import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.internal.Provider;

/**
 * Silences warnings about raw and unchecked generic use and about access to Kotlin-internal
 * members.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataImport_Factory implements Provider<DataImport> {
  // Supplies the only value passed to the DataImport constructor; every other provider below feeds
  // a field that is set after construction.
  private final Provider<Context> ctxProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ILorvevanService> lorvevanServiceProvider;

  private final Provider<IPathProvider> pathProvider;

  private final Provider<IRuleLocalService> ruleLocalServiceProvider;

  private final Provider<IPlayerLocalService> playerLocalServiceProvider;

  private final Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<Converters> convertersProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  // Only stores the providers without calling any of them, so no dependency is resolved until get
  // runs.
  private DataImport_Factory(Provider<Context> ctxProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ILorvevanService> lorvevanServiceProvider, Provider<IPathProvider> pathProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider, Provider<Converters> convertersProvider,
      Provider<UserProfileService> userProfileServiceProvider) {
    this.ctxProvider = ctxProvider;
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

  @Override
  public DataImport get() {
    // Construction has to come first because the field setters need an existing object.
    DataImport instance = newInstance(ctxProvider.get());
    // Fields are filled in the same order as in DataImport_MembersInjector.injectMembers. If a
    // provider throws here, the partly filled instance is never returned.
    DataImport_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    DataImport_MembersInjector.injectLorvevanService(instance, lorvevanServiceProvider.get());
    DataImport_MembersInjector.injectPathProvider(instance, pathProvider.get());
    DataImport_MembersInjector.injectRuleLocalService(instance, ruleLocalServiceProvider.get());
    DataImport_MembersInjector.injectPlayerLocalService(instance, playerLocalServiceProvider.get());
    DataImport_MembersInjector.injectTrackingDepthLocalService(instance, trackingDepthLocalServiceProvider.get());
    DataImport_MembersInjector.injectMatchLocalService(instance, matchLocalServiceProvider.get());
    DataImport_MembersInjector.injectConverters(instance, convertersProvider.get());
    DataImport_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    // Returned with all nine fields assigned; the factory keeps no reference to it.
    return instance;
  }

  // No provider is checked for null here. A null provider fails only later, when get calls it.
  public static DataImport_Factory create(Provider<Context> ctxProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ILorvevanService> lorvevanServiceProvider, Provider<IPathProvider> pathProvider,
      Provider<IRuleLocalService> ruleLocalServiceProvider,
      Provider<IPlayerLocalService> playerLocalServiceProvider,
      Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<Converters> convertersProvider, Provider<UserProfileService> userProfileServiceProvider) {
    return new DataImport_Factory(ctxProvider, analyticsServiceProvider, lorvevanServiceProvider, pathProvider, ruleLocalServiceProvider, playerLocalServiceProvider, trackingDepthLocalServiceProvider, matchLocalServiceProvider, convertersProvider, userProfileServiceProvider);
  }

  // Builds a bare DataImport with only its context. Its service fields stay unset until the member
  // setters run, as they do in get.
  public static DataImport newInstance(Context ctx) {
    return new DataImport(ctx);
  }
}
