/*
 * Fills the nine dependency fields of a SyncTask under Dagger's MembersInjector contract. create
 * stores one Provider per dependency. injectMembers then calls each provider's get and passes the
 * value to the matching static inject method, which assigns the SyncTask field directly. These
 * assignments need the fields to be visible to this package. Providers are queried again on every
 * injectMembers call, so whether two SyncTasks share an instance depends on each provider.
 */
package com.caldeto.services.remote.sync;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;

public final class SyncTask_MembersInjector implements MembersInjector<SyncTask> {
    /**
     * Providers are kept rather than their values, so the lookup happens at injection time, not
     * when the injector is built.
     */
    private final Provider<GatewayService> gatewayProvider;

    private final Provider<MatchSynchronizer> matchSynchronizerProvider;

    private final Provider<IRuleLocalService> ruleLocalServiceProvider;

    private final Provider<IPlayerLocalService> playerLocalServiceProvider;

    private final Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider;

    private final Provider<IMatchLocalService> matchLocalServiceProvider;

    private final Provider<ServerURIService> serverURIServiceProvider;

    private final Provider<ErrorReporter> errorReporterProvider;

    private final Provider<BillingDataRepository> billingDataRepositoryProvider;

    /**
     * Private, so instances come only through create, which passes the providers in this same
     * order.
     */
    private SyncTask_MembersInjector(
            Provider<GatewayService> gatewayProvider,
            Provider<MatchSynchronizer> matchSynchronizerProvider,
            Provider<IRuleLocalService> ruleLocalServiceProvider,
            Provider<IPlayerLocalService> playerLocalServiceProvider,
            Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
            Provider<IMatchLocalService> matchLocalServiceProvider,
            Provider<ServerURIService> serverURIServiceProvider,
            Provider<ErrorReporter> errorReporterProvider,
            Provider<BillingDataRepository> billingDataRepositoryProvider) {
        this.gatewayProvider = gatewayProvider;
        this.matchSynchronizerProvider = matchSynchronizerProvider;
        this.ruleLocalServiceProvider = ruleLocalServiceProvider;
        this.playerLocalServiceProvider = playerLocalServiceProvider;
        this.trackingDepthLocalServiceProvider = trackingDepthLocalServiceProvider;
        this.matchLocalServiceProvider = matchLocalServiceProvider;
        this.serverURIServiceProvider = serverURIServiceProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    }

    @Override
    public void injectMembers(SyncTask instance) {
        // Fields are filled one by one in this order. If a provider's get throws, the fields
        // before it stay set and the ones after it are left untouched.
        injectGateway(instance, gatewayProvider.get());
        injectMatchSynchronizer(instance, matchSynchronizerProvider.get());
        injectRuleLocalService(instance, ruleLocalServiceProvider.get());
        injectPlayerLocalService(instance, playerLocalServiceProvider.get());
        injectTrackingDepthLocalService(instance, trackingDepthLocalServiceProvider.get());
        injectMatchLocalService(instance, matchLocalServiceProvider.get());
        injectServerURIService(instance, serverURIServiceProvider.get());
        injectErrorReporter(instance, errorReporterProvider.get());
        injectBillingDataRepository(instance, billingDataRepositoryProvider.get());
    }

    /**
     * Each provider must match its parameter position, because the constructor stores them
     * positionally; swapping two of the same shape is not possible here since all nine types
     * differ.
     */
    public static MembersInjector<SyncTask> create(
            Provider<GatewayService> gatewayProvider,
            Provider<MatchSynchronizer> matchSynchronizerProvider,
            Provider<IRuleLocalService> ruleLocalServiceProvider,
            Provider<IPlayerLocalService> playerLocalServiceProvider,
            Provider<ITrackingDepthLocalService> trackingDepthLocalServiceProvider,
            Provider<IMatchLocalService> matchLocalServiceProvider,
            Provider<ServerURIService> serverURIServiceProvider,
            Provider<ErrorReporter> errorReporterProvider,
            Provider<BillingDataRepository> billingDataRepositoryProvider) {
        return new SyncTask_MembersInjector(
                gatewayProvider,
                matchSynchronizerProvider,
                ruleLocalServiceProvider,
                playerLocalServiceProvider,
                trackingDepthLocalServiceProvider,
                matchLocalServiceProvider,
                serverURIServiceProvider,
                errorReporterProvider,
                billingDataRepositoryProvider);
    }

    /**
     * Each static inject method sets one field with no null check, so a null value is stored as
     * is; these methods can also be called alone to set a single dependency.
     */
    public static void injectGateway(SyncTask instance, GatewayService gateway) {
        instance.gateway = gateway;
    }

    public static void injectMatchSynchronizer(SyncTask instance, MatchSynchronizer matchSynchronizer) {
        instance.matchSynchronizer = matchSynchronizer;
    }

    public static void injectRuleLocalService(SyncTask instance, IRuleLocalService ruleLocalService) {
        instance.ruleLocalService = ruleLocalService;
    }

    public static void injectPlayerLocalService(SyncTask instance, IPlayerLocalService playerLocalService) {
        instance.playerLocalService = playerLocalService;
    }

    public static void injectTrackingDepthLocalService(
            SyncTask instance, ITrackingDepthLocalService trackingDepthLocalService) {
        instance.trackingDepthLocalService = trackingDepthLocalService;
    }

    public static void injectMatchLocalService(SyncTask instance, IMatchLocalService matchLocalService) {
        instance.matchLocalService = matchLocalService;
    }

    public static void injectServerURIService(SyncTask instance, ServerURIService serverURIService) {
        instance.serverURIService = serverURIService;
    }

    public static void injectErrorReporter(SyncTask instance, ErrorReporter errorReporter) {
        instance.errorReporter = errorReporter;
    }

    public static void injectBillingDataRepository(
            SyncTask instance, BillingDataRepository billingDataRepository) {
        instance.billingDataRepository = billingDataRepository;
    }
}
