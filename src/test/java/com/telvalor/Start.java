/*
 * Launches MainActivity under Robolectric, prints its whole view tree to standard output, and
 * checks how the home fragment's web view was set up and which options menu items exist.
 */
package com.telvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import com.getghostify.R;

import java.util.Locale;

/** Starts the app as a user would and prints what its screen shows (README: mvn -B -q test -Dtest=Start). */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void startsAndShowsTheHomePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        print(activity.getWindow().getDecorView(), "");
        ShadowWebView web = Shadows.shadowOf(activity.homeFragment.webView);
        System.out.println("web view loads: " + web.getLastLoadedUrl());
        assertEquals("https://www.instagram.com/", web.getLastLoadedUrl());
        // The accept-language header sent with the first load must match the device's default
        // locale tag.
        assertEquals(Locale.getDefault().toLanguageTag(), web.getLastAdditionalHttpHeaders().get("accept-language"));
        assertTrue(activity.homeFragment.webView.getSettings().getJavaScriptEnabled());
        assertFalse(activity.homeFragment.webView.getSettings().supportZoom());
        assertNotNull(web.getJavascriptInterface("ghosterface"));
        // The options menu is read only after the main looper has run its pending work.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.menu_logout));
        assertNotNull(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.menu_telvalor));
    }

    /**
     * Walks the tree depth first, indenting each level by two more spaces. Only ids above 0 on
     * views that have resources are looked up by name. A TextView named title that shows Hi, one
     * level down, prints as `  TextView #title "Hi"`.
     */
    static void print(View view, String indent) {
        String id = view.getId() > 0 && view.getResources() != null ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
