/*
 * Shows the disclaimer as a tiled background that scrolls one pixel per call. The constructor
 * loads the map and adds it to the shared object manager. MainCanvas renders it, scrolls while
 * scrollDown returns true, then calls release to remove it.
 */
package Astro;

import com.siemens.mp.game.ExtendedImage;
import com.siemens.mp.game.TiledBackground;

// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// 	 DISCLAIMER SCREEN
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// Scrolling text.
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
class DisclaimerScreen {
	
	static byte[] tileData;
	static byte[] mapData;
	static byte[] alphaData;
	static TiledBackground background;
	int scrollY, pixelWidth, pixelHeight;

	DisclaimerScreen() {
		System.gc();
		background = SceneCanvas.loadTiledBackground("disclaimer.bin",
				mapData, tileData, alphaData);
		System.gc();
		pixelWidth = SceneCanvas.mapWidth * 8;
		pixelHeight = SceneCanvas.mapHeight * 8;
		scrollY = 0;
		background.setPositionInMap(0, scrollY);
		SceneCanvas.objectManager.addObject(background);
	}
	
	boolean scrollDown() {
		// Stops once the view's bottom edge meets the map's bottom, given the 80-pixel-high back
		// buffer; a map 160 pixels tall gives a last scrollY of 80.
		if (scrollY < pixelHeight - 80) {
			scrollY += 1;
			background.setPositionInMap(0, scrollY);
			return true;
		} else {
			return false;
		}
	}

	void release() {
		mapData = null;
		tileData = null;
		alphaData = null;
		SceneCanvas.objectManager.deleteObject(background);
		System.gc();
	}

	void render(ExtendedImage ei) {
		SceneCanvas.objectManager.paint(ei, 0, 0);
		ei.blitToScreen(0, 0);
	}

}
