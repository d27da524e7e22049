/*
 * Handles profile creation in two steps: a Form asks for a name, then a tiled grid of the twelve
 * signs lets the user pick one with a blinking cursor. loadAssets must run once before enter.
 * enter puts the grid background and cursor sprite into the shared object manager, and exit takes
 * them out. render draws the grid plus the name and dates of the highlighted sign on each frame.
 * handleKey moves the selection, or on fire stores a new ProfileEntry and returns to the menu.
 */
package Astro;

import com.siemens.mp.game.ExtendedImage;
import com.siemens.mp.game.TiledBackground;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// 	NEW PROFILE SCREEN
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// Displays name request and picture grid
// Holds name field and image selection logic
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
class NewProfileScreen  {
	
	/**
	 * Indexed by selectedIndex, in the same order as the sign images and the compatibility rows.
	 */
	String[] signNames = {
			"Aries", "Taurus", "Gemini", "Cancer",
			"Leo", "Virgo", "Libra", "Scorpio",
			"Sagittarius", "Capricorn", "Aquarius", "Pisces"
	};
	
	String[] signDates = {
			"21.03 - 19.04", "20.04 - 20.05", "21.05 - 21.06", "22.06 - 22.07",
			"23.07 - 22.08", "23.08 - 22.09", "23.09 - 22.10", "23.10 - 21.11",
			"22.11 - 21.12", "22.12 - 19.01", "20.01 - 18.02", "19.02 - 20.03"
	};
	
	static byte[] selectMapData;
	static byte[] selectTileData;
	static byte[] selectAlphaData;

	static TiledBackground background;
	static SpriteAsset cursorSprite;
	static Font boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
	static Font plainFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	Form form;
	TextField nameField;
	/**
	 * Copied from nameField when OK is pressed; the sign grid is entered only when the copied name
	 * is not empty.
	 */
	String enteredName;
	int selectedIndex = 0;
	int frameCounter = 0;
	int frameInterval = 2;

	static void loadAssets() {
		background = SceneCanvas.loadTiledBackground("select.bin",
				selectMapData, selectTileData, selectAlphaData);
		cursorSprite = new SpriteAsset("selected.bin");
	}

	NewProfileScreen() {
		nameField = new TextField("Name :", "", 20, TextField.ANY);
		form = new Form("New Profile");
		form.append(nameField);
	}

	void enter() {
		background.setPositionInMap(0, 0);
		cursorSprite.sprite.setVisible(true);
		cursorSprite.sprite.setFrame(0);
		SceneCanvas.objectManager.addObject(background);
		SceneCanvas.objectManager.addObject(cursorSprite.sprite);
	}

	void exit() {
		SceneCanvas.objectManager.deleteObject(background);
		SceneCanvas.objectManager.deleteObject(cursorSprite.sprite);
	}

	public void render(ExtendedImage ei) {
	    ei.clear((byte) 1);
	    // With frameInterval 2, the cursor advances one animation frame on every second render and
	    // wraps at frameCount.
	    if (++frameCounter >= frameInterval) {
	        cursorSprite.sprite.setFrame((cursorSprite.sprite.getFrame() + 1) % 
	                cursorSprite.frameCount);
	        frameCounter = 0;
	    }
	    // The grid is 4 columns by 3 rows of 21 by 18 pixel cells. Index 5 gives column 1 and row
	    // 1, so x = 28 and y = 19.
	    cursorSprite.sprite.setPosition(7 + 21 * (selectedIndex % 4), 
	            1 + 18 * (selectedIndex / 4));
	    
	    SceneCanvas.objectManager.paint(ei, 0, 0);
	    Graphics g = ei.getImage().getGraphics();
	    g.setFont(boldFont);
	    g.drawString(signNames[selectedIndex], 50, 59, Graphics.TOP | Graphics.HCENTER);
	    g.setFont(plainFont);
	    g.drawString(signDates[selectedIndex], 50, 80, Graphics.BOTTOM | Graphics.HCENTER);
	    ei.blitToScreen(0, 0);
	}

	
	void handleKey(int keyCode, int gameAction) {
		switch (gameAction) {
		case Canvas.RIGHT:
			selectedIndex = (selectedIndex + 1) % 12;
			break;
		case Canvas.LEFT:
			// Java's remainder keeps the sign, so from index 0 this gives -1, and UP gives -4. The
			// check at the end adds 12, giving 11 and 8.
			selectedIndex = (selectedIndex - 1) % 12;
			break;
		case Canvas.UP:
			selectedIndex = (selectedIndex - 4) % 12;
			break;
		case Canvas.DOWN:
			selectedIndex = (selectedIndex + 4) % 12;
			break;
		case Canvas.FIRE:
			// Removes the grid from the object manager before the menu sprites are added back.
			exit();
			MainCanvas.profiles.addElement(new ProfileEntry(enteredName, selectedIndex));
			CMidlet.mainCanvas.addMainCommands();
			CMidlet.mainCanvas.menu.addSprites();
			MainCanvas.state = MainCanvas.STATE_MENU;
			break;
		}

		if (selectedIndex < 0)
			selectedIndex += 12;
	}

}
