/*
 * Robolectric test of the launched home screen. It checks the toolbar title and that the policy
 * menu item starts a VIEW intent for the privacy page. It checks that UiUtils.openUrl starts the
 * same intent from the application context. It then checks that back opens a dialog whose negative
 * button keeps the activity and whose positive button finishes it.
 */
package com.lannoza.smartaudioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lannoza.smartaudioeditor.R;
import com.lannoza.smartaudioeditor.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.UiUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Job 1: the title, the privacy menu and the exit dialog. */
    @Test
    public void homeShowsTitleOpensPolicyAndAsksBeforeExit() throws Exception {
        MainActivity home = (MainActivity) Start.launch();
        assertEquals("Smart Audio Editor", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());

        assertTrue(shadowOf(home).clickMenuItem(R.id.policy));
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.policyhost.example/privacy-policy.html", browser.getDataString());
        // a context that is no activity opens it too
        UiUtils.openUrl(home.getApplicationContext(), "http://www.policyhost.example/privacy-policy.html");
        browser = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("http://www.policyhost.example/privacy-policy.html", browser.getDataString());

        // Each back press shows a new dialog, so getLatestDialog returns the one opened by this
        // press.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling after each click lets any work the click posted run before isFinishing is read.
        Start.idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.idle();
        assertTrue(home.isFinishing());
    }
}
