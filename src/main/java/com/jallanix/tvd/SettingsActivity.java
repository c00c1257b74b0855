/*
 * Shows the settings screen: a custom toolbar whose left title starts MainActivity, plus a set of
 * text rows whose taps all go through one onClick switch on the view id. The download-folder row
 * builds a chooser, wires its dialog and list view, and hands back the picked path through
 * onFolderChosen. That callback updates the row and saves the path to the "tvd" preferences, which
 * SettingsStore reads when the screen is next created. Before Android M the chooser's j() is
 * called at once; from M onward, storage permissions are requested first. Other rows start a share
 * sheet, open store listings, or show a help dialog.
 */
package com.jallanix.tvd;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import app.download.MessageDialog;
import app.download.SettingsStore;
import app.tvd.core.Share;

import h.c.a.a.a.a0;
import h.c.a.a.a.b0;
import h.c.a.a.a.o;
import h.c.a.a.a.p;
import h.c.a.a.a.v;
import h.c.a.a.a.w;
import h.c.a.a.a.y;

import filechooser.DrawableResources;
import filechooser.StyleableResources;
import filechooser.adapter.FileAdapter;
import filechooser.permission.PermissionHelper;

import shared.util.helper.base.Utils;

import java.io.File;
import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener{
    public TextView downloadFolderView;
    public TextView shareAppView;
    public TextView ratingView;
    public TextView otherAppView;
    public TextView howToView;
    public TextView versionView;
    public MyToolbar toolbar;
    /**
     * Created in onCreate; onFolderChosen also goes through its context field to reach the
     * preferences file it writes.
     */
    public SettingsStore folderPrefs;
    /**
     * Held in a field so the anonymous OK listener can dismiss the instance that was shown; a
     * fresh dialog replaces it on each tap of the help row.
     */
    public MessageDialog helpDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        toolbar = findViewById(R.id.toolbar_s);

        // Setting all four slots to null removes any icon on the right title for this screen.
        toolbar.rightTitleView.setCompoundDrawables(null, null, null, null);
        // setLeftTitleText also makes the left title visible.
        toolbar.setLeftTitleText(getString(R.string.action_settings));
        // Tapping the left title starts MainActivity through a new intent; this activity is not
        // finished here.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity(SettingsActivity.this);
            }
        };
        toolbar.setLeftTitleClickListener(onClickListener);

        // Every row registers this activity as its listener, so a new row also needs its id added
        // as a case in onClick.
        downloadFolderView = findViewById(R.id.tv_download_folder);
        downloadFolderView.setOnClickListener(this);
        shareAppView = findViewById(R.id.tv_share_app);
        shareAppView.setOnClickListener(this);
        ratingView = findViewById(R.id.tv_rating);
        ratingView.setOnClickListener(this);
        otherAppView = findViewById(R.id.tv_other_app);
        otherAppView.setOnClickListener(this);
        howToView = findViewById(R.id.tv_how_to);
        howToView.setOnClickListener(this);
        versionView = findViewById(R.id.tv_version);
        versionView.setOnClickListener(this);

        folderPrefs = new SettingsStore(getApplicationContext());
        downloadFolderView.setText(folderPrefs.getDownloadFolder());
        // Paint.setFlags replaces the whole flag set with the underline flag alone, so other flags
        // this paint had are cleared.
        downloadFolderView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The label and version strings are joined with no separator, so any spacing has to live
        // in the label resource.
        String vTxt = getString(R.string.version_tv_txt) + getString(R.string.app_version);
        versionView.setText(vTxt);
    }

    /**
     * Static and given the activity explicitly, so the toolbar listener can call it with
     * SettingsActivity.this.
     */
    public static void openMainActivity(SettingsActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    // On the back key, opens the parent folder if the first entry is ".."
    public static void selectParentFolder(p chooser, AlertDialog dialog) {
        // The size check keeps get(0) from failing on an empty list. performItemClick on position
        // 0 sends the tap through the same item-click path a user tap on that row would take.
        if (chooser.h_4.size() > 0 && chooser.h_4.get(0).getName().equals("..")) {
            ListView lv = chooser.m_2;
            lv.performItemClick(lv, 0, 0L);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_download_folder:
                // A new chooser is built on every tap, so all settings below apply to this one
                // showing only.
                p chooser = new p(this, R.style.FileChooserDialogStyle);
                // Resource ids for the title, buttons and folder-creation texts. When building,
                // q_2, r and s fall back to v resources if they hold -1.
                chooser.q_2 = R.string.title_choose_folder;
                chooser.r = R.string.title_choose;
                chooser.s = R.string.dialog_cancel;
                chooser.D = R.string.option_create_folder;
                chooser.E = R.string.options_delete;
                chooser.F = R.string.new_folder_cancel;
                chooser.G = R.string.new_folder_ok;
                chooser.x_2 = false;
                chooser.y = true;
                chooser.z = true;
                chooser.A = true;
                chooser.U = true;
                chooser.o = true;
                chooser.p = file -> p.h(true, file);
                chooser.S = false;
                // Date pattern that is passed to whichever FileAdapter constructor is chosen
                // below.
                chooser.w_2 = "dd MMMM yyyy";

                // Hooks the back-key callback only when the current listener is a y, so other
                // listener types are left unchanged.
                p.e backListener = dialog -> selectParentFolder(chooser, dialog);
                // The lambda captures chooser, so selectParentFolder works on this chooser's list
                // and ignores which dialog triggered it.
                p.e currentListener = chooser.b0;
                if (currentListener instanceof y) {
                    ((y) currentListener).b = backListener;
                }

                // Picks the File for j in up to three steps. First it takes the saved path, or the
                // storage path from Utils when none is saved. A path that is a file, or that no
                // longer exists, fails isDirectory and is replaced by its parent. If there is no
                // parent, the storage path is used again.
                String folderPath = folderPrefs.getDownloadFolder();
                if (folderPath != null) {
                    chooser.j = new File(folderPath);
                } else {
                    chooser.j = new File(Utils.getStoragePath(chooser.k, false));
                }
                if (!chooser.j.isDirectory()) {
                    chooser.j = chooser.j.getParentFile();
                }
                if (chooser.j == null) {
                    chooser.j = new File(Utils.getStoragePath(chooser.k, false));
                }

                // onFolderChosen is stored in n, so whatever calls n must supply a path string and
                // a File.
                chooser.n = this::onFolderChosen;

                // Build the chooser dialog
                if (chooser.l == null || chooser.m_2 == null) {
                    // Building runs only when no dialog or list view is stored yet. The dialog and
                    // list-item styles come from the theme, with the w styles as fallbacks, and
                    // each TypedArray is recycled right after its ids are read.
                    TypedArray chooserStyles = chooser.k.obtainStyledAttributes(StyleableResources.FileChooser);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(chooser.k,
                            chooserStyles.getResourceId(StyleableResources.FileChooser_fileChooserDialogStyle, w.FileChooserDialogStyle));
                    int listItemStyle = chooserStyles.getResourceId(StyleableResources.FileChooser_fileChooserListItemStyle,
                            w.FileChooserListItemStyle);
                    chooserStyles.recycle();
                    // The adapter uses a context themed with the item style, so the selector
                    // drawable is read from that style rather than the dialog style.
                    Context themedContext = new ContextThemeWrapper(chooser.k, listItemStyle);
                    TypedArray itemStyles = themedContext.obtainStyledAttributes(StyleableResources.FileChooser);
                    int itemSelector = itemStyles.getResourceId(StyleableResources.FileChooser_fileListItemFocusedDrawable,
                            DrawableResources.listview_item_selector);
                    itemStyles.recycle();
                    FileAdapter adapter;
                    // If v_2 is not -1, the adapter is given an empty list plus v_2 and the date
                    // pattern; otherwise it gets the pattern alone.
                    if (chooser.v_2 != -1) {
                        adapter = new FileAdapter(themedContext, new ArrayList<>(), chooser.v_2, chooser.w_2);
                    } else {
                        adapter = new FileAdapter(themedContext, chooser.w_2);
                    }
                    chooser.i = adapter;
                    // The optional Y callback sees the adapter before chooser.i() runs and before
                    // the adapter is attached to the builder.
                    p.b adapterCallback = chooser.Y;
                    if (adapterCallback != null) {
                        adapterCallback.a(adapter);
                    }
                    chooser.i();
                    dialogBuilder.setAdapter(chooser.i, chooser);
                    // Because x_2 was set false above, the title is set here from q_2, which holds
                    // title_choose_folder.
                    if (!chooser.x_2) {
                        int titleRes = chooser.q_2;
                        dialogBuilder.setTitle(titleRes == -1 ? v.choose_file : titleRes);
                    }
                    int iconRes = chooser.t;
                    if (iconRes != -1) {
                        dialogBuilder.setIcon(iconRes);
                    }
                    int layoutRes = chooser.u;
                    // The custom layout is applied only from Lollipop on, since
                    // AlertDialog.Builder.setView(int) exists only from API 21.
                    if (layoutRes != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dialogBuilder.setView(layoutRes);
                    }
                    // o was set true above, so the positive button is added and its click goes to
                    // chooser.c.
                    if (chooser.o || chooser.S) {
                        int okRes = chooser.r;
                        dialogBuilder.setPositiveButton(okRes == -1 ? v.title_choose : okRes, chooser::c);
                    }
                    int cancelRes = chooser.s;
                    // A null listener on the negative button means a tap just dismisses the
                    // dialog.
                    dialogBuilder.setNegativeButton(cancelRes == -1 ? v.dialog_cancel : cancelRes, null);
                    dialogBuilder.setOnItemSelectedListener(chooser).setOnKeyListener(new a0(chooser));
                    chooser.l = dialogBuilder.create();
                    // Outside touches do not cancel this dialog.
                    chooser.l.setCanceledOnTouchOutside(false);
                    chooser.l.setOnShowListener(new b0(chooser, itemSelector));
                    // The dialog's list view exists only after create(), so it is fetched here and
                    // stored in m_2, the list selectParentFolder clicks through.
                    chooser.m_2 = chooser.l.getListView();
                    chooser.m_2.setOnItemClickListener(chooser);
                    // Long clicks are wired only when S is true, and S was set false above.
                    if (chooser.S) {
                        chooser.m_2.setOnItemLongClickListener(chooser);
                    }
                    // U was set true above, so the list gets single-choice mode, focusable items
                    // and the themed selector drawn on top.
                    if (chooser.U) {
                        chooser.m_2.setSelector(itemSelector);
                        chooser.m_2.setDrawSelectorOnTop(true);
                        chooser.m_2.setItemsCanFocus(true);
                        chooser.m_2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    }
                    chooser.m_2.requestFocus();
                }
                // Below Android M there are no runtime permissions, so j() is called directly and
                // the method returns instead of breaking out of the switch.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    chooser.j();
                    return;
                }
                // Storage permissions are requested before the dialog is shown
                if (chooser.T == null) {
                    // Created once per chooser and reused if permissions are requested again on
                    // it.
                    chooser.T = new o(chooser);
                }
                // y was set true above, so both read and write storage permissions are requested.
                String[] permissions = chooser.y
                        ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionHelper.requestPermissions(chooser.k, chooser.T, permissions);
                break;
            case R.id.tv_share_app:
                // The listing address is built from this app's package name, so it always matches
                // the installed package id.
                String appUrl = "https://play.google.com/store/apps/details?id="+ getApplication().getPackageName();
                Share.Builder builder = new Share.Builder(this);
                builder.contentType = "text/plain"; //分享的类型 纯文本
                //建议信息
                builder.textContent = getString(R.string.share_app_tip) + appUrl;
                builder.title = getString(R.string.share_app_title); //分享面板标题
                builder.build().share();
                break;
            // The rating and version rows share one action: they open this app's listing through a
            // VIEW intent limited to the store app's package.
            case R.id.tv_rating:
            case R.id.tv_version:
                String urlTxt = "https://play.google.com/store/apps/details?id="+getApplication().getPackageName();
                Intent intentRating = new Intent(Intent.ACTION_VIEW);
                intentRating.setData(Uri.parse(urlTxt));
                intentRating.setPackage("com.android.vending");
                startActivity(intentRating);
                break;
            case R.id.tv_other_app:
                String urlOtherApp = "";

                // The package-name check ignores case. If it matches the first fixed id, the other
                // app's listing opens; any other package opens the first id's listing.
                if (getApplication().getPackageName().equalsIgnoreCase("com.example.tvd")) {
                    urlOtherApp = "https://play.google.com/store/apps/details?id=com.example.wbvd";
                } else {
                    urlOtherApp = "https://play.google.com/store/apps/details?id=com.example.tvd";
                }
                Intent intentOtherApp = new Intent(Intent.ACTION_VIEW);
                intentOtherApp.setData(Uri.parse(urlOtherApp));
                intentOtherApp.setPackage("com.android.vending");
                startActivity(intentOtherApp);
                break;
            case R.id.tv_how_to:
                // helpDialog is read inside the listener, which runs only after this assignment
                // completes, so the field is set by then.
                helpDialog = new MessageDialog(this, getString(R.string.help_title),
                        getString(R.string.usage_tip), "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        helpDialog.dismiss(); }
                });
                // Outside touches do not close the help dialog, so it is dismissed through its own
                // button listener.
                helpDialog.setCanceledOnTouchOutside(false);
                helpDialog.show();
                break;
            default:
        }
    }

    /**
     * Reached through chooser.n. The toast prefix depends on whether the chosen File is a
     * directory, and the row shows the dir string as given.
     */
    public void onFolderChosen(String dir, File folder) {
        Toast.makeText(this, (folder.isDirectory()? getString(R.string.selected_folder): "FILE: ") + dir, Toast.LENGTH_SHORT).show();
        downloadFolderView.setText(dir);
        // Writes to the "tvd" preferences under SettingsStore.folderKey, which must match what
        // SettingsStore reads for the path to be reloaded.
        SharedPreferences.Editor editor = folderPrefs.context.getSharedPreferences("tvd", MODE_PRIVATE).edit();
        editor.putString(SettingsStore.folderKey, dir);
        // commit() writes synchronously and returns only after the write, unlike apply().
        editor.commit();
    }
}
