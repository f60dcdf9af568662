/*
 * Contract for locating the on-disk directories and files of the system store, the per-match
 * stores, backups and temporary data, and for emptying that storage. VOID is a do-nothing
 * implementation.
 */
package com.caldeto.lorvevan;

import java.io.File;

public interface IPathProvider {

    File getSystemDir();

    File getMatchDir(Long id);

    void clean();

    File getBackupDir();

    File getLorvevanDir();

    File getTempDir();

    /**
     * Every File getter in VOID returns null, both boolean checks return false, and clean does
     * nothing.
     */
    IPathProvider VOID = new IPathProvider() {
        @Override
        public File getSystemDir() {
            return null;
        }

        @Override
        public File getMatchDir(Long id) {
            return null;
        }

        @Override
        public void clean() {

        }

        @Override
        public File getBackupDir() {
            return null;
        }

        @Override
        public boolean isPrevalerDirExists() {
            return false;
        }

        @Override
        public File getLorvevanDir() {
            return null;
        }

        @Override
        public File getTempDir() {
            return null;
        }

        @Override
        public boolean hasFiles(Long id) {
            return false;
        }

        @Override
        public File getEventsSnapshotFile(Long id) {
            return null;
        }
    };

    boolean isPrevalerDirExists();

    boolean hasFiles(Long matchId);

    File getEventsSnapshotFile(Long matchId);
}
