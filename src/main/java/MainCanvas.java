/*
 * Full-screen game canvas that sizes its layout from the real screen and then runs a frame loop on
 * its own thread, updating whichever screen is active. Paint, key and pointer events are all
 * forwarded to the static activeScreen, so changing screens means replacing that one field;
 * initCanvas sets it to the splash screen. When WRONG_SIZE is set, updates stop and paint shows
 * only a centred rotation image on black. Screen size, layout choices and the screen objects live
 * in static fields shared by the whole program.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

class MainCanvas extends GameCanvas implements Runnable {

    public static CFont cFont = null;
    static MainCanvas canvas;
    static Thread mainThread;
    static IScreen activeScreen;
    static Keys keys;
    public long lLastRun;
    public int iFramePeriod;
    public long lRunCounter;
    static ScreenSplash scrSplash;
    static ScreenMenu scrMenu;
    static ScreenMap scrMap;
    static ScreenShop scrShop;
    static ScreenGame scrGame;
    public static int w = 0;
    public static int h = 0;
    public static int Cw = 0;
    public static int Ch = 0;
    /**
     * When true, the frame loop skips updates and paint draws only the rotation image instead of
     * the active screen.
     */
    public static boolean WRONG_SIZE = false;
    /**
     * Last width and height reported through sizeChanged.
     */
    public static int CH_W;
    public static int CH_H;
    /**
     * Makes the first normal paint read the size again into Defines.WIDTH and HEIGHT, in case it
     * differs from the one read in initCanvas.
     */
    private boolean bScreenSizeAdjusted;
    static boolean bLandscapeMode = false;
    static int iX = 0;
    static int iY = 0;
    public static int iRealWidth;
    public static int iRealHeight;
    public static String strPrefix = "/";
    public static String strResolution = "/";
    public static boolean bBigFont = false;
    static boolean bSendScore = true;
    static String sSendScore;

    public MainCanvas() {
        super(false);
        initCanvas();
    }

    public void initCanvas() {
        // Full-screen mode is set before the size is read, so the measured width and height are
        // the ones the game draws into.
        super.setFullScreenMode(true);
        iRealWidth = this.getWidth();
        iRealHeight = this.getHeight();
        Defines.WIDTH = iRealWidth;
        Defines.HEIGHT = iRealHeight;
        // The 240x320 font tables are the default; only the 128-wide and 480-wide branches below
        // replace them.
        FontDef.iaFontCharXPos = FontDef.iaFontCharXPos240x320;
        FontDef.iaFontCharWidth = FontDef.iaFontCharWidth240x320;
        strPrefix = "/";
        strResolution = "/";

        // The first branch whose width and height bound match wins, and each passes its own sizes
        // to Robot, Resources, ScreenShop, ScreenMap and Blocks; these need not be the real size,
        // e.g. a 176x208 screen gives Robot and Resources 176x220 but the shop, map and blocks
        // 176x208. A width not listed here makes none of these calls.
        if (iRealWidth == 128 && iRealHeight < 162) {
            FontDef.iaFontCharXPos = FontDef.iaFontCharXPos128x160;
            FontDef.iaFontCharWidth = FontDef.iaFontCharWidth128x160;

            Robot.setRobotResolution(128, 160);
            Resources.setResolutionVariables(128, 160);
            ScreenShop.setRes(128, 160);
            ScreenMap.setRes(128, 160);
            Blocks.setRes(128, 160);
        } else if (iRealWidth == 176 && iRealHeight < 210) {
            Robot.setRobotResolution(176, 220);
            Resources.setResolutionVariables(176, 220);
            ScreenShop.setRes(176, 208);
            ScreenMap.setRes(176, 208);
            Blocks.setRes(176, 208);
        } else if (iRealWidth == 176 && iRealHeight < 240) {
            Robot.setRobotResolution(176, 220);
            Resources.setResolutionVariables(176, 220);
            ScreenShop.setRes(176, 220);
            ScreenMap.setRes(176, 220);
            Blocks.setRes(176, 220);
        } else if (iRealWidth == 240 && iRealHeight < 320) {
            Blocks.setRes(240, 320);
            Resources.setResolutionVariables(240, 320);
            Robot.setRobotResolution(240, 320);
            ScreenShop.setRes(240, 300);
            ScreenMap.setRes(240, 320);
        } else if (iRealWidth == 240 && iRealHeight < 321) {
            Resources.setResolutionVariables(240, 320);
            Robot.setRobotResolution(240, 320);
            ScreenShop.setRes(240, 320);
            ScreenMap.setRes(240, 320);
            Blocks.setRes(240, 320);
        } else if (iRealWidth == 240 && iRealHeight < 410) {
            Resources.setResolutionVariables(240, 400);
            Robot.setRobotResolution(240, 400);
            ScreenShop.setRes(240, 400);
            ScreenMap.setRes(240, 400);
        } else if (iRealWidth == 240 && iRealHeight < 440) {
            Blocks.setRes(240, 432);
            Resources.setResolutionVariables(240, 320);
            Robot.setRobotResolution(240, 320);
            ScreenShop.setRes(240, 432);
            ScreenMap.setRes(240, 320);
        } else if (iRealWidth == 320 && iRealHeight < 250) {
            Robot.setRobotResolution(176, 220);
            Resources.setResolutionVariables(176, 220);
            ScreenShop.setRes(320, 240);
            ScreenMap.setRes(320, 240);
            Blocks.setRes(320, 240);
        } else if (iRealWidth == 360 && iRealHeight <= 640) {
            Blocks.setRes(360, 640);
            Resources.setResolutionVariables(360, 640);
            Robot.setRobotResolution(360, 640);
            ScreenShop.setRes(360, 640);
            ScreenMap.setRes(360, 640);
        } else if (iRealWidth == 480 && iRealHeight < 810) {
            FontDef.iaFontCharXPos = FontDef.iaFontCharXPos480x800;
            FontDef.iaFontCharWidth = FontDef.iaFontCharWidth480x800;
            Blocks.setRes(480, 800);
            Resources.setResolutionVariables(480, 800);
            Robot.setRobotResolution(iRealWidth, 800);
            ScreenShop.setRes(iRealWidth, 800);
            ScreenMap.setRes(480, 800);
        }

        // Runs after the chain and overrides it: a 480x640 screen has already taken the 480x800
        // branch, so its fonts and Blocks keep 480x800 values while the rest switch to 640.
        if (iRealWidth == 480 && iRealHeight > 630 && iRealHeight < 700) {
            strResolution = "/";
            strPrefix = "/";
            Resources.setResolutionVariables(iRealWidth, 640);
            Robot.setRobotResolution(iRealWidth, 640);
            ScreenShop.setRes(iRealWidth, 640);
            ScreenMap.setRes(480, 640);
        }

        // No branch above matches a 320-wide screen this tall, so these calls alone set its sizes;
        // Blocks is not set here.
        if (iRealWidth == 320 && iRealHeight > 470) {
            Resources.setResolutionVariables(iRealWidth, 480);
            Robot.setRobotResolution(iRealWidth, 480);
            ScreenShop.setRes(iRealWidth, 480);
            ScreenMap.setRes(320, 480);
        }

        canvas = this;
        // The thread starts before iFramePeriod, the fonts, keys and splash screen are set up, so
        // early passes of run find activeScreen null and only count frames.
        mainThread = new Thread(this);
        mainThread.start();
        bScreenSizeAdjusted = false;
        lLastRun = 0L;
        iFramePeriod = 40;
        Fonts.initFont(true);
        cFont = new CFont();
        keys = new Keys(this);
        scrSplash = new ScreenSplash(this);
        activeScreen = scrSplash;
    }

    public void run() {
        // The loop ends once mainThread refers to another thread or is null.
        while (Thread.currentThread() == mainThread) {
            // iFramePeriod is the frame period in milliseconds: 40 ms gives 25 updates per second.
            // The loop spins without sleeping until the period has passed.
            if ((System.currentTimeMillis() - lLastRun) < iFramePeriod) {
                continue;
            } else {
                Thread.yield();
            }
            // With WRONG_SIZE set, lLastRun is not advanced, so every later pass is already past
            // the period and just yields.
            if (!WRONG_SIZE) {
                if (activeScreen != null) {
                    // The fixed period is passed as the time step, not the measured elapsed time.
                    activeScreen.update(iFramePeriod);
                }
                ++this.lRunCounter;
                lLastRun = System.currentTimeMillis();
            }
        }
    }

    public void paint(Graphics g) {
        if (WRONG_SIZE) {
            int ww = this.getWidth();
            int hh = this.getHeight();
            g.setColor(0x000000);
            g.fillRect(0, 0, ww, hh);
            if (Resources.imgRotation != null) {
                // Shifting right by one halves the margin to centre the image, e.g. a 240-wide
                // screen and 100-wide image give x = 70.
                g.drawImage(Resources.imgRotation, (ww - Resources.iRotationW) >> 1, (hh - Resources.iRotationH) >> 1, 0);
            }
        } else {
            if (!bScreenSizeAdjusted) {
                Defines.HEIGHT = this.getHeight();
                Defines.WIDTH = this.getWidth();
                bScreenSizeAdjusted = true;
            }
            g.setColor(0x000000);
            // The fill runs 10 pixels past the stored size on each axis.
            g.fillRect(0, 0, Defines.WIDTH + 10, Defines.HEIGHT + 10);
            if (activeScreen != null) {
                activeScreen.paint(g);
            }
        }
    }

    protected void keyPressed(int keyCode) {
        // Keys is told before the screen on a press but after the screen on a release (see
        // keyReleased).
        keys.keyPressed(keyCode);
        if (activeScreen != null) {
            activeScreen.keyPressed(keyCode);
        }
    }

    protected void keyReleased(int keyCode) {
        if (activeScreen != null) {
            activeScreen.keyReleased(keyCode);
        }
        keys.keyReleased(keyCode);
    }

    protected void pointerPressed(int x, int y) {
        if (activeScreen != null) {
            activeScreen.pointerPressed(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (activeScreen != null) {
            activeScreen.pointerReleased(x, y);
        }
    }

    public void pointerDragged(int x, int y) {
        if (activeScreen != null) {
            activeScreen.pointerDragged(x, y);
        }
    }

    /**
     * Prints each element doubled with a comma after it, starting a new line after index 0 and
     * after every 25th index, e.g. {3, 5} prints "6, " then a newline, then "10, ".
     */
    protected void nasobic(int[] array) {
        for (int i = 0; i < array.length; i++) {
            System.out.print((array[i] << 1) + ", ");
            if (i % 25 == 0) {
                System.out.println("");
            }
        }
    }

    /**
     * When the canvas becomes visible again with the menu screen active and music enabled, sound
     * is switched back on and the menu music restarts.
     */
    protected void showNotify() {
        if (activeScreen.getActualModeName() == "Screen menu") {
            if (Settings.bMusic) {
                X.soundManager.SetSoundOn(true);
                X.soundManager.Play(X.MUSIC_MENU_ID, -1);
            }
        }
    }

    /**
     * Mutes sound and opens the in-game menu; any exception, including one from a null
     * activeScreen, is swallowed.
     */
    protected void hideNotify() {
        try {
            X.soundManager.SetSoundOn(false);
            activeScreen.invokeGameMenu();
        } catch (Exception Ex) {
        }
    }

    /**
     * Only records the new size; neither the layout nor Defines.WIDTH and HEIGHT are recomputed
     * here.
     */
    protected void sizeChanged(int width, int height) {
        CH_W = width;
        CH_H = height;

    }

}
