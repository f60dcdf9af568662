/*
 * Deprecated partial IPathProvider that derives the system, match and backup directories from one
 * base path supplied by a subclass. The Lorvevan directory reuses the backup directory. The three
 * directory getters and clean are final.
 */
package com.caldeto.lorvevan;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

@Deprecated
public abstract class AbstractPathProvider implements IPathProvider {
    @Override
    public final File getSystemDir() {
        return new File(getBasePath(), "system");
    }

    @Override
    public final File getMatchDir(final Long id) {
        // For id 5 this resolves to <base>/matches/m5.
        return new File(new File(getBasePath(), "matches"), String.format("m%s", id));
    }

    @Override
    public final void clean() {
        try {
            // Deletes everything inside the base path but keeps the directory itself, and rethrows
            // IOException unchecked.
            FileUtils.cleanDirectory(getBasePath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final File getBackupDir() {
        return new File(getBasePath(), "backup");
    }

    @Override
    public File getLorvevanDir() {
        // Here Lorvevan data shares the backup directory.
        return getBackupDir();
    }

    @Override
    public File getTempDir() {
        return new File(System.getProperty("java.io.tmpdir"));
    }

    public abstract File getBasePath();

    @Override
    public boolean isPrevalerDirExists() {
        return false;
    }
}
