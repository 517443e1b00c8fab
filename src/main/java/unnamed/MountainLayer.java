/*
 * Background strip at y 40 whose first three cells of row 0 get tile 1; each scroll call moves it
 * 1 px left and jumps back to x 0 after one cell width.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public final class MountainLayer extends TiledLayer {
	public static int speedX = -1;
	public static int speedY = 0;

	public MountainLayer(int columns, int rows, Image image, int width, int height) {
		super(columns, rows, image, width, height);
		int[] cells = {1, 1, 1};
		setPosition(0, 40);
		for (int index = 0; index < cells.length; index++) {
			int column = index % 4;
			setCell(column, (index - column) / 4, cells[index]);
		}
		System.out.println("Hintergrund 2 ");
	}

	public final void scroll() {
		move(speedX, speedY);
		// With the 176 px cells used by the scene manager, the strip wraps after 176 calls.
		if (getX() == getCellWidth() * -1) {
			setPosition(0, 40);
		}
	}
}
