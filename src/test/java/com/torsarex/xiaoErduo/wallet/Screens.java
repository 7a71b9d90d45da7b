package com.torsarex.xiaoErduo.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.torsarex.xiaoErduo.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a person does on the wallet area's screens. */
final class Screens {
    private Screens() {
    }

    /** A tap on the view, and the frame after it. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Confirms the prompt (a hint dialog) the screen shows. */
    static void confirm(AppCompatActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog().isShowing()) {
                ((DialogFragment) f).getDialog().findViewById(R.id.ensure_dialog).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the six digits into the password dialog that is up. */
    static void password(String digits) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pass2)).setText(digits);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
