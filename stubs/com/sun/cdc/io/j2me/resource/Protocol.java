/*
 * Stand-in for the Siemens phone's "resource:" connection, which reads a file
 * of the MIDlet jar: "resource:Astro\\res\\x" reads Astro/res/x from the class path.
 */
package com.sun.cdc.io.j2me.resource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.InputConnection;

import com.sun.cdc.io.ConnectionBaseInterface;

public class Protocol implements ConnectionBaseInterface, InputConnection {
	String name;

	public Connection openPrim(String name, int mode, boolean timeouts) {
		this.name = "/" + name.replace('\\', '/');
		return this;
	}

	public InputStream openInputStream() throws IOException {
		InputStream stream = Protocol.class.getResourceAsStream(name);
		if (stream == null) {
			throw new IOException(name + " not found");
		}
		return stream;
	}

	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	public void close() {
	}
}
