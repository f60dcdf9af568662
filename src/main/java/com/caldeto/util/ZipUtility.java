/*
 * Packs a directory tree into a ZIP file and extracts a ZIP file into a directory. zipDirectory
 * walks the tree recursively through zip and names each file entry by its path relative to the top
 * directory, so nested files keep their folder layout. unzip reverses this by resolving each entry
 * against the target directory, creating missing parent folders and copying bytes in 8 KB chunks.
 */
package com.caldeto.util;

import android.util.Log;

import com.caldeto.ui.android.util.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * This utility class provides an abstraction layer for traditional Zip file
 */
public class ZipUtility {
    private static final String TAG = LogUtils.logTag(ZipUtility.class);

    /**
     * Zip it
     *
     * @param dir     directory to compress
     * @param zipFile output ZIP file location
     */
    public static final void zipDirectory(File dir, File zipFile) throws IOException {
        FileOutputStream fW = new FileOutputStream(zipFile);
        ZipOutputStream zip = new ZipOutputStream(fW);
        zip(dir, dir,zip);
        // Closing finishes the archive by writing its central directory and closes the file stream
        // too; without it the ZIP cannot be read.
        zip.close();
    }

    private static final void zip(File directory, File base, ZipOutputStream zipOutputStream) throws IOException {
        File[] files = directory.listFiles();
        byte[] buffer = new byte[8192];
        int read = 0;
        // listFiles returns null for a non-directory or an I/O failure, which makes requireNonNull
        // throw a NullPointerException.
        for (File file : Objects.requireNonNull(files)) {
            if (file.isDirectory()) {
                // The same base is passed down so entry names stay relative to the top directory.
                zip(file, base,zipOutputStream);
            } else {
                FileInputStream in = new FileInputStream(file);
                // Example: with base /data/x and file /data/x/a/b.txt the name is "a/b.txt"; the
                // +1 drops the leading separator.
                String name = file.getPath().substring(base.getPath().length()+1);
                // Starting a new entry closes the previous one, so entries need no explicit close.
                zipOutputStream.putNextEntry(new ZipEntry(name));
                while (-1 != (read = in.read(buffer))) {
                    zipOutputStream.write(buffer, 0, read);
                }
                in.close();
            }
        }
    }

    /**
     * Extract zip file to the directory
     *
     * @param file      input ZIP file
     * @param directory zip file output folder
     */
    public static final void unzip(File file, File directory) throws IOException {
        ZipFile zfile = new ZipFile(file);
        try {
            // The trailing separator keeps a sibling such as /data/out2 from passing the prefix
            // check for /data/out.
            String destinationRoot = directory.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File entryDestination = new File(directory, entry.getName());
                // reject entries that would be written outside of the target directory
                if (!entryDestination.getCanonicalPath().startsWith(destinationRoot)) {
                    throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // A failed mkdirs is only logged; writing a file into that folder later then
                    // fails with an IOException.
                    if (!entryDestination.exists() && !entryDestination.mkdirs()) {
                        Log.w(TAG, "#unzip: failed to create dirs");
                    }
                    continue;
                }
                // Parents are created here because an entry's folder may have no directory entry
                // of its own, or that entry may come later in the archive.
                if (!Objects.requireNonNull(entryDestination.getParentFile()).exists()) {
                    if (!entryDestination.getParentFile().mkdirs()) {
                        Log.w(TAG, "#unzip: failed to create dirs");
                    }

                }

                InputStream in = zfile.getInputStream(entry);
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream
                        (entryDestination));
                byte[] buffer = new byte[8192];
                int read;

                while (-1 != (read = in.read(buffer))) {
                    out.write(buffer, 0, read);
                }

                // Each entry's streams are closed before the next entry is read.
                in.close();
                out.close();
            }
        } finally {
            // The archive is closed even when an entry is rejected or a copy fails.
            zfile.close();
        }
    }

}
