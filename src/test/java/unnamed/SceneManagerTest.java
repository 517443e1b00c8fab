/*
 * Builds SceneManager objects on the canvas of one running Debut and renders single frames into an
 * off-screen image. Before each frame, the scene's start time is set back so renderScene sees a
 * chosen elapsed time. Each test then reads sceneIndex, layer positions and the sprites vector.
 * The canvas, image and graphics are shared statics, so every test makes its own SceneManager. The
 * helpers jump to a scene, render one frame, find a background layer by type, and step a tiled
 * layer until it wraps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.TiledLayer;

import org.junit.BeforeClass;
import org.junit.Test;

/** The scenes, and the rules they rest on, driven on the real canvas of a running Debut. */
public class SceneManagerTest {
	static DemoCanvas canvas;
	static int width, height;
	static Image screen;
	static Graphics g;

	@BeforeClass
	public static void start() throws Exception {
		canvas = Phone.canvas(Phone.start());
		width = canvas.getWidth();
		height = canvas.getHeight();
		screen = Image.createImage(width, height);
		g = screen.getGraphics();
	}

	/** A scene manager on the canvas with its images loaded, at the given scene. */
	static SceneManager scene(int index) throws Exception {
		// Images are loaded here because only scene 0 loads them otherwise, as the last-but-two
		// test shows.
		SceneManager scene = new SceneManager(canvas);
		scene.loadImages();
		scene.sceneIndex = index;
		return scene;
	}

	/** Renders one frame with the scene started ms ago. */
	static void frame(SceneManager scene, long ms) {
		// An ms of 0 restarts the scene's clock, which steps the animation one frame without
		// reaching any time limit.
		scene.sceneStartTime = System.currentTimeMillis() - ms;
		scene.renderScene(g);
	}

	static <T> T layer(SceneManager scene, Class<T> type) {
		for (int i = 0; i < scene.getSize(); i++) {
			// Layers also held in sprites are skipped, so in scene 11 the BouncingSprite found is
			// the bird, not a cloud.
			if (type.isInstance(scene.getLayerAt(i)) && !scene.sprites.contains(scene.getLayerAt(i))) {
				return type.cast(scene.getLayerAt(i));
			}
		}
		return null;
	}

	@Test
	public void titleIsCentredThenDriftsRightThenGoes() throws Exception {
		SceneManager scene = scene(1);
		frame(scene, 3400);
		Layer title = scene.getLayerAt(0);
		// The 120 x 40 title is centred; on a 176 px wide screen it sits at x 28.
		assertEquals((width - 120) / 2, title.getX());
		assertEquals((height - 40) / 2, title.getY());
		assertEquals(1, scene.sceneIndex);
		frame(scene, 3600);
		assertEquals(2, scene.sceneIndex);
		// The two frames at 3900 ms leave the title 6 px right of centre.
		frame(scene, 3900);
		frame(scene, 3900);
		assertEquals((width - 120) / 2 + 6, title.getX());
		frame(scene, 4100);
		frame(scene, 0);
		assertEquals(0, scene.getSize());
	}

	@Test
	public void copperBarsBounceWithTheTextBehindThemThenWhite() throws Exception {
		SceneManager scene = scene(4);
		// A frame 2 ms in is enough for scene 4 to hand over to scene 5.
		frame(scene, 2);
		assertEquals(5, scene.sceneIndex);
		for (int i = 0; i < 10; i++) {
			frame(scene, 0);
		}
		// Bars 7 to 1 from the front; bar 1 moves down 1 px a frame, bar 5 overshoots the bottom once.
		assertEquals(8, scene.getSize());
		assertEquals(10, scene.getLayerAt(6).getY());
		assertEquals(height - 8, scene.getLayerAt(2).getY());
		Layer text = scene.getLayerAt(7);
		assertTrue(text instanceof ScrollTextLayer);
		// -40 is ten steps of the text's 4 px scroll.
		assertEquals(-40, text.getX());
		assertEquals(height / 2, text.getY());
		frame(scene, 29900);
		assertEquals(5, scene.sceneIndex);
		frame(scene, 30100);
		// Scene 6 is an empty white screen for about 1.5 s.
		frame(scene, 1400);
		assertEquals(0, scene.getSize());
		assertEquals(0xffffff, Phone.pixel(screen, width / 2, height / 2));
		assertEquals(6, scene.sceneIndex);
		frame(scene, 1600);
		assertEquals(7, scene.sceneIndex);
	}

	@Test
	public void pictureStandsAtTheLeftForFiveSeconds() throws Exception {
		SceneManager scene = scene(7);
		frame(scene, 4900);
		assertEquals(0, scene.getLayerAt(0).getX());
		assertEquals((height - 120) / 2, scene.getLayerAt(0).getY());
		assertEquals(7, scene.sceneIndex);
		frame(scene, 5100);
		assertEquals(8, scene.sceneIndex);
	}

	@Test
	public void ringsAnimateThenFlyApart() throws Exception {
		SceneManager scene = scene(7);
		frame(scene, 5100);
		frame(scene, 2);
		frame(scene, 0);
		assertEquals(9, scene.sceneIndex);
		// There are 520 ring sprites plus one other layer, and sprite 0 is centred and cycles
		// through 6 frames.
		assertEquals(520, scene.sprites.size());
		assertEquals(521, scene.getSize());
		BouncingSprite centre = (BouncingSprite) scene.sprites.elementAt(0);
		assertEquals(width / 2, centre.getX());
		assertEquals(height / 2, centre.getY());
		int shown = centre.getFrame();
		frame(scene, 0);
		assertEquals((shown + 1) % 6, centre.getFrame());
		// After 20 s the rings fly apart; 80 frames later, those left are past the right or bottom
		// edge, and no other layer remains.
		frame(scene, 20100);
		for (int i = 0; i < 80; i++) {
			frame(scene, 0);
		}
		assertEquals(10, scene.sceneIndex);
		assertTrue(scene.sprites.size() < 520);
		for (int i = 0; i < scene.sprites.size(); i++) {
			Layer sprite = (Layer) scene.sprites.elementAt(i);
			assertTrue(sprite.getX() >= width || sprite.getY() >= height);
		}
		assertEquals(scene.sprites.size(), scene.getSize());
		// Scene 10 lasts about 8 s, and scene 11 starts with 10 cloud sprites.
		frame(scene, 8100);
		frame(scene, 0);
		assertEquals(11, scene.sceneIndex);
		assertEquals(10, scene.sprites.size());
	}

	@Test
	public void parallaxScrollsEachStripAtItsSpeedThenClears() throws Exception {
		SceneManager scene = scene(11);
		frame(scene, 0);
		// The 15 layers are 10 clouds plus the mountain, range, hill, text and bird.
		assertEquals(15, scene.getSize());
		assertEquals(10, scene.sprites.size());
		frame(scene, 0);
		frame(scene, 0);
		// The first frame builds the layers and the next two scroll them: 2 x 1, 2 x 2, 2 x 4, 2 x
		// 4 px. The bird moves 3 px a frame from width + 100.
		assertEquals(-2, layer(scene, MountainLayer.class).getX());
		assertEquals(-4, layer(scene, MountainRangeLayer.class).getX());
		assertEquals(-8, layer(scene, HillLayer.class).getX());
		assertEquals(-8, layer(scene, ScrollTextLayer.class).getX());
		assertEquals(width + 94, layer(scene, BouncingSprite.class).getX());
		frame(scene, 29900);
		assertEquals(11, scene.sceneIndex);
		frame(scene, 30100);
		// Scene 12 ends within 2 ms and leaves no layers.
		frame(scene, 2);
		assertEquals(0, scene.getSize());
		assertEquals(13, scene.sceneIndex);
	}

	@Test
	public void sceneZeroLoadsEveryImageBeforeSceneOne() throws Exception {
		SceneManager scene = new SceneManager(canvas);
		frame(scene, 0);
		frame(scene, 3900);
		assertEquals(0, scene.sceneIndex);
		// 3.9 s into scene 0 the images are still not loaded.
		assertEquals(null, scene.freakImage);
		frame(scene, 4100);
		assertEquals(1, scene.sceneIndex);
		Image[] images = {scene.mountainImage, scene.mountainRangeImage, scene.hillImage, scene.cloudImage1, scene.cloudImage2,
				scene.birdImage, scene.debutImage, scene.copperImage1, scene.copperImage2, scene.copperImage3, scene.copperImage4,
				scene.copperImage5, scene.copperImage6, scene.copperImage7, scene.freakImage, scene.logoImage};
		for (Image image : images) {
			assertNotNull(image);
		}
		assertEquals(0, scene.getSize());
	}

	@Test
	public void birdTurnsAtBothEndsAndCloudsAreRenewed() throws Exception {
		SceneManager scene = scene(11);
		frame(scene, 0);
		BouncingSprite bird = layer(scene, BouncingSprite.class);
		// At -width + 3 the bird steps to -width and keeps going left; only the next step, past
		// the edge, turns it. The right edge works the same way at width + 100.
		bird.posX = -bird.getWidth() + 3;
		scene.moveBird();
		assertTrue(scene.movingLeft);
		scene.moveBird();
		assertFalse(scene.movingLeft);
		assertEquals(-bird.getWidth() - 3, bird.getX());
		bird.posX = width + 97;
		scene.moveBird();
		assertFalse(scene.movingLeft);
		scene.moveBird();
		assertTrue(scene.movingLeft);

		BouncingSprite cloud = (BouncingSprite) scene.sprites.elementAt(0);
		// A cloud at exactly -160 is kept; one step further it is removed, and a new cloud at
		// width + 100 keeps the count at 10.
		cloud.posX = -160 + cloud.speedX;
		scene.updateCloudSprites();
		assertEquals(-160, cloud.getX());
		assertTrue(scene.sprites.contains(cloud));
		scene.updateCloudSprites();
		assertFalse(scene.sprites.contains(cloud));
		assertEquals(10, scene.sprites.size());
		assertEquals(15, scene.getSize());
		assertEquals(width + 100, ((Layer) scene.sprites.lastElement()).getX());
	}

	@Test
	public void stripsAndTextScrollAtTheirSpeedsAndWrapAtTheirOwnY() throws Exception {
		SceneManager scene = scene(11);
		// Each strip is 4 x 1 cells of 176 px.
		HillLayer hill = new HillLayer(4, 1, scene.hillImage, 176, 36);
		assertWraps(hill, hill::scroll, -4, 176, 85);
		MountainRangeLayer range = new MountainRangeLayer(4, 1, scene.mountainRangeImage, 176, 43);
		assertWraps(range, range::scroll, -2, 176, 60);
		MountainLayer mountain = new MountainLayer(4, 1, scene.mountainImage, 176, 49);
		assertWraps(mountain, mountain::scroll, -1, 176, 40);
		ScrollTextLayer text = new ScrollTextLayer(59, 1, Image.createImage("/gfx/font.png"), 16, 32, 50, " HZ");
		new ScrollTextLayer(59, 1, Image.createImage("/gfx/font.png"), 16, 32, 140, " ");
		// The three characters of " HZ" map to cells 1, 41 and 59.
		assertEquals(1, text.getCell(0, 0));
		assertEquals(41, text.getCell(1, 0));
		assertEquals(59, text.getCell(2, 0));
		// The text wraps after 59 cells of 16 px, 944 px in all.
		assertWraps(text, text::scroll, -4, 59 * 16, 50);
	}

	private static void assertWraps(TiledLayer layer, Runnable scroll, int speed, int width, int y) {
		// For the hill (speed -4, width 176), x runs from -4 to -172. The next scroll would reach
		// -176, so it wraps to 0 instead.
		for (int x = speed; x > -width; x += speed) {
			scroll.run();
			assertEquals(x, layer.getX());
		}
		scroll.run();
		assertEquals(0, layer.getX());
		assertEquals(y, layer.getY());
	}

	@Test
	public void barsTurnOnlyOnceTheyPassAnEdge() throws Exception {
		Image bar = scene(5).copperImage1;
		// Moving down 2 px from height - 2, the bar reaches height and keeps its speed; only at
		// height + 2, past the edge, does it turn. The top edge works the same way at -2.
		BouncingSprite sprite = new BouncingSprite(bar, 0, height - 2, 176, 8, 0, 2, 0);
		sprite.bounceVertically(canvas);
		assertEquals(height, sprite.getY());
		assertEquals(2, sprite.speedY);
		sprite.bounceVertically(canvas);
		assertEquals(height + 2, sprite.getY());
		assertEquals(-2, sprite.speedY);
		sprite = new BouncingSprite(bar, 0, 2, 176, 8, 0, -2, 0);
		sprite.bounceVertically(canvas);
		assertEquals(-2, sprite.speedY);
		sprite.bounceVertically(canvas);
		assertEquals(-2, sprite.getY());
		assertEquals(2, sprite.speedY);
	}
}
