// Stand-in for the Telink BLE mesh SDK (com.telink.ble.mesh): no radio here; written from the app's calls.
package com.telink.ble.mesh.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Java-serialized objects kept as files in the app's files dir. */
public final class FileSystem {

    private FileSystem() {
    }

    /** The object stored under fileName, or null when there is none or it can't be read. */
    public static Object readAsObject(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            MeshLogger.e("read " + fileName + ": " + e);
            return null;
        }
    }

    public static boolean writeAsObject(Context context, String fileName, Serializable obj) {
        File file = new File(context.getFilesDir(), fileName);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            MeshLogger.e("write " + fileName + ": " + e);
            return false;
        }
    }
}
