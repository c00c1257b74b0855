// Stand-in for the file-chooser library's style ids, under the name SettingsActivity uses: the
// app's own styles.
package h.c.a.a.a;

import com.jallanix.tvd.R;

public final class w {
    public static final int FileChooserDialogStyle = R.style.FileChooserDialogStyle;
    public static final int FileChooserListItemStyle = R.style.FileChooserListItemStyle;
}
