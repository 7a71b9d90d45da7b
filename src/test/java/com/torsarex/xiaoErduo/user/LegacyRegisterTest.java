/*
 * Walks the fragment-based register screen through agreement, phone, SMS code and password. It
 * then checks the result the activity hands back and that the new password logs in. The code is
 * read with sms() and set directly on the VerifyCodeView instead of being typed box by box.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.RegisterActivity;
import com.torsarex.xiaoErduo.user.widget.VerifyCodeView;

import org.junit.Test;

/** The old fragment-based register flow (phone, code, password) when its screen is opened. */
public class LegacyRegisterTest extends UserTest {

    @Test
    public void registerThroughTheDispatchVerifyAndPasswordPages() throws Exception {
        RegisterActivity dispatch = open("/user/path/register");
        // Ticking the checkbox shows an agreement dialog fragment. Its agree button is tapped on
        // every dialog fragment found, so the order of the fragments does not matter.
        tap(dispatch, R.id.rl_CheckBox);
        for (Fragment f : dispatch.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                tap(((DialogFragment) f).getDialog().findViewById(R.id.agree));
            }
        }
        String mobile = newMobile();
        type(dispatch, R.id.edt_login_phone, mobile);
        tap(dispatch, R.id.btn_login_next_step);

        // The screen after the phone step is again a RegisterActivity, fetched as the activity
        // started from dispatch.
        RegisterActivity register = next(dispatch);
        ((VerifyCodeView) register.findViewById(R.id.edt_verify_verify_code)).setCode(sms(mobile, 1));
        tap(register, R.id.btn_verify_next_step);
        idle();
        type(register, R.id.edt_password_password_code, "legacy1");
        ((CheckBox) register.findViewById(R.id.cb_password_rules)).setChecked(true);
        tap(register, R.id.btn_password_next_step);

        // The finished flow returns RESULT_OK with the new UserInfo serialized under "data". Its
        // uid must match the one the server stored for that mobile.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        UserInfo user = (UserInfo) shadowOf(register).getResultIntent().getSerializableExtra("data");
        assertEquals(mobile, user.getMobile());
        assertNotNull(user.getAuth_token());
        JsonObject stored = server.store.userByMobile(mobile);
        assertEquals(user.getUid(), stored.get("uid").getAsInt());
        assertTrue(register.isFinishing());
        // Logging in with legacy1 on a new login screen shows the password was saved on the
        // server.
        assertTrue(passwordLogin(open("/user/path/login"), mobile, "legacy1"));
    }
}
