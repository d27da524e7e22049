/*
 * Provides the shared drawing setup for the canvases: one GraphicObjectManager and one 104 by 80
 * ExtendedImage back buffer. Both are created by the first canvas built and kept in static fields.
 * A hidden flag follows the platform's show and hide notifications, so loops can skip drawing.
 * loadTiledBackground reads a tile map resource and records its size in static fields, which
 * callers read right after it returns.
 */
package Astro;

import com.siemens.mp.game.ExtendedImage;
import com.siemens.mp.game.GraphicObjectManager;
import com.siemens.mp.game.TiledBackground;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

abstract class SceneCanvas extends Canvas {
    static GraphicObjectManager objectManager;
    static ExtendedImage extendedBuffer;
    static Image bufferImage;
    static boolean hidden;
    /**
     * Static, so only the first canvas built creates the manager and the buffer.
     */
    static boolean needsInit = true;
    static int canvasWidth;
    static int canvasHeight;
    static int mapWidth;
    static int mapHeight;
    static int hasAlpha;
    static int tileCount;
    int elapsedTicks;
    long lastTime;
    int pendingFrames;
    boolean active = false;
    int frameCounter = 0;

    SceneCanvas() {
		hidden = true;
		if (needsInit) {
		    initGraphics();
		}
		hidden = false;
    }

    public void hideNotify() {
    	hidden = true;
    }

    public void showNotify() {
    	hidden = false;
    }

    void hideScreen() {
    	hidden = true;
    	System.gc();
    }

    public void markShown() {
    	hidden = false;
    }

    public void tick() {
    }

    // Creates the graphic object manager and the back buffer.
    // Runs only once.
    void initGraphics() {
		System.gc();
		objectManager = new GraphicObjectManager();
		System.gc();
		System.gc();
		bufferImage = Image.createImage(104, 80);
		System.gc();
		extendedBuffer = new ExtendedImage(bufferImage);
		System.gc();
		canvasHeight = getHeight();
		canvasWidth = getWidth();
	
		needsInit = false;
    }

    public static TiledBackground loadTiledBackground(String fileName,
	    byte[] mapData, byte[] tileData, byte[] alphaData) {
	mapData = tileData = alphaData = null;
	System.gc();
	TiledBackground bg = null;
	System.gc();
	System.gc();
	
	ResourceReader.open(fileName);
	
	// Resource layout: width and height as unsigned shorts, width*height map bytes, a tile count,
	// eight bytes per tile, an alpha flag byte and, when the flag is 1, eight alpha bytes per
	// tile.
	mapWidth = ResourceReader.readUnsignedShort();
	mapHeight = ResourceReader.readUnsignedShort();
	System.gc();
	mapData = new byte[mapWidth * mapHeight];
	System.gc();
	ResourceReader.readInto(mapData, mapWidth * mapHeight);
        System.gc();
	
	tileCount = ResourceReader.readUnsignedShort();
        System.gc();
	tileData = new byte[tileCount * 8];
        System.gc();
	ResourceReader.readInto(tileData, tileCount * 8);
        System.gc();
	
	hasAlpha = ResourceReader.readUnsignedByte();
	// Any other flag value leaves alphaData null, so the background is built without alpha.
	if (hasAlpha == 1) {
            System.gc();
	    alphaData = new byte[tileCount * 8];
            System.gc();
	    ResourceReader.readInto(alphaData, tileCount * 8);
	}
        System.gc();
	ResourceReader.close();
	System.gc();
	
	bg = null;
	System.gc();
	bg = new TiledBackground(tileData, alphaData, mapData, mapWidth, mapHeight);
	System.gc();
	System.gc();

	return bg;
    }
}
