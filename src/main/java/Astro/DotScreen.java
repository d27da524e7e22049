/*
 * Draws an animated title screen into an ExtendedImage on each draw call. A center point moves by
 * the direction that key game actions set, and stays inside the canvas. Seven dots, stored in
 * 8-bit fixed point, drift away from it and respawn at random once they leave the canvas. The
 * title sprite plays its frames forward and back after a random pause, while the menu sprite does
 * so continuously. addSprites must run first so that the shared object manager paints both
 * sprites.
 */
package Astro;

import javax.microedition.lcdui.Canvas;

import com.siemens.mp.game.ExtendedImage;

/**
 * Title screen: dots stream away from a movable center point while the
 * title and menu sprites animate.
 */
class DotScreen {
	static final int DOT_COUNT = 7;

	int[] dotX = new int[DOT_COUNT];
	int[] dotY = new int[DOT_COUNT];
	int[] stepX = new int[DOT_COUNT];
	int[] stepY = new int[DOT_COUNT];
	int centerX = SceneCanvas.canvasWidth / 2;
	int centerY = SceneCanvas.canvasHeight / 2;
	int dirX;
	int dirY;

	int tickCount;
	int tickLimit;
	boolean reverse;
	int frameStep;
	int frameTicks;
	int frameDelay;
	int menuFrameStep;
	int menuTicks;
	int menuDelay;

	SpriteAsset titleSprite;
	SpriteAsset menuSprite;

	/**
	 * These are static loop scratch values, so all instances share them.
	 */
	static int dotIndex;
	static int dotPixelX;
	static int dotPixelY;

	DotScreen() {
		for (dotIndex = 0; dotIndex < DOT_COUNT; dotIndex++) {
			respawnDot(dotIndex);
		}

		titleSprite = new SpriteAsset("title.bin");
		menuSprite = new SpriteAsset("menu.bin");
		titleSprite.sprite.setPosition(0, 0);
		menuSprite.sprite.setPosition(75, 67);

		tickCount = 0;
		tickLimit = 30;
		frameTicks = 0;
		frameDelay = 1;
		menuTicks = 0;
		menuDelay = 2;
		reverse = false;
	}

	void addSprites() {
		SceneCanvas.objectManager.addObject(titleSprite.sprite);
		SceneCanvas.objectManager.addObject(menuSprite.sprite);
		titleSprite.sprite.setVisible(true);
		menuSprite.sprite.setVisible(true);
	}

	void removeSprites() {
		SceneCanvas.objectManager.deleteObject(titleSprite.sprite);
		SceneCanvas.objectManager.deleteObject(menuSprite.sprite);
	}

	/**
	 * Each key sets only one axis, so UP followed by LEFT moves the center diagonally until
	 * resetDirection clears both axes.
	 */
	void setDirection(int keyCode, int gameAction) {
		switch (gameAction) {
		case Canvas.UP:
			dirY = -5;
			break;
		case Canvas.LEFT:
			dirX = -5;
			break;
		case Canvas.RIGHT:
			dirX = 5;
			break;
		case Canvas.DOWN:
			dirY = 5;
			break;
		default:
			break;
		}
	}

	void resetDirection(int keyCode, int gameAction) {
		dirX = 0;
		dirY = 0;
	}

	void onKey(int keyCode, int gameAction) {
		setDirection(keyCode, gameAction);
	}

	// Positions are kept in 8-bit fixed point; a dot never starts exactly on the center.
	void respawnDot(int i) {
		dotX[i] = Math.abs(CMidlet.random.nextInt() % SceneCanvas.canvasWidth) << 8;
		dotY[i] = Math.abs(CMidlet.random.nextInt() % SceneCanvas.canvasHeight) << 8;
		if (dotX[i] >> 8 == SceneCanvas.canvasWidth / 2) {
			dotX[i]++;
		}
		if (dotY[i] >> 8 == SceneCanvas.canvasHeight / 2) {
			dotY[i]++;
		}
	}

	public void draw(ExtendedImage image) {
		image.clear((byte) 1);
		if (centerX + dirX >= 0 && centerX + dirX < SceneCanvas.canvasWidth) {
			centerX += dirX;
		}
		if (centerY + dirY >= 0 && centerY + dirY < SceneCanvas.canvasHeight) {
			centerY += dirY;
		}
		image.setPixel(centerX, centerY, (byte) 0);
		for (dotIndex = 0; dotIndex < DOT_COUNT; dotIndex++) {
			// Each step is a tenth of the dot's fixed-point offset from the center, so dots speed
			// up as they move away. A dot 20 px right of the center moves 5120/10 = 512, which is
			// 2 px, and then 563 on the next frame.
			stepX[dotIndex] = (dotX[dotIndex] - (centerX << 8)) / 10;
			stepY[dotIndex] = (dotY[dotIndex] - (centerY << 8)) / 10;
			dotX[dotIndex] += stepX[dotIndex];
			dotY[dotIndex] += stepY[dotIndex];
			if (dotX[dotIndex] >> 8 >= SceneCanvas.canvasWidth || dotX[dotIndex] < 0) {
				respawnDot(dotIndex);
			}
			if (dotY[dotIndex] >> 8 >= SceneCanvas.canvasHeight || dotY[dotIndex] < 0) {
				respawnDot(dotIndex);
			}
			dotPixelX = dotX[dotIndex] >> 8;
			dotPixelY = dotY[dotIndex] >> 8;
			// Draws a five-pixel plus sign; near an edge, some of its arms fall outside the
			// canvas.
			image.setPixel(dotPixelX, dotPixelY, (byte) 0);
			image.setPixel(dotPixelX + 1, dotPixelY, (byte) 0);
			image.setPixel(dotPixelX - 1, dotPixelY, (byte) 0);
			image.setPixel(dotPixelX, dotPixelY + 1, (byte) 0);
			image.setPixel(dotPixelX, dotPixelY - 1, (byte) 0);
		}

		// Counts tickLimit calls, then steps the title one frame per frameDelay calls up to its
		// last frame and back to 0. After that it picks a new pause of 10 to 39 calls, because
		// abs(n % 30) is 0 to 29.
		if (tickCount == tickLimit) {
			frameTicks++;
			if (frameTicks == frameDelay) {
				if (titleSprite.sprite.getFrame() == 0) {
					frameStep = 1;
				}
				if (titleSprite.sprite.getFrame() == titleSprite.frameCount - 1) {
					frameStep = -1;
					reverse = true;
				}
				titleSprite.sprite.setFrame(titleSprite.sprite.getFrame() + frameStep);
				frameTicks = 0;

				if (titleSprite.sprite.getFrame() == 0 && reverse) {
					tickCount = 0;
					tickLimit = Math.abs(CMidlet.random.nextInt() % 30) + 10;
					reverse = false;
				}
			}
		} else {
			tickCount++;
		}

		menuTicks++;
		// With menuDelay 2, the menu frame changes on every second call and reverses at either
		// end.
		if (menuTicks == menuDelay) {
			if (menuSprite.sprite.getFrame() == 0) {
				menuFrameStep = 1;
			}
			if (menuSprite.sprite.getFrame() == menuSprite.frameCount - 1) {
				menuFrameStep = -1;
			}
			menuSprite.sprite.setFrame(menuSprite.sprite.getFrame() + menuFrameStep);
			menuTicks = 0;
		}

		// Sprites are painted over the dots before the whole image is copied to the screen.
		SceneCanvas.objectManager.paint(image, 0, 0);
		image.blitToScreen(0, 0);
	}
}
