/*
 * Drives the folder chooser that SettingsActivity opens from its download-folder view, under
 * Robolectric. Each test starts from a temporary folder start holding folders a (with inner) and b
 * and a 10-byte file, stored as the download folder before SettingsActivity is built. The helpers
 * grant or deny the storage permissions, run the PermissionActivity that the tap starts, and read
 * or tap the dialog's list by entry name. The last two tests call PermissionHelper and FileAdapter
 * directly.
 */
package com.jallanix.tvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.download.SettingsStore;

import com.obsez.android.lib.filechooser.permissions.PermissionActivity;

import filechooser.IdResources;
import filechooser.adapter.FileAdapter;
import filechooser.permission.PermissionHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    Application app;
    File start;
    SettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        start = temp.newFolder("start");
        new File(start, "b").mkdirs();
        new File(start, "a/inner").mkdirs();
        Files.write(new File(start, "file.txt").toPath(), new byte[10]);
        // commit, not apply, so the folder is stored before the activity reads it during setup.
        app.getSharedPreferences("tvd", Context.MODE_PRIVATE).edit().putString(SettingsStore.folderKey, start.getPath()).commit();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Taps the folder and runs the permission request that it starts. */
    PermissionActivity tapFolder() {
        settings.downloadFolderView.performClick();
        // The tap only starts PermissionActivity; building it from that intent runs the permission
        // request, and the chooser dialog comes from there.
        Intent request = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
    }

    AlertDialog openChooser() {
        // Permissions are granted first, so the request succeeds without asking and the chooser
        // dialog opens.
        shadowOf(app).grantPermissions(STORAGE);
        tapFolder();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static List<String> entries(AlertDialog dialog) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = dialog.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only File items are named; tap uses a name's place in this list as its list
            // position, which holds only while no other kind of item comes before it.
            if (adapter.getItem(i) instanceof File) {
                names.add(((File) adapter.getItem(i)).getName());
            }
        }
        return names;
    }

    static void tap(AlertDialog dialog, String name) {
        dialog.getListView().performItemClick(null, entries(dialog).indexOf(name), 0);
    }

    static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the test checks the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void option(AlertDialog dialog, int index) {
        ListAdapter adapter = dialog.getListView().getAdapter();
        // The adapter's last row holds the option buttons; index 0 creates a folder and 1 switches
        // to deleting, as the tests below use them.
        ViewGroup options = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, dialog.getListView());
        options.getChildAt(index).performClick();
    }

    @Test
    public void choosesAFolder() {
        AlertDialog dialog = openChooser();
        assertTrue(dialog.isShowing());
        // file.txt is not listed: only folders show, after .. and sorted by name.
        assertEquals(Arrays.asList("..", "a", "b"), entries(dialog));

        tap(dialog, "a");
        assertEquals(Arrays.asList("..", "inner"), entries(dialog));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        String chosen = new File(start, "a").getAbsolutePath();
        // The absolute path is both stored and shown, without a trailing separator.
        assertEquals(chosen, app.getSharedPreferences("tvd", Context.MODE_PRIVATE).getString(SettingsStore.folderKey, null));
        assertEquals(chosen, settings.downloadFolderView.getText().toString());
    }

    @Test
    public void backGoesUpAndClosesAtTheTop() {
        AlertDialog dialog = openChooser();
        // From start, one back press moves up to its parent, where start is listed and the dialog
        // stays open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        assertTrue(entries(dialog).contains("start"));

        // Each further press, sent as ACTION_DOWN alone, moves up one level; only a press in a
        // folder listed without .. closes the dialog. The 100-step cap ends the loop should the
        // dialog never close.
        for (int depth = 0; depth < 100 && dialog.isShowing(); depth++) {
            boolean top = !entries(dialog).contains("..");
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(top, !dialog.isShowing());
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deniedPermissionShowsNoDialog() {
        shadowOf(app).denyPermissions(STORAGE);
        PermissionActivity permissions = tapFolder();
        // Both storage permissions are asked for in one request.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(permissions).getLastRequestedPermission().requestedPermissions));

        permissions.onRequestPermissionsResult(permissions.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Denying both finishes PermissionActivity without opening any chooser.
        assertTrue(permissions.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void belowApi23PermissionsAreReportedGranted() {
        List<String> calls = new ArrayList<>();
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            public void onGranted(String[] permissions) { calls.add("granted"); }
            public void onDenied(String[] permissions) { calls.add("denied"); }
            public void onRationale(String[] permissions) { calls.add("rationale"); }
        };
        int sdk = Build.VERSION.SDK_INT;
        // Below API 23 there are no runtime permissions, so the helper reports them granted
        // without asking; SDK_INT is restored in finally so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            PermissionHelper.requestPermissions(app, callback, STORAGE);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Arrays.asList("granted"), calls);
    }

    @Test
    public void createsAndDeletesFolders() {
        AlertDialog dialog = openChooser();
        option(dialog, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(ask).getView();
        // A 300-character name is cut to 255 characters, which is the folder's name on disk.
        name.setText("n".repeat(300));
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));

        String created = "n".repeat(255);
        assertTrue(new File(start, created).isDirectory());
        assertEquals(Arrays.asList("..", "a", "b", created), entries(dialog));

        // In delete mode tapping an entry deletes that folder instead of opening it.
        option(dialog, 1);
        tap(dialog, "a");
        assertFalse(new File(start, "a").exists());
        assertEquals(Arrays.asList("..", "b", created), entries(dialog));
        tap(dialog, "b");
        // After b is deleted the list holds only .., so the created folder is no longer listed
        // either.
        assertEquals(Arrays.asList(".."), entries(dialog));
    }

    @Test
    public void rowsShowSizesAndToggleSelection() throws Exception {
        File file = temp.newFile("clip.mp4");
        Files.write(file.toPath(), new byte[1536]);
        FileAdapter adapter = new FileAdapter(app, null);
        adapter.replaceAll(Arrays.asList(file, start));
        FrameLayout parent = new FrameLayout(app);

        // 1536 bytes is 1536 / 1024 = 1.5 KB; the folder row shows an empty size.
        assertEquals("1.5 KB", ((TextView) adapter.getView(0, null, parent).findViewById(IdResources.txt_size)).getText().toString());
        assertEquals("", ((TextView) adapter.getView(1, null, parent).findViewById(IdResources.txt_size)).getText().toString());

        // Toggling the same row twice selects it and then deselects it.
        adapter.toggleSelection(1);
        assertEquals(Arrays.asList(start), adapter.getSelectedFiles());
        adapter.toggleSelection(1);
        assertTrue(adapter.getSelectedFiles().isEmpty());
    }
}
