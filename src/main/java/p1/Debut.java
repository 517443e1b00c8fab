/*
 * Starts the demo as a MIDlet: on start it builds one canvas, starts its frame loop and shows it.
 * If that fails, it shows an error alert for two seconds and ends the application. The canvas
 * calls exit when its loop finishes.
 */
package p1;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.DemoCanvas;

public class Debut extends MIDlet {
	private Display display;
	private Displayable screen;
	private DemoCanvas canvas;

	public Debut() {
		System.out.println("Debut");
		System.out.println("written by Nightowl Crew (c) 2005");
		display = Display.getDisplay(this);
	}

	public final void startApp() {
		try {
			loadScreen();
			display.setCurrent(screen);
		} catch (Exception e) {
			System.out.println(e);
			Alert alert = new Alert("Error", e.getMessage(), null, AlertType.ERROR);
			display.setCurrent(alert);
			try {
				Thread.sleep(2000);
			} catch (InterruptedException ie) {
				System.out.println(ie);
			}
			notifyDestroyed();
		}
	}

	public final void pauseApp() {
		System.out.println("pauseApp");
	}

	public final void destroyApp(boolean unconditional) {
	}

	private void loadScreen() throws Exception {
		try {
			// The null and running checks keep a repeated startApp after a pause from building a
			// second canvas or starting a second loop thread.
			if (canvas == null) {
				canvas = new DemoCanvas(this);
			}
			if (!canvas.running) {
				canvas.startLoop();
			}
			screen = canvas;
		} catch (IOException e) {
			System.out.println(e);
			// An image load failure reaches the user as this message in the alert that startApp
			// shows.
			throw new Exception("Unable to load image!!");
		}
	}

	public final void exit() {
		notifyDestroyed();
	}
}
