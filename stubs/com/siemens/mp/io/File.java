/*
 * Stand-in for the Siemens phone's flat file store: one file per name in the
 * working directory, reached through the descriptor that open returns.
 */
package com.siemens.mp.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class File {
	Vector files = new Vector();

	// Opens the file, creating it when missing.
	public int open(String name) throws IOException {
		files.addElement(new RandomAccessFile(name, "rw"));
		return files.size() - 1;
	}

	// Answers the number of bytes read, 0 at the end of the file.
	public int read(int id, byte[] buffer, int offset, int length) throws IOException {
		int count = ((RandomAccessFile) files.elementAt(id)).read(buffer, offset, length);
		return count < 0 ? 0 : count;
	}

	public void write(int id, byte[] buffer, int offset, int length) throws IOException {
		((RandomAccessFile) files.elementAt(id)).write(buffer, offset, length);
	}

	public void close(int id) throws IOException {
		((RandomAccessFile) files.elementAt(id)).close();
	}

	// A missing file is left as it is.
	public void delete(String name) {
		new java.io.File(name).delete();
	}
}
