/*
 * Checks that Exit writes every profile back to the data file in the same bytes it was loaded
 * from, and that a fresh start from that file restores the profiles and lists them in order.
 */
package Astro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.RandomAccessFile;

import org.junit.Test;

public class ExitTest {

	@Test
	public void exitSavesEveryProfileAndTheNextStartListsThemAgain() throws Exception {
		byte[] saved = { 3, 'A', 'n', 'n', 4, 3, 'B', 'o', 'b', 11 };
		Emulator.start(saved);
		// what is in the file after Exit is what Exit wrote
		new java.io.File("data").delete();
		CMidlet.instance.commandAction(CMidlet.exitCommand, CMidlet.mainCanvas);
		RandomAccessFile file = new RandomAccessFile("data", "r");
		byte[] data = new byte[(int) file.length()];
		file.readFully(data);
		file.close();
		// The expected bytes are the ones that were loaded, so any change to the record layout or
		// order on save fails here.
		assertArrayEquals(saved, data);

		Thread.sleep(500); // the title screen's thread ends within a frame
		// Passing null keeps the file that Exit just wrote instead of overwriting it.
		Emulator.start(null);
		assertEquals(2, MainCanvas.profiles.size());
		assertEquals("Bob", ((ProfileEntry) MainCanvas.profiles.elementAt(1)).name);
		CMidlet.instance.commandAction(CMidlet.viewProfilesCommand, CMidlet.mainCanvas);
		assertEquals("Ann", CMidlet.mainCanvas.profileList.profileList.getString(0));
		assertEquals("Bob", CMidlet.mainCanvas.profileList.profileList.getString(1));
	}
}
