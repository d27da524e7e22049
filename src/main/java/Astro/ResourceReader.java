/*
 * Reads packaged binary resources through one shared static stream: open it, read the fields in
 * order, then close it. Errors are printed rather than thrown, so callers carry on with whatever
 * the buffers hold.
 */
package Astro;

import java.io.InputStream;

import javax.microedition.io.Connector;

class ResourceReader {
    static byte[] byteBuffer = new byte[1];
    static byte[] shortBuffer = new byte[2];
    static InputStream stream = null;
    static int value;

    static void open(String resourceName) {
		stream = null;
		System.gc();
		
		try {
		    stream = Connector.openInputStream("resource:Astro\\res\\"
			    + resourceName);
		} catch (Exception e) {
		    System.out.println("Error while opening file " + resourceName);
		}
    }

    static void close() {
		if (stream != null) {
		    try {
		    	stream.close();
		    	stream = null;
		    } catch (Exception e) {
		    	System.out.println("Error while closing file");
		    }
		}
    }

    static void readInto(byte[] buffer, int count) {
	try {
	    stream.read(buffer, 0, count);
	} catch (Exception e) {
	    System.out
		    .println("Error while reading : " + count + " Bytes Unread...");
	}
    }

    /**
     * If the allocation fails, the read fails too and null is returned; both errors are only
     * printed.
     */
    static byte[] readBytes(int count) {
	System.gc();
	byte[] buffer = null;
	System.gc();
	try {
	    System.gc();
	    buffer = new byte[count];
	    System.gc();
	} catch (OutOfMemoryError e) {
	    System.out.println("Error While allocating " + count + " bytes...");
	}
	try {
	    System.gc();
	    stream.read(buffer);
	    System.gc();
	} catch (Exception e) {
	    System.out.println("Error while reading file");
	}
	System.gc();
	return buffer;
    }

    static int readUnsignedByte() {
	try {
	    stream.read(byteBuffer);
	} catch (Exception e) {
	    System.out.println("Error while reading char");
	}
	// Maps Java's signed byte to the range 0 to 255, so -1 becomes 255.
	value = byteBuffer[0] < 0 ? byteBuffer[0] + 256 : byteBuffer[0];
	return value;
    }

    static int readUnsignedShort() {
	try {
	    stream.read(shortBuffer);
	} catch (Exception e) {
	    System.out.println("Error while reading short int");
	}
	// Little-endian: the second byte is the high one. For bytes 0x80, 0x01 the sum is 256 - 128 =
	// 128, and adding 256 for the negative low byte gives 384, which is 0x0180.
	value = (shortBuffer[1] << 8) + shortBuffer[0];
	if (shortBuffer[0] < 0) {
	    value += 256;
	}
	return value;
    }
}
