/*
 * Holds arrow keys on the title screen and checks three things: the center moves right in 5 pixel
 * steps while the key is down, it stops once the key is released, and it halts at the top edge.
 */
package Astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class DotScreenTest {

	@Test
	public void aHeldArrowKeyMovesTheCenterFivePixelsAFrameUntilReleasedAndNotOffTheScreen() throws Exception {
		Emulator.start(new byte[0]);
		DotScreen menu = CMidlet.mainCanvas.menu;
		int x = menu.centerX;
		int y = menu.centerY;
		CMidlet.mainCanvas.keyPressed(CMidlet.mainCanvas.getKeyCode(Canvas.RIGHT));
		Thread.sleep(300);
		CMidlet.mainCanvas.keyReleased(CMidlet.mainCanvas.getKeyCode(Canvas.RIGHT));
		// Lets a frame still under way finish before the step is measured.
		Thread.sleep(100);
		int moved = menu.centerX - x;
		assertEquals(0, moved % 5);
		assertTrue(moved > 0);
		assertEquals(y, menu.centerY);
		Thread.sleep(300);
		assertEquals(x + moved, menu.centerX);

		CMidlet.mainCanvas.keyPressed(CMidlet.mainCanvas.getKeyCode(Canvas.UP));
		Thread.sleep(1500);
		CMidlet.mainCanvas.keyReleased(CMidlet.mainCanvas.getKeyCode(Canvas.UP));
		assertEquals(0, menu.centerY);
	}
}
