/*
 * Extension constants and filename filters for Lorvevan files. A filter accepts a name whose text
 * after the last dot exactly equals a given extension; for example, 12.snapshot passes
 * LORVEVAN_FILTER.
 */
package com.caldeto.lorvevan;

import java.io.FilenameFilter;

import org.apache.commons.io.FilenameUtils;

class Utils {

    static final String EXT_JOURNAL = "journal";
    static final String EXT_SNAPSHOT = "snapshot";
    static final FilenameFilter SNAPSHOT_FILTER = extFilter(EXT_SNAPSHOT);
    static final FilenameFilter JOURNAL_FILTER = extFilter(EXT_JOURNAL);
    static final FilenameFilter LORVEVAN_FILTER = extFilter(EXT_SNAPSHOT, EXT_JOURNAL);

    public Utils() {}

    private static FilenameFilter extFilter(String... extensions) {
        return (dir, name) -> FilenameUtils.isExtension(name, extensions);
    }
}
