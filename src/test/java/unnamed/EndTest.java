/*
 * Starts a fresh Debut for each test and checks the two ways the demo ends: the credits scene
 * drawn into an off-screen image must hold only shades of red and then end the MIDlet, and a fire
 * key press must end it. Phone.destroyed polls until the runtime drops the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import p1.Debut;

/** The two ways the demo ends, each on a MIDlet of its own. */
public class EndTest {
	@Test
	public void creditsShowInRedThenTheMidletIsDestroyed() throws Exception {
		Debut midlet = Phone.start();
		DemoCanvas canvas = Phone.canvas(midlet);
		SceneManager scene = new SceneManager(canvas);
		// Jumping straight to scene 13 skips every earlier scene.
		scene.sceneIndex = 13;
		Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
		// 59900 ms puts this frame just before the 60 s mark, so the MIDlet must still be alive
		// afterwards.
		scene.sceneStartTime = System.currentTimeMillis() - 59900;
		scene.renderScene(screen.getGraphics());
		int red = 0;
		for (int y = 0; y < canvas.getHeight(); y++) {
			for (int x = 0; x < canvas.getWidth(); x++) {
				int pixel = Phone.pixel(screen, x, y);
				// The mask keeps green and blue, so every pixel must be black or a shade of red.
				assertEquals(0, pixel & 0xffff);
				red += pixel == 0xc80000 ? 1 : 0;
			}
		}
		assertTrue(red > 100);
		assertFalse(Phone.destroyed(midlet, 100));
		// Two frames past 60 s must reach scene 14 and drop the MIDlet within a second.
		scene.sceneStartTime = System.currentTimeMillis() - 60100;
		scene.renderScene(screen.getGraphics());
		scene.renderScene(screen.getGraphics());
		assertEquals(14, scene.sceneIndex);
		assertTrue(Phone.destroyed(midlet, 1000));
	}

	@Test
	public void fireKeyEndsTheLoopAndTheMidlet() throws Exception {
		Debut midlet = Phone.start();
		DemoCanvas canvas = Phone.canvas(midlet);
		assertFalse(Phone.destroyed(midlet, 200));
		// MIDP maps FIRE to a key code per device, so the canvas supplies the code.
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(canvas.getKeyCode(Canvas.FIRE));
		assertTrue(Phone.destroyed(midlet, 1000));
	}
}
