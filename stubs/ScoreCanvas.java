import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the score service's ready-made score canvas. It has no server: a name sent with
 * the left soft key is added to its own score rows. The renderer draws all of it.
 */
public class ScoreCanvas extends Canvas {

    public int editNameBoxWidth;
    /** The name box's top below the name's y. */
    public int editNameBoxY;
    public int editNameColor;
    public int editPassColor;
    private ScoreCanvasRendererInterface renderer;
    private Font font;
    private int iLeftKey;
    private int iRightKey;
    private int iWindowX;
    private int iWindowW;
    int iNameX;
    int iNameY;
    int iPassX;
    int iPassY;
    private StringBuffer sbName = new StringBuffer();
    private StringBuffer sbPass = new StringBuffer();
    private boolean bPassFocus;
    private Vector vRows = new Vector();

    public ScoreCanvas(String gameName, ScoreCanvasRendererInterface renderer, Font font,
            int leftKey, int rightKey, int mode, int x, int y, int width, int height,
            int screenWidth, int screenHeight) {
        setFullScreenMode(true);
        this.renderer = renderer;
        this.font = font;
        iLeftKey = leftKey;
        iRightKey = rightKey;
        iWindowX = x;
        iWindowW = width;
        editNameBoxWidth = width - 20;
    }

    public void setNameTextX(int x) {
        iNameX = x;
    }

    public void setNameTextY(int y) {
        iNameY = y;
    }

    public void setPassTextX(int x) {
        iPassX = x;
    }

    public void setPassTextY(int y) {
        iPassY = y;
    }

    public void repaintX() {
        repaint();
    }

    private int getEditHeight() {
        return font.getHeight() + (renderer.getBorderEditSize() << 1);
    }

    protected void paint(Graphics g) {
        g.setFont(font);
        renderer.paintScoreBackground(g, this);
        paintEdit(g, iNameX, iNameY + editNameBoxY, sbName.toString(), editNameColor);
        paintEdit(g, iPassX, iPassY, sbPass.toString(), editPassColor);
        int iItemH = font.getHeight() + (renderer.getBorderScoreItemSize() << 1);
        int iRowY = iPassY + getEditHeight() + 2;
        for (int i = 0; i < vRows.size(); i++, iRowY += iItemH) {
            renderer.paintBorderScoreItem(g, iWindowX, iRowY, iWindowW, iItemH, i + 1, true, i == vRows.size() - 1, this);
            g.drawString((i + 1) + ". " + vRows.elementAt(i), iWindowX + renderer.getBorderScoreItemSize(), iRowY + renderer.getBorderScoreItemSize(), Graphics.LEFT | Graphics.TOP);
        }
        renderer.paintLeftButton(g, "Send", this);
        renderer.paintRightButton(g, "Back", this);
    }

    private void paintEdit(Graphics g, int x, int y, String text, int color) {
        int iBorder = renderer.getBorderEditSize();
        renderer.paintBorderEdit(g, x, y, editNameBoxWidth, getEditHeight(), this);
        g.setColor(color);
        g.drawString(text, x + iBorder, y + iBorder, Graphics.LEFT | Graphics.TOP);
    }

    protected void keyPressed(int keyCode) {
        if (Math.abs(keyCode) == iLeftKey) {
            vRows.addElement(sbName.toString());
        } else if (Math.abs(keyCode) == iRightKey) {
            renderer.hideScoreCanvas();
        } else if (keyCode >= ' ') {
            (bPassFocus ? sbPass : sbName).append((char) keyCode);
        } else if (getGameAction(keyCode) == FIRE) {
            bPassFocus = !bPassFocus;
        }
        repaint();
    }
}
