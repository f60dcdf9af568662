/*
 * Runs the sign-in and purchase path end to end against the local servers of the LocalServers
 * rule. The test takes the billing repository, the profile service and the component's gateway
 * service, then signs in with Google and to the data server. It then adds a test purchase and
 * waits for the data server to mark that account premium. The local subscription state is checked
 * after one looper idle. The server flag is polled for up to ten seconds, because idling the main
 * looper alone does not finish that update.
 */
package com.caldeto.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.caldeto.ui.android.AppServices.appService;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.android.billingclient.api.BillingClient;
import com.caldeto.services.profile.AccountInfoServer;
import com.caldeto.services.profile.AndroidGoogleAccountService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.LocalServers;
import com.caldeto.services.remote.sync.GatewayService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.lang.reflect.Method;

import dagger.hilt.internal.GeneratedComponentManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A subscription bought while signed in is told to the data server (stage LOCAL), which marks the
 * account premium.
 */
@RunWith(RobolectricTestRunner.class)
// Real font metrics: the purchase also reaches the apps of earlier tests in this JVM (one
// ProcessLifecycleOwner), whose dashboards then draw the plan-confirmed dialog with its icons.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumFlagTest {

    @Rule
    public final LocalServers servers = new LocalServers();

    @After
    public void tearDown() {
        // Clearing here keeps this test's purchase from staying active for later tests in the same
        // JVM.
        BillingClient.clearPurchasesForTest();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPurchaseMarksTheSignedInAccountPremium() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingClient.clearPurchasesForTest(); // no billing client of an earlier test's app
        // androidx.startup starts the process lifecycle that billing connects with.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        BillingDataRepository billing = appService("bindBillingDataRepositoryProvider");
        UserProfileService profiles = appService("bindUserProfileServiceProvider");
        // The gateway service is taken from the generated component by calling its declared
        // gatewayService method reflectively. setAccessible lets the call through whatever that
        // method's visibility is.
        Object component = ((GeneratedComponentManager<?>) app).generatedComponent();
        Method m = component.getClass().getDeclaredMethod("gatewayService");
        m.setAccessible(true);
        GatewayService gateway = (GatewayService) m.invoke(component);
        idle(); // billing connected: no purchase, the free plan

        // Signed in with Google and to the data server, as the sign-in flow does.
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN);
        GoogleSignIn.getSignedInAccountFromIntent(new Intent());
        GoogleSignInAccount google = GoogleSignIn.getLastSignedInAccount(app);
        // The token from the account service is exchanged with the gateway for the data-server
        // account, and the profile made from it is signed in. The server-side id is then looked up
        // by the Google account name.
        String token = new AndroidGoogleAccountService(app).getAuthTokenSync(google.getAccount(), new Bundle(), null, null, null);
        AccountInfoServer account = gateway.getAccount("google", token);
        profiles.signIn(account.createProfile(google.getAccount().name));
        String id = servers.data.accountIdOf(google.getAccount().name);
        // Both flags start false, so the assertions after the purchase prove that the purchase
        // changed them.
        assertFalse(billing.hasActivePremiumSubscription());
        assertFalse(servers.data.isPremium(id));

        BillingClient.addPurchaseForTest("tema.premium", PurchaseInfo.createPayload("P1M"));
        idle();
        assertTrue(billing.hasActivePremiumSubscription());
        // Polls every 20 ms until a ten-second deadline; the last assertion fails if the server
        // has not marked the account by then.
        long end = System.currentTimeMillis() + 10_000;
        while (!servers.data.isPremium(id) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(servers.data.isPremium(id));
    }
}
