package com.caldeto.ui.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.ui.android.activity.SubscriptionFlowActivity;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.service.TrackingService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CaldeToUI);
        // A phone this app ships to: the Play Store is installed, and no match is being tracked,
        // so binding to the TrackingService (flags 0: bind only to a running one) connects nothing.
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(playStore);
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, TrackingService.class));
        // Android creates the manifest's providers with the app; Robolectric leaves that to the
        // test. androidx.startup's provider starts the process lifecycle that billing follows.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        if (!user.equals("new")) {
            // What an earlier run left: the Google sign-in, the introduction seen and, unless the
            // EULA is still to be accepted, its acceptance.
            GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN);
            GoogleSignIn.getSignedInAccountFromIntent(new Intent());
            PreferencesUtils.putPreference(app, "introduction.displayed", Boolean.TRUE);
            PreferencesUtils.putPreference(app, "user.agreement.ver.3.3.0", user.equals("returning"));
        }

        flow = Robolectric.buildActivity(SubscriptionFlowActivity.class).setup().get();
        NavController nav = navController();
        assertEquals(R.id.startScreenFragment, nav.getCurrentDestination().getId());
        show(flow, "splash");

        // The splash routes after 2 s on a timer thread.
        long end = System.currentTimeMillis() + 10_000;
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
        Intent started = shadowOf(flow).getNextStartedActivity();
        assertNotNull("the splash started no activity", started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the texts the screen shows and saves its picture. */
    private void show(Activity activity, String screen) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("[start " + user + "] " + screen + ": " + String.join(" | ", texts));

        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, String.format("%s-%d-%s.png", user, ++shots, screen));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start " + user + "] " + screen + " picture: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replaceAll("\\s+", " "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
