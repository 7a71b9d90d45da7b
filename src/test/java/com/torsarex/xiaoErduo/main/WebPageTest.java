/*
 * Checks two web-backed screens: TreatyActivity built with an empty "treatyUrl" extra still loads
 * an address ending in a fixed query, and the about-us route shows the app name followed by " V"
 * and a version.
 */
package com.torsarex.xiaoErduo.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.AppTest;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.playwith.mvp.activities.TreatyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An embedded web page loads its address; the about-us page shows the app and its version. */
public class WebPageTest extends AppTest {

    @Test
    public void embeddedWebPageLoadsItsAddress() throws Exception {
        signedIn("Ann");
        // The extra is empty, yet the loaded address ends with the treaty query, so the screen
        // supplies its own address when none is passed.
        TreatyActivity treaty = Robolectric.buildActivity(TreatyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TreatyActivity.class).putExtra("treatyUrl", "")).setup().get();
        // Lets the page load posted by the screen run before the WebView shadow is read.
        idle();
        WebView web = treaty.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("name=great_god_treaty"));
    }

    @Test
    public void aboutUsShowsTheAppAndItsVersion() throws Exception {
        signedIn("Ann");
        String version = ((TextView) open("/app/aboutus").findViewById(R.id.tv_version)).getText().toString();
        // The shown text is the failure message, so a mismatch prints the actual version line.
        assertTrue(version, version.startsWith(RuntimeEnvironment.getApplication().getString(R.string.app_name) + " V"));
    }
}
