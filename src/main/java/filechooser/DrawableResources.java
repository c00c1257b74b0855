package filechooser;

import com.jallanix.tvd.R;

/**
 * The chooser's drawable ids, which are the app's own.
 */
public final class DrawableResources {
	/**
	 * Lets the chooser code refer to these ids without naming the app package.
	 */
	public static final int ic_file = R.drawable.ic_file;
	public static final int ic_folder = R.drawable.ic_folder;
	public static final int listview_item_selector = R.drawable.listview_item_selector;
}
