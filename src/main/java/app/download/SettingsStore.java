/*
 * Reads the download folder from the private "tvd" preferences and falls back to a tvd folder
 * under the public Downloads directory.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import kotlin.text.StringsKt;

public class SettingsStore {
    public static String defaultFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/tvd/";

    public static String folderKey = "DOWNLOAD_FOLDER";
    public static String latestUrlKey = "LATEST_DOWNLOADED_URL";

    public Context context;

    public SettingsStore(Context context) {
       this.context = context;
    }

    public String getDownloadFolder() {
        SharedPreferences pref = this.context.getSharedPreferences("tvd",
                Context.MODE_PRIVATE);
        String potential = pref.getString(SettingsStore.folderKey, "");
        // Blank covers empty and whitespace-only values, so an unset key or " " gives the default.
        // A stored "/sdcard/x" comes back as "/sdcard/x/".
        if (StringsKt.isBlank(potential)) {
            return SettingsStore.defaultFolder;
        }
        else {
            return potential + "/";
        }
    }
}
