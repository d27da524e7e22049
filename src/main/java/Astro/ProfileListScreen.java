/*
 * Builds an implicit List with one entry per stored profile, showing its name and sign image.
 */
package Astro;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// 	 PROFILE LIST SCREEN
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// List of all profiles stored
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
class ProfileListScreen  {
	
	static Image[] signImages;
	static int index;
	static ProfileEntry entry;
	
	List profileList = new List("Profiles", List.IMPLICIT);
	
	/**
	 * Must run before any list or match screen is built, since both index signImages by sign.
	 */
	static void loadSignImages() {
	    try {
		signImages = new Image[12];
		for (index = 0; index < 12; index++)
		    signImages[index] = Image.createImage("/Astro/res/sign"
			    + index + ".png");
	    } catch (Exception ex) {
		System.out.println("Error while reading png file");
	    }
	}

	ProfileListScreen() {
		// Entries are appended in vector order, so a list position equals the profile's index in
		// MainCanvas.profiles.
		for (index = 0; index < MainCanvas.profiles.size(); index++) {
			entry = (ProfileEntry) MainCanvas.profiles.elementAt(index);
			profileList.append(entry.name, signImages[entry.signIndex]);
		}
	}
}
