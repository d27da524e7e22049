/*
 * Loads two profiles, opens the profile list and checks that it shows each name in saved order
 * with the picture for its sign index.
 */
package Astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class ViewProfilesTest {

	@Test
	public void theListHoldsEveryProfileInOrderWithItsSignPicture() throws Exception {
		Emulator.start(new byte[] { 3, 'A', 'n', 'n', 4, 3, 'B', 'o', 'b', 11 });
		CMidlet.instance.commandAction(CMidlet.viewProfilesCommand, CMidlet.mainCanvas);
		assertEquals(MainCanvas.STATE_PROFILES, MainCanvas.state);
		List list = CMidlet.mainCanvas.profileList.profileList;
		assertEquals(2, list.size());
		assertEquals("Ann", list.getString(0));
		// assertSame needs the list to hold the very image object from signImages at the profile's
		// sign index.
		assertSame(ProfileListScreen.signImages[4], list.getImage(0));
		assertEquals("Bob", list.getString(1));
		assertSame(ProfileListScreen.signImages[11], list.getImage(1));
	}
}
