// Stand-in for the file-chooser library's chooser, under the name SettingsActivity uses; written
// from its callers: the fields that SettingsActivity sets and reads, and the list's behaviour.
package h.c.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import filechooser.adapter.FileAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class p implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, AdapterView.OnItemSelectedListener {

    /** Goes up when the back key is pressed. */
    public interface e {
        void a(AlertDialog dialog);
    }

    /** Gets the adapter before the dialog is built. */
    public interface b {
        void a(FileAdapter adapter);
    }

    /** Gets the chosen folder's path and the folder. */
    public interface d {
        void a(String path, File file);
    }

    /** The entries shown: ".." first when the folder has a parent, then the folder's entries. */
    public final List<File> h_4 = new ArrayList<>();
    public final Context k;
    public FileAdapter i;
    public AlertDialog l;
    public ListView m_2;
    public File j;
    public d n;
    public FileFilter p;
    public b Y;
    public e b0 = new y(this);
    public o T;
    public String w_2;
    // Resource ids; -1 means the default.
    public int q_2 = -1, r = -1, s = -1, t = -1, u = -1, v_2 = -1;
    public int D = v.option_create_folder, E = v.options_delete, F = v.new_folder_cancel, G = v.new_folder_ok;
    public boolean o, x_2, y, z, A, S, U;
    /** Set by the delete option: the next tap on an entry deletes it. */
    public boolean deleteNext;

    public p(Context context, int themeRes) {
        this.k = new ContextThemeWrapper(context, themeRes);
    }

    /** Lets folders through, and files too unless dirsOnly. */
    public static boolean h(boolean dirsOnly, File file) {
        return !dirsOnly || file.isDirectory();
    }

    /** Lists the current folder again. */
    public void i() {
        h_4.clear();
        if (j.getParentFile() != null) {
            h_4.add(new File(j, ".."));
        }
        File[] files = j.listFiles(p);
        if (files != null) {
            Arrays.sort(files, (f1, f2) -> f1.getName().compareToIgnoreCase(f2.getName()));
            h_4.addAll(Arrays.asList(files));
        }
        i.replaceAll(h_4);
    }

    /** Shows the dialog. */
    public void j() {
        l.show();
    }

    /** OK: hands the current folder on. */
    public void c(DialogInterface dialog, int which) {
        if (n != null) {
            n.a(j.getAbsolutePath(), j);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onItemClick(null, null, which, which);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = h_4.get(position);
        boolean up = file.getName().equals("..");
        if (deleteNext) {
            deleteNext = false;
            if (!up) {
                delete(file);
            }
        } else if (up) {
            j = j.getParentFile();
        } else if (file.isDirectory()) {
            j = file;
        } else {
            return;
        }
        i();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        i.toggleSelection(position);
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The list's selector already shows the focused entry.
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
