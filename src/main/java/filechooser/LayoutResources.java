package filechooser;

import com.jallanix.tvd.R;

/**
 * The chooser's layout ids, which are the app's own.
 */
public final class LayoutResources {
	/**
	 * Lets the chooser code refer to this id without naming the app package.
	 */
	public static final int li_row_textview = R.layout.li_row_textview;
}
