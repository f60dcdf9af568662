/*
 * Drives the statistics screen for recorded matches. launch starts it with a matchId extra, and
 * open additionally polls until the pager appears. Helpers then read the first table through its
 * adapter, the tab titles, the scoreboard texts and the set switcher. The first test checks match
 * and per-set figures, the score log and the scoreboard toggle. The second checks a score-only
 * match and a match id that is not stored. ShareMatchReportTest reuses open.
 */
package com.caldeto.ui.android.activity.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.caldeto.RulePresets;
import com.caldeto.tracking.TrackingDepthDefaults;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.stats.views.StatsRowView;
import com.caldeto.ui.android.activity.stats.views.ViewStatsTabLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    /** Starts the statistics screen as MatchManager.viewMatchStatistic and the tracker start it. */
    static StatisticsActivity launch(long matchId) {
        Intent intent = new Intent().putExtra("matchId", matchId);
        StatisticsActivity a = Robolectric.buildActivity(StatisticsActivity.class, intent).setup().get();
        // Runs work posted during setup before the screen is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Starts the screen and waits until PrepareStatisticsTask has delivered the model. */
    static StatisticsActivity open(long matchId) throws InterruptedException {
        StatisticsActivity a = launch(matchId);
        ViewPager pager = a.findViewById(R.id.pager);
        // The model arrives asynchronously, so this polls for up to ten seconds of real time. Each
        // 20 ms pause is followed by idling the main looper, where the delivery runs. Past the
        // deadline the assertion below fails.
        long end = System.currentTimeMillis() + 10000;
        while (pager.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the pager shows once the model is prepared", View.VISIBLE, pager.getVisibility());
        return a;
    }

    /** Label -> "Ann | Bea" of the rows of the first (Essential) table, as its rows show them. */
    private static Map<String, String> essentialTable(StatisticsActivity a) {
        ViewPager pager = a.findViewById(R.id.pager);
        // The pager's first child is taken as the Essential page.
        StickyListHeadersListView list = pager.getChildAt(0).findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for every position,
            // so all rows are read whether or not they are laid out on screen.
            StatsRowView row = (StatsRowView) adapter.getView(i, null, list.getWrappedList());
            // Key is the row label and value is "left | right", for example "7 | 4". The
            // LinkedHashMap keeps row order, and a repeated label would keep only its last row.
            rows.put(text(row, R.id.statsRowTxtLabel), text(row.findViewById(R.id.statsRowValueLeft), R.id.statsBlockTxtMain)
                    + " | " + text(row.findViewById(R.id.statsRowValueRight), R.id.statsBlockTxtMain));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> tabs(StatisticsActivity a) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null" instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The texts a scoreboard block shows, in view order. */
    private static String texts(View v) {
        // A leaf text view gives its own trimmed text.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim();
        }
        StringBuilder s = new StringBuilder();
        // The ViewGroup test in the condition makes any other view yield "". A space goes only
        // between non-empty parts, so children "4", "" and "0" give "4 0".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            s.append(s.length() > 0 && !t.isEmpty() ? " " : "").append(t);
        }
        return s.toString();
    }

    private static void select(Spinner sets, int position) {
        // Idling lets the selection listener's posted work refresh the pages.
        sets.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statisticsOfATrackedMatchShowTheFiguresOfItsEvents() throws Exception {
        StatisticsActivity a = open(TrackedMatch.annWins40_42().id);

        assertEquals("4 0", texts(a.findViewById(R.id.viewSBScoreSet1)));
        assertEquals("4 2", texts(a.findViewById(R.id.viewSBScoreSet2)));
        // The finished match marks Ann as its winner on the scoreboard.
        int[] ann = a.findViewById(R.id.txtSBTeam1).findViewById(R.id.txtSBName).getDrawableState();
        // The winner is shown through the custom state_winner drawable state on Ann's name.
        assertTrue(Arrays.stream(ann).anyMatch(state -> state == R.attr.state_winner));
        assertEquals(List.of("Essential", "Detailed", "Score log"), tabs(a));
        Map<String, String> match = essentialTable(a);
        assertEquals("32 | 8", match.get("Total points won"));
        assertEquals("7 | 4", match.get("Aces"));
        assertEquals("1 | 7", match.get("Double faults"));
        assertEquals("90% | 65%", match.get("1st serve %"));

        // The set switcher of the action bar: whole match, set 1, set 2.
        Spinner sets = a.getWindow().getDecorView().findViewById(R.id.spinnerSets);
        // Three entries: the whole match, then one per set.
        assertEquals(3, sets.getCount());
        select(sets, 1);
        Map<String, String> set1 = essentialTable(a);
        // "-" appears where a count is zero. Bea won none of the 16 points in set 1, and the set
        // figures add up to the match: Ann's aces 3+4=7, Bea's double faults 3+4=7, Bea's points
        // 0+8=8.
        assertEquals("16 | -", set1.get("Total points won"));
        assertEquals("3 | -", set1.get("Aces"));
        assertEquals("- | 3", set1.get("Double faults"));
        // 7/8 = 87.5% and 5/8 = 62.5% show as 87% and 62%.
        assertEquals("7 of 8, 5 of 8: halves round down", "87% | 62%", set1.get("1st serve %"));
        select(sets, 2);
        Map<String, String> set2 = essentialTable(a);
        assertEquals("16 | 8", set2.get("Total points won"));
        assertEquals("4 | 4", set2.get("Aces"));
        assertEquals("1 | 4", set2.get("Double faults"));
        assertEquals("92% | 67%", set2.get("1st serve %"));

        // The score log page follows the chosen set.
        ViewPager pager = a.findViewById(R.id.pager);
        // Page 2 is Score log, the third tab.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ViewStatsTabLog logPage = null;
        // Pager children need not follow page order, so the log page is found by its type; the
        // last match wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ViewStatsTabLog) {
                logPage = (ViewStatsTabLog) pager.getChildAt(i);
            }
        }
        WebView web = logPage.findViewById(R.id.viewScoreLog);
        // The log page fills its WebView through loadDataWithBaseURL, and the shadow keeps the
        // last data loaded.
        String log = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // Set 2 is still selected, so the log holds only that set.
        assertTrue(log, log.contains("<h3>Set 2</h3>") && log.contains("Set 2:</font>  4-2 for Ann"));
        assertTrue(log, !log.contains("Set 1"));

        // The action bar hides and shows the scoreboard.
        View scoreboard = a.findViewById(R.id.scoreboardFragmentContainer);
        shadowOf(a).clickMenuItem(R.id.action_scoreboard_visibility);
        // Two seconds of looper time let the hide animation finish before the visibility is read;
        // the show below is treated the same way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, scoreboard.getVisibility());
        shadowOf(a).clickMenuItem(R.id.action_scoreboard_visibility);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, scoreboard.getVisibility());
    }

    @Test
    public void scoreOnlyMatchWarnsAndShowsTheEssentialFiguresAndAnUnknownMatchNone() throws Exception {
        // Tracked at the basic depth: only who won each point. Ann holds, then breaks to love.
        TrackedMatch m = new TrackedMatch(RulePresets.MATCH_ONE_SET, TrackingDepthDefaults.BASIC)
                .play("SsSSS" + "ssss").save();
        StatisticsActivity a = open(m.id);
        // A basic-depth match triggers the score-only warning toast.
        assertEquals(a.getString(R.string.statsScoreOnlyWarning), ShadowToast.getTextOfLatestToast());
        // Without detailed tracking, the Detailed tab is left out.
        assertEquals(List.of("Essential", "Score log"), tabs(a));
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("Total points won", "8 | 1");
        // Ann won all 4 points of the love break on return. Bea won 1 of the 5 points while
        // receiving in Ann's hold, which is 20%. Together these give the 8 | 1 total.
        expected.put("Receiving points won", "100% | 20%");
        // Ann converted her one break point; Bea had none, shown as "-/-".
        expected.put("Break points", "1/1 | -/-");
        assertEquals(expected, essentialTable(a));
        // With a single set there is nothing to switch, so no spinner is added.
        assertNull("no set switcher for a single set", a.getWindow().getDecorView().findViewById(R.id.spinnerSets));

        // A match that is not stored: the error is reported and no statistics show.
        StatisticsActivity none = launch(m.id + 1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(none.getString(R.string.oops_)));
        // The pager stays gone when loading fails.
        assertEquals(View.GONE, none.findViewById(R.id.pager).getVisibility());
    }
}
