package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public final class ScrollTextLayer extends TiledLayer {
	public int resetY;
	public static int speedX = -4;
	public static int speedY = 0;

	public ScrollTextLayer(int columns, int rows, Image image, int tileWidth, int tileHeight, int y, String text) {
		super(columns, rows, image, tileWidth, tileHeight);
		// The y this layer returns to when it wraps.
		resetY = y;
		// map each character to its tile index in the font image
		byte[] bytes = new byte[text.length()];
		for (int index = 0; index < text.length(); index++) {
			// Space (32) maps to tile 1, because tile 0 is blank. The text must not be longer than
			// the column count.
			bytes[index] = (byte) (text.charAt(index) - 31);
		}
		for (int index = 0; index < bytes.length; index++) {
			setCell(index, 0, bytes[index]);
		}
		setPosition(0, y);
	}

	public final void scroll() {
		move(speedX, speedY);
		// Wrapping needs an exact match, so speedX must divide 59 tile widths, e.g. 944 px = 4 ×
		// 236.
		if (getX() == getCellWidth() * -59) {
			setPosition(0, resetY);
		}
	}
}
