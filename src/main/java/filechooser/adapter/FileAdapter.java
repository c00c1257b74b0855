/*
 * Lists files and folders as rows showing name, size, modification date and an icon, and tracks
 * which rows are selected. Selection lives in selectedFiles, keyed by the file's hashCode.
 * getItemId returns that same value, so toggleSelection and getView agree on whether a row is
 * selected. getView either hands the row to a CustomViewProvider or fills the stock row layout
 * itself, tinting the background of selected rows. Both constructors run initialize, which sets
 * the date format, icons and tint that getView relies on.
 */
package filechooser.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import filechooser.ColorResources;
import filechooser.DrawableResources;
import filechooser.IdResources;
import filechooser.LayoutResources;
import filechooser.StyleableResources;
import filechooser.filter.ScaledDrawable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * To list all files & folders from a path in a ListView.
 * This Custom ArrayAdapter is used to list files.
 */
public class FileAdapter extends ArrayAdapter<File> {

	public SimpleDateFormat dateFormat;
	public Drawable        folderIcon       = null;
	public Drawable        fileIcon         = null;
	public boolean         showAppIcons     = false;
	/**
	 * Selected files keyed by File.hashCode(); SparseArray keeps the keys in ascending order.
	 */
	public SparseArray<File> selectedFiles  = new SparseArray<>();
	/**
	 * When set, this replaces the built-in row rendering in getView entirely.
	 */
	public CustomViewProvider viewProvider  = null;
	public Stack<Integer>     positionHistory = new Stack<>();
	/**
	 * Applied over the background of selected rows; it is built once in initialize.
	 */
	public PorterDuffColorFilter selectionTint;

	@FunctionalInterface
	public interface CustomViewProvider {
		/**
		 * getView is the only caller shown, and it always passes false for isMultiSelectMode.
		 */
		View createView(File file, boolean isSelected, @Deprecated boolean isMultiSelectMode, View convertView, ViewGroup parent, LayoutInflater inflater);
	}

	public FileAdapter(Context context, String dateFormatString) {
		// Starts with an empty mutable ArrayList so that replaceAll can later clear it and add to
		// it.
		super(context, LayoutResources.li_row_textview, IdResources.text, new ArrayList<>());
		initialize(dateFormatString);
	}

	/**
	 * @param context          context from activity
	 * @param files            You must send only filtered items
	 * @param layoutResourceId to use the row layout
	 * @param dateFormat       You can send null, it will defaulted to yyyy/MM/dd HH:mm:ss
	 */
	public FileAdapter(Context context, List<File> files, int layoutResourceId, String dateFormat) {
		super(context, layoutResourceId, IdResources.text, files);
		initialize(dateFormat);
	}

	/**
	 * Returns a new list in ascending hashCode order, because SparseArray iterates by key;
	 * changing the list does not change the selection.
	 */
	public List<File> getSelectedFiles() {
		List<File> files = new ArrayList<>();
		for (int i = 0; i < this.selectedFiles.size(); ++i) {
			files.add(this.selectedFiles.valueAt(i));
		}
		return files;
	}

	@SuppressLint("SimpleDateFormat")
	public final void initialize(String dateFormatString) {
		// Null, empty or whitespace-only formats fall back to the default; any other format is
		// trimmed, so " dd.MM " becomes "dd.MM".
		if (dateFormatString == null || "".equals(dateFormatString.trim())) {
			dateFormatString = "yyyy/MM/dd HH:mm:ss";
		} else {
			dateFormatString = dateFormatString.trim();
		}
		this.dateFormat = new SimpleDateFormat(dateFormatString);
		this.folderIcon = ContextCompat.getDrawable(getContext(), DrawableResources.ic_folder);
		this.fileIcon = ContextCompat.getDrawable(getContext(), DrawableResources.ic_file);

		// The theme attribute FileChooser_fileListItemSelectedTint takes precedence; the color
		// resource defTint is used only when the attribute is not set.
		int           defTint  = getContext().getResources().getColor(ColorResources.li_row_background_tint);
		TypedArray    ta       = getContext().obtainStyledAttributes(StyleableResources.FileChooser);
		int           listTint = ta.getColor(StyleableResources.FileChooser_fileListItemSelectedTint, defTint);
		ta.recycle();

		// MULTIPLY darkens the row background by the tint color instead of replacing it.
		this.selectionTint = new PorterDuffColorFilter(listTint, PorterDuff.Mode.MULTIPLY);
	}

	public void toggleSelection(int pos) {
		// The key is the item's hashCode, obtained through getItemId, which is the same key
		// getView checks; the cast back to int is lossless because the id came from an int.
		final int key = (int) getItemId(pos);
		// An absent key adds the file and a present key removes it, so two calls on one row undo
		// each other.
		if (this.selectedFiles.get(key, null) == null) {
			this.selectedFiles.append(key, getItem(pos));
		} else {
			this.selectedFiles.delete(key);
		}

		notifyDataSetChanged(); // Redraw rows so the selection tint is updated
	}

	public void replaceAll(List<File> files) {
		// Notifications are off during clear, so the list changes only once, when addAll notifies,
		// instead of also showing an empty state in between.
		super.setNotifyOnChange(false);
		super.clear();
		super.setNotifyOnChange(true);
		super.addAll(files);
	}

	@Override
	public long getItemId(int position) {
		// The item's hashCode serves as its id. An out-of-range position falls back to the first
		// item's hash, and an empty list gives 0. Example: with 3 items, position 5 returns the
		// hash of item 0.
		try {
			return getItem(position).hashCode();
		} catch (IndexOutOfBoundsException ex) {
			try {
				return getItem(0).hashCode();
			} catch (IndexOutOfBoundsException ex1) {
				return 0L;
			}
		}
	}

	// A list holding only the placeholder entry counts as empty
	@Override
	public boolean isEmpty() {
		return getCount() == 0 || (getCount() == 1 && getItem(0) instanceof PlaceholderFile);
	}

	/**
	 * This is used to return custom view. this will return views with creator except null;
	 *
	 * @param position    the postion of current item
	 * @param convertView used by system
	 * @param parent      This will return parent view
	 * @return if creator exist then return creator view otherwise system layout inflater view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null entry gets the stock ArrayAdapter row, with no icon, size or selection handling.
		final File item = super.getItem(position);
		if (item == null) {
			return super.getView(position, convertView, parent);
		}

		final boolean isSelected = this.selectedFiles.get(item.hashCode(), null) != null;

		if (this.viewProvider != null) {
			return this.viewProvider.createView(item, isSelected, false, convertView, parent, LayoutInflater.from(getContext()));
		}

		final ViewGroup rowView  = (ViewGroup) super.getView(position, convertView, parent);
		final TextView  txtTitle = rowView.findViewById(IdResources.text);
		final TextView  txtSize  = rowView.findViewById(IdResources.txt_size);
		final TextView  txtDate  = rowView.findViewById(IdResources.txt_date);

		Drawable icon = null;

		// Rows are recycled, so the date view is made visible again before a folder row may hide
		// it.
		txtDate.setVisibility(View.VISIBLE);
		txtTitle.setText(item.getName());

		if (item.isDirectory()) {
			// Each row gets a fresh drawable built from the shared icon's constant state; the
			// mutate() call further down then detaches it before any hidden-file filter is
			// applied.
			icon = this.folderIcon.getConstantState().newDrawable();
			txtSize.setText("");
			// File.lastModified returns 0 when the time cannot be read, so the date is hidden
			// instead of showing the epoch.
			if (item.lastModified() == 0) {
				txtDate.setVisibility(View.GONE);
			} else {
				txtDate.setText(this.dateFormat.format(new Date(item.lastModified())));
			}
		} else {
			if (this.showAppIcons) {
				final Context context = getContext();
				final Uri     uri     = Uri.fromFile(item);
				final Intent  intent  = new Intent(Intent.ACTION_VIEW);
				String mimeType;
				if (uri.getScheme().equals("content")) {
					mimeType = context.getApplicationContext().getContentResolver().getType(uri);
				} else {
					// The MIME type is guessed from the lower-cased extension; an unknown
					// extension gives null, and the intent then carries no type.
					final String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
					mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
				}
				intent.setDataAndType(uri, mimeType);

				// Use the icon of the first app that can open this file
				final PackageManager        packageManager = context.getPackageManager();
				final Iterator<ResolveInfo> handlers       = packageManager.queryIntentActivities(intent, 0).iterator();
				// With no matching activity the icon stays null, and the generic file icon is used
				// below.
				icon = handlers.hasNext() ? handlers.next().loadIcon(packageManager) : null;
				if (icon != null) {
					// ScaledDrawable fixes its bounds at 24x24 dp, so app icons of any source size
					// appear at the same size.
					icon = new ScaledDrawable(icon, 24, 24);
				}
			}
			Drawable unwrapped = icon == null ?
				this.fileIcon : icon;
			Drawable newDrawable = unwrapped.getConstantState().newDrawable();
			final long          fileSize   = item.length();
			// The pattern "###.#" prints at most one decimal and drops it when it is zero, so 2.0
			// shows as "2".
			final DecimalFormat sizeFormat = new DecimalFormat("###.#");
			String sizeSuffix = " KB";
			float  size;
			// Sizes of 1024 bytes or less show as "0 KB"; above that, each step divides by 1024.
			// Example: 5,000,000 bytes gives 4882.8 KB, which is then 4.768 and is shown as "4.8
			// MB".
			if (fileSize > 1024) {
				size = fileSize / 1024f;
				if (size > 1024) {
					size /= 1024f;
					if (size > 1024) {
						size /= 1024f;
						sizeSuffix = " GB";
					} else {
						sizeSuffix = " MB";
					}
				}
			} else {
				size = 0f;
			}
			txtSize.setText(sizeFormat.format(size) + sizeSuffix);
			txtDate.setText(this.dateFormat.format(new Date(item.lastModified())));
			icon = newDrawable;
		}

		// Hidden files get their icon washed with half-transparent white; mutate() keeps the
		// filter off other rows that share the same source drawable.
		if (item.isHidden()) {
			final PorterDuffColorFilter filter = new PorterDuffColorFilter(0x80FFFFFF, PorterDuff.Mode.SRC_ATOP);
			icon.mutate().setColorFilter(filter);
		}
		txtTitle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

		View rowContainer = rowView.findViewById(IdResources.root);
		// Only a row with no background gets the default one, so a recycled row keeps the drawable
		// it already has.
		if (rowContainer.getBackground() == null) {
			rowContainer.setBackgroundResource(ColorResources.li_row_background);
		}
		final Drawable bg = rowContainer.getBackground();

		// The filter is cleared on unselected rows because a recycled view may still carry the
		// tint from an earlier selected row.
		if (!isSelected) {
			bg.clearColorFilter();
		} else {
			bg.setColorFilter(this.selectionTint);
		}

		return rowView;
	}
}
