/*
 * Opens and caches Lorvevan stores: one system store and one per match id, each rooted in a
 * directory from the injected IPathProvider. Before a store is created, its directory goes through
 * patchLorvevanDataFiles, which rewrites the files once on SDK 24 or later and leaves a marker.
 * After each snapshot, LorvevanDirectoryCleaner removes obsolete files. Methods that touch the
 * cache or the system field are synchronized on the instance.
 */
package com.caldeto.lorvevan;

import com.caldeto.log.LoggerUtils;
import com.caldeto.patch.lorvevan.Patcher;
import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.lorvevan.system.SystemData;
import com.caldeto.lorvevan.tx.system.match.CheckAllMatchesCreatedTransaction;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.lorvevan.Lorvevan;
import org.lorvevan.LorvevanFactory;

public class LorvevanServiceImpl implements ILorvevanService {
	/**
	 * Marker file name; if it is present, that data directory has already been through patching.
	 */
	private static final String PATCHED_SIGN_FILE = "patched.7";
	private static final Logger LOGGER = LoggerUtils.logger(LorvevanServiceImpl.class);
	@Inject
	IPathProvider pathProvider;

	private Lorvevan systemLorvevan;
	/**
	 * Open match stores keyed by match id; an entry lives from getLorvevanForMatch until
	 * closeMatch or close.
	 */
	private final Map<Long, Lorvevan> matchCache = new HashMap<>();

	@Override
	public synchronized Lorvevan getSystemLorvevan() {
		try {
			if (systemLorvevan == null) {
				SystemData data = new SystemData();
				LorvevanFactory factory = new LorvevanFactory();
				factory.configurePrevalentSystem(data);

				File systemDir = pathProvider.getSystemDir();
				if (!systemDir.exists() && !systemDir.mkdirs()) {
					throw new IOException("Failed to create system Lorvevan directory");
				}
				// Patching must happen before create, so Lorvevan recovers from the rewritten
				// files.
				patchLorvevanDataFiles(systemDir);
				factory.configurePrevalenceDirectory(systemDir.getAbsolutePath());

				systemLorvevan = factory.create();
				// Runs once on each fresh open of the system Lorvevan.
				systemLorvevan.execute(new CheckAllMatchesCreatedTransaction());
			}
			return systemLorvevan;
		} catch (Exception e) {
			// Failures are rethrown unchecked. A failure before create leaves systemLorvevan null,
			// so the next call tries again.
			throw new RuntimeException(e);
		}
	}

	@Override
	public synchronized Lorvevan getLorvevanForMatch(Long matchId) {
		try {
			Lorvevan lorvevan = matchCache.get(matchId);
			if (lorvevan == null) {
				File matchDir = pathProvider.getMatchDir(matchId);
				// Unlike the system directory, this directory is not created here;
				// patchLorvevanDataFiles creates it before writing its marker.
				patchLorvevanDataFiles(matchDir);
				lorvevan = LorvevanFactory.createLorvevan(
						new MatchEventsHolder(matchId),
						matchDir.getAbsolutePath());
				MatchEventsHolder system = (MatchEventsHolder) lorvevan.prevalentSystem();
				// The recovered prevalent system must carry the requested id; otherwise a wrapped
				// IllegalStateException is thrown and nothing is cached.
				if (!system.id.equals(matchId)) {
					throw new IllegalStateException();
				}
				matchCache.put(system.id, lorvevan);
			}
			return lorvevan;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public synchronized void closeMatch(Long matchId, boolean takeSnapshot) throws IOException {
		Lorvevan lorvevan = matchCache.get(matchId);
		if (lorvevan != null) {
			if (takeSnapshot) {
				// The snapshot is taken while the Lorvevan is still cached, since
				// takeMatchSnapshot looks it up there.
				takeMatchSnapshot(matchId);
			}
			lorvevan.close();
			matchCache.remove(matchId);
		}
	}

	@Override
	public synchronized void takeMatchSnapshot(Long matchId) throws IOException {
		// The match must be open; otherwise lorvevan is null here.
		Lorvevan lorvevan = matchCache.get(matchId);
		lorvevan.takeSnapshot();
		File matchDir = pathProvider.getMatchDir(matchId);
		// Cleaning runs while the store stays open; files that cannot be deleted are only logged.
		new LorvevanDirectoryCleaner(matchDir).clean();
	}

	@Override
	public synchronized void close(boolean takeSnapshot) throws IOException {
		// The system store is closed before its directory is cleaned, and without a snapshot no
		// cleaning happens. Match stores are then closed without snapshots and the cache is
		// emptied.
		Lorvevan lorvevan = systemLorvevan;
		if (lorvevan != null) {
			if (takeSnapshot) {
				lorvevan.takeSnapshot();
				systemLorvevan.close();
				new LorvevanDirectoryCleaner(pathProvider.getSystemDir()).clean();
			} else {
				lorvevan.close();
			}
			systemLorvevan = null;
		}

		for (Lorvevan matchLorvevan : matchCache.values()) {
			matchLorvevan.close();
		}
		matchCache.clear();
	}

	@Override
	public void removeMatchDirectory(Long matchId) throws IOException {
		closeMatch(matchId, false);
		FileUtils.deleteDirectory(pathProvider.getMatchDir(matchId));
	}

	@Override
	public void renameMatchDirectory(Long oldMatchId, Long newMatchId) throws IOException {
		File oldMatchDir = pathProvider.getMatchDir(oldMatchId);
		File newMatchDir = pathProvider.getMatchDir(newMatchId);
		// An existing target is deleted first because FileUtils.moveDirectory rejects a
		// destination that already exists.
		if (newMatchDir.exists()) {
			FileUtils.deleteDirectory(newMatchDir);
		}
		FileUtils.moveDirectory(oldMatchDir, newMatchDir);
	}

	private static void patchLorvevanDataFiles(File dataDir) throws IOException {
		File patchedSignFile = new File(dataDir, PATCHED_SIGN_FILE);
		// Once the marker exists, nothing is rewritten. If the SDK version cannot be read, as off
		// Android, the method returns before writing the marker, so it tries again on the next
		// open.
		if (!patchedSignFile.exists()) {
			int sdkVersion;
			try {
				sdkVersion = getAndroidSdkVersion();
			} catch (Exception e) {
				LOGGER.warning("Failed to get Android SDK version: " + e.getMessage());
				return;
			}
			if (sdkVersion >= 24) { // N or later
				LOGGER.info("Lorvevan data files will be patched now");
				Patcher.patchLorvevanDataFiles(dataDir, Utils.EXT_SNAPSHOT, Utils.EXT_JOURNAL);
				LOGGER.info("Lorvevan data files have been patched successfully");
			} else {
				LOGGER.info("No need to patch Lorvevan data files on pre-7.0 devices");
			}
			// The marker is written even when no patch was needed, and its directory is created
			// first if missing.
			if (!dataDir.exists() && !dataDir.mkdirs()) {
				LOGGER.warning("Failed to create directory: " + dataDir);
				return;
			}
			if (!patchedSignFile.createNewFile()) {
				LOGGER.warning("File exists unexpectedly: " + patchedSignFile.getAbsolutePath());
			}
		}
	}

	private static int getAndroidSdkVersion()
			throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
		Class<?> buildClass = Class.forName("android.os.Build");
		for (Class<?> cls : buildClass.getDeclaredClasses()) {
			if (cls.getSimpleName().equals("VERSION")) {
				java.lang.reflect.Field f = cls.getField("SDK_INT");
				return f.getInt(null);
			}
		}
		throw new ClassNotFoundException("android.os.Build.VERSION");
	}
}
