/*
 * Opens the Seven Courts promo from the dashboard menu and taps its website button. The button is
 * found by searching for the Compose root inside the promo's content view, then walking the
 * unmerged semantics tree for a clickable node carrying the button's text. The node's click action
 * is invoked directly, and the test checks the ACTION_VIEW intent this starts. The qualifiers fix
 * a phone-sized screen for the layout.
 */
package com.caldeto.ui.android.activity.sevencourts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.service.TrackingService;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Seven Courts promo, opened from the dashboard's menu; its button opens the website. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SevenCourtsActivityTest {

    @Test
    public void promoOpensWebsite() {
        // bindService for TrackingService returns false from here on, so the dashboard starts
        // without a connection to that service.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), TrackingService.class));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.menuSevenCourts));
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SevenCourtsActivity.class.getName(), started.getComponent().getClassName());
        // The promo is built from the recorded intent, since Robolectric does not launch started
        // activities.
        SevenCourtsActivity promo = Robolectric.buildActivity(SevenCourtsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The page is the activity's own content; the screen's menu has Compose content too.
        RootForTest root = findRoot(promo.findViewById(android.R.id.content));
        assertNotNull("no Compose content", root);
        SemanticsNode button = findByText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(),
                promo.getString(R.string.go_to_sevencourts));
        assertNotNull("no website button", button);
        // Invoking the onClick semantics action runs the same handler a tap would, without needing
        // touch events or measured bounds.
        AccessibilityAction<Function0<Boolean>> click = button.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();

        Intent web = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(promo.getString(R.string.seven_courts_uri), web.getDataString());
    }

    /**
     * Searches depth-first in child order and returns the first view that is a Compose root.
     * Returns null when the subtree holds none.
     */
    private static RootForTest findRoot(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = findRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The clickable node whose own or descendants' text is the given one. */
    private static SemanticsNode findByText(SemanticsNode node, String text) {
        // Matches the topmost clickable node whose subtree holds the text. A button whose label
        // sits in a child text node therefore matches at the button itself, which is the node
        // carrying the click action.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && hasText(node, text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findByText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean hasText(SemanticsNode node, String text) {
        // The Text property holds a list of strings. The lambda yields null when a node has no
        // text at all.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // The comparison ignores case, so a label shown in capitals still matches the resource
        // string.
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equalsIgnoreCase(text))) {
            return true;
        }
        // Falls back to searching every descendant for the text.
        return node.getChildren().stream().anyMatch(c -> hasText(c, text));
    }
}
