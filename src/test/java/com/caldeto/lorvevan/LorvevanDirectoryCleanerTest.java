/*
 * Checks LorvevanDirectoryCleaner on a directory of empty files named as journals and snapshots,
 * plus a patch marker.
 */
package com.caldeto.lorvevan;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LorvevanDirectoryCleanerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Prevayler names a journal after its first transaction and a snapshot after its last one, so
     * everything below the newest snapshot, and the journal of that same number, is covered by it.
     * The newest snapshot, later journals and the patch marker must stay.
     */
    @Test
    public void deletesOnlyWhatTheNewestSnapshotCovers() throws Exception {
        // Worked case: the newest snapshot is 6, so journals 1, 4 and 6 and snapshot 3 are
        // removed, while snapshot 6, journal 7 and patched.7 remain.
        for (String name : Arrays.asList("0000000000000000001.journal", "0000000000000000003.snapshot",
                "0000000000000000004.journal", "0000000000000000006.journal", "0000000000000000006.snapshot",
                "0000000000000000007.journal", "patched.7")) {
            new File(tmp.getRoot(), name).createNewFile();
        }

        new LorvevanDirectoryCleaner(tmp.getRoot()).clean();

        List<String> left = Arrays.asList(tmp.getRoot().list());
        // File.list gives no set order, so the names are sorted before they are compared.
        left.sort(null);
        assertEquals(Arrays.asList("0000000000000000006.snapshot", "0000000000000000007.journal", "patched.7"), left);
    }
}
