/*
 * Downloads an image from a URL with a blocking connection and decodes it into a Bitmap or a
 * Drawable. On an I/O failure the stack trace is printed and null is returned. On Android, network
 * calls on the main thread throw, so callers must run these off it.
 */
package com.solrelin.wywl.dxy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitMapUtils {
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            // A malformed URL throws MalformedURLException, a subclass of IOException, so it also
            // yields null.
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            try {
                // decodeStream returns null when the bytes are not a decodable image.
                map = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }} catch (IOException e) {
                e.printStackTrace();
            }
            return map;
    }
    public static Drawable getDrawable(String url) {
        Drawable drawable = null;
        try {
            URL url1 = new URL(url);
            URLConnection conn = url1.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();


            try {
                // The name is only a source label for the Drawable; no file by that name is read.
                drawable = Drawable.createFromStream( in, "background.jpg");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
