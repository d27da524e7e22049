/*
 * Stand-in for the Siemens phone's 1 bit picture: draws on the Image it
 * wraps (colour 1 black, 0 white) and puts it on the emulator's screen.
 */
package com.siemens.mp.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

public class ExtendedImage {
	Image image;
	Graphics graphics;

	public ExtendedImage(Image image) {
		this.image = image;
		graphics = image.getGraphics();
	}

	public Image getImage() {
		return image;
	}

	public void clear(byte colour) {
		graphics.setColor(GraphicObject.colour(colour == 1));
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
	}

	public void setPixel(int x, int y, byte colour) {
		graphics.setColor(GraphicObject.colour(colour == 1));
		graphics.fillRect(x, y, 1, 1);
	}

	// Draws the picture at canvas position (x, y) and waits one frame of the phone's display.
	public void blitToScreen(int x, int y) {
		J2SEDeviceDisplay display = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
		Rectangle canvas = display.getDisplayPaintable();
		// the emulator makes its screen picture once the canvas is first shown
		if (display.getDisplayImage() != null) {
			Graphics screen = display.getDisplayImage().getGraphics();
			screen.setClip(canvas.x, canvas.y, canvas.width, canvas.height);
			screen.drawImage(image, canvas.x + x, canvas.y + y, Graphics.TOP | Graphics.LEFT);
			display.repaint(0, 0, canvas.width, canvas.height);
		}
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
		}
	}
}
