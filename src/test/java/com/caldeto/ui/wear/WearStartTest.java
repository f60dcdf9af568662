/*
 * Walks the watch app through its three start screens on a round 227 dp xhdpi watch and records
 * each one. The first has nothing on the phone side, the second has WearListenerService set up,
 * and the third has a WearBridgeTest.TrackedMatch shown on the watch. show() idles the main
 * looper, checks the fragment in content_frame, prints the screen's texts and saves its picture
 * through StartScreen, numbering shots in order. A last check requires each of team 2's scoreboard
 * views to lie wholly inside the round screen.
 */
package com.caldeto.ui.wear;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.StartScreen;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.service.WearListenerService;
import com.caldeto.ui.wear.fragments.InstallAppFragment;
import com.caldeto.ui.wear.fragments.OpenOnPhoneFragment;
import com.caldeto.ui.wear.fragments.ScoreFragment;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The watch app's start: TeMaWearApp and its Hilt component, the launcher TeMaWearActivity and the
 * screen its WearController picks as the phone app appears: none (install it), installed but not
 * running (open it on the phone), started with a match tracked (the scoreboard, see
 * WearBridgeTest). Each screen's visible texts are printed and its picture saved as
 * target/start/wear-N-SCREEN.png. On the round watch the scoreboard shows the second team whole.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TeMaWearApp.class, qualifiers = "w227dp-h227dp-round-watch-xhdpi")
public class WearStartTest {
    /**
     * Number of pictures saved so far; it becomes the N in wear-N-SCREEN.png, starting at 1.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        TeMaWearActivity watch = Robolectric.buildActivity(TeMaWearActivity.class).setup().get();
        show(watch, "no-phone-app", InstallAppFragment.class);

        Robolectric.setupService(WearListenerService.class);
        // Waits up to five seconds in real time, sleeping and idling, for the switch to
        // OpenOnPhoneFragment. show() then fails if the switch has not happened.
        long end = System.currentTimeMillis() + 5_000;
        while (!(shown(watch) instanceof OpenOnPhoneFragment) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            WearBridgeTest.idle();
        }
        show(watch, "phone-app-installed", OpenOnPhoneFragment.class);

        // Four points to team 1 and one to team 2 give a scoreboard mid-game with team 2 serving.
        WearBridgeTest.TrackedMatch match = new WearBridgeTest.TrackedMatch("11112");
        // The analytics calls are not checked here, so they go to a throwaway list.
        WearableController phoneApp = match.startPhoneApp(RuntimeEnvironment.getApplication(), new ArrayList<>());
        WearBridgeTest.idle();
        match.showOnWatch(phoneApp);
        show(watch, "match-tracked", ScoreFragment.class);
        // The second team's name and score lie wholly inside the round screen.
        for (int id : new int[] {R.id.btn_send_t2_won_point, R.id.txt_t2_serve, R.id.txt_t2_set1,
                R.id.txt_t2_set2, R.id.txt_t2_set3, R.id.txt_t2_game}) {
            // The resource entry name is the failure message, so a failure names the view that
            // leaves the circle.
            assertTrue(watch.getResources().getResourceEntryName(id), onRoundScreen(watch.findViewById(id)));
        }
    }

    /** Shown, not clipped, and each corner within the circle the screen shows. */
    private static boolean onRoundScreen(View view) {
        Rect r = new Rect();
        // The circle is taken as centred in the root view with the root's width as its diameter.
        // At 227 dp and xhdpi that is 454 px, so the radius is 227 px, also used as the centre's
        // y.
        float radius = view.getRootView().getWidth() / 2f;
        // Equal sizes mean the view is not clipped. For each axis the corner farthest from the
        // centre is used. For example, a rect from x 300 to 420 and y 200 to 260 with radius 227
        // gives dx = max(-73, 193) = 193 and dy = max(27, 33) = 33. hypot is about 195.8, which is
        // at most 227, so the rect is inside.
        return view.isShown() && view.getGlobalVisibleRect(r) && r.width() == view.getWidth()
                && r.height() == view.getHeight()
                && Math.hypot(Math.max(radius - r.left, r.right - radius), Math.max(radius - r.top, r.bottom - radius)) <= radius;
    }

    private static Fragment shown(TeMaWearActivity watch) {
        return watch.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Prints the texts the screen shows and saves its picture. */
    private void show(TeMaWearActivity watch, String screen, Class<? extends Fragment> expected) throws IOException {
        // Idles first, so a screen change still queued is in place before the fragment is checked.
        WearBridgeTest.idle();
        assertTrue(screen + ": " + shown(watch), expected.isInstance(shown(watch)));
        View decor = watch.getWindow().getDecorView();
        System.out.println("[wear start] " + screen + " (" + expected.getSimpleName() + "): " + StartScreen.texts(decor));
        // ++shots numbers the picture before it is saved, so the first picture is
        // wear-1-no-phone-app.png.
        String png = StartScreen.picture(decor, String.format("wear-%d-%s.png", ++shots, screen));
        System.out.println("[wear start] " + screen + " picture: " + png);
    }
}
