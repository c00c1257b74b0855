// Stand-in for the file-chooser library's permission callback, under the name SettingsActivity
// uses; written from its callers.
package h.c.a.a.a;

import filechooser.permission.PermissionHelper;

import java.util.Arrays;
import java.util.List;

public class o implements PermissionHelper.PermissionCallback {
    public final p a;

    public o(p chooser) {
        this.a = chooser;
    }

    /** Shows the dialog once read, and write when the chooser may change folders, are granted. */
    @Override
    public void onGranted(String[] permissions) {
        List<String> granted = Arrays.asList(permissions);
        if (granted.contains("android.permission.READ_EXTERNAL_STORAGE")
                && (!a.y || granted.contains("android.permission.WRITE_EXTERNAL_STORAGE"))) {
            a.j();
        }
    }

    /** Without the permissions the dialog stays closed. */
    @Override
    public void onDenied(String[] permissions) {
    }

    @Override
    public void onRationale(String[] permissions) {
    }
}
