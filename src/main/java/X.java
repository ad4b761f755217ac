/*
 * MIDlet entry point: the constructor loads texts, settings and a six-entry sound playlist, and
 * startApp creates the single MainCanvas on the first call and makes it current. It also serves as
 * the renderer for the score canvas: startScoreCanvas builds one ScoreCanvas centred from the
 * Resources window sizes and can switch the display to it, the paint callbacks draw its background
 * and borders, and hideScoreCanvas returns to the game canvas and drops it. Pausing mutes nothing
 * but opens the in-game menu, while quitting mutes sound and ends the MIDlet from a separate
 * thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class X extends MIDlet implements ScoreCanvasRendererInterface {

    public static X singleton;
    public static MainCanvas game = null;
    public static ResTexts texts = null;
    public static ScoreCanvas scoreCanvas = null;
    public static String str1 = "empty";
    public static String str2 = "empty";
    /**
     * The file, type and flag arrays are parallel and indexed by the sound IDs below, so an entry
     * must be added at the same position in all three.
     */
    private static final String[] GAME_SOUND_FILES = {
        "/menu.mid",
        "/completed.wav",
        "/failed.wav",
        "/explo.wav",
        "/bonus.wav", "/coins.wav"

    };
    private static final byte[] GAME_SOUND_TYPES = {
        0,
        1,
        1,
        1,
        1,
        1,};

    private static final byte[] GAME_SOUND_FLAGS = {
        4,
        0,
        0,
        0,
        0,
        0,

    };
    public static int MUSIC_MENU_ID = 0;
    public static int SOUND_COMPLETED_ID = 1;
    public static int SOUND_FAILED_ID = 2;
    public static int SOUND_EXPLOSION_ID = 3;
    public static int SOUND_BONUS_ID = 4;
    public static int SOUND_COINS_ID = 5;
    public static SoundManager soundManager = null;
    public static final String POW_GAME_NAME = "swapper";

    /**
     * Settings are loaded here, before startApp creates the canvas.
     */
    public X() {
        singleton = this;
        texts = new ResTexts();
        Settings.loadSettings();


        soundManager = new SoundManager(1);
        soundManager.LoadPlayList(GAME_SOUND_FILES, GAME_SOUND_TYPES, GAME_SOUND_FLAGS);
    }

    public void startApp() {

        try {
            // The canvas is kept across pause and resume, so later calls only make it current
            // again and do not start a second frame thread.
            if (game == null) {
                game = new MainCanvas();
            }

            Display.getDisplay(X.getInstance()).setCurrent(X.game);

        } catch (Throwable ex) {
            // Any failure while creating or showing the canvas is only printed.
            System.out.println("C: " + ex.toString());
        }
    }

    public static X getInstance() {
        return singleton;
    }

    public void pauseApp() {
        try {
            // Exceptions are swallowed, including the one thrown if no screen is active yet.
            MainCanvas.activeScreen.invokeGameMenu();
        } catch (Exception Ex) {
        }
    }

    public void destroyApp(boolean unconditional) {
        soundManager.SetSoundOn(false);
    }

    static void quitApp() {
        // Destroying happens on a new thread, so quitApp returns at once; destroyApp mutes sound
        // before notifyDestroyed.
        new Thread() {

            public void run() {
                try {
                    X.getInstance().destroyApp(true);
                    X.getInstance().notifyDestroyed();
                } catch (Throwable ex) {
                    System.out.println("ERROR");
                }
            }
        }.start();
    }

    public void startScoreCanvas(boolean show) {

        // The score canvas is built once and reused until stopScoreCanvas or hideScoreCanvas
        // clears it.
        if (scoreCanvas == null) {
            
            Font defaultFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            // Centres the window horizontally, e.g. WIDTH 240 and iWindowW 200 give x = 20; the y
            // position is shifted down by one menu item height.
            int iPosX = ((Defines.WIDTH - Resources.iWindowW) >> 1);
            int iPosY = (((Defines.HEIGHT - Resources.iWindowH) >> 1) + Resources.iMenuItmH);
            scoreCanvas = new ScoreCanvas(
                    POW_GAME_NAME, this, defaultFont, Math.abs(Keys.iLeftKey), Math.abs(Keys.iRightKey), 1,
                    iPosX,
                    iPosY,
                    Resources.iWindowW,
                    Resources.iWindowH,
                    Defines.WIDTH,
                    Defines.HEIGHT
                    );
            
            scoreCanvas.setNameTextX(((Defines.WIDTH - scoreCanvas.editNameBoxWidth) >> 1));
            scoreCanvas.setNameTextY(iPosY);

            scoreCanvas.setPassTextX(((Defines.WIDTH - scoreCanvas.editNameBoxWidth) >> 1));
            // The password field sits below the name box: its offset, two edit borders of 3 pixels
            // each, one font height and 2 more pixels.
            scoreCanvas.setPassTextY((iPosY + scoreCanvas.editNameBoxY)
                    + (getBorderEditSize() << 1) + defaultFont.getHeight() + 2);
            scoreCanvas.editNameColor = 0x000000;
            scoreCanvas.editPassColor = 0x000000;

        }

        if (show) {
            Display.getDisplay(X.getInstance()).setCurrent(scoreCanvas);
            scoreCanvas.repaintX();
        }
        
    }

    public void stopScoreCanvas() {
        scoreCanvas = null;
        System.gc();
    }

    public void paintScoreBackground(Graphics g, ScoreCanvas canvas) {

        Resources.paintBackground(g);
        // The window is centred vertically without the menu-item shift used for iPosY in
        // startScoreCanvas.
        int iWindowPosY = ((Defines.HEIGHT - Resources.iWindowH) >> 1);

        Resources.paintWindow(iWindowPosY, g);
    }

    public int getBorderEditSize() {
        // This border width is also doubled into the password field position in startScoreCanvas.
        return 3;
    }

    public int getBorderScoreItemSize() {
        return 3;
    }

    public void paintBorderEdit(Graphics g, int x, int y, int width, int height,
            ScoreCanvas canvas) {
        g.setColor(0x000000);
        g.fillRect(x, y + 2, width, height - 3);
        g.setColor(0xffffff);

        g.drawRect(x - 1, y + 1, width + 1, height - 2);
        g.setColor(0xffffff);
    }

    public void paintBorderScoreItem(Graphics g, int x, int y, int width,
            int height, int pos, boolean isLocal, boolean active,
            ScoreCanvas canvas) {
        // An active item gets a black fill inset 2 pixels on each side, e.g. width 100 fills 96
        // pixels from x + 2, and the colour is left white; an inactive item only sets black and
        // draws nothing.
        if (active) {
            int borderWidth = 2;
            g.setColor(0x000000);
            g.fillRect(x + borderWidth, y, width - (borderWidth << 1), height);
            g.setColor(0xffffff);
        } else {
            g.setColor(0x000000);
        }
    }

    public void hideScoreCanvas() {
        // Unlike stopScoreCanvas, this also switches the display back to the game canvas before
        // dropping the score canvas.
        Display.getDisplay(X.getInstance()).setCurrent(X.game);
        scoreCanvas = null;
        System.gc();
    }

    /**
     * No soft-key labels are drawn on the score canvas.
     */
    public void paintLeftButton(Graphics g, String text, ScoreCanvas canvas) {
    }

    public void paintRightButton(Graphics g, String text, ScoreCanvas canvas) {
    }
}
