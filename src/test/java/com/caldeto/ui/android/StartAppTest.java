/*
 * Each test starts the app for one kind of user, waits until the splash has routed, then checks
 * where it landed and records every screen. The field user names the run in log lines and picture
 * names, flow is the launcher activity, and shots numbers the pictures within a run. The pictures
 * are therefore named new-1-splash, new-2-tour and so on, in call order. start must run first,
 * since navController, next and show all use flow and user.
 */
package com.caldeto.ui.android;

import static com.caldeto.ui.android.AppServices.startOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as a phone with the Play Store runs it: CaldeToUI and its Hilt component, the
 * launcher SubscriptionFlowActivity, the splash (StartScreenFragment) and where it routes. A new
 * user walks the onboarding (tour, skip -> introduction, see all plans -> all plans); a returning
 * user (signed in with Google, introduction seen, EULA accepted) lands on the dashboard; one who
 * has not accepted the current EULA yet lands on the user agreement. Each screen's visible texts
 * are printed and its picture saved as target/start/USER-N-SCREEN.png (Android's native graphics
 * draw it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartAppTest {

    private String user;
    private SubscriptionFlowActivity flow;
    private int shots;

    @Test
    public void newUser() throws Exception {
        start("new");
        NavController nav = navController();
        // A new user stays inside the launcher activity: the splash started nothing, and
        // onboarding runs as navigation destinations.
        assertNull(shadowOf(flow).getNextStartedActivity());
        assertEquals(R.id.subscriptionTourFragment, nav.getCurrentDestination().getId());
        show(flow, "tour");
        click(flow, R.id.skipOnboarding);
        assertEquals(R.id.subscriptionIntroductionFragment, nav.getCurrentDestination().getId());
        show(flow, "introduction");
        click(flow, R.id.see_all_plans);
        assertEquals(R.id.subscriptionAllPlansFragment, nav.getCurrentDestination().getId());
        show(flow, "all-plans");
    }

    @Test
    public void returningUser() throws Exception {
        start("returning");
        show(next(DashboardActivity.class), "dashboard");
    }

    @Test
    public void eulaUser() throws Exception {
        start("eula");
        show(next(UserAgreementActivity.class), "user-agreement");
    }

    /** Launches the app for this kind of user and waits until the splash has routed. */
    private void start(String user) throws Exception {
        this.user = user;
        Application app = startOnPhone();
        // Confirms that the Hilt application class is the one running.
        assertTrue(app instanceof CaldeToUI);
        if (!user.equals("new")) {
            // What an earlier run left: the Google sign-in, the introduction seen and, unless the
            // EULA is still to be accepted, its acceptance.
            GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN);
            GoogleSignIn.getSignedInAccountFromIntent(new Intent());
            PreferencesUtils.putPreference(app, "introduction.displayed", Boolean.TRUE);
            // The stored value is true only for "returning", so the "eula" user has the key
            // present but not accepted.
            PreferencesUtils.putPreference(app, "user.agreement.ver.3.3.0", user.equals("returning"));
        }

        // setup() takes the activity through create, start and resume.
        flow = Robolectric.buildActivity(SubscriptionFlowActivity.class).setup().get();
        NavController nav = navController();
        assertEquals(R.id.startScreenFragment, nav.getCurrentDestination().getId());
        show(flow, "splash");

        // The splash routes after 2 s on a timer thread.
        long end = System.currentTimeMillis() + 10_000;
        // The wait ends on either route: navigation left the splash, or the splash started an
        // activity. peekNextStartedActivity leaves that intent in place for next(). A timeout is
        // not asserted here and shows up as a failure in the test's next check.
        while (nav.getCurrentDestination().getId() == R.id.startScreenFragment
                && shadowOf(flow).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private NavController navController() {
        return ((NavHostFragment) flow.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** Brings up the activity the splash started, which must be of the given class. */
    private <T extends Activity> T next(Class<T> expected) {
        // getNextStartedActivity consumes the intent, so each call sees a started activity only
        // once.
        Intent started = shadowOf(flow).getNextStartedActivity();
        assertNotNull("the splash started no activity", started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // The activity is built with the started intent so that its extras reach it.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The resource entry name is the failure message, which names the missing view.
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        // performClick returns true only when the view has a click listener.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the texts the screen shows and saves its picture. */
    private void show(Activity activity, String screen) throws IOException {
        // Idling first runs pending layout and posted work, so the texts and picture match what is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("[start " + user + "] " + screen + ": " + StartScreen.texts(decor));
        // shots is incremented before use, so a run's first picture is number 1.
        String png = StartScreen.picture(decor, String.format("%s-%d-%s.png", user, ++shots, screen));
        System.out.println("[start " + user + "] " + screen + " picture: " + png);
    }
}
