package filechooser;

import com.jallanix.tvd.R;

/**
 * The chooser's colour ids, which are the app's own.
 */
public final class ColorResources {
	/**
	 * Lets the chooser code refer to these ids without naming the app package.
	 */
	public static final int li_row_background = R.color.li_row_background;
	public static final int li_row_background_tint = R.color.li_row_background_tint;
}
