// Stand-in for the file-chooser library's key listener, under the name SettingsActivity uses;
// written from its callers.
package h.c.a.a.a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class a0 implements DialogInterface.OnKeyListener {
    public final p a;

    public a0(p chooser) {
        this.a = chooser;
    }

    /** Hands the back key to the chooser's b0 and keeps it from cancelling the dialog. */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            a.b0.a((AlertDialog) dialog);
        }
        return true;
    }
}
