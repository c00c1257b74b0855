/*
 * Checks SettingsActivity's rows under Robolectric: the download folder and version it shows, the
 * back title, sharing the store link through the system chooser, the store pages opened by the
 * rating, version and other-app rows, and the usage tip dialog. Each tap's started intent is read
 * from the activity's shadow.
 */
package com.jallanix.tvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.download.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Store page prefix; each test appends a package id.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    Intent tap(SettingsActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheFolderAndVersionAndGoesBack() {
        SettingsActivity activity = open();
        assertEquals(SettingsStore.defaultFolder, activity.downloadFolderView.getText().toString());
        assertEquals("Version 1.0", activity.versionView.getText().toString());
        assertEquals(activity.getString(R.string.action_settings), activity.toolbar.leftTitleView.getText().toString());

        // A second activity is opened after storing the folder, since the shown text is read when
        // the activity is set up; the stored /sdcard/Movies appears with a trailing / added.
        RuntimeEnvironment.getApplication().getSharedPreferences("tvd", Context.MODE_PRIVATE).edit()
                .putString(SettingsStore.folderKey, "/sdcard/Movies").commit();
        assertEquals("/sdcard/Movies/", open().downloadFolderView.getText().toString());

        activity.toolbar.leftTitleView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesTheStoreLink() {
        SettingsActivity activity = open();
        // The intent matches what Share builds: an ACTION_SEND of text/plain wrapped in a chooser
        // titled share_app_title.
        Intent chooser = tap(activity, R.id.tv_share_app);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_app_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the tip followed directly by the store link for the app's own
        // package.
        assertEquals(activity.getString(R.string.share_app_tip) + STORE + "com.jallanix.tvd",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateVersionAndOtherAppOpenStorePages() {
        SettingsActivity activity = open();
        // Rating and version both open the app's own store page.
        for (int viewId : new int[]{R.id.tv_rating, R.id.tv_version}) {
            Intent rate = tap(activity, viewId);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(Uri.parse(STORE + "com.jallanix.tvd"), rate.getData());
            // The package is set to the store app, so that app resolves the view intent.
            assertEquals("com.android.vending", rate.getPackage());
        }

        Intent other = tap(activity, R.id.tv_other_app);
        assertEquals(Uri.parse(STORE + "com.example.tvd"), other.getData());
        assertEquals("com.android.vending", other.getPackage());
    }

    @Test
    public void howToShowsTheTipUntilOk() {
        SettingsActivity activity = open();
        activity.howToView.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.usage_tip), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // Only the OK image dismisses the dialog.
        dialog.findViewById(R.id.iv_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
