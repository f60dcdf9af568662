/*
 * Presses the elevator pitch pager's next button and catches what its menu fragment sends to the
 * scoreboard cast controller, by adding a consumer to the controller's composite consumer. The
 * waits only sleep and never idle the looper, so they count on the slides being delivered from
 * another thread. The CopyOnWriteArrayList lets that thread add items while the test reads them.
 */
package com.caldeto.ui.android.activity.elevatorpitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.devices.BLEScoreboardsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The elevator pitch: the pager's next button selects a step, and its menu fragment plays the
 * step's slides to the scoreboard cast controller's bitmap consumer.
 */
@RunWith(RobolectricTestRunner.class)
public class PitchSlidesPagerActivityTest {

    @Test
    public void nextPlaysTheStepsSlidesToTheCastController() throws Exception {
        ActivityController<PitchSlidesPagerActivity> screen = Robolectric.buildActivity(PitchSlidesPagerActivity.class).setup();
        PitchSlidesPagerActivity a = screen.get();
        PitchSlidesPagerMenuFragment menu = (PitchSlidesPagerMenuFragment) a.getSupportFragmentManager().findFragmentById(R.id.frag_menu);
        // A connected scoreboard registers its consumer under its UID in the same way.
        List<Bitmap> cast = new CopyOnWriteArrayList<>();
        ((BLEScoreboardsManager.CompositeConsumer<Bitmap>) menu.scoreboardCastController.getBitmapConsumer()).add("board", cast::add);

        a.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 / 10", ((TextView) a.findViewById(R.id.paging)).getText().toString());
        // Waits up to 5 seconds, in 20 ms sleeps, for the first slide.
        for (long end = System.currentTimeMillis() + 5000; cast.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(1, cast.size());
        Bitmap slide = cast.get(0);
        Bitmap blank = BitmapPrinter.createBitmap();
        // Slides match the size of BitmapPrinter's blank bitmap.
        assertEquals(blank.getWidth(), slide.getWidth());
        assertEquals(blank.getHeight(), slide.getHeight());

        a.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 / 10", ((TextView) a.findViewById(R.id.paging)).getText().toString());
        for (long end = System.currentTimeMillis() + 5000; cast.size() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(2, cast.size());
        // The second step's slide differs pixel for pixel from the first.
        assertTrue(!cast.get(0).sameAs(cast.get(1)));
        screen.pause().stop().destroy();
    }
}
