import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Sizes and art that depend on the screen: the window that the menu and the score canvas sit in,
 * the height of a menu row, and the image shown while the screen has the wrong size.
 */
class Resources {

    static int iWindowW;
    static int iWindowH;
    static int iMenuItmH;
    static Image imgRotation;
    static int iRotationW;
    static int iRotationH;

    static {
        // A screen that matches no branch of initCanvas keeps the 240x320 set-up.
        setResolutionVariables(240, 320);
        try {
            imgRotation = Image.createImage(MainCanvas.strResolution + "rotation.png");
            iRotationW = imgRotation.getWidth();
            iRotationH = imgRotation.getHeight();
        } catch (Exception ex) {
        }
    }

    /**
     * Sizes the window and the menu rows in proportion to the screen: a 240x320 screen gets a
     * 200x240 window and 32 px rows.
     */
    static void setResolutionVariables(int w, int h) {
        iWindowW = w * 5 / 6;
        iWindowH = h * 3 / 4;
        iMenuItmH = h / 10;
    }

    static void paintBackground(Graphics g) {
        g.setColor(0x203050);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
    }

    static void paintWindow(int y, Graphics g) {
        int x = (Defines.WIDTH - iWindowW) >> 1;
        g.setColor(0x8090b0);
        g.fillRect(x, y, iWindowW, iWindowH);
        g.setColor(0xffffff);
        g.drawRect(x, y, iWindowW - 1, iWindowH - 1);
    }
}
