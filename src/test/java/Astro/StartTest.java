/*
 * Starts from one saved profile and checks that it loads with its sign and that the title screen
 * offers Exit, New Profile and View Profiles. It then pauses and resumes the MIDlet as a call
 * would, and checks that the same canvas stays on the title screen without the profile being
 * duplicated.
 */
package Astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {

	@Test
	public void startLoadsTheSavedProfileAndShowsTheTitleScreenThroughAPause() throws Exception {
		Emulator.start(new byte[] { 3, 'A', 'n', 'n', 4 });
		assertEquals(1, MainCanvas.profiles.size());
		ProfileEntry entry = (ProfileEntry) MainCanvas.profiles.elementAt(0);
		assertEquals("Ann", entry.name);
		assertEquals(4, entry.signIndex);
		Vector commands = Emulator.commands(CMidlet.mainCanvas);
		assertTrue(commands.contains(CMidlet.exitCommand));
		assertTrue(commands.contains(CMidlet.newProfileCommand));
		assertTrue(commands.contains(CMidlet.viewProfilesCommand));

		// a pause, as for a call, and the resume keep the one canvas and its thread
		MainCanvas canvas = CMidlet.mainCanvas;
		// MIDletAccess calls the MIDlet's lifecycle methods directly, as the emulator would for an
		// interruption.
		MIDletAccess access = MIDletBridge.getMIDletAccess(CMidlet.instance);
		access.pauseApp();
		access.startApp();
		Thread.sleep(500);
		assertSame(canvas, CMidlet.mainCanvas);
		assertEquals(MainCanvas.STATE_MENU, MainCanvas.state);
		assertEquals(1, MainCanvas.profiles.size());
	}
}
