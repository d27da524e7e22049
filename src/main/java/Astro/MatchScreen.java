/*
 * Builds the match form for one profile. Its title is the selected profile's name, and for every
 * other profile it appends the sign image on the left, the name, and a note image on the right.
 * The note comes from looking up the selected and the other sign in compatibilityTable.
 * loadNoteImages and ProfileListScreen.loadSignImages must run first.
 */
package Astro;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// 	    MATCH SCREEN
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// Compatibility matrix with images.
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
class MatchScreen {
	static Image[] noteImages;

	/**
	 * The row is the selected profile's sign and the column is the other's; values run from 1 to
	 * 10 and index noteImages directly.
	 */
	static int[][] compatibilityTable = { 
		{ 3, 2, 4, 2, 5, 2, 5, 1, 6, 8, 1, 7 }, // Aries
		{ 2, 3, 2, 6, 8, 5, 2, 1, 8, 6, 1, 4 }, // Taurus
		{ 4, 2, 4, 7, 3, 3, 5, 7, 4, 7, 5, 9 }, // Gemini
		{ 2, 6, 7, 4, 3, 2, 1, 2, 8, 3, 1, 5 }, // Cancer
		{ 5, 8, 3, 3, 4, 7, 6, 2, 4, 8, 1, 8 }, // Leo 
		{ 2, 5, 3, 2, 7, 5, 2, 6, 3, 6, 10, 2 },// Virgo
		{ 5, 2, 5, 1, 6, 2, 3, 9, 5, 3, 4, 7 }, // Libra
		{ 1, 1, 7, 2, 2, 6, 9, 2, 2, 4, 7, 4 }, // Scorpio
		{ 6, 8, 4, 8, 4, 3, 5, 2, 5, 3, 1, 3 }, // Sagittarius
		{ 8, 6, 7, 3, 8, 6, 3, 4, 3, 3, 7, 4 }, // Capricorn
		{ 1, 1, 5, 1, 1, 10, 4, 7, 1, 7, 4, 2 },// Aquarius
		{ 7, 4, 9, 5, 8, 2, 7, 4, 3, 4, 2, 3 }  // Pisces
	};

	static int index;
	
	static ProfileEntry other;
	static ProfileEntry selected;
	Form form;
	static ImageItem signImageItem;
	static StringItem nameItem;
	static ImageItem noteItem;

	static void loadNoteImages() {
	    try {
		// Loads note0.png through note13.png; a failure stops the loop and leaves the later slots
		// null.
		noteImages = new Image[14];
		for (index = 0; index < 14; index++)
		    noteImages[index] = Image.createImage("/Astro/res/note" + index
			    + ".png");
	    } catch (Exception ex) {
		System.out.println("Error while reading png file");
	    }
	}

	MatchScreen(int selectedIndex) {
	    	selected = (ProfileEntry) MainCanvas.profiles.elementAt(selectedIndex);
		form = new Form(selected.name);
		for (index = 0; index < MainCanvas.profiles.size(); index++) {
			if (index != selectedIndex) {
				other = (ProfileEntry) MainCanvas.profiles.elementAt(index);
				nameItem = new StringItem("", other.name);
				signImageItem = new ImageItem(null, ProfileListScreen.signImages[other.signIndex],
						ImageItem.LAYOUT_LEFT, null);
				
				// For example, a selected Aries (0) against a Leo (4) gives
				// compatibilityTable[0][4] = 5, which shows note5.png.
				noteItem= new ImageItem(null, noteImages[compatibilityTable[selected.signIndex][other.signIndex]], 
						ImageItem.LAYOUT_RIGHT, null);
				
				//set images and append
				form.append(signImageItem);
				form.append(nameItem);
				form.append(noteItem);
			}
		}
	}
}
