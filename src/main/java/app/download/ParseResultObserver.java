/*
 * Reacts to each state change of the parse work request and drives the activity's download flow
 * from it. While the work is queued or running, it marks the activity as parsing. Once the work is
 * finished, it reads an integer result code from the work's output data. It then either shows a
 * fetch or parse failure state, or takes the video URL from the output and hands it to the system
 * DownloadManager. On success it writes the destination, download id and task state into shared
 * fields of the activity, and stores the URL under SettingsStore.latestUrlKey in the "tvd"
 * preferences.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.jallanix.tvd.MainActivity;
import com.jallanix.tvd.R;

import app.task.DownloadStatusQuery;
import app.task.ParseResult;
import app.task.TaskState;

import common.Tool;

import java.io.File;

public class ParseResultObserver implements Observer<WorkInfo> {
    public final MainActivity activity;
    /**
     * Full destination file path for the download; it is copied into activity.filePath only when a
     * download is actually enqueued.
     */
    public final String savePath;

    public ParseResultObserver(MainActivity activity, String savePath) {
        this.activity = activity;
        this.savePath = savePath;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        // A null WorkInfo is ignored and nothing in the activity changes.
        if (workInfo != null) {
            // Get the Output
            Data data = workInfo.getOutputData();
            // A missing or non-integer result code falls back to Parse_Succeed, so finished work
            // that reports no code takes the download branch and then depends on the URL check
            // below. Example: output without KEY_OUTPUT_PARSE_RESULT leaves errCode at
            // Parse_Succeed.code.
            Integer errCode = ParseResult.Parse_Succeed.code;
            Object errCodeObj = data.getKeyValueMap().get("KEY_OUTPUT_PARSE_RESULT");
            errCode = errCodeObj instanceof Integer ? (Integer) errCodeObj : errCode;

            // A BLOCKED state matches neither branch below and leaves the activity untouched;
            // FAILED and CANCELLED count as finished and are judged only by the result code.
            WorkInfo.State currentState = workInfo.getState();
            // Enqueued, running, succeeded, failed, blocked
            if (currentState == WorkInfo.State.ENQUEUED || currentState == WorkInfo.State.RUNNING) {
                activity.taskState = TaskState.PARSING;
            }
            else if (currentState.isFinished()) {
                // Work finished, check the parse result code
                if (errCode == ParseResult.Fetch_Timeout.code) {
                    Log.d(MainActivity.TAG, "==== startDownload, fetch timeout");
                    // A timeout and a plain fetch failure end in the same UI state; only the log
                    // line differs.
                    MainActivity.showFetchFailedState(this.activity);
                }
                else if (errCode == ParseResult.Fetch_Failed.code) {
                    Log.d(MainActivity.TAG, "==== startDownload, fetch failed");
                    MainActivity.showFetchFailedState(this.activity);
                }
                else if (errCode == ParseResult.Parse_Failed.code) {
                    Log.d(MainActivity.TAG, "==== startDownload, parse failed");
                    Tool.showTip(activity.getApplicationContext(), this.activity.getString(R.string.parse_failed_tip));
                    MainActivity.showParseFailedState(this.activity);
                }
                else {
                    // Parse OK, shoot a download task. Note that we have saved the
                    // Resource URL in another key in Data
                    this.activity.videoUrl = data.getString("KEY_OUTPUT_VIDEO_URL");
                    this.activity.previewUrl = data.getString("KEY_OUTPUT_VIDEO_PREVIEW_URL");
                    // URLUtil.isValidUrl returns false for null or empty input, so a missing
                    // KEY_OUTPUT_VIDEO_URL falls through to the parse-failed branch.
                    if (URLUtil.isValidUrl(this.activity.videoUrl)) {
                        // The content observer on the downloads URI is registered before the
                        // request is enqueued, so changes caused by this download reach the
                        // activity's downloadObserver from the start.
                        this.activity.getContentResolver().registerContentObserver(
                                DownloadStatusQuery.downloadsUri, true, this.activity.downloadObserver);

                        this.activity.filePath = this.savePath;
                        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(this.activity.videoUrl));
                        // DownloadManager takes the destination as a URI, so the plain path is
                        // wrapped with Uri.fromFile.
                        req.setDestinationUri(Uri.fromFile(new File(this.activity.filePath)));
                        req.setTitle(activity.getString(R.string.download_notification_title));
                        req.setDescription(activity.getString(R.string.download_desc));
                        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        req.setVisibleInDownloadsUi(false);
                        // enqueue returns the id of this download, which is kept on the activity
                        // so other code can look the download up by it.
                        this.activity.downloadId = this.activity.downloadManager.enqueue(req);
                        MainActivity.showDownloadingState(this.activity);
                        this.activity.taskState = TaskState.DOWNLOADING;

                        // Persist current URL
                        // The same "tvd" file that SettingsStore reads. commit() writes synchronously.
                        SharedPreferences.Editor ed = this.activity.storageHelper.context.getSharedPreferences("tvd", Context.MODE_PRIVATE).edit();
                        ed.putString(SettingsStore.latestUrlKey, this.activity.videoUrl);
                        ed.commit();
                        Log.d(MainActivity.TAG, "==== startDownload, download manager enqueued "
                                + this.activity.downloadId + ", will save video to: " + this.activity.filePath);

                        return;
                    }
                    else {
                        // A finished parse that reports success but yields no valid URL is handled
                        // exactly like a parse failure.
                        Tool.showTip(activity.getApplicationContext(), this.activity.getString(R.string.parse_failed_tip));
                        MainActivity.showParseFailedState(this.activity);
                    }
                }
            }
        }
    }
}
