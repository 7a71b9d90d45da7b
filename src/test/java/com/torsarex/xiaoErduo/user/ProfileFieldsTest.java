/*
 * Edits the city, birthday and sex on the account screen. Each value is checked both in the
 * server's stored user JSON and on the screen. stored is the live JsonObject from
 * server.store.users, so each assertion reads what the server wrote after the edit returned.
 */
package com.torsarex.xiaoErduo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.mvp.activities.CityActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.ModifyAccountActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.SexActivity;

import org.junit.Test;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/** The fields besides the nickname and photos (the signature is edited as the nickname is): city, birthday, and the sex while it is unset. */
public class ProfileFieldsTest extends UserTest {

    /** The row of the city list that shows this name. */
    private static View cityRow(CityActivity cities, String name) {
        // The city list is the first child of indexlayout. It is measured and laid out at a fixed
        // 1080 by 4000 so its rows exist before find searches them.
        ViewGroup list = (ViewGroup) ((ViewGroup) cities.findViewById(R.id.indexlayout)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View v = find(list, name);
        // The matched text is walked up until its parent is the list itself, so what is returned
        // is the list's direct child, the clickable row.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void cityBirthdayAndTheUnsetSexAreStoredAsTheyAreEdited() throws Exception {
        UserInfo me = signedIn("Bea");
        JsonObject stored = server.store.users.get(me.getUid());
        // Sex is reset to 0 in the store before the screen opens, which gives the unset state the
        // rest of the test depends on.
        stored.addProperty("sex", 0);
        ModifyAccountActivity edit = open("/user/path/modifyAccount");

        tap(edit, R.id.areaLayout);
        CityActivity cities = next(edit);
        tap(cityRow(cities, "成都"));
        // Once edit is back in front, the chosen city must be both on the server and in areaTv.
        returnTo(edit, cities);
        assertEquals("成都", stored.get("city").getAsString());
        assertEquals("成都", ((TextView) edit.findViewById(R.id.areaTv)).getText().toString());

        tap(edit, R.id.ageLayout);
        idle();
        // Confirming the date dialog without changing it stores a birthday 18 years back.
        tapInDialog("确定");
        // The birthday is stored as epoch seconds in a string. It is turned into a date in the
        // system zone, and only its year is compared.
        LocalDate born = Instant.ofEpochSecond(Long.parseLong(stored.get("birthday").getAsString())).atZone(ZoneId.systemDefault()).toLocalDate();
        assertEquals(LocalDate.now().getYear() - 18, born.getYear());
        assertEquals("18", ((TextView) edit.findViewById(R.id.ageTv)).getText().toString());

        tap(edit, R.id.sexLayout);
        // A notice dialog comes before the sex screen and must be acknowledged with the iKnown
        // text.
        tapInDialog(edit.getString(R.string.iKnown));
        SexActivity sex = next(edit);
        tap(sex, R.id.womanRadio);
        tap(sex, R.id.sexTv);
        returnTo(edit, sex);
        // Choosing womanRadio and then tapping sexTv stores sex 2, both on the server and in the
        // local user.
        assertEquals(2, stored.get("sex").getAsInt());
        assertEquals(2, userService().getUser().getSex());
        // once set, the sex can no longer be chosen
        assertFalse(open("/user/path/modifyAccount").findViewById(R.id.sexLayout).hasOnClickListeners());
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.womanRadio)).isChecked());
    }
}
