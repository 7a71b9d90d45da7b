package com.torsarex.xiaoErduo.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the face images of the liveness check in the app's private files.
 */
public class ImageSaveUtil {

    public static boolean saveCameraBitmap(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * null when no such image was saved.
     */
    public static Bitmap loadCameraBitmap(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
