// Stand-in for the file-chooser library's string ids, under the name SettingsActivity uses: the
// app's own strings.
package h.c.a.a.a;

import com.jallanix.tvd.R;

public final class v {
    public static final int choose_file = R.string.choose_file;
    public static final int title_choose = R.string.title_choose;
    public static final int dialog_cancel = R.string.dialog_cancel;
    public static final int option_create_folder = R.string.option_create_folder;
    public static final int options_delete = R.string.options_delete;
    public static final int new_folder_ok = R.string.new_folder_ok;
    public static final int new_folder_cancel = R.string.new_folder_cancel;
}
