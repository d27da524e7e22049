/*
 * Walks the new-profile flow twice. OK with an empty name goes straight back to the title screen
 * with nothing added and no profile-list command. OK with a name opens the sign grid, where the
 * arrow keys wrap around and FIRE adds the profile with the chosen sign.
 */
package Astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class NewProfileTest {

	@Test
	public void okWithANameShowsTheGridAndFireAddsTheProfileWhileAnEmptyNameAddsNothing() throws Exception {
		Emulator.start(new byte[0]);
		CMidlet.instance.commandAction(CMidlet.newProfileCommand, CMidlet.mainCanvas);
		assertEquals(MainCanvas.STATE_NEW_PROFILE, MainCanvas.state);
		// The name field is left empty here.
		CMidlet.instance.commandAction(CMidlet.okCommand, CMidlet.mainCanvas.newProfile.form);
		assertEquals(MainCanvas.STATE_MENU, MainCanvas.state);
		assertEquals(0, MainCanvas.profiles.size());
		assertFalse(Emulator.commands(CMidlet.mainCanvas).contains(CMidlet.viewProfilesCommand));

		CMidlet.instance.commandAction(CMidlet.newProfileCommand, CMidlet.mainCanvas);
		CMidlet.mainCanvas.newProfile.nameField.setString("Ann");
		CMidlet.instance.commandAction(CMidlet.okCommand, CMidlet.mainCanvas.newProfile.form);
		assertEquals(MainCanvas.STATE_SIGN_GRID, MainCanvas.state);
		Emulator.press(Canvas.RIGHT); // Taurus
		Emulator.press(Canvas.LEFT); // Aries
		Emulator.press(Canvas.LEFT); // Pisces, past the first sign
		// From 11 a row down wraps to 3, and from 3 a row up wraps back to 11. Then 11 less 4 is
		// 7, which fits twelve signs laid out in three rows of four.
		Emulator.press(Canvas.DOWN); // Cancer, past the last row
		Emulator.press(Canvas.UP); // Pisces, past the first row
		Emulator.press(Canvas.UP); // Scorpio
		assertEquals(7, CMidlet.mainCanvas.newProfile.selectedIndex);
		Emulator.press(Canvas.FIRE);
		assertEquals(MainCanvas.STATE_MENU, MainCanvas.state);
		assertEquals(1, MainCanvas.profiles.size());
		ProfileEntry entry = (ProfileEntry) MainCanvas.profiles.elementAt(0);
		assertEquals("Ann", entry.name);
		assertEquals(7, entry.signIndex);
		assertTrue(Emulator.commands(CMidlet.mainCanvas).contains(CMidlet.viewProfilesCommand));
	}
}
