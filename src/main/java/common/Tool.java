/*
 * Shows a short toast with the given text; MainActivity uses it for its tips.
 */
package common;

import android.content.Context;
import android.widget.Toast;

public class Tool {
    public static void showTip(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }
}
