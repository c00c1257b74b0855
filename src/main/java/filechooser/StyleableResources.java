/*
 * Re-exports the app's FileChooser styleable array and its indices. Each index is a position in
 * that array, so it reads one attribute from a TypedArray obtained with FileChooser.
 */
package filechooser;

import com.jallanix.tvd.R;

/**
 * The chooser's styleable attributes, which are the app's own.
 */
public final class StyleableResources {
	public static final int[] FileChooser = R.styleable.FileChooser;
	public static final int FileChooser_fileChooserDialogStyle = R.styleable.FileChooser_fileChooserDialogStyle;
	public static final int FileChooser_fileChooserListItemStyle = R.styleable.FileChooser_fileChooserListItemStyle;
	public static final int FileChooser_fileListItemFocusedDrawable = R.styleable.FileChooser_fileListItemFocusedDrawable;
	public static final int FileChooser_fileListItemSelectedTint = R.styleable.FileChooser_fileListItemSelectedTint;
}
