/*
 * Copies a file or a directory tree from the app's assets into a target directory, recursing
 * through subdirectories. The asset root prefix is removed from each path, so the tree lands
 * directly under the target. Any IOException ends the copy and is only logged.
 */
package com.caldeto.android.util;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.common.io.ByteStreams;
import com.caldeto.ui.android.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    private static final String LOGTAG = LogUtils.logTag(FileUtils.class);

    public static void copyFromAssets(AssetManager assetManager
                               , String fromAssetPath, File toPath) {
        try {
            copyFileOrDir(assetManager, fromAssetPath, fromAssetPath, toPath);
        } catch (IOException e) {
            Log.e(LOGTAG, "#copyFromAssets: Could not copy files from assets", e);
        }
    }

    private static void copyFileOrDir(AssetManager assetManager, String rootPath
                                      , String filePath, File toPath) throws IOException {
        String[] assets = assetManager.list(filePath);
        // An empty listing is treated as a file, so only leaves are opened and copied.
        if (assets.length == 0) {
            copyFile(assetManager, rootPath, filePath, toPath);
        } else {
            // Strips the root prefix: root data and path data/fonts give /fonts, so the directory
            // is created as toPath/fonts; the root itself maps to toPath.
            String relativePath = filePath.replaceFirst(rootPath, "");
            File dir = new File(toPath, relativePath);
            if (!dir.exists() && !dir.mkdirs())
                Log.w(LOGTAG, "#copyFileOrDir: failed to create dirs");
            for (String asset : assets) {
                copyFileOrDir(assetManager, rootPath, filePath + "/" + asset, toPath);
            }
        }
    }

    private static void copyFile(AssetManager assetManager, String rootPath
                                 , String filename, File toPath) throws IOException {
        InputStream in = assetManager.open(filename);
        File externalFile = new File(toPath, filename.replaceFirst(rootPath, ""));
        // createNewFile also returns false for a file that already exists, and the stream below
        // then overwrites that file.
        if (!externalFile.createNewFile()) Log.w(LOGTAG, "#copyFile: failed to create file");
        OutputStream out = new FileOutputStream(externalFile);
        ByteStreams.copy(in, out);
        out.flush();
        out.close();
        in.close();
    }
}
