package app.task;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

public class DownloadStatusQuery {
    /**
     * DownloadManager notifies changes of the app's downloads under this URI.
     */
    public static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");

    /**
     * The DownloadManager.STATUS_* of the download with this id. A download that is no longer
     * known, removed or cancelled, counts as failed.
     */
    public static int queryStatus(DownloadManager manager, long id) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return DownloadManager.STATUS_FAILED;
        }
        try {
            // No row means the download is no longer known, so it reports failed and the caller
            // stops waiting on it.
            if (!cursor.moveToFirst()) {
                return DownloadManager.STATUS_FAILED;
            }
            return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
        } finally {
            cursor.close();
        }
    }
}
