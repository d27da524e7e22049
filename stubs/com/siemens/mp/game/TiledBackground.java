/*
 * Stand-in for the Siemens phone's tiled background: 8x8 tiles of 8 bytes,
 * each map byte naming a tile; the map pixel set by setPositionInMap lands
 * at the picture's top-left.
 */
package com.siemens.mp.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TiledBackground extends GraphicObject {
	byte[] tiles;
	byte[] mask;
	byte[] map;
	int mapWidth;
	int mapHeight;
	int x;
	int y;

	public TiledBackground(byte[] tiles, byte[] mask, byte[] map, int mapWidth,
			int mapHeight) {
		this.tiles = tiles;
		this.mask = mask;
		this.map = map;
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;
	}

	public void setPositionInMap(int x, int y) {
		this.x = x;
		this.y = y;
	}

	void paint(Graphics g, int width, int height) {
		int[] rgb = new int[width * height];
		for (int i = 0; i < rgb.length; i++) {
			int mapX = x + i % width;
			int mapY = y + i / width;
			if (mapX >= 0 && mapY >= 0 && mapX < mapWidth * 8 && mapY < mapHeight * 8) {
				int index = (map[mapY / 8 * mapWidth + mapX / 8] & 0xFF) * 64
						+ mapY % 8 * 8 + mapX % 8;
				if (mask == null || bit(mask, 0, index)) {
					rgb[i] = colour(bit(tiles, 0, index));
				}
			}
		}
		g.drawImage(Image.createRGBImage(rgb, width, height, true), 0, 0,
				Graphics.TOP | Graphics.LEFT);
	}
}
