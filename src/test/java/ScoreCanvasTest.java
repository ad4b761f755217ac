/*
 * Opens the score canvas through the menu's Score row and checks the layout the game gives it,
 * that Back returns to the game canvas and drops the reference, and that a sent name becomes a
 * visible row.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScoreCanvasTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    private static ScoreCanvas openFromMenu() throws Exception {
        Emulator.waitForMenu();
        // A fresh menu starts with Score marked, so a single FIRE chooses it.
        MainCanvas.activeScreen = MainCanvas.scrMenu = new ScreenMenu();
        Emulator.press(X.game.getKeyCode(Canvas.FIRE));
        // The reference is taken right after the press; the display switches later, hence the
        // wait.
        ScoreCanvas canvas = X.scoreCanvas;
        assertTrue(Emulator.waitFor(() -> Display.getDisplay(X.getInstance()).getCurrent() == canvas));
        return canvas;
    }

    /** An edit box's height: one font height and two edit borders. */
    private static int editHeight() {
        return Font.getDefaultFont().getHeight() + X.getInstance().getBorderEditSize() * 2;
    }

    @Test
    public void scoreItemOpensTheCanvasCentredWithPasswordBelowName() throws Exception {
        ScoreCanvas canvas = openFromMenu();
        // A centred name box: twice its x plus its width equals the 176 px screen width.
        assertEquals(176, canvas.iNameX * 2 + canvas.editNameBoxWidth);
        assertEquals(canvas.iNameX, canvas.iPassX);
        // The password field starts below the bottom of the name's edit box.
        assertTrue(canvas.iPassY > canvas.iNameY + canvas.editNameBoxY + editHeight());
        // Back is pressed so that the next test starts from the game canvas.
        canvas.keyPressed(Keys.iRightKey);
    }

    @Test
    public void backReturnsToTheGameAndLetsGoOfTheCanvas() throws Exception {
        ScoreCanvas canvas = openFromMenu();
        canvas.keyPressed(Keys.iRightKey);
        assertNull(X.scoreCanvas);
        assertTrue(Emulator.waitFor(() -> Display.getDisplay(X.getInstance()).getCurrent() == X.game));
    }

    @Test
    public void sentNameShowsUpAsARow() throws Exception {
        ScoreCanvas canvas = openFromMenu();
        // 'A' is at least ' ', so it goes into the name box.
        canvas.keyPressed('A');
        Image before = Image.createImage(176, 220);
        canvas.paint(before.getGraphics());
        canvas.keyPressed(Keys.iLeftKey);
        Image after = Image.createImage(176, 220);
        canvas.paint(after.getGraphics());
        // The newest row is active: the renderer fills it black, 2 px in from the window's sides.
        int iRowY = canvas.iPassY + editHeight() + 4;
        // With no row sent yet, the sampled pixel is not black.
        assertNotEquals(0x000000, Emulator.rgb(before, 88, iRowY));
        assertEquals(0x000000, Emulator.rgb(after, 88, iRowY));
        canvas.keyPressed(Keys.iRightKey);
    }
}
