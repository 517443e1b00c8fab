package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import p1.Debut;

/** The MIDlet as the runtime starts, shows, pauses and resumes it. */
public class DebutTest {
	static final int WHITE = 0xffffff, BLACK = 0, LOGO = 0x3060c0, TITLE = 0xe0c020;
	static Debut midlet;
	static DemoCanvas canvas;

	@BeforeClass
	public static void start() throws Exception {
		midlet = Phone.start();
		canvas = Phone.canvas(midlet);
	}

	@Test
	public void startShowsTheRunningCanvas() {
		assertTrue(canvas.running);
		assertSame(midlet, canvas.launcher);
	}

	@Test
	public void loadingShowsTheLogoThenTheTitle() throws Exception {
		int x = canvas.getWidth() / 2, y = canvas.getHeight() / 2;
		assertTrue(Phone.shows(canvas, x, y, LOGO, WHITE, 1000));
		// The logo is 64 px wide and centred, so 33 px left of the centre is the white screen.
		assertTrue(Phone.shows(canvas, x - 33, y, WHITE, WHITE, 100));
		assertTrue(Phone.shows(canvas, x, y, TITLE, BLACK, 6000));
	}

	@Test
	public void resumeKeepsTheCanvasAndItsOneLoop() throws Exception {
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		access.pauseApp();
		access.startApp();
		assertSame(canvas, Phone.canvas(midlet));
		// A second loop would end the first one, and the first one then destroys the MIDlet.
		assertFalse(Phone.destroyed(midlet, 300));
	}

	@Test
	public void musicIsDecodedForThePlayerAndAMissingOneIsOnlyPrinted() throws Exception {
		// The loop's own first frame, which loads its music, is over once the logo shows; only this test's output is read.
		assertTrue(Phone.shows(canvas, canvas.getWidth() / 2, canvas.getHeight() / 2, LOGO, WHITE, 1000)
				|| Phone.shows(canvas, canvas.getWidth() / 2, canvas.getHeight() / 2, TITLE, BLACK, 6000));
		SceneManager scene = new SceneManager(canvas);
		Player[] music = new Player[1];
		String failure = printedBy(() -> scene.playMusic(music[0] = scene.loadPlayer("/music/rab.mp3")));
		// With no sound device the runtime decodes the MP3 to PCM and then finds no line to play it on.
		assertTrue(failure, failure.contains("PCM_SIGNED") || failure.isEmpty() && music[0].getState() == Player.STARTED);
		assertFalse(printedBy(() -> scene.playMusic(scene.loadPlayer("/music/missing.mp3"))).isEmpty());
	}

	private static String printedBy(Runnable action) {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setErr(err);
		}
		return printed.toString();
	}
}
