package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import p1.Debut;

/** Starts p1.Debut in MicroEmulator, headless, and reads what it shows. */
final class Phone {
	/** Starts the MIDlet and waits until the runtime shows its screen. */
	static Debut start() throws InterruptedException {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "p1.Debut"});
		Debut midlet = (Debut) MIDletBridge.getCurrentMIDlet();
		for (int i = 0; i < 100 && canvas(midlet) == null; i++) {
			Thread.sleep(20);
		}
		return midlet;
	}

	static DemoCanvas canvas(MIDlet midlet) {
		return (DemoCanvas) Display.getDisplay(midlet).getCurrent();
	}

	/** Waits up to ms for the runtime to drop the MIDlet; true once it is gone. */
	static boolean destroyed(MIDlet midlet, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (MIDletBridge.getCurrentMIDlet() == midlet && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return MIDletBridge.getCurrentMIDlet() != midlet;
	}

	/** Waits up to ms for the canvas to show rgb at (x, y), and white or black (background) in its corner. */
	static boolean shows(DemoCanvas canvas, int x, int y, int rgb, int background, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
		do {
			canvas.paint(screen.getGraphics());
			if (pixel(screen, x, y) == rgb && pixel(screen, 0, 0) == background) {
				return true;
			}
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		return false;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
