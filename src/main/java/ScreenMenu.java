/*
 * Draws the three menu rows in a window centred on the screen and moves the selection with up/down
 * keys or the pointer. Choosing a row acts on it: Score opens the score canvas through X, Music
 * flips, saves and applies the music setting, and the third row quits. The constructor starts
 * looping menu music when the setting is on. Keys are read as the game actions that
 * MainCanvas.keys holds, not decoded from keyCode, apart from the left soft key.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The main menu: Score, Music on/off and Exit, one row each in the window.
 */
class ScreenMenu implements IScreen {

    private static final int ITEM_SCORE = 0;
    private static final int ITEM_MUSIC = 1;
    /**
     * The loop in paint, the wrap-around in keyPressed, getFirstRowY and getRow all use this
     * count, so the items array built in paint must have exactly this many labels.
     */
    private static final int ITEMS = 3;
    /**
     * Always a valid row, 0 to ITEMS - 1, so the menu opens with Score marked.
     */
    private int iSelected = ITEM_SCORE;

    ScreenMenu() {
        if (Settings.bMusic) {
            // A loop count of -1 repeats the music until it is stopped.
            X.soundManager.Play(X.MUSIC_MENU_ID, -1);
        }
    }

    /**
     * No state advances with time; each tick only asks for a repaint.
     */
    public void update(int iTime) {
        MainCanvas.canvas.repaint();
    }

    public void paint(Graphics g) {
        Resources.paintBackground(g);
        // On 176x220 the 165 px window is placed at y = (220 - 165) >> 1 = 27.
        Resources.paintWindow((Defines.HEIGHT - Resources.iWindowH) >> 1, g);
        // The labels are rebuilt on every paint so that the music row always shows the current
        // setting.
        String[] items = {X.texts.strScore, Settings.bMusic ? X.texts.strMusicOn : X.texts.strMusicOff, X.texts.strExit};
        // The rows line up with the window's left edge: (176 - 146) >> 1 = 15.
        int iRowX = (Defines.WIDTH - Resources.iWindowW) >> 1;
        g.setFont(Fonts.font);
        for (int i = 0; i < ITEMS; i++) {
            int iRowY = getFirstRowY() + i * Resources.iMenuItmH;
            if (i == iSelected) {
                g.setColor(0x000000);
                g.fillRect(iRowX, iRowY, Resources.iWindowW, Resources.iMenuItmH);
            }
            g.setColor(0xffffff);
            // The text is centred across the screen and centred vertically in its row, (rowHeight
            // - fontHeight) / 2 below the row's top.
            g.drawString(items[i], Defines.WIDTH >> 1, iRowY + ((Resources.iMenuItmH - Fonts.font.getHeight()) >> 1), Graphics.HCENTER | Graphics.TOP);
        }
    }

    public void keyPressed(int keyCode) {
        if (MainCanvas.keys.isHeld(Canvas.UP)) {
            // Adding ITEMS before subtracting keeps the value non-negative, because Java's % keeps
            // the sign: from Score, (0 + 3 - 1) % 3 = 2 wraps to Exit.
            iSelected = (iSelected + ITEMS - 1) % ITEMS;
        } else if (MainCanvas.keys.isHeld(Canvas.DOWN)) {
            iSelected = (iSelected + 1) % ITEMS;
        } else if (MainCanvas.keys.isHeld(Canvas.FIRE) || keyCode == Keys.iLeftKey) {
            choose(iSelected);
        }
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
        // A press marks the row under the pointer, exactly as a drag does.
        pointerDragged(x, y);
    }

    public void pointerReleased(int x, int y) {
        // Choosing needs the release to land on the marked row; a release on another row or
        // outside the rows (-1) does nothing.
        if (getRow(x, y) == iSelected) {
            choose(iSelected);
        }
    }

    public void pointerDragged(int x, int y) {
        // A drag outside the rows keeps the last marked row.
        if (getRow(x, y) >= 0) {
            iSelected = getRow(x, y);
        }
    }

    public String getActualModeName() {
        return "Screen menu";
    }

    public void invokeGameMenu() {
    }

    private int getFirstRowY() {
        // Centres the block of rows on the screen: on 176x220, (220 - 3 * 22) >> 1 = 77.
        return (Defines.HEIGHT - ITEMS * Resources.iMenuItmH) >> 1;
    }

    /**
     * The row under a point in the window, or -1.
     */
    private int getRow(int x, int y) {
        int iRowX = (Defines.WIDTH - Resources.iWindowW) >> 1;
        int iRow = y - getFirstRowY();
        // The negative case is caught before dividing, because integer division truncates toward
        // zero and a point 5 px above the first row would otherwise give -5 / 22 = 0, row Score.
        if (x < iRowX || x >= iRowX + Resources.iWindowW || iRow < 0) {
            return -1;
        }
        // For y = 110 on 176x220: 110 - 77 = 33, and 33 / 22 = 1, the Music row.
        iRow /= Resources.iMenuItmH;
        return iRow < ITEMS ? iRow : -1;
    }

    private void choose(int iItem) {
        if (iItem == ITEM_SCORE) {
            X.getInstance().startScoreCanvas(true);
        } else if (iItem == ITEM_MUSIC) {
            // The new value is saved before it is applied to the sound manager; switching off
            // closes every player, and switching on only re-enables sound, so the menu music is
            // started again explicitly.
            Settings.bMusic = !Settings.bMusic;
            Settings.saveSettings();
            X.soundManager.SetSoundOn(Settings.bMusic);
            if (Settings.bMusic) {
                X.soundManager.Play(X.MUSIC_MENU_ID, -1);
            }
        } else {
            // Any row other than the first two, that is Exit, quits.
            X.quitApp();
        }
    }
}
