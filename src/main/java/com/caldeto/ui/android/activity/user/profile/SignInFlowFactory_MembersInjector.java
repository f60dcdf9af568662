/*
 * Fills the ten dependency fields of a SignInFlowFactory from Dagger providers. create stores one
 * provider per dependency. injectMembers then calls get on each provider in a fixed order and
 * passes the result to a matching static inject method, which writes the instance's field
 * directly. The static methods can also be called alone to set a single field. Each field must be
 * reachable from this package, because every method assigns it without a setter.
 */
package com.caldeto.ui.android.activity.user.profile;

import com.google.android.vending.licensing.Obfuscator;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.SessionManager;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.profile.AndroidGoogleAccountService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.ui.android.activity.DataImport;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;

/**
 * Holds one provider per injected field and no other state, so one instance can inject any number
 * of SignInFlowFactory objects.
 */
public final class SignInFlowFactory_MembersInjector implements MembersInjector<SignInFlowFactory> {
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
   * Private so that callers go through create. It only stores the providers and calls get on none
   * of them, so no dependency is built until injectMembers runs.
   */
  private SignInFlowFactory_MembersInjector(
      Provider<AndroidGoogleAccountService> androidAccountServiceProvider,
      Provider<SystemInfo> systemInfoProvider, Provider<GatewayService> gatewayServiceProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<Obfuscator> obfuscatorProvider, Provider<IPlayerService> playerServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<DataImport> dataImporterProvider) {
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

  /**
   * Arguments are passed to the constructor by position. Each has a distinct type, so swapping two
   * of them fails to compile rather than wiring the wrong service.
   */
  public static MembersInjector<SignInFlowFactory> create(
      Provider<AndroidGoogleAccountService> androidAccountServiceProvider,
      Provider<SystemInfo> systemInfoProvider, Provider<GatewayService> gatewayServiceProvider,
      Provider<ServerURIService> serverURIServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<Obfuscator> obfuscatorProvider, Provider<IPlayerService> playerServiceProvider,
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<DataImport> dataImporterProvider) {
    return new SignInFlowFactory_MembersInjector(androidAccountServiceProvider, systemInfoProvider, gatewayServiceProvider, serverURIServiceProvider, userProfileServiceProvider, obfuscatorProvider, playerServiceProvider, errorReporterProvider, sessionManagerProvider, dataImporterProvider);
  }

  @Override
  public void injectMembers(SignInFlowFactory instance) {
    // Each get happens at injection time, once per injected instance. Fields are set in
    // declaration order, so if a get throws, the earlier fields stay set and the later ones keep
    // their previous values.
    injectAndroidAccountService(instance, androidAccountServiceProvider.get());
    injectSystemInfo(instance, systemInfoProvider.get());
    injectGatewayService(instance, gatewayServiceProvider.get());
    injectServerURIService(instance, serverURIServiceProvider.get());
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectObfuscator(instance, obfuscatorProvider.get());
    injectPlayerService(instance, playerServiceProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectDataImporter(instance, dataImporterProvider.get());
  }

  /**
   * Records the fully qualified name of the field written below, tying this method to
   * SignInFlowFactory.androidAccountService.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.androidAccountService")
  public static void injectAndroidAccountService(SignInFlowFactory instance,
      AndroidGoogleAccountService androidAccountService) {
    // A plain field write with no null check, so whatever the provider returned is stored as is.
    instance.androidAccountService = androidAccountService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.systemInfo")
  public static void injectSystemInfo(SignInFlowFactory instance, SystemInfo systemInfo) {
    instance.systemInfo = systemInfo;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.gatewayService")
  public static void injectGatewayService(SignInFlowFactory instance,
      GatewayService gatewayService) {
    instance.gatewayService = gatewayService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.serverURIService")
  public static void injectServerURIService(SignInFlowFactory instance,
      ServerURIService serverURIService) {
    instance.serverURIService = serverURIService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.userProfileService")
  public static void injectUserProfileService(SignInFlowFactory instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.obfuscator")
  public static void injectObfuscator(SignInFlowFactory instance, Obfuscator obfuscator) {
    // Like the other inject methods, this overwrites any value already in the field. Calling it
    // again after injectMembers replaces the injected object.
    instance.obfuscator = obfuscator;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.playerService")
  public static void injectPlayerService(SignInFlowFactory instance, IPlayerService playerService) {
    instance.playerService = playerService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.errorReporter")
  public static void injectErrorReporter(SignInFlowFactory instance,
      UserErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.sessionManager")
  public static void injectSessionManager(SignInFlowFactory instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.user.profile.SignInFlowFactory.dataImporter")
  public static void injectDataImporter(SignInFlowFactory instance, DataImport dataImporter) {
    // This is the last field that injectMembers sets. After this call returns, all ten fields hold
    // the values from their providers.
    instance.dataImporter = dataImporter;
  }
}
