/*
 * Drives the demo as a numbered sequence of scenes on top of a layer manager. Each frame,
 * renderScene paints the current layers, runs the step for sceneIndex and moves to the next index
 * once sceneDuration has passed since sceneStartTime. Scene steps build their sprites and layers
 * on the first call while stage is 0 and animate them on later calls; clearing steps reset stage
 * and remove layers for the next scene. Scene 0 loads music and images behind a logo and advances
 * itself, and after scene 13 the MIDlet is destroyed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SceneManager
extends LayerManager {
    private DemoCanvas canvas;
    private MountainLayer mountainLayer;
    private MountainRangeLayer mountainRangeLayer;
    private HillLayer hillLayer;
    private ScrollTextLayer textLayer;
    private BouncingSprite logoSprite;
    private BouncingSprite birdSprite;
    /**
     * Reused as the main sprite of several scenes: the centred debutImage sprite of scene 1, the
     * first copper bar of scene 4 and the freakImage sprite of scene 7.
     */
    private BouncingSprite mainSprite;
    private BouncingSprite copperBar2;
    private BouncingSprite copperBar3;
    private BouncingSprite copperBar4;
    private BouncingSprite copperBar5;
    private BouncingSprite copperBar6;
    private BouncingSprite copperBar7;
    public Image mountainImage;
    public Image mountainRangeImage;
    public Image hillImage;
    public Image cloudImage1;
    public Image cloudImage2;
    public Image logoImage;
    public Image birdImage;
    public Image debutImage;
    public Image copperImage1;
    public Image copperImage2;
    public Image copperImage3;
    public Image copperImage4;
    public Image copperImage5;
    public Image copperImage6;
    public Image copperImage7;
    public Image freakImage;
    /**
     * Holds the ring sprites of scenes 9 and 10, then only the clouds of scene 11.
     */
    public Vector sprites = new Vector();
    /**
     * Index of the running scene, 0 to 13; any other value destroys the MIDlet.
     */
    public int sceneIndex;
    /**
     * Set to 1 once a scene has built its layers so that it builds them only once; clearing steps
     * and scene 8 put it back to 0.
     */
    public int stage;
    /**
     * Progress of the loading done in scene 0, from 0 to 3.
     */
    public short loadStep;
    /**
     * Start time of the current scene; renderScene sets sceneDuration afresh each frame from the
     * current case.
     */
    public long sceneStartTime;
    public long sceneDuration;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
     * Direction of the bird: true while it flies left.
     */
    public boolean movingLeft;
    public Random random = new Random();
    public Player music;

    public SceneManager(DemoCanvas c) throws IOException {
        System.out.println("MyLayerManager 1-------------");
        this.canvas = c;
        // Only the canvas and timing are set here; images and music load later, during scene 0.
        this.canvas.setFullScreenMode(true);
        this.loadStep = 0;
        System.out.println("MyLayerManager 2");
        this.sceneStartTime = System.currentTimeMillis();
        this.sceneDuration = 2000L;
        this.sceneIndex = 0;
        this.stage = 0;
    }

    /*
     * Runs the current scene and advances to the next one once its duration has elapsed.
     */
    public final void renderScene(Graphics g) {
        try {
            // The clip is reset to the whole canvas so that layers and fills cover the full
            // screen.
            g.setClip(0, 0, this.canvas.getWidth(), this.canvas.getHeight());
            // Layers are painted before the step runs, so a layer that this step adds or moves
            // shows from the next frame.
            super.paint(g, 0, 0);
            switch (this.sceneIndex) {
                case 0: {
                    this.showLogo();
                    this.sceneDuration = 5000L;
                    break;
                }
                case 1: {
                    this.showDebutLogo();
                    this.sceneDuration = 3500L;
                    break;
                }
                case 2: {
                    this.moveMainSprite();
                    this.sceneDuration = 4000L;
                    break;
                }
                case 3: {
                    this.removeMainSprite();
                    // A 1 ms duration makes a setup or cleanup step run once, since the next frame
                    // comes about 66 ms later and already advances.
                    this.sceneDuration = 1L;
                    break;
                }
                case 4: {
                    this.showCopperBars();
                    this.sceneDuration = 1L;
                    break;
                }
                case 5: {
                    this.updateCopperBars();
                    this.sceneDuration = 30000L;
                    break;
                }
                case 6: {
                    this.clearScene(g);
                    this.sceneDuration = 1500L;
                    break;
                }
                case 7: {
                    this.showFreak();
                    this.sceneDuration = 5000L;
                    break;
                }
                case 8: {
                    // Resetting stage here lets scene 9 build its rings.
                    this.stage = 0;
                    this.sceneDuration = 1L;
                    break;
                }
                case 9: {
                    this.runCircleScene();
                    this.sceneDuration = 20000L;
                    break;
                }
                case 10: {
                    this.animateSprites();
                    this.sceneDuration = 8000L;
                    break;
                }
                case 11: {
                    this.runParallaxScene();
                    this.sceneDuration = 30000L;
                    break;
                }
                case 12: {
                    this.clearAllLayers();
                    this.sceneDuration = 1L;
                    break;
                }
                case 13: {
                    this.drawCredits(g);
                    this.sceneDuration = 60000L;
                    break;
                }
                default: {
                    // Past scene 13, the MIDlet is destroyed directly.
                    this.canvas.launcher.notifyDestroyed();
                }
            }
            // Scene 0 is left out because showLogo switches to scene 1 itself; scene 5, for
            // example, moves on in the first frame that comes more than 30000 ms after it began.
            if (this.sceneIndex > 0 && System.currentTimeMillis() - this.sceneStartTime > this.sceneDuration) {
                ++this.sceneIndex;
                this.sceneStartTime = System.currentTimeMillis();
            }
        }
        catch (Exception e) {
            // A failing step is only printed, so the loop thread keeps running and the same scene
            // is tried again on the next frame.
            e.printStackTrace();
        }
    }

    /*
     * Shows the logo while loading music and images step by step, then starts the music.
     */
    public final void showLogo() {
        try {
            // The first call creates and shows the logo and starts the 4 s timer; step 1 runs in
            // the same call, so the player is also made on the first frame.
            if (this.loadStep == 0) {
                this.logoSprite = this.createLogoSprite();
                this.append(this.logoSprite);
                this.sceneStartTime = System.currentTimeMillis();
                this.loadStep = 1;
            }
            if (this.loadStep == 1) {
                this.music = this.loadPlayer("/music/rab.mp3");
                this.loadStep = 2;
            }
            // Images load only after the logo has been up for more than 4000 ms, and the frame in
            // which they load waits for all of them.
            if (this.loadStep == 2 && System.currentTimeMillis() - this.sceneStartTime > 4000L) {
                this.loadImages();
                ++this.loadStep;
                System.out.println("schon erreicht!");
            }
            // Step 3 follows in the same call as step 2: the music starts, the logo goes and scene
            // 1 begins with a fresh start time and stage 0.
            if (this.loadStep == 3) {
                this.playMusic(this.music);
                this.remove(this.logoSprite);
                this.sceneStartTime = System.currentTimeMillis();
                this.loadStep = 0;
                this.sceneIndex = 1;
                this.stage = 0;
            }
        }
        catch (Exception e) {
            // A failure leaves loadStep where it was, so that step is tried again on the next
            // frame.
            e.printStackTrace();
        }
    }

    public final void showFreak() {
        // Builds the sprite once, centred vertically at the left edge and placed in front of all
        // layers; with a canvas 208 px high and an image 48 px high, y is 80.
        if (this.stage == 0) {
            this.mainSprite = new BouncingSprite(this.freakImage, 0, (this.canvas.getHeight() - this.freakImage.getHeight()) / 2, this.freakImage.getWidth(), this.freakImage.getHeight(), 0, 1, 3);
            this.insert(this.mainSprite, 0);
            this.stage = 1;
        }
    }

    public final void showCopperBars() {
        // Runs once: four bars start at the top and move down at 1 to 4 px per frame, and three
        // start at the bottom edge. Their speeds are positive, so bounceVertically turns these
        // three upward on the first update. Each insert at index 0 puts the newest bar in front of
        // the earlier ones.
        if (this.stage == 0) {
            this.mainSprite = new BouncingSprite(this.copperImage1, 0, 0, this.copperImage1.getWidth(), this.copperImage1.getHeight(), 0, 1, 3);
            this.insert(this.mainSprite, 0);
            this.copperBar2 = new BouncingSprite(this.copperImage2, 0, 0, this.copperImage2.getWidth(), this.copperImage2.getHeight(), 0, 2, 3);
            this.insert(this.copperBar2, 0);
            this.copperBar3 = new BouncingSprite(this.copperImage3, 0, 0, this.copperImage3.getWidth(), this.copperImage3.getHeight(), 0, 3, 3);
            this.insert(this.copperBar3, 0);
            this.copperBar4 = new BouncingSprite(this.copperImage4, 0, 0, this.copperImage4.getWidth(), this.copperImage4.getHeight(), 0, 4, 3);
            this.insert(this.copperBar4, 0);
            this.copperBar5 = new BouncingSprite(this.copperImage5, 0, this.canvas.getHeight(), this.copperImage5.getWidth(), this.copperImage5.getHeight(), 0, 1, 3);
            this.insert(this.copperBar5, 0);
            this.copperBar6 = new BouncingSprite(this.copperImage6, 0, this.canvas.getHeight(), this.copperImage6.getWidth(), this.copperImage6.getHeight(), 0, 2, 3);
            this.insert(this.copperBar6, 0);
            this.copperBar7 = new BouncingSprite(this.copperImage7, 0, this.canvas.getHeight(), this.copperImage7.getWidth(), this.copperImage7.getHeight(), 0, 3, 3);
            this.insert(this.copperBar7, 0);
            this.stage = 1;
            // The text layer is appended, so it lies behind every bar; its text must fit the 59
            // tile columns of the layer, because setCell rejects a column past the last.
            this.textLayer = this.createTextLayer(this.canvas.getHeight() / 2, "                          HERE IS A MOBILE-COPPER! HA HA HA");
            this.append(this.textLayer);
        }
    }

    public final void updateCopperBars() {
        // Needs scene 4 to have built all seven bars and the text layer; if any is missing this
        // throws, and renderScene only prints it.
        this.mainSprite.bounceVertically(this.canvas);
        this.copperBar2.bounceVertically(this.canvas);
        this.copperBar3.bounceVertically(this.canvas);
        this.copperBar4.bounceVertically(this.canvas);
        this.copperBar5.bounceVertically(this.canvas);
        this.copperBar6.bounceVertically(this.canvas);
        this.copperBar7.bounceVertically(this.canvas);
        this.textLayer.scroll();
    }

    public final void showDebutLogo() {
        if (this.stage == 0) {
            // Centres the title sprite, e.g. x 28 for a 176 px canvas and a 120 px image; its
            // speedX of 3 is what scene 2 uses to slide it right.
            this.mainSprite = new BouncingSprite(this.debutImage, (this.canvas.getWidth() - this.debutImage.getWidth()) / 2, (this.canvas.getHeight() - this.debutImage.getHeight()) / 2, this.debutImage.getWidth(), this.debutImage.getHeight(), 3, 0, 3);
            this.stage = 1;
            this.insert(this.mainSprite, 0);
        }
    }

    public final void moveMainSprite() {
        // Adds the speeds with no bounds, so over the 4 s of scene 2 (about 60 frames at 66 ms)
        // the title moves about 180 px right.
        this.mainSprite.posX += this.mainSprite.speedX;
        this.mainSprite.posY += this.mainSprite.speedY;
        this.mainSprite.setPosition(this.mainSprite.posX, this.mainSprite.posY);
    }

    public final void removeMainSprite() {
        // Resetting stage lets scene 4 build the copper bars.
        this.stage = 0;
        this.remove(this.mainSprite);
    }

    public final void clearAllLayers() {
        // The named layers are removed first, then whatever is still in the manager, such as
        // clouds or ring sprites, is drained, which leaves it empty for the credits.
        this.stage = 0;
        this.remove(this.textLayer);
        this.remove(this.mountainLayer);
        this.remove(this.mountainRangeLayer);
        this.remove(this.hillLayer);
        this.remove(this.birdSprite);
        while (this.getSize() > 0) {
            this.remove(this.getLayerAt(0));
        }
    }

    public final void initParallaxScene() {
        try {
            Image c;
            System.out.println("initParalaxscrolling()");
            // Appended layers go behind those already present, so text, hill, mountain range, bird
            // and mountains follow in that order from front to back. The farther strips sit higher
            // and scroll slower (hill 4, range 2, mountains 1 px per frame), which gives the depth
            // effect; clouds inserted at index 0 sit in front of everything.
            this.textLayer = this.createTextLayer(140, "               AND HERE! MOBILE-PARALAXSCROLLING! HA HA HA");
            this.append(this.textLayer);
            this.hillLayer = this.createHillLayer();
            this.append(this.hillLayer);
            this.mountainRangeLayer = this.createMountainRangeLayer();
            this.append(this.mountainRangeLayer);
            // The bird starts 100 px right of the screen at a random y from 20 to 39 and moves 3
            // px per frame.
            this.birdSprite = new BouncingSprite(this.birdImage, this.canvas.getWidth() + 100, this.random.nextInt(20) + 20, this.birdImage.getWidth(), this.birdImage.getHeight(), 3, 0, 0);
            this.append(this.birdSprite);
            this.movingLeft = true;
            this.mountainLayer = this.createMountainLayer();
            this.append(this.mountainLayer);
            // Sprites left from the rings scene are dropped, so the vector holds only the clouds.
            this.sprites.removeAllElements();
            int i = 0;
            // Ten clouds get a random x across the screen, a y from 0 to 19 and their own speed of
            // 1 to 4 px per frame.
            while (i < 10) {
                c = this.random.nextInt(2) == 0 ? this.cloudImage1 : this.cloudImage2;
                BouncingSprite wolke = new BouncingSprite(c, this.random.nextInt(this.canvas.getWidth()), this.random.nextInt(20), c.getWidth(), c.getHeight(), this.random.nextInt(4) + 1, 0, 0);
                this.sprites.addElement(wolke);
                this.insert(wolke, 0);
                ++i;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void runParallaxScene() {
        // The first call builds the scene and draws it unmoved; each later call scrolls the three
        // strips and the text, then moves the bird and the clouds.
        if (this.stage == 0) {
            this.initParallaxScene();
            this.stage = 1;
        } else {
            this.mountainLayer.scroll();
            this.mountainRangeLayer.scroll();
            this.hillLayer.scroll();
            this.textLayer.scroll();
            this.moveBird();
            this.updateCloudSprites();
        }
    }

    public final void moveBird() {
        // The bird flies left until it is fully off the left edge, then right until it is 100 px
        // past the right edge, and turns again; on a 176 px screen it turns back once x exceeds
        // 276.
        if (this.movingLeft) {
            this.birdSprite.posX -= this.birdSprite.speedX;
            if (this.birdSprite.posX < -this.birdSprite.getWidth()) {
                this.movingLeft = false;
            }
            this.birdSprite.setPosition(this.birdSprite.posX, this.birdSprite.posY);
        } else {
            this.birdSprite.posX += this.birdSprite.speedX;
            if (this.birdSprite.posX > this.canvas.getWidth() + 100) {
                this.movingLeft = true;
            }
            this.birdSprite.setPosition(this.birdSprite.posX, this.birdSprite.posY);
        }
    }

    public final void updateCloudSprites() {
        Enumeration enumeration = this.sprites.elements();
        while (enumeration.hasMoreElements()) {
            BouncingSprite s = (BouncingSprite)enumeration.nextElement();
            // Subtracting speedX makes the clouds drift left; a cloud whose x falls below -160
            // leaves both the vector and the manager.
            s.posX -= s.speedX;
            s.setPosition(s.posX, s.posY);
            if (s.posX < -160) {
                s.posX = this.canvas.getWidth() + 50;
                this.remove(s);
                this.sprites.removeElement(s);
            }
        }
        // Refills to ten clouds; each new one starts 100 px right of the screen so that it drifts
        // in, and is inserted in front of the other layers.
        while (this.sprites.size() < 10) {
            Image c = this.random.nextInt(2) == 0 ? this.cloudImage1 : this.cloudImage2;
            BouncingSprite s = new BouncingSprite(c, this.canvas.getWidth() + 100, this.random.nextInt(20), c.getWidth(), c.getHeight(), this.random.nextInt(4) + 1, 0, 0);
            this.sprites.addElement(s);
            this.insert(s, 0);
        }
    }

    public final void runCircleScene() {
        // The rings are built once; after that, each call steps every sprite to its next frame,
        // which wraps after the last of the six frames.
        if (this.stage == 0) {
            this.createCircleSprites();
            ++this.stage;
        }
        int i = 0;
        while (i < this.sprites.size()) {
            BouncingSprite s = (BouncingSprite)this.sprites.elementAt(i);
            s.nextFrame();
            ++i;
        }
    }

    public final void animateSprites() {
        // Takes the scene 7 sprite off the screen; on later calls the remove finds nothing and
        // changes nothing.
        this.remove(this.mainSprite);
        int i = 0;
        while (i < this.sprites.size()) {
            BouncingSprite sprite = (BouncingSprite)this.sprites.elementAt(i);
            sprite.nextFrame();
            // Only sprites past the left or top edge are dropped; their direction comes from the
            // parity of their speed, below.
            if (sprite.posX < -sprite.getWidth() || sprite.posY < -sprite.getHeight()) {
                this.sprites.removeElement(sprite);
                this.remove(sprite);
                // The next sprite has moved into index i.
                --i;
            }
            // Odd speeds (3, 5, 7) move right or down and even ones (4, 6) move left or up, so a
            // sprite with speedX 4 and speedY 5 goes 4 px left and 5 px down per frame.
            if (sprite.speedX % 2 == 1) {
                sprite.posX += sprite.speedX;
            } else {
                sprite.posX -= sprite.speedX;
            }
            if (sprite.speedY % 2 == 1) {
                sprite.posY += sprite.speedY;
            } else {
                sprite.posY -= sprite.speedY;
            }
            sprite.setPosition(sprite.posX, sprite.posY);
            // Clearing stage here lets scene 11 build its layers on its first call, as long as at
            // least one sprite is left to run this loop.
            this.stage = 0;
            ++i;
        }
    }

    /*
     * Places sprites on concentric rings around the screen centre.
     */
    public final void createCircleSprites() {
        System.out.println("createKreis()");
        try {
            Image ringImage = Image.createImage("/gfx/q2.png");
            int i = 0;
            // Ring i has radius i, and angles 0 to 357 in steps of 7 give 52 sprites per ring, 520
            // in all.
            while (i < 10) {
                int winkel = 0;
                while (winkel < 360) {
                    // The offset is truncated to whole cells and then scaled by a frame's width or
                    // height, so the sprites snap to a grid around the centre. For i = 3 at 7
                    // degrees the cosine term gives 2.98, which becomes 2 frame widths right of
                    // centre, and ring 0 puts all its sprites on the centre.
                    int x = (int)(Math.cos(2 * Math.PI * winkel / 360.0) * i);
                    int y = (int)(Math.sin(2 * Math.PI * winkel / 360.0) * i);
                    // The image holds six frames side by side, so a frame is a sixth of its width;
                    // the random speeds of 3 to 7 are used later by animateSprites.
                    BouncingSprite ringSprite = new BouncingSprite(ringImage, 0 + x * ringImage.getWidth() / 6 + this.canvas.getWidth() / 2, y * ringImage.getHeight() + this.canvas.getHeight() / 2, ringImage.getWidth() / 6, ringImage.getHeight(), this.random.nextInt(5) + 3, this.random.nextInt(5) + 3, 0);
                    // Each ring starts on frame i mod 6, so neighbouring rings are one frame apart
                    // in the animation.
                    ringSprite.setFrame(i % 6);
                    this.sprites.addElement(ringSprite);
                    this.insert(ringSprite, 0);
                    winkel += 7;
                }
                ++i;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadImages() {
        // The images load in order; a failing load stops the rest, leaves that field and all later
        // ones null, and is only printed.
        try {
            System.out.println("initImgages");
            this.mountainImage = Image.createImage("/gfx/berge01.png");
            this.mountainRangeImage = Image.createImage("/gfx/berge02.png");
            this.hillImage = Image.createImage("/gfx/huegel.png");
            this.cloudImage1 = Image.createImage("/gfx/wolke01.png");
            this.cloudImage2 = Image.createImage("/gfx/wolke02.png");
            this.birdImage = Image.createImage("/gfx/rabenauge.png");
            this.debutImage = Image.createImage("/gfx/debut.png");
            this.copperImage1 = Image.createImage("/gfx/copper1.png");
            this.copperImage2 = Image.createImage("/gfx/copper2.png");
            this.copperImage3 = Image.createImage("/gfx/copper3.png");
            this.copperImage4 = Image.createImage("/gfx/copper4.png");
            this.copperImage5 = Image.createImage("/gfx/copper5.png");
            this.copperImage6 = Image.createImage("/gfx/copper6.png");
            this.copperImage7 = Image.createImage("/gfx/copper7.png");
            this.freakImage = Image.createImage("/gfx/freak.png");
            System.out.println("Ende initImgages!");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Player loadPlayer(String path) {
        Player player = null;
        System.out.println("initMp3");
        try {
            // If the stream or the player cannot be made, this returns null; playMusic then fails
            // on the null and prints it, so the demo runs without sound.
            InputStream in = this.getClass().getResourceAsStream(path);
            System.out.println("hier3");
            player = Manager.createPlayer(in, "audio/mpeg");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }

    public final void playMusic(Player player) {
        System.out.println("playMp3");
        try {
            player.prefetch();
            player.start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearScene(Graphics g) {
        // Resets stage for scene 7 and removes the text layer and all seven bars.
        this.stage = 0;
        this.remove(this.textLayer);
        this.remove(this.mainSprite);
        this.remove(this.copperBar2);
        this.remove(this.copperBar3);
        this.remove(this.copperBar4);
        this.remove(this.copperBar5);
        this.remove(this.copperBar6);
        this.remove(this.copperBar7);
        // This white fill comes after the layers are painted and covers the black background from
        // drawFrame, so the screen stays white for the 1.5 s of scene 6.
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, this.canvas.getWidth(), this.canvas.getHeight());
    }

    private void drawCredits(Graphics g) {
        int x = 0;
        int y = 0;
        g.setColor(0);
        // The black fill covers whatever layers remain this frame, and lines are 20 px apart.
        g.fillRect(0, 0, this.canvas.getWidth(), this.canvas.getHeight());
        g.setFont(this.font);
        g.setColor(200, 0, 0);
        // The text is drawn in red with the large bold font, each line anchored at its top-left
        // corner at the given y.
        g.drawString("Credis:", x, y + 5, Graphics.TOP | Graphics.LEFT);
        g.drawString("Music: Sir Tempo ", x, y + 25, Graphics.TOP | Graphics.LEFT);
        g.drawString("Gfx: Marlo", x, y + 45, Graphics.TOP | Graphics.LEFT);
        g.drawString("Coding: Kestrel ", x, y + 65, Graphics.TOP | Graphics.LEFT);
        g.drawString("Sorry no greetings ", x, y + 95, Graphics.TOP | Graphics.LEFT);
        g.drawString("this time.", x, y + 115, Graphics.TOP | Graphics.LEFT);
        g.drawString("Only to Harborline", x, y + 135, Graphics.TOP | Graphics.LEFT);
        g.drawString("for Moralsupport", x, y + 155, Graphics.TOP | Graphics.LEFT);
    }

    public final BouncingSprite createLogoSprite() throws IOException {
        System.out.println("createRabLogo ");
        this.logoImage = Image.createImage("/gfx/rab.png");
        // Centres the logo: on a 176 px wide screen, a 100 px wide logo gets x = 38; both of its
        // speeds are 0, so it stays put.
        int x = (this.canvas.getWidth() - this.logoImage.getWidth()) / 2;
        int y = (this.canvas.getHeight() - this.logoImage.getHeight()) / 2;
        int frameWidth = this.logoImage.getWidth();
        int frameHeight = this.logoImage.getHeight();
        return new BouncingSprite(this.logoImage, x, y, frameWidth, frameHeight, 0, 0, 0);
    }

    private MountainLayer createMountainLayer() throws IOException {
        // Four columns of 176 x 49 px tiles in one row; the image size must be a whole multiple of
        // the tile size, or the TiledLayer constructor throws.
        return new MountainLayer(4, 1, this.mountainImage, 176, 49);
    }

    private MountainRangeLayer createMountainRangeLayer() throws IOException {
        return new MountainRangeLayer(4, 1, this.mountainRangeImage, 176, 43);
    }

    private HillLayer createHillLayer() throws IOException {
        return new HillLayer(4, 1, this.hillImage, 176, 36);
    }

    private ScrollTextLayer createTextLayer(int y, String text) {
        Image textImage = null;
        try {
            // If the font image fails to load, textImage stays null and the TiledLayer constructor
            // throws.
            textImage = Image.createImage("/gfx/font.png");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // 59 columns of 16 x 32 px font tiles make a 944 px strip; scrolling 4 px per frame, it
        // wraps after 236 calls, about 15.6 s at 66 ms per frame.
        return new ScrollTextLayer(59, 1, textImage, 16, 32, y, text);
    }
}
