/*
 * Removes files by path and turns a picked uri into a readable File. A file uri maps straight to
 * its path. Other uris are copied into the app cache, under their display name or a timestamped
 * name, and the copy is returned.
 */
package com.solrelin.wywl.dxy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Deletes the file at the path, if there is one. */
    public static void rmoveFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Copies the content behind a content:// uri (Android 10 and later give no file paths) into
     * the app's cache and returns the copy; a file:// uri gives its own file.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        // Fallback name for when the provider gives no usable display name: "upload_" plus the
        // current milliseconds.
        String name = "upload_" + System.currentTimeMillis();
        Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String displayName = cursor.getString(0);
                if (displayName != null) {
                    // Keeps only the last name segment and rejects empty, "." and "..", so the
                    // copy stays a direct child of the cache directory.
                    String baseName = new File(displayName).getName();
                    if (!baseName.isEmpty() && !".".equals(baseName) && !"..".equals(baseName)) {
                        name = baseName;
                    }
                }
            }
            cursor.close();
        }
        // A file of the same name already in the cache is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to open, read or write gives null instead of a file.
            return null;
        }
        return file;
    }
}
