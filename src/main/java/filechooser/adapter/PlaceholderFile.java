package filechooser.adapter;

import java.io.File;

/**
 * An entry that stands for no file; a list holding only one counts as empty.
 */
public class PlaceholderFile extends File {
	/**
	 * Constructing a File creates nothing on disk; the name serves only as a label.
	 */
	public PlaceholderFile(String name) {
		super(name);
	}
}
