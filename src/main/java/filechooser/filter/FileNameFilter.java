package filechooser.filter;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Pattern;

public class FileNameFilter implements InputFilter {
    public final int maxLength = 255;
    public final Pattern validNamePattern = Pattern.compile("^[^/<>|\\\\:&;#\n\r\t?*~\u0000-\u001F]*$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!this.validNamePattern.matcher(source).matches()) {
            if (source instanceof SpannableStringBuilder) {
                return dest.subSequence(dstart, dend);
            } else {
                return "";
            }
        } else {
            int keep = this.maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                int cutEnd = start + keep;
                // Do not split a surrogate pair
                if (Character.isHighSurrogate(source.charAt(cutEnd - 1))) {
                    --cutEnd;
                    if (cutEnd == start) {
                        return "";
                    }
                }

                return source.subSequence(start, cutEnd).toString();
            }
        }
    }
}
