/*
 * Background strip at y 85 whose first three cells of row 0 get tile 1; each scroll call moves it
 * 4 px left and jumps back to x 0 after one cell width.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public final class HillLayer extends TiledLayer {
	public static int speedX = -4;
	public static int speedY = 0;

	public HillLayer(int columns, int rows, Image image, int width, int height) {
		super(columns, rows, image, width, height);
		int[] cells = {1, 1, 1};
		setPosition(0, 85);
		for (int index = 0; index < cells.length; index++) {
			int column = index % 4;
			setCell(column, (index - column) / 4, cells[index]);
		}
		System.out.println("Hintergrund 2 ");
	}

	public final void scroll() {
		move(speedX, speedY);
		// The exact equality needs a cell width that is a multiple of 4; with 176 px cells that
		// takes 44 calls.
		if (getX() == getCellWidth() * -1) {
			setPosition(0, 85);
		}
	}
}
