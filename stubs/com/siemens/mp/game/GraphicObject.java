/*
 * Stand-in for the Siemens phone's game API: the base type of what a
 * GraphicObjectManager holds and paints. Bitmaps are 1 bit a pixel, the
 * leftmost pixel in the high bit, a set bit black.
 */
package com.siemens.mp.game;

import javax.microedition.lcdui.Graphics;

public abstract class GraphicObject {
	boolean visible = true;

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	// Paints the object on a picture of the given size.
	abstract void paint(Graphics g, int width, int height);

	static boolean bit(byte[] bitmap, int offset, int index) {
		return (bitmap[offset + index / 8] & (0x80 >> (index % 8))) != 0;
	}

	static int colour(boolean black) {
		return black ? 0xFF000000 : 0xFFFFFFFF;
	}
}
