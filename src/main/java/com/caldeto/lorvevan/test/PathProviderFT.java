/*
 * Supplies file locations for tests under a fixed subdirectory of the directory given by
 * getTempDir, and reports no per-match snapshot files.
 */
package com.caldeto.lorvevan.test;

import com.caldeto.lorvevan.AbstractPathProvider;
import com.caldeto.lorvevan.IPathProvider;

import java.io.File;

/**
 * Path provider for tests, keeping its data in a temporary directory.
 */
@Deprecated
public class PathProviderFT extends AbstractPathProvider implements IPathProvider {

	private final File base = new File(getTempDir(), "tm_prevalyer_test");

	public PathProviderFT()
	{
		// The result of mkdirs is not checked, so an existing directory from an earlier run is
		// simply reused.
		base.mkdirs();
	}

	@Override
	public File getBasePath() {
		return base;
	}

	@Override
	public File getEventsSnapshotFile(Long matchId) {
		return null;
	}

	@Override
	public boolean hasFiles(Long matchId) {
		return false;
	}

}
