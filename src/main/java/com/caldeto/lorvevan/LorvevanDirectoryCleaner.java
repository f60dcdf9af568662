/*
 * Prunes one Lorvevan data directory. clean finds the highest snapshot version, then deletes each
 * snapshot or journal file older than it, plus the journal that shares its version. Versions are
 * parsed from file base names, so those names must be numeric.
 */
package com.caldeto.lorvevan;

import static com.caldeto.lorvevan.Utils.EXT_JOURNAL;
import static com.caldeto.lorvevan.Utils.LORVEVAN_FILTER;
import static com.caldeto.lorvevan.Utils.SNAPSHOT_FILTER;
import static org.apache.commons.io.FilenameUtils.getBaseName;
import static org.apache.commons.io.FilenameUtils.isExtension;

import java.io.File;
import java.util.logging.Logger;

/**
 * Deletes Lorvevan files made obsolete by the newest snapshot in one directory.
 */
public class LorvevanDirectoryCleaner {
	private static final Logger LOGGER = Logger.getLogger(LorvevanDirectoryCleaner.class.getName());
	private final File directory;

	public LorvevanDirectoryCleaner(File directory) {
		this.directory = directory;
	}

	public void clean() {
		long snapshotVersion = findLatestSnapshot();
		// With no snapshot the version stays -1 and nothing is deleted. Example: given 3.snapshot,
		// 7.snapshot, 5.journal, 7.journal and 8.journal, the files 3.snapshot, 5.journal and
		// 7.journal are deleted, while 7.snapshot and 8.journal stay.
		if (snapshotVersion > 0) {
			for (File file : directory.listFiles(LORVEVAN_FILTER)) {
				long fileVersion = version(file);
				if (fileVersion < snapshotVersion) {
					tryToDelete(file);
				} else if (fileVersion == snapshotVersion && isExtension(file.getName(), EXT_JOURNAL)) {
					tryToDelete(file);
				}
			}
		}
	}

	private static void tryToDelete(File file) {
		// A failed delete is only logged, so a locked file does not stop the loop.
		boolean delete = file.delete();
		if (!delete) {
			LOGGER.warning("Cannot delete, still in use by lorvevan: " + file);
		}
	}

	private long findLatestSnapshot() {
		File[] listFiles = directory.listFiles(SNAPSHOT_FILTER);
		long latestSnapshot = -1;
		for (File file : listFiles) {
			long version = version(file);
			if (version > latestSnapshot) {
				latestSnapshot = version;
			}
		}
		return latestSnapshot;
	}

	private long version(File next) {
		return Long.parseLong(getBaseName(next.getName()));
	}

}
