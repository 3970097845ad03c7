package com.dalretec.gbd.files;

import java.io.InputStream;

/**
 * A file by its path. Doubled slashes, as in "bg//name", are collapsed.
 */
public abstract class FileHandle {
	protected final String path;

	protected FileHandle(String path) {
		// Slashes are collapsed once, here, so path() and every subclass see only the collapsed
		// form.
		this.path = path.replaceAll("/+", "/");
	}

	public String path() {
		return path;
	}

	/** The file's length in bytes. */
	public abstract long length();

	/** A stream that holds the whole file, so that one read fills a buffer of length(). */
	public abstract InputStream read();
}
