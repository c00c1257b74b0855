// Stand-in for the file-chooser library's show listener, under the name SettingsActivity uses;
// written from its callers: when the chooser may change folders it adds the options "create
// folder" and "delete" below the list.
package h.c.a.a.a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import filechooser.filter.FileNameFilter;

import java.io.File;

public class b0 implements DialogInterface.OnShowListener {
    public final p a;
    public final int b;

    public b0(p chooser, int itemSelector) {
        this.a = chooser;
        this.b = itemSelector;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (!a.y) {
            return;
        }
        LinearLayout options = new LinearLayout(a.k);
        options.addView(option(a.D, () -> createFolder()));
        options.addView(option(a.E, () -> a.deleteNext = true));
        a.m_2.addFooterView(options, null, false);
    }

    public Button option(int label, Runnable action) {
        Button button = new Button(a.k);
        button.setText(label);
        if (a.U) {
            button.setBackgroundResource(b);
        }
        button.setOnClickListener(view -> action.run());
        return button;
    }

    /** Asks for a name and makes that folder in the current one. */
    public void createFolder() {
        EditText name = new EditText(a.k);
        name.setFilters(new InputFilter[]{new FileNameFilter()});
        new AlertDialog.Builder(a.k)
                .setTitle(a.D)
                .setView(name)
                .setPositiveButton(a.G, (d, which) -> {
                    String text = name.getText().toString().trim();
                    if (!text.isEmpty()) {
                        new File(a.j, text).mkdir();
                        a.i();
                    }
                })
                .setNegativeButton(a.F, null)
                .show();
    }
}
