/*
 * In @Before, real storage files are written. A first rule is snapshotted by close, then a second
 * rule and a tracked match are left only in journals. The patch marker is then removed from the
 * system and match directories so that both look unpatched. The first test reopens the storage and
 * checks that the data reads back, the journal was rewritten as a new file, an unrelated file is
 * untouched and the markers return. The second test cuts the journal's last two bytes and expects
 * Patcher to reject it.
 */
package com.caldeto.patch.lorvevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.common.collect.Sets;
import com.caldeto.MatchInfo;
import com.caldeto.MatchInfoTracking;
import com.caldeto.RulePresets;
import com.caldeto.Team;
import com.caldeto.enums.ServiceResult;
import com.caldeto.lorvevan.TestStorage;
import com.caldeto.lorvevan.events.PrevaylentEventContainer;
import com.caldeto.lorvevan.system.MatchInfoHolder;
import com.caldeto.lorvevan.tx.events.SetEventsTransaction;
import com.caldeto.lorvevan.tx.events.SetTrackingDepthInitialTransaction;
import com.caldeto.lorvevan.tx.system.match.CreateMatchTransaction;
import com.caldeto.lorvevan.tx.system.match.FindMatchQuery;
import com.caldeto.tracking.IMatchTracker;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.tracker.MatchTracker;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.zalvanor.tracking.EventsContainer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.lorvevan.Lorvevan;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The storage patcher on files that the storage itself wrote. */
// The storage needs no app component: a plain Application hosts it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatcherTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** LorvevanServiceImpl.PATCHED_SIGN_FILE: once it exists, a directory is not patched again. */
    private static final String MARKER = "patched.7";

    /**
     * Set by writeData and read by both tests.
     */
    private Long matchId;
    private File systemDir;
    private File matchDir;

    /**
     * A rule, then a snapshot (close), then a second rule and a tracked match: the system directory
     * holds a snapshot and a journal, the match directory a journal.
     */
    @Before
    public void writeData() throws Exception {
        TestStorage s = new TestStorage(tmp.getRoot());
        s.rules.create(RulePresets.MATCH_BEST_OF_3).get();
        s.close();
        // A second TestStorage, so that the first rule sits in the snapshot and everything after
        // it goes into a new journal.
        s = new TestStorage(tmp.getRoot());
        com.caldeto.Rule rule = (com.caldeto.Rule) s.rules.create(RulePresets.MATCH_PRO_SET).get();
        MatchInfoTracking info = MatchInfo.createForTracking(rule, true, new Team(null, "T1"),
                new Team(null, "T2"), null, new Date(), null, new Date());
        matchId = s.lorvevan.getSystemLorvevan().execute(new CreateMatchTransaction(s.converters.info2Holder(info), true));
        Lorvevan events = s.lorvevan.getLorvevanForMatch(matchId);
        events.execute(new SetEventsTransaction(new EventsContainer<>(matchId)));
        TennisTrackingDepth serves = new TennisTrackingDepth("Serves");
        serves.trackService = true;
        events.execute(new SetTrackingDepthInitialTransaction(serves));
        IMatchTracker tracker = new MatchTracker(info, new PrevaylentEventContainer(events, matchId), Sets.newHashSet());
        tracker.trackEvent(new ServerSelectionEvent(true, true));
        tracker.getPointTracker().trackServiceResult(ServiceResult.ACE);
        // close(false), unlike TestStorage.close, leaves the later data in journals, so there is a
        // journal for the patcher to work on.
        s.lorvevan.close(false);
        systemDir = s.paths.getSystemDir();
        matchDir = s.paths.getMatchDir(matchId);
        // As an app version from before the patch left them: without LorvevanServiceImpl's marker.
        assertTrue(new File(systemDir, MARKER).delete());
        assertTrue(new File(matchDir, MARKER).delete());
    }

    private static File[] files(File dir, String extension) {
        return dir.listFiles((d, name) -> name.endsWith("." + extension));
    }

    @Test
    public void storagePatchesOldFilesOnOpenAndTheyReadBack() throws Exception {
        // Only the first close wrote a snapshot, so exactly one exists.
        assertEquals(1, files(systemDir, "snapshot").length);
        File journal = files(systemDir, "journal")[0];
        // The file key identifies the file on disk rather than its name. A different key
        // afterwards shows the journal was replaced by a new file, not edited in place.
        Object journalBefore = Files.readAttributes(journal.toPath(), BasicFileAttributes.class).fileKey();
        assertEquals(1, files(matchDir, "journal").length);
        File other = new File(systemDir, "other.txt");
        // A file holding the single byte 42 shows whether the patcher leaves non-storage files
        // untouched.
        Files.write(other.toPath(), new byte[] {42});

        TestStorage r = new TestStorage(tmp.getRoot());
        // Both rules must load, one from the snapshot and one from the patched journal.
        assertEquals(2, ((List<?>) r.rules.enumerate().get()).size());
        MatchInfoHolder holder = r.lorvevan.getSystemLorvevan().execute(new FindMatchQuery(matchId));
        assertEquals("Pro-set", r.converters.raw2info(holder.infoRaw).apply(holder.infoRaw).rule.name);
        PrevaylentEventContainer events = new PrevaylentEventContainer(r.lorvevan.getLorvevanForMatch(matchId), matchId);
        assertEquals("server selection, ready to serve, ace, point result", 4, events.size());
        r.lorvevan.close(false);

        // Patched: the journal is a rewritten file, other files stay as they were, and both
        // directories carry the marker again.
        assertArrayEquals(new byte[] {42}, Files.readAllBytes(other.toPath()));
        assertNotEquals(journalBefore, Files.readAttributes(journal.toPath(), BasicFileAttributes.class).fileKey());
        assertTrue(new File(systemDir, MARKER).exists());
        assertTrue(new File(matchDir, MARKER).exists());
    }

    @Test
    public void journalChunkWithoutClosingCrlfFailsAndKeepsTheFile() throws Exception {
        File journal = files(systemDir, "journal")[0];
        byte[] written = Files.readAllBytes(journal.toPath());
        // Dropping the last two bytes removes the CRLF that should close the final journal chunk.
        byte[] cut = Arrays.copyOf(written, written.length - 2);
        Files.write(journal.toPath(), cut);

        // Patcher is called directly on the system directory with the snapshot and journal
        // extensions, without opening the storage.
        IOException e = assertThrows(IOException.class,
                () -> Patcher.patchLorvevanDataFiles(systemDir, "snapshot", "journal"));

        assertTrue(e.getMessage(), e.getMessage().contains("CRLF"));
        // After the failure, the truncated journal is still exactly the cut bytes written above.
        assertArrayEquals(cut, Files.readAllBytes(journal.toPath()));
    }
}
