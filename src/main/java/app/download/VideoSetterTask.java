/*
 * Runnable that loads the file at activity.filePath into the activity's video view and focuses it;
 * because it touches views, it belongs on the UI thread.
 */
package app.download;

import android.net.Uri;

import com.jallanix.tvd.MainActivity;

import java.io.File;

public class VideoSetterTask implements Runnable {
    public final MainActivity activity;

    @Override
    public void run() {
        File finished = new File(activity.filePath);
        this.activity.videoView.setVideoURI(Uri.fromFile(finished));
        this.activity.videoView.requestFocus();
    }

    public VideoSetterTask(MainActivity activity) {
        this.activity = activity;
    }
}
