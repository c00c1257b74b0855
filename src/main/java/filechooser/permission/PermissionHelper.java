/*
 * Starts a permission request by launching PermissionActivity. The caller's callback is parked in
 * a static map under a random request code, and that code is passed along in the intent so the
 * callback can be looked up by it later.
 */
package filechooser.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import com.obsez.android.lib.filechooser.permissions.PermissionActivity;

import java.util.Random;

public final class PermissionHelper {

	public interface PermissionCallback {
		void onGranted(String[] permissions);

		void onDenied(String[] permissions);

		void onRationale(String[] permissions);
	}

	public static final SparseArray<PermissionCallback> pendingCallbacks = new SparseArray<>();
	public static final Random random = new Random();

	public static void requestPermissions(Context context, PermissionCallback callback, String... permissions) {
		// Below API 23 permissions are granted at install, so nothing is requested and onGranted is
		// called; so it is with no permissions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length != 0) {
			// Codes range from 0 to 1023; a repeated code replaces the earlier pending callback in
			// the map.
			int requestCode = random.nextInt(1024);
			pendingCallbacks.put(requestCode, callback);

			Intent intent = new Intent(context, PermissionActivity.class);
			intent.putExtra("PERMISSIONS", permissions);
			intent.putExtra("REQUEST_CODE", requestCode);
			context.startActivity(intent);
		} else {
			// On this immediate path a null callback is skipped, and onGranted receives the same
			// array that was passed in, even when it is empty.
			if (callback != null) {
				callback.onGranted(permissions);
			}
		}
	}
}
