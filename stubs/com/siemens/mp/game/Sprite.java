/*
 * Stand-in for the Siemens phone's animated sprite: the frames stand one
 * after another in the pixel and mask arrays; a null mask draws every pixel.
 */
package com.siemens.mp.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends GraphicObject {
	byte[] pixels;
	byte[] mask;
	int pixelOffset;
	int maskOffset;
	int width;
	int height;
	int frame;
	int x;
	int y;

	public Sprite(byte[] pixels, int pixelOffset, int width, int height,
			byte[] mask, int maskOffset, int frameCount) {
		this.pixels = pixels;
		this.pixelOffset = pixelOffset;
		this.width = width;
		this.height = height;
		this.mask = mask;
		this.maskOffset = maskOffset;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getFrame() {
		return frame;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	void paint(Graphics g, int pictureWidth, int pictureHeight) {
		int[] rgb = new int[width * height];
		int first = frame * width * height;
		for (int i = 0; i < rgb.length; i++) {
			if (mask == null || bit(mask, maskOffset, first + i)) {
				rgb[i] = colour(bit(pixels, pixelOffset, first + i));
			}
		}
		g.drawImage(Image.createRGBImage(rgb, width, height, true), x, y,
				Graphics.TOP | Graphics.LEFT);
	}
}
