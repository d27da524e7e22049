/*
 * Loads a multi-frame sprite from a resource and keeps it with its frame data and size. A second
 * constructor builds a new Sprite from another asset's image and mask arrays, sharing those arrays
 * rather than copying them.
 */
package Astro;

import com.siemens.mp.game.Sprite;

class SpriteAsset {
    byte[] imageData;
    byte[] maskData;
    Sprite sprite;
    int width;
    int height;
    int frameCount;
    int frameDelay;
    int frameIndex;
    static int hasMask;

    public SpriteAsset(SpriteAsset template) {
	System.gc();
	this.imageData = template.imageData;
	this.maskData = template.maskData;
	this.frameCount = template.frameCount;
	this.width = template.width;
	this.height = template.height;
	this.frameIndex = template.frameIndex;
	this.frameDelay = template.frameDelay;
	try {
	    sprite = null;
	    System.gc();
	    sprite = new Sprite(imageData, 0, width, height,
		    maskData, 0, frameCount);
	    System.gc();
	} catch (Exception e) {
	    System.out.println("Error while creating sprite " + template);
	    return;
	}
	System.gc();
    }

    SpriteAsset(String resourceName) {
	System.gc();
	ResourceReader.open(resourceName);
	width = ResourceReader.readUnsignedShort();
	height = ResourceReader.readUnsignedShort();
	frameCount = ResourceReader.readUnsignedShort();
	imageData = null;
	System.gc();
	// One byte holds eight pixels of a row, so a 16 by 16 sprite with 4 frames reads 16/8*16*4 =
	// 128 bytes.
	imageData = ResourceReader.readBytes(width / 8 * height * frameCount);
	System.gc();
	maskData = null;
	System.gc();
	// The mask is the same size as the image data and is read only when this flag byte is 1;
	// otherwise maskData stays null.
	hasMask = ResourceReader.readUnsignedByte();
	if (hasMask == 1) {
	    maskData = ResourceReader.readBytes(width / 8 * height * frameCount);
	}
	System.gc();
	try {
	    sprite = null;
	    System.gc();
	    sprite = new Sprite(imageData, 0, width, height, maskData, 0, frameCount);
	    System.gc();
	} catch (Exception e) {
	    System.out.println("Error while creating sprite " + resourceName);
	    return;
	}
	ResourceReader.close();
	System.gc();
    }

    void release() {
	System.gc();
	imageData = null;
	System.gc();
	maskData = null;
	System.gc();
	sprite = null;
	System.gc();
    }
}
