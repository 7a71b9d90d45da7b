// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service. It keeps the alias last set in the app's
// preferences.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** sequence identifies the call; the stand-in answers nothing back. */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)
                .edit().putString("alias", alias).apply();
    }
}
