/*
 * Builds SignInFlowFactory instances from a set of providers. get first builds the object through
 * its Context constructor, then hands each provided service to the matching
 * SignInFlowFactory_MembersInjector method. Instances are only usable once all of these calls are
 * done. The static create method collects the eleven providers, and newInstance covers
 * construction alone.
 */
package com.caldeto.ui.android.activity.user.profile;

import android.content.Context;

import com.google.android.vending.licensing.Obfuscator;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.SessionManager;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.AndroidGoogleAccountService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.ui.android.activity.DataImport;

import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Implements the raw Provider type. get returns a SignInFlowFactory.
 */
public final class SignInFlowFactory_Factory implements Provider {
    /**
     * Only providers are stored, not values. Each get call asks every provider again, so whether
     * services are shared between instances depends on the providers.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AndroidGoogleAccountService> androidAccountServiceProvider;
    private final Provider<SystemInfo> systemInfoProvider;
    private final Provider<GatewayService> gatewayServiceProvider;
    private final Provider<ServerURIService> serverURIServiceProvider;
    private final Provider<UserProfileService> userProfileServiceProvider;
    private final Provider<Obfuscator> obfuscatorProvider;
    private final Provider<IPlayerService> playerServiceProvider;
    private final Provider<UserErrorReporter> errorReporterProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<DataImport> dataImporterProvider;

    /**
     * Private, so create is the only way in. The order of its parameters has to match this one
     * exactly, since all eleven are passed by position.
     */
    private SignInFlowFactory_Factory(
            Provider<Context> contextProvider,
            Provider<AndroidGoogleAccountService> androidAccountServiceProvider,
            Provider<SystemInfo> systemInfoProvider,
            Provider<GatewayService> gatewayServiceProvider,
            Provider<ServerURIService> serverURIServiceProvider,
            Provider<UserProfileService> userProfileServiceProvider,
            Provider<Obfuscator> obfuscatorProvider,
            Provider<IPlayerService> playerServiceProvider,
            Provider<UserErrorReporter> errorReporterProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<DataImport> dataImporterProvider
    ) {
        this.contextProvider = contextProvider;
        this.androidAccountServiceProvider = androidAccountServiceProvider;
        this.systemInfoProvider = systemInfoProvider;
        this.gatewayServiceProvider = gatewayServiceProvider;
        this.serverURIServiceProvider = serverURIServiceProvider;
        this.userProfileServiceProvider = userProfileServiceProvider;
        this.obfuscatorProvider = obfuscatorProvider;
        this.playerServiceProvider = playerServiceProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dataImporterProvider = dataImporterProvider;
    }

    @Override
    public SignInFlowFactory get() {
        // Each call builds a new SignInFlowFactory, so the lazily built GoogleSignInClient is
        // cached per instance, not across get calls.
        SignInFlowFactory instance = newInstance(contextProvider.get());
        // Injection happens after construction, so none of these services is set while the
        // SignInFlowFactory constructor runs.
        SignInFlowFactory_MembersInjector.injectAndroidAccountService(instance, androidAccountServiceProvider.get());
        SignInFlowFactory_MembersInjector.injectSystemInfo(instance, systemInfoProvider.get());
        SignInFlowFactory_MembersInjector.injectGatewayService(instance, gatewayServiceProvider.get());
        SignInFlowFactory_MembersInjector.injectServerURIService(instance, serverURIServiceProvider.get());
        SignInFlowFactory_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
        SignInFlowFactory_MembersInjector.injectObfuscator(instance, obfuscatorProvider.get());
        SignInFlowFactory_MembersInjector.injectPlayerService(instance, playerServiceProvider.get());
        SignInFlowFactory_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
        SignInFlowFactory_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        SignInFlowFactory_MembersInjector.injectDataImporter(instance, dataImporterProvider.get());
        // The instance is returned only after all ten member services have been set.
        return instance;
    }

    /**
     * Only stores the providers. Nothing is fetched from them until get runs.
     */
    public static SignInFlowFactory_Factory create(
            Provider<Context> contextProvider,
            Provider<AndroidGoogleAccountService> androidAccountServiceProvider,
            Provider<SystemInfo> systemInfoProvider,
            Provider<GatewayService> gatewayServiceProvider,
            Provider<ServerURIService> serverURIServiceProvider,
            Provider<UserProfileService> userProfileServiceProvider,
            Provider<Obfuscator> obfuscatorProvider,
            Provider<IPlayerService> playerServiceProvider,
            Provider<UserErrorReporter> errorReporterProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<DataImport> dataImporterProvider
    ) {
        return new SignInFlowFactory_Factory(
                contextProvider,
                androidAccountServiceProvider,
                systemInfoProvider,
                gatewayServiceProvider,
                serverURIServiceProvider,
                userProfileServiceProvider,
                obfuscatorProvider,
                playerServiceProvider,
                errorReporterProvider,
                sessionManagerProvider,
                dataImporterProvider
        );
    }

    /**
     * Runs the constructor only, with no member injection. A caller using this directly has to set
     * the services itself before calling create or createCaldeToSignIn.
     */
    public static SignInFlowFactory newInstance(Context context) {
        return new SignInFlowFactory(context);
    }
}
