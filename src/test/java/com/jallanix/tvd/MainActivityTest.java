/*
 * Runs MainActivity end to end against a VideoSite that serves the files of a temporary folder:
 * clip.mp4 and a page with no meta tag at all. WorkManager runs on a SynchronousExecutor and
 * DownloadManager is Robolectric's shadow, so a test can submit a link, idle the main looper, then
 * set the download's status itself and send the change notice the activity waits for.
 */
package com.jallanix.tvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.download.SettingsStore;
import app.task.DownloadStatusQuery;
import app.task.TaskState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import videosite.VideoSite;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    VideoSite site;
    MainActivity activity;
    ShadowDownloadManager downloads;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        File videos = temp.newFolder("site");
        Files.write(new File(videos, "clip.mp4").toPath(), new byte[]{0, 0, 0, 24});
        Files.write(new File(videos, "nothing.html").toPath(), "<html></html>".getBytes());
        site = new VideoSite(videos, 0);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built from the launch intent, the same way the launcher starts the app.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        downloads = shadowOf(activity.downloadManager);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    void download(String link) {
        activity.linkView.setText(link);
        activity.downloadButton.performClick();
        // Idling the main looper lets the work's result reach the activity's observer before the
        // test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void finishDownload(int status) {
        // The status is set on the shadow request first, since downloadObserver reads it back
        // through DownloadManager.
        shadowOf(downloads.getRequest(activity.downloadId)).setStatus(status);
        // The notice goes to downloadsUri, the URI under which DownloadManager reports the app's
        // downloads; idling then runs onChange on the main looper.
        activity.getContentResolver().notifyChange(DownloadStatusQuery.downloadsUri, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String status() {
        return activity.statusView.getText().toString();
    }

    @Test
    public void startsWithItsViewsAndOpensSettings() {
        assertTrue(activity.toolbar.isShown());
        assertTrue(activity.linkView.isShown());
        assertTrue(activity.downloadButton.isShown());
        assertEquals(activity.getString(R.string.state_idle), status());
        assertTrue(activity.videoView.isShown());

        // The toolbar's right title opens SettingsActivity.
        activity.toolbar.rightTitleView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void downloadsTheLinkedVideoAndPlaysIt() {
        download(site.shareLink("clip"));

        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(activity.downloadId);
        // The request fetches the og:video address taken from the share page, not the share link
        // itself.
        assertEquals(Uri.parse(site.base() + "/files/clip.mp4"), shadowOf(request).getUri());
        String folder = new SettingsStore(activity).getDownloadFolder();
        // The destination lies inside the configured download folder.
        assertTrue(shadowOf(request).getDestination().getPath().startsWith(folder));
        assertEquals(activity.getString(R.string.state_downloading), status());
        assertEquals(TaskState.DOWNLOADING, activity.taskState);
        assertEquals(site.base() + "/files/clip.mp4", activity.getSharedPreferences("tvd", Context.MODE_PRIVATE)
                .getString(SettingsStore.latestUrlKey, null));

        // A second link while DOWNLOADING shows the busy tip and adds no request.
        download(site.shareLink("clip"));
        assertEquals(activity.getString(R.string.task_busy_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());

        // Success sets the video view to the downloaded file and ends the task.
        finishDownload(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(activity.getString(R.string.state_download_finished), status());
        assertEquals(Uri.fromFile(new File(activity.filePath)).toString(),
                shadowOf(activity.videoView).getVideoURIString());
        assertEquals(TaskState.IDLE, activity.taskState);
    }

    @Test
    public void aFailedDownloadIsShownAndEndsTheTask() {
        download(site.shareLink("clip"));
        finishDownload(DownloadManager.STATUS_FAILED);

        assertEquals(activity.getString(R.string.state_download_failed), status());
        assertEquals(TaskState.IDLE, activity.taskState);
    }

    @Test
    public void anUnreachableSiteOrA404ShowsFetchFailed() throws Exception {
        // A share path with no page behind it answers with a non-2xx status, shown as fetch
        // failed.
        download(site.base() + "/share/missing");
        assertEquals(activity.getString(R.string.state_fetch_failed), status());
        assertEquals(TaskState.IDLE, activity.taskState);

        String link = site.shareLink("clip");
        // With the site stopped the connection fails and the same state shows; neither case
        // enqueues a download.
        site.stop();
        download(link);
        assertEquals(activity.getString(R.string.state_fetch_failed), status());
        assertEquals(0, downloads.getRequestCount());
    }

    @Test
    public void aPageWithoutAVideoOrAMalformedLinkShowsParseFailed() {
        // A page without og:video and a link that is not a URL must both end as parse failed, with
        // the parse-failed tip.
        for (String link : new String[]{site.base() + "/files/nothing.html", "no link"}) {
            // Cleared each round so the second link's toast is not mistaken for the first one's.
            ShadowToast.reset();
            download(link);

            assertEquals(activity.getString(R.string.parse_failed_tip), ShadowToast.getTextOfLatestToast());
            assertEquals(activity.getString(R.string.state_parse_failed), status());
            assertEquals(TaskState.IDLE, activity.taskState);
        }
        assertEquals(0, downloads.getRequestCount());
    }

    @Test
    public void anEmptyLinkStartsNothing() {
        // Two spaces trim to an empty link: the tip shows and the status stays idle.
        download("  ");

        assertEquals(activity.getString(R.string.empty_link_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(TaskState.IDLE, activity.taskState);
        assertEquals(activity.getString(R.string.state_idle), status());
    }
}
