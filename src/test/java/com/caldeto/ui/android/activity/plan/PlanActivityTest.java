/*
 * Tests PlanActivity with its plan list against the app's BillingDataRepository. setUp starts the
 * process lifecycle through androidx.startup before billing is fetched, and purchases kept by
 * BillingClient are cleared before and after each test. The tests check that three plans are
 * offered with the free one active, that picking a paid row and pressing apply leaves the free
 * plan active, and that a purchase added through BillingClient makes its plan the active paid one.
 */
package com.caldeto.ui.android.activity.plan;

import static com.caldeto.ui.android.AppServices.appService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.android.billingclient.api.BillingClient;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.billing.PurchaseInfo;
import com.caldeto.profile.UserProfile;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The plan screen as the profile opens it: PlanActivity with the all-plans list, backed by the
 * app's billing (the Play Billing stand-in, which never sells anything).
 */
@RunWith(RobolectricTestRunner.class)
// Real font metrics: the purchase also reaches the apps of earlier tests in this JVM (one
// ProcessLifecycleOwner), whose dashboards then draw the plan-confirmed dialog with its icons.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanActivityTest {
    /**
     * The plain Robolectric application; this class does not use startOnPhone.
     */
    private Application app;
    /**
     * Fetched after the lifecycle starts, and shared by the tests to read plans and the active
     * plan.
     */
    private BillingDataRepository billing;


    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BillingClient.clearPurchasesForTest(); // no billing client of an earlier test's app
        // androidx.startup starts the process lifecycle that billing connects with.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        billing = appService("bindBillingDataRepositoryProvider");
    }

    @After
    public void tearDown() {
        // Cleared again so purchases added by this test do not reach later tests.
        BillingClient.clearPurchasesForTest();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PlanActivity open() {
        // Built with no intent; the looper is idled so the plan list is filled before assertions.
        PlanActivity a = Robolectric.buildActivity(PlanActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void showsTheFreeAndThePaidPlansWithFreeActive() {
        PlanActivity a = open();
        RecyclerView list = a.findViewById(R.id.plan_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Free, monthly and yearly as the Play product offers them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, billing.getAvailablePlans().getValue().size());
        // With no purchase, the active plan is Plan.FREE.
        assertEquals(Plan.FREE, billing.getActivePlan().getValue());
        assertFalse(billing.hasActivePremiumSubscription());
    }

    @Test
    public void aPurchaseFlowEndsUnpaidOnTheFreePlan() throws Exception {
        UserProfileService profiles = appService("bindUserProfileServiceProvider");
        // A signed-in profile is set before the screen opens.
        profiles.signIn(new UserProfile("tester@localhost", "tester", "Tester"));
        PlanActivity a = open();
        RecyclerView list = a.findViewById(R.id.plan_list);
        // Measuring and laying out the list makes it create its row views; without this
        // getChildCount would be 0 and the loop below would click nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Index 1 is the first paid plan, since the free plan comes first in the available list.
        Plan paid = billing.getAvailablePlans().getValue().get(1);
        // The row of the first paid plan is picked, then the apply button buys it.
        String title = a.getString(new PlanResources.Factory(a, PlanResources.DisplayContext.ALL_PLANS_SCREEN).forPlan(paid).title);
        int clicked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                row.performClick();
                clicked++;
            }
        }
        // Exactly one row must match the title, so duplicates or a missing row fail.
        assertEquals(1, clicked);
        idle();
        Button apply = a.findViewById(R.id.plan_apply_button);
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals(a.getString(R.string.plan_button_apply_purchase), apply.getText().toString());
        // After the row is picked, the apply button must be visible, labelled for a purchase, and
        // enabled.
        assertTrue(apply.isEnabled());
        apply.performClick();
        idle();
        assertFalse("cancelled purchase keeps the screen", a.isFinishing());
        // The flow ends without a purchase: the free plan stays active and no premium subscription
        // is reported.
        assertEquals(Plan.FREE, billing.getActivePlan().getValue());
        assertFalse(billing.hasActivePremiumSubscription());
    }

    @Test
    public void aTestPurchaseMakesItsPlanTheActivePaidOne() {
        PlanActivity a = open();
        // A purchase of tema.premium is added with a payload naming the billing period P1Y.
        BillingClient.addPurchaseForTest("tema.premium", PurchaseInfo.createPayload("P1Y"));
        // Idling delivers the purchase update to the repository.
        idle();
        assertTrue(billing.hasActivePremiumSubscription());
        Plan active = billing.getActivePlan().getValue();
        assertFalse(active.isFree());
        // The active plan's billing period equals the one in the purchase payload.
        assertEquals("P1Y", active.productInfo.billingPeriod);
        // The active plan is one of the offered plans, not a separate object outside the list.
        assertTrue(billing.getAvailablePlans().getValue().contains(active));
    }
}
