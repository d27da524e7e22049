package Astro;

import static org.junit.Assert.assertEquals;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

/**
 * Starts Astro in the headless emulator, in the tests' own working directory,
 * and drives it as its user would.
 */
class Emulator {

	// Writes the phone's "data" file (leaves it as it is when null), starts the MIDlet and waits for the title screen.
	static void start(byte[] data) throws Exception {
		if (data != null) {
			FileOutputStream out = new FileOutputStream("data");
			out.write(data);
			out.close();
		}
		// With the system class loader the MIDlet shares the test's classes, so statics like
		// CMidlet.instance are the MIDlet's own.
		Headless.main(new String[] { "--usesystemclassloader", "--device",
				"siemens/device.xml", "Astro.CMidlet" });
		// Polls for up to 400 × 50 ms = 20 s.
		for (int i = 0; i < 400 && MainCanvas.state != MainCanvas.STATE_MENU; i++) {
			Thread.sleep(50);
		}
		assertEquals(MainCanvas.STATE_MENU, MainCanvas.state);
	}

	// Presses and releases the canvas's key for the game action.
	static void press(int action) {
		// Press and release come back to back, so the key is never held across a frame.
		CMidlet.mainCanvas.keyPressed(CMidlet.mainCanvas.getKeyCode(action));
		CMidlet.mainCanvas.keyReleased(CMidlet.mainCanvas.getKeyCode(action));
	}

	// The commands that the displayable offers on its soft keys.
	static Vector commands(Displayable displayable) throws Exception {
		Method method = Displayable.class.getDeclaredMethod("getCommands");
		// Needed whenever the method is not public.
		method.setAccessible(true);
		return (Vector) method.invoke(displayable);
	}
}
