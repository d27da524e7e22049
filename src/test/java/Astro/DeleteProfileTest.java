/*
 * Deletes the middle of three saved profiles from the profile list and checks that the profile
 * store and the on-screen list both lose it while the others keep their order.
 */
package Astro;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class DeleteProfileTest {

	@Test
	public void theSelectedProfileLeavesTheProfilesAndTheList() throws Exception {
		Emulator.start(new byte[] { 3, 'A', 'n', 'n', 4, 3, 'B', 'o', 'b', 11, 2, 'C', 'y', 0 });
		CMidlet.instance.commandAction(CMidlet.viewProfilesCommand, CMidlet.mainCanvas);
		List list = CMidlet.mainCanvas.profileList.profileList;
		// Index 1 is Bob, so Ann and Cy must close up around the gap.
		list.setSelectedIndex(1, true);
		CMidlet.instance.commandAction(CMidlet.deleteProfileCommand, list);
		assertEquals(2, MainCanvas.profiles.size());
		assertEquals("Ann", ((ProfileEntry) MainCanvas.profiles.elementAt(0)).name);
		assertEquals("Cy", ((ProfileEntry) MainCanvas.profiles.elementAt(1)).name);
		assertEquals(2, list.size());
		assertEquals("Ann", list.getString(0));
		assertEquals("Cy", list.getString(1));
	}
}
