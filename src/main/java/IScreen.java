import javax.microedition.lcdui.Graphics;

/**
 * A screen that MainCanvas runs while it is the active one.
 */
interface IScreen {

    void update(int iTime);

    void paint(Graphics g);

    void keyPressed(int keyCode);

    void keyReleased(int keyCode);

    void pointerPressed(int x, int y);

    void pointerReleased(int x, int y);

    void pointerDragged(int x, int y);

    String getActualModeName();

    void invokeGameMenu();
}
