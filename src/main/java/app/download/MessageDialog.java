/*
 * Shows a dialog in the R.style.Dialog theme with one message and an OK image. The constructor
 * keeps the message and click listener, and onCreate inflates the layout and then fills or hides
 * the message view and wires the OK image. With no listener supplied, tapping OK just dismisses
 * the dialog.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.tvd.R;

public class MessageDialog extends Dialog {
    public String message;

    public View.OnClickListener clickListener;

    public MessageDialog(Context context, String title, String message, String btnText, View.OnClickListener clickListener) {
        super(context, R.style.Dialog);
        this.message = message;
        this.clickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_dialog);

        TextView tvMsg = findViewById(R.id.tv_msg);
        ImageView btnOk = findViewById(R.id.iv_ok);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the message view instead
        // of leaving a blank line.
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        if (clickListener != null) {
            btnOk.setOnClickListener(clickListener);
        } else {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

}
