/*
 * Follows a tracking depth from the dashboard to its detail screen and checks editing against the
 * tracking depth service. Each test stores a depth through the service, opens its detail the way a
 * user does (dashboard button, list screen, the depth's row), then clicks menu items on the
 * detail. A depth with system set to false is renamed and saved, and the service returns the new
 * name. A depth stored straight from the defaults only gets a dialog, and the save item stays
 * hidden.
 */
package com.caldeto.ui.android.activity.trackingdepth;

import static com.caldeto.ui.android.AppServices.appService;
import static com.caldeto.ui.android.AppServices.startOnPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.ui.android.activity.trackingdepth.details.TrackingDepthDetailActivity;
import com.caldeto.ui.android.activity.trackingdepth.list.TrackingDepthListActivity;
import org.apache.commons.lang.SerializationUtils;
import org.robolectric.shadows.ShadowDialog;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The tracking depths list reached from the dashboard's sliding menu, a row opening the
 * depth's detail, and its edit and save landing in the tracking depth service.
 */
// The native graphics sandbox, as StartAppTest's: ProcessLifecycleOwner is one per sandbox, and
// RateMeServiceTest needs to be the first of the default sandbox to use it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackingDepthActivityTest {
    /**
     * The application started for a phone; kept for the whole test.
     */
    private Application app;
    /**
     * The service the screens read and write; depths created through it must show up in the list.
     */
    private ITrackingDepthService depths;


    @Before
    public void setUp() throws Exception {
        app = startOnPhone();
        // Looked up by the provider name the app registers, so the test and the screens use the
        // same service.
        depths = appService("bindTrackingDepthServiceProvider");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editTrackingDepth() throws Exception {
        // Cloned so that changing the copy leaves the shared default untouched; system is set to
        // false here so the depth counts as the user's own and can be edited.
        TennisTrackingDepth own = (TennisTrackingDepth) SerializationUtils.clone(TrackingDepthDefaults.BASIC);
        own.system = false;
        own.name = "Club";
        // get() blocks until the create finishes; the stored copy carries the id the list rows
        // use.
        TennisTrackingDepth stored = depths.create(own).get();

        TrackingDepthDetailActivity detail = openDetail(stored.id);
        // clickMenuItem returns true only if the activity handled the item, so a missing or
        // ignored edit item fails here.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuEditTrackingDepth));
        idle();
        ((EditText) detail.findViewById(R.id.editTextTrackingDepthName)).setText("Club 2");
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuSaveTrackingDepth));
        idle();
        // Loaded back from the service, so the check proves the save went through the service, not
        // only into the view.
        assertEquals("Club 2", depths.load(stored.id).get().name);
    }

    /** A system depth (as the defaults are stored) is not opened for editing: a dialog says so. */
    @Test
    public void systemDepthIsNotEdited() throws Exception {
        // Stored as cloned from the defaults, keeping their system flag.
        TennisTrackingDepth stored = depths.create((TennisTrackingDepth) SerializationUtils.clone(TrackingDepthDefaults.BASIC)).get();
        TrackingDepthDetailActivity detail = openDetail(stored.id);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menuEditTrackingDepth));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The save item stays hidden, which shows the screen never switched into edit mode.
        assertFalse(shadowOf(detail).getOptionsMenu().findItem(R.id.menuSaveTrackingDepth).isVisible());
    }

    /** Opens the depth's detail as a user does: sliding menu, tracking depths list, the depth's row. */
    private TrackingDepthDetailActivity openDetail(long id) {
        // Each screen is built from the intent the previous one started, because Robolectric
        // records started activities without launching them.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnDepths).performClick();
        TrackingDepthListActivity list = Robolectric.buildActivity(TrackingDepthListActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        idle();
        ListView rows = ((ListFragment) list.getSupportFragmentManager().findFragmentById(R.id.frag_tracking_depth_list)).getListView();
        // Searches every position for the stored id; row stays -1 if the id is not listed, and the
        // assertion after the loop catches that.
        int row = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemIdAtPosition(i) == id) {
                row = i;
            }
        }
        assertTrue("stored depth listed", row >= 0);
        // The click passes the position and id the list's own handler uses to pick the depth to
        // open.
        rows.performItemClick(rows.getChildAt(row), row, id);
        idle();
        // Checks the list opened the detail activity and not some other screen before building it
        // from that intent.
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(TrackingDepthDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        TrackingDepthDetailActivity detail = Robolectric.buildActivity(TrackingDepthDetailActivity.class, toDetail).setup().get();
        idle();
        return detail;
    }
}
