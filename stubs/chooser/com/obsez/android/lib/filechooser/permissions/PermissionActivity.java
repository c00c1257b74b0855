// Stand-in for the file-chooser library's permission activity, written from its caller
// PermissionHelper: requests the "PERMISSIONS" extra under the "REQUEST_CODE" extra, hands the
// answer to the callback stored under that code, then finishes.
package com.obsez.android.lib.filechooser.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import filechooser.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity {
    public int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("PERMISSIONS");
        requestCode = getIntent().getIntExtra("REQUEST_CODE", 0);
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, requestCode);
                return;
            }
        }
        report(permissions, new ArrayList<>());
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        if (code != requestCode) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        report(permissions, denied);
    }

    public void report(String[] permissions, List<String> denied) {
        PermissionHelper.PermissionCallback callback = PermissionHelper.pendingCallbacks.get(requestCode);
        PermissionHelper.pendingCallbacks.remove(requestCode);
        if (callback != null) {
            String[] deniedArray = denied.toArray(new String[0]);
            if (denied.isEmpty()) {
                callback.onGranted(permissions);
            } else if (shouldShowRationale(denied)) {
                callback.onRationale(deniedArray);
            } else {
                callback.onDenied(deniedArray);
            }
        }
        finish();
    }

    public boolean shouldShowRationale(List<String> permissions) {
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
