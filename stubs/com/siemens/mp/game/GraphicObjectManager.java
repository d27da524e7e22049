/*
 * Stand-in for the Siemens phone's graphic object manager: paints every
 * visible object added, in the order added.
 */
package com.siemens.mp.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GraphicObjectManager {
	Vector objects = new Vector();

	public synchronized void addObject(GraphicObject object) {
		objects.addElement(object);
	}

	public synchronized void deleteObject(GraphicObject object) {
		objects.removeElement(object);
	}

	public synchronized void paint(ExtendedImage image, int x, int y) {
		Graphics g = image.getImage().getGraphics();
		g.translate(x, y);
		for (int i = 0; i < objects.size(); i++) {
			GraphicObject object = (GraphicObject) objects.elementAt(i);
			if (object.visible) {
				object.paint(g, image.getImage().getWidth(), image.getImage().getHeight());
			}
		}
	}
}
