/*
 * Manages the app's cache folders. It builds an image folder inside the cache, measures the total
 * cache size as readable text and deletes cache contents. Size and clearing both walk the same
 * folders from getCacheDirs, recursively, so files in the image folder are counted and cleared
 * too.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.content.Context;

import com.quasavio.allpeoplecustomer.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存目录：图片临时文件、缓存大小和清除
 */
public class MyFileUtils {

    // 缓存目录：内部缓存，以及有外部存储时的外部缓存
    private static File[] getCacheDirs() {
        Context context = MyApplication.getContext();
        // This is null when there is no external storage, and then only the internal cache is
        // measured and cleared.
        File external = context.getExternalCacheDir();
        if (external == null) {
            return new File[]{context.getCacheDir()};
        }
        return new File[]{context.getCacheDir(), external};
    }

    /**
     * 存放裁剪等图片的目录（在缓存下，清除缓存时一并清掉）
     */
    public static File getImagePath() {
        Context context = MyApplication.getContext();
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "image");
        // The result of mkdirs is ignored. It returns false when the folder already exists, and
        // the File is returned either way.
        dir.mkdirs();
        return dir;
    }

    // 缓存大小，例如 "0.0B"、"12.3KB"
    public static String getCacheSize() {
        long size = 0;
        // The internal and external cache sizes are added before formatting.
        for (File dir : getCacheDirs()) {
            size += getFolderSize(dir);
        }
        return formatSize(size);
    }

    // 清除缓存目录下的全部文件（目录本身保留）
    public static void clearCache() {
        for (File dir : getCacheDirs()) {
            // listFiles returns null for a non-directory or on an I/O error; that folder is then
            // skipped.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(file);
                }
            }
        }
    }

    /**
     * A file counts by its length and a folder by the sum of its children, while the folder
     * entries themselves add 0. Unreadable folders count as 0.
     */
    private static long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Failed
     * deletes are not reported.
     */
    private static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    private static String formatSize(long size) {
        // For example, 1536 bytes gives kb 1.5, so the result is "1.5KB", and 500 bytes gives
        // "500.0B". Locale.US keeps the decimal separator a dot.
        double kb = size / 1024.0;
        double mb = kb / 1024.0;
        double gb = mb / 1024.0;
        if (kb < 1) {
            return String.format(Locale.US, "%.1fB", (double) size);
        } else if (mb < 1) {
            return String.format(Locale.US, "%.1fKB", kb);
        } else if (gb < 1) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", gb);
    }
}
