package com.torsarex.xiaoErduo.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Screenshots of views and saving them to the shared pictures folder.
 */
public class BitmapUtils {

    /** What the view shows now, as a bitmap of its size; null when it has no size yet. */
    public static Bitmap getCacheBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as <external storage>/xiaoerduo/<title>.jpg and tells the media scanner,
     * so it shows in the gallery. Returns whether it was written.
     */
    public static boolean saveBitmapToSdCard(Context context, Bitmap bitmap, String title) {
        File dir = new File(Environment.getExternalStorageDirectory(), "xiaoerduo");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, title + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
