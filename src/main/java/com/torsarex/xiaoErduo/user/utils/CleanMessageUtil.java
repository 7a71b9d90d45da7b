/*
 * Empties the internal and external cache directories depth-first, keeping the two directories
 * themselves.
 */
package com.torsarex.xiaoErduo.user.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache folders (web pages, images and other cached files).
 */
public class CleanMessageUtil {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null directory, such as an unavailable external cache, or one that cannot be listed is
        // skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first, because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
