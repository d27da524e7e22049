package Astro;

// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// 	PROFILE ENTRY
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
// Holds a name and an image index
// Used in a vector to save data
// ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
class ProfileEntry {
	String name;
	/**
	 * Sign number 0 to 11, saved as a single byte by saveProfiles.
	 */
	int signIndex;
	ProfileEntry(String profileName, int signId) {
		this.name = profileName;
		this.signIndex = signId;
	}
}
