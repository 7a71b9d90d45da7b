/*
 * Runs the launcher screen, lets ten seconds of main-looper time pass, then builds and sets up the
 * screen the launcher asked to start. Each screen goes through show, which first runs whatever is
 * due on the main looper. It then prints the visible, non-empty text views that dump finds and
 * writes the drawn window to a PNG.
 */
package com.torsarex.xiaoErduo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsarex.xiaoErduo.mvp.activities.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import apiserver.ApiServer;

/**
 * Starts the app as Android would, with Robolectric as the host: the stand-in API server, then the
 * launcher activity; advances the clock through the start-up countdown and prints what is on screen.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The returned server isn't kept, because this run only needs it answering while the
        // screens load.
        ApiServer.start();
        Activity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        show(index);
        // Ten one-second steps give ten seconds of looper time, so posts delayed up to that long
        // have run before the next screen is looked up.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The class comes from the component of the intent the launcher started, so the screen is
        // built as that started screen would be.
        Activity next = Robolectric.buildActivity(Class.forName(
                shadowOf(index).getNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class),
                shadowOf(index).peekNextStartedActivity()).setup().get();
        show(next);
    }

    static void show(Activity a) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        System.out.println("== on screen: " + a.getClass().getName());
        dump(root, "  ");
        // A window that was never laid out measures 0 by 0, and createBitmap rejects a zero size;
        // Math.max turns that into a 1 by 1 image.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Files are named by the screen's simple class name, so a second run of the same screen
        // overwrites the first.
        File out = new File("target/screens/" + a.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screen written to " + out);
    }

    static void dump(View v, String indent) {
        // Both INVISIBLE and GONE stop the walk, so nothing under a hidden parent is printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The indent is passed on unchanged, so the printout is a flat list in tree order,
                // not a nested outline.
                dump(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }
}
