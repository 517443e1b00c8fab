/*
 * Full-screen game canvas that owns the scene manager and runs the frame loop on its own thread.
 * startLoop spawns the thread; each frame clears the screen, lets the scene manager paint and
 * advance, then flushes to the display. The loop ends when the fire key is pressed or the thread
 * field is replaced, and then asks the MIDlet to exit.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import p1.Debut;

public final class DemoCanvas
extends GameCanvas implements Runnable {
    private Thread thread;
    private SceneManager scene;
    public Graphics g;
    public Debut launcher;
    public boolean running;

    public DemoCanvas(Debut launcher) throws IOException {
        super(false);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        this.launcher = launcher;
        this.scene = new SceneManager(this);
        this.scene.sceneIndex = 0;
        this.scene.loadStep = 0;
    }

    public final synchronized void startLoop() {
        this.running = true;
        this.thread = new Thread(this);
        this.thread.start();
    }

    /*
     * Frame loop at roughly 15 fps until the fire key is pressed.
     */
    public final void run() {
        System.out.println("run 1");
        Thread t = Thread.currentThread();
        this.g = this.getGraphics();
        int keyState = this.getKeyStates();
        // The key state tested here was read during the previous frame, so a press ends the loop
        // after the frame that saw it.
        while (t == this.thread && (keyState & FIRE_PRESSED) == 0) {
            long last = System.currentTimeMillis();
            keyState = this.getKeyStates();
            this.drawFrame(this.g);
            this.flushGraphics();
            long elapsed = System.currentTimeMillis() - last;
            // Pads each frame to 66 ms: a frame drawn in 20 ms sleeps 46 ms, and one taking 66 ms
            // or more does not sleep.
            if (elapsed < 66) {
                try {
                    Thread.sleep(66 - elapsed);
                }
                catch (InterruptedException e) {}
            }
        }
        System.out.println("ende");
        this.launcher.exit();
    }

    private void drawFrame(Graphics g) {
        // Scene 0 gets a white background and every later scene a black one, before the layers are
        // painted over it.
        if (this.scene.sceneIndex == 0) {
            g.setColor(0xFFFFFF);
        } else {
            g.setColor(0);
        }
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        this.scene.renderScene(g);
    }
}
