/*
 * Checks the phone's wear test screen as watches come and go on the in-process Wear data layer.
 * With no watch linked the prompt says so and the install button stays hidden. A watch-side
 * context then advertises the wear app capability, and the screen lists it. The watch's score
 * command is answered on the watch's score path. Once the capability is removed, the screen offers
 * the install button, which starts a Play Store request and shows a toast.
 */
package com.caldeto.ui.android.activity.wearable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.R;
import com.google.android.gms.wearable.InProcessDataLayer;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone's wear test screen in the phone app (CaldeToUI): which linked watches have the
 * wear app, the Play Store request for those without it, and its reply to the watch's score
 * commands. The watch is a node of the in-process Wear data layer.
 */
@RunWith(RobolectricTestRunner.class)
public class WearTestActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsLinkedWatchesOffersTheWearAppAndAnswersScoreCommands() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() creates and resumes the screen, so it queries the data layer for linked nodes at
        // once.
        WearTestActivity screen = Robolectric.buildActivity(WearTestActivity.class).setup().get();
        idle();
        TextView prompt = screen.findViewById(R.id.txt_prompt);
        View install = screen.findViewById(R.id.btn_install_wearable_app);
        assertEquals("You have no Wear devices linked to your phone at this time.", prompt.getText().toString());
        assertEquals(View.INVISIBLE, install.getVisibility());

        // A watch is linked; its wear app advertises caldeto_wear_app.
        Context watch = InProcessDataLayer.asSide(app, InProcessDataLayer.WATCH);
        List<String> watchGot = new ArrayList<>();
        // Records every message the phone sends to the watch's score path as the path, a space and
        // the text.
        Wearable.getMessageClient(watch).addListener(e -> watchGot.add(e.getPath() + " " + new String(e.getData())),
                Uri.parse("wear://*/score/current"), MessageClient.FILTER_LITERAL);
        // Runs the capability change the watch's listener registration caused, so the phone's
        // screen updates its prompt.
        idle();
        assertEquals("Wear app installed on all your devices ([Node{Watch, id=watch}])!\n\n"
                + "You can now use the MessageApi, DataApi, etc.", prompt.getText().toString());
        assertEquals(View.INVISIBLE, install.getVisibility());

        // The reply holds the current score text, a newline and the command it answers.
        Wearable.getMessageClient(watch).sendMessage(InProcessDataLayer.PHONE, "/score/command", "t1_won".getBytes());
        idle();
        assertEquals(Arrays.asList("/score/current 6-2 2-6 4-4 *15:0\nt1_won"), watchGot);

        // Without the wear app the screen offers it; the button asks the watch to open its Play Store page.
        Wearable.getCapabilityClient(watch).removeLocalCapability("caldeto_wear_app");
        idle();
        assertEquals("You are missing the Wear app on all your Wear Devices, please click on the button below "
                + "to install it on those device(s).", prompt.getText().toString());
        assertEquals(View.VISIBLE, install.getVisibility());
        install.performClick();
        idle();
        // Robolectric records the started activity instead of opening it, so its data is checked
        // against the app's market URI.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(CaldeToUI.marketURI.toString(), store.getDataString());
        assertEquals("Play Store Request to Wear device successful.", ShadowToast.getTextOfLatestToast());
    }
}
