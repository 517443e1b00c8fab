/*
 * Sprite that keeps its own integer position and per-frame speeds; scene code changes posX and
 * posY and pushes them with setPosition.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BouncingSprite extends Sprite {
	public int posX = 0;
	public int posY = 0;
	public int speedX;
	public int speedY;

	public BouncingSprite(Image image, int posX, int posY, int frameWidth, int frameHeight, int speedX, int speedY, int frame) {
		super(image, frameWidth, frameHeight);
		this.posX = posX;
		this.posY = posY;
		this.speedX = speedX;
		this.speedY = speedY;
		setPosition(posX, posY);
	}

	public final void bounceVertically(DemoCanvas canvas) {
		posY += speedY;
		// The direction flips only after a step has crossed an edge, so at height 208, posY 206
		// and speed 4 give 210, then speed -4.
		if (posY > canvas.getHeight()) {
			speedY *= -1;
		}
		if (posY < 0) {
			speedY *= -1;
		}
		setPosition(posX, posY);
	}
}
