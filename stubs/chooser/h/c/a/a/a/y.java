// Stand-in for the file-chooser library's default back-key handler, under the name SettingsActivity
// uses; written from its callers.
package h.c.a.a.a;

import android.app.AlertDialog;

public class y implements p.e {
    public final p a;
    /** Goes up a folder; SettingsActivity sets it. */
    public p.e b;

    public y(p chooser) {
        this.a = chooser;
    }

    /** At the top folder the back key closes the dialog, elsewhere it goes up through b. */
    @Override
    public void a(AlertDialog dialog) {
        if (a.j.getParentFile() == null) {
            dialog.dismiss();
        } else if (b != null) {
            b.a(dialog);
        }
    }
}
