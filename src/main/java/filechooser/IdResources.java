package filechooser;

import com.jallanix.tvd.R;

/**
 * The view ids of the chooser's row layout, which are the app's own.
 */
public final class IdResources {
	/**
	 * Lets the chooser code refer to these ids without naming the app package.
	 */
	public static final int root = R.id.root;
	public static final int text = R.id.text;
	public static final int txt_date = R.id.txt_date;
	public static final int txt_size = R.id.txt_size;
}
