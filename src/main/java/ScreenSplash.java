/*
 * Shows the game's name on the background, adds up the time passed in through update, and once
 * SHOW_TIME ms have gone by makes a new ScreenMenu the active screen. All input is ignored while
 * it shows.
 */
import javax.microedition.lcdui.Graphics;

/**
 * The first screen: the game's title, then the menu.
 */
class ScreenSplash implements IScreen {

    private static final int SHOW_TIME = 2000;
    private MainCanvas canvas;
    private int iTime;

    ScreenSplash(MainCanvas canvas) {
        this.canvas = canvas;
    }

    public void update(int iTime) {
        // The parameter is the time since the last tick; it is added up in the field of the same
        // name.
        this.iTime += iTime;
        if (this.iTime >= SHOW_TIME) {
            // scrMenu is set before activeScreen, and the menu's constructor starts its music.
            MainCanvas.scrMenu = new ScreenMenu();
            MainCanvas.activeScreen = MainCanvas.scrMenu;
        }
        canvas.repaint();
    }

    public void paint(Graphics g) {
        Resources.paintBackground(g);
        g.setColor(0xffffff);
        g.setFont(Fonts.font);
        // BASELINE at half the height puts the title's baseline on the screen's centre line.
        g.drawString(X.POW_GAME_NAME, Defines.WIDTH >> 1, Defines.HEIGHT >> 1, Graphics.HCENTER | Graphics.BASELINE);
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    public String getActualModeName() {
        return "Screen splash";
    }

    public void invokeGameMenu() {
    }
}
