/*
 * Takes a share link, runs its extraction in the background and follows the resulting download to
 * its end. startDownload moves taskState from IDLE to PARSING and enqueues an ExtractWorker with
 * the link. A ParseResultObserver, bound to this activity's lifecycle, receives the work's outcome
 * together with the target file path. The static show...State helpers set statusView for fetch and
 * parse failures and for a running download, and downloadObserver watches DownloadManager until
 * the download ends. taskState is the one guard against overlapping tasks, so every path that ends
 * a task must set it back to IDLE.
 */
package com.jallanix.tvd;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.download.ParseResultObserver;
import app.download.SettingsStore;
import app.download.VideoSetterTask;
import app.task.DownloadStatusQuery;
import app.task.TaskState;

import common.Tool;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    public static final String TAG = "tvd";

    /**
     * Only IDLE lets startDownload begin; the two failure helpers and downloadObserver set it back
     * to IDLE.
     */
    public TaskState taskState = TaskState.IDLE;
    public String videoUrl;
    public String previewUrl;
    public String filePath;
    /**
     * Id that downloadObserver queries; an id DownloadManager no longer knows reads as failed,
     * which would end the task at the first change notice.
     */
    public long downloadId;
    public DownloadManager downloadManager;
    public SettingsStore storageHelper;

    public MyToolbar toolbar;
    public EditText linkView;
    public Button downloadButton;
    public TextView statusView;
    public VideoView videoView;

    /**
     * Registered by ParseResultObserver when a download is enqueued. Once the download has
     * succeeded or failed it shows the outcome, unregisters itself and leaves taskState idle.
     */
    public final ContentObserver downloadObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            // Runs on the main looper through the Handler above, so views can be touched here;
            // each notice re-reads the status instead of trusting the notice itself.
            int status = DownloadStatusQuery.queryStatus(downloadManager, downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                statusView.setText(R.string.state_download_finished);
                // onChange already runs on the main thread, so runOnUiThread runs VideoSetterTask
                // at once instead of posting it.
                runOnUiThread(new VideoSetterTask(MainActivity.this));
            } else if (status == DownloadManager.STATUS_FAILED) {
                statusView.setText(R.string.state_download_failed);
            } else {
                // Pending, running or paused: stay registered and wait for the next change notice.
                return;
            }
            Log.d(TAG, "==== download " + downloadId + " ended with status " + status);
            // Unregistering stops further notices for this download; the observer is registered
            // again when the next download is enqueued.
            getContentResolver().unregisterContentObserver(this);
            taskState = TaskState.IDLE;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setMainTitle(getString(R.string.app_name));
        toolbar.setRightTitleText(getString(R.string.action_settings));
        toolbar.setRightTitleClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));

        linkView = findViewById(R.id.et_link);
        downloadButton = findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(this::startDownload);
        statusView = findViewById(R.id.tv_status);
        videoView = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        storageHelper = new SettingsStore(getApplicationContext());
    }

    public void startDownload(View view) {
        // Trimmed so a link of only spaces counts as empty, as the empty-link test checks with two
        // spaces.
        String link = linkView.getText().toString().trim();
        if (link.isEmpty()) {
            Tool.showTip(this, getString(R.string.empty_link_tip));
            return;
        }
        // A second tap while a link is parsing or downloading only shows the busy tip; no second
        // request is enqueued.
        if (taskState == TaskState.PARSING || taskState == TaskState.DOWNLOADING) {
            Tool.showTip(this, getString(R.string.task_busy_tip));
            return;
        }
        // Set before enqueuing, so a tap that comes before the work reports back is already
        // rejected.
        taskState = TaskState.PARSING;
        statusView.setText(R.string.state_parsing);

        String folder = storageHelper.getDownloadFolder();
        // Creates the folder before any download is enqueued; an existing folder is left as it is.
        new File(folder).mkdirs();
        // The link travels in the request's input Data under the key KEY_INPUTDATA, the key the
        // worker has to read it by.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ExtractWorker.class)
                .setInputData(new Data.Builder().putString("KEY_INPUTDATA", link).build())
                .build();
        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        workManager.enqueue(request);
        // The file name is appended straight to folder, so the folder string must end in a
        // separator; for example folder /sdcard/Movies/ at 42 ms gives /sdcard/Movies/tvd_42.mp4.
        // Observing with this activity as owner stops delivery once it is destroyed.
        workManager.getWorkInfoByIdLiveData(request.getId())
                .observe(this, new ParseResultObserver(this, folder + "tvd_" + System.currentTimeMillis() + ".mp4"));
    }

    /**
     * Ends the task after the page could not be fetched; taskState goes back to IDLE so the next
     * link is accepted.
     */
    public static void showFetchFailedState(MainActivity activity) {
        activity.statusView.setText(R.string.state_fetch_failed);
        activity.taskState = TaskState.IDLE;
    }

    public static void showParseFailedState(MainActivity activity) {
        activity.statusView.setText(R.string.state_parse_failed);
        activity.taskState = TaskState.IDLE;
    }

    /**
     * Only the text changes; taskState is left as it is, since the task is still running.
     */
    public static void showDownloadingState(MainActivity activity) {
        activity.statusView.setText(R.string.state_downloading);
    }
}
