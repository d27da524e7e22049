package Astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class StartTest {

	@Test
	public void startLoadsTheSavedProfileAndShowsTheTitleScreen() throws Exception {
		Emulator.start(new byte[] { 3, 'A', 'n', 'n', 4 });
		assertEquals(1, MainCanvas.profiles.size());
		ProfileEntry entry = (ProfileEntry) MainCanvas.profiles.elementAt(0);
		assertEquals("Ann", entry.name);
		assertEquals(4, entry.signIndex);
		Vector commands = Emulator.commands(CMidlet.mainCanvas);
		assertTrue(commands.contains(CMidlet.exitCommand));
		assertTrue(commands.contains(CMidlet.newProfileCommand));
		assertTrue(commands.contains(CMidlet.viewProfilesCommand));
	}
}
