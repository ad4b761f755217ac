import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the score service's renderer interface: the calls through which its ready-made
 * score canvas has the game draw it.
 */
public interface ScoreCanvasRendererInterface {

    void paintScoreBackground(Graphics g, ScoreCanvas canvas);

    int getBorderEditSize();

    int getBorderScoreItemSize();

    void paintBorderEdit(Graphics g, int x, int y, int width, int height, ScoreCanvas canvas);

    void paintBorderScoreItem(Graphics g, int x, int y, int width, int height, int pos,
            boolean isLocal, boolean active, ScoreCanvas canvas);

    void hideScoreCanvas();

    void paintLeftButton(Graphics g, String text, ScoreCanvas canvas);

    void paintRightButton(Graphics g, String text, ScoreCanvas canvas);
}
