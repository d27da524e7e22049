/*
 * Opens the profile list, chooses Bob and checks the form that rates him against each other
 * profile. It then checks that Back returns to the title screen with its commands.
 */
package Astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class MatchRateTest {

	@Test
	public void theChosenProfilesFormRatesEveryOtherProfileAndBackReturnsToTheTitleScreen() throws Exception {
		Emulator.start(new byte[] { 3, 'A', 'n', 'n', 4, 3, 'B', 'o', 'b', 11, 2, 'C', 'y', 0 });
		CMidlet.instance.commandAction(CMidlet.viewProfilesCommand, CMidlet.mainCanvas);
		List list = CMidlet.mainCanvas.profileList.profileList;
		list.setSelectedIndex(1, true);
		// SELECT_COMMAND is what a List sends when an entry is chosen, so this follows the path a
		// user's choice takes.
		CMidlet.instance.commandAction(List.SELECT_COMMAND, list);
		Form form = CMidlet.mainCanvas.match.form;
		assertEquals("Bob", form.getTitle());
		// Each other profile gives three items: sign picture, name and note picture. Two other
		// profiles make six, and Bob himself is not rated.
		assertEquals(6, form.size());
		assertSame(ProfileListScreen.signImages[4], ((ImageItem) form.get(0)).getImage());
		assertEquals("Ann", ((StringItem) form.get(1)).getText());
		assertSame(MatchScreen.noteImages[8], ((ImageItem) form.get(2)).getImage());
		assertSame(ProfileListScreen.signImages[0], ((ImageItem) form.get(3)).getImage());
		assertEquals("Cy", ((StringItem) form.get(4)).getText());
		// The pictures are compared by identity, so the form must reuse the shared image arrays
		// rather than copies.
		assertSame(MatchScreen.noteImages[7], ((ImageItem) form.get(5)).getImage());

		CMidlet.instance.commandAction(CMidlet.backCommand, form);
		assertEquals(MainCanvas.STATE_MENU, MainCanvas.state);
		// The new-profile command is checked as a sign that the title screen's commands are back
		// on the canvas.
		assertTrue(Emulator.commands(CMidlet.mainCanvas).contains(CMidlet.newProfileCommand));
	}
}
