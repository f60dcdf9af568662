/*
 * Builds an independent second client for the same signed-in Google user by running the generated
 * factories with suppliers that close over one TestStorage, so its profile, matches and rules
 * never touch the app's own data. Only billing and error reporting come from the running app's
 * component. The intended order is construct, then signIn, then sync: signIn stores a server
 * profile in this device's profile service, and the gateway and sync tasks read that profile
 * later.
 */
package com.caldeto.services.remote;

import android.app.Application;
import android.os.Bundle;

import com.caldeto.ui.android.AppServices;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.lorvevan.TestStorage;
import com.caldeto.services.ServerURIService;
import com.caldeto.services.match.MatchServiceLocalImpl;
import com.caldeto.services.match.MatchServiceLocalImpl_Factory;
import com.caldeto.services.profile.AccountInfoServer;
import com.caldeto.services.profile.AndroidGoogleAccountService;
import com.caldeto.services.profile.UserProfileServiceImpl;
import com.caldeto.services.profile.UserProfileServiceImpl_Factory;
import com.caldeto.services.remote.sync.CaldeToHttpClient;
import com.caldeto.services.remote.sync.EntityState;
import com.caldeto.services.remote.sync.GatewayService;
import com.caldeto.services.remote.sync.GatewayService_Factory;
import com.caldeto.services.remote.sync.MatchSynchronizer_Factory;
import com.caldeto.services.remote.sync.SyncTask;
import com.caldeto.services.remote.sync.SyncTask_Factory;
import com.caldeto.services.remote.sync.SyncType;
import com.caldeto.util.ExecutionResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.zalvanor.android.diag.ErrorReporter;

import org.robolectric.RuntimeEnvironment;

/**
 * A second device of the same Google user: its own storage, wired as the app's singleton component
 * wires it, sharing only the device-wide billing and error reporting of the running app.
 */
final class FreshDevice {
    /**
     * The storage, profile, gateway and match service are exposed so tests can inspect what a sync
     * pulled onto this device.
     */
    final TestStorage storage;
    final UserProfileServiceImpl profile;
    final GatewayService gateway;
    final MatchServiceLocalImpl matches;
    /**
     * Each get() on this factory produces a new SyncTask, so every call to sync() runs with a
     * fresh task.
     */
    private final SyncTask_Factory syncTasks;

    FreshDevice(File filesDir) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These two are looked up in the app's component by provider name, so this device shares
        // them with the app under test and does not get its own.
        BillingDataRepository billing = AppServices.appService("bindBillingDataRepositoryProvider");
        ErrorReporter errors = AppServices.appService("bindErrorReporterProvider");
        // Everything device-specific is rooted in filesDir, so two FreshDevice instances given
        // different folders keep separate data.
        storage = new TestStorage(filesDir);
        // Each supplier lambda reads this instance's storage field, so the profile service uses
        // this device's storage and paths.
        profile = (UserProfileServiceImpl) UserProfileServiceImpl_Factory.create(() -> app, () -> storage.lorvevan,
                () -> new AndroidGoogleAccountService(app), () -> errors, () -> storage.paths).get();
        // The gateway's suppliers build a new HTTP client and a new ServerURIService when it asks
        // for them, and it authenticates through this device's profile.
        gateway = GatewayService_Factory.create(CaldeToHttpClient::new, () -> profile, ServerURIService::new).get();
        matches = MatchServiceLocalImpl_Factory.create(() -> storage.lorvevan, () -> storage.paths,
                () -> storage.converters, () -> billing, () -> profile, () -> errors).get();
        // No live score runs on this device, so its match synchronizer has no score sender.
        MatchSynchronizer_Factory synchronizers = MatchSynchronizer_Factory.create(() -> storage.lorvevan,
                () -> storage.paths, () -> matches, () -> storage.rules, () -> storage.converters, () -> null, () -> gateway);
        // The synchronizer factory is passed as the provider itself; the remaining dependencies
        // are supplier lambdas over this device's storage, matches and gateway.
        syncTasks = SyncTask_Factory.create(() -> app, () -> gateway, synchronizers, () -> storage.rules,
                () -> storage.players, () -> storage.depths, () -> matches, ServerURIService::new, () -> errors, () -> billing);
    }

    /** Signs in to the data server with the Google account signed in on the phone, as the sign-in flow does. */
    AccountInfoServer signIn() throws Exception {
        // An account must already be signed in on the application, because a null result here
        // makes the next line throw.
        GoogleSignInAccount google = GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication());
        String token = new AndroidGoogleAccountService(RuntimeEnvironment.getApplication())
                .getAuthTokenSync(google.getAccount(), new Bundle(), null, null, null);
        // The Google token is exchanged for the server account, and the profile built from it is
        // then stored under the Google account's name, which is the state the gateway and later
        // syncs work from.
        AccountInfoServer account = gateway.getAccount("google", token);
        profile.signIn(account.createProfile(google.getAccount().name));
        return account;
    }

    /** Runs a full synchronization as the profile screen does and waits for its result. */
    Map<SyncType, EnumMap<EntityState, Integer>> sync() throws Exception {
        // The task's completion callback fills this future. The 30-second get throws a
        // TimeoutException if the callback never runs.
        CompletableFuture<ExecutionResult<Map<SyncType, EnumMap<EntityState, Integer>>, Exception>> done = new CompletableFuture<>();
        SyncTask task = syncTasks.get();
        task.setSyncTypes(SyncType.ALL);
        // Passing done::complete as the callback hands the task's ExecutionResult straight to the
        // waiting get below.
        task.execute(done::complete);
        ExecutionResult<Map<SyncType, EnumMap<EntityState, Integer>>, Exception> result = done.get(30, TimeUnit.SECONDS);
        // A failed sync is rethrown as its own exception, so callers see the gateway's error
        // rather than a wrapped result.
        if (!result.isSuccessful()) {
            throw result.getError();
        }
        // For each sync type, the result gives counts per entity state, for example how many items
        // arrived as SERVER_NEW.
        return result.getResult();
    }
}
