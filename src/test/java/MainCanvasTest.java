/*
 * On the emulator's 176x220 phone, checks the sizes and tables chosen at start-up. It also checks
 * that the canvas's paint clears to black and then draws the active screen, and that while
 * WRONG_SIZE is set only the rotation image is drawn, centred.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainCanvasTest {

    /** Draws a white 10x10 square at (20,20) and nothing else. */
    private static final IScreen SQUARE = new IScreen() {
        public void update(int iTime) {}
        public void paint(Graphics g) { g.setColor(0xffffff); g.fillRect(20, 20, 10, 10); }
        public void keyPressed(int keyCode) {}
        public void keyReleased(int keyCode) {}
        public void pointerPressed(int x, int y) {}
        public void pointerReleased(int x, int y) {}
        public void pointerDragged(int x, int y) {}
        public String getActualModeName() { return "square"; }
        public void invokeGameMenu() {}
    };

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void defaultPhoneGetsThe176x220SetUp() {
        assertEquals(176, Defines.WIDTH);
        assertEquals(220, Defines.HEIGHT);
        // assertSame is needed because every font table is empty, so an equality check would match
        // any of them.
        assertSame(FontDef.iaFontCharXPos240x320, FontDef.iaFontCharXPos);
        assertSame(FontDef.iaFontCharWidth240x320, FontDef.iaFontCharWidth);
        // 176 * 5 / 6 = 146, 220 * 3 / 4 = 165, 220 / 10 = 22.
        assertEquals(146, Resources.iWindowW);
        assertEquals(165, Resources.iWindowH);
        assertEquals(22, Resources.iMenuItmH);
        int[] iaRes = {Robot.iResW, Robot.iResH, ScreenShop.iResW, ScreenShop.iResH,
            ScreenMap.iResW, ScreenMap.iResH, Blocks.iResW, Blocks.iResH};
        // Each part records the real screen size.
        assertArrayEquals(new int[] {176, 220, 176, 220, 176, 220, 176, 220}, iaRes);
    }

    @Test
    public void paintDrawsTheActiveScreenOverBlack() {
        MainCanvas.activeScreen = SQUARE;
        Image img = Image.createImage(176, 220);
        X.game.paint(img.getGraphics());
        // The square covers x and y 20 to 29: (25,25) is inside, (35,25) is just right of it, and
        // the far corner stays black.
        assertEquals(0xffffff, Emulator.rgb(img, 25, 25));
        assertEquals(0x000000, Emulator.rgb(img, 35, 25));
        assertEquals(0x000000, Emulator.rgb(img, 175, 219));
    }

    @Test
    public void wrongSizeShowsOnlyTheRotationImageCentred() {
        MainCanvas.activeScreen = SQUARE;
        Image img = Image.createImage(176, 220);
        // The flag is cleared in finally so that a throwing paint does not leave later tests in
        // wrong-size mode.
        MainCanvas.WRONG_SIZE = true;
        try {
            X.game.paint(img.getGraphics());
        } finally {
            MainCanvas.WRONG_SIZE = false;
        }
        // The 100x50 image spans (38,85) to (137,134).
        assertEquals(0x404040, Emulator.rgb(img, 38, 85));
        // (176 - 100) / 2 = 38 and (220 - 50) / 2 = 85, so the last pixel is 38 + 99 = 137 and 85
        // + 49 = 134.
        assertEquals(0x404040, Emulator.rgb(img, 137, 134));
        // One pixel outside each edge is black.
        assertEquals(0x000000, Emulator.rgb(img, 37, 85));
        assertEquals(0x000000, Emulator.rgb(img, 138, 135));
        // The active screen's square is not drawn.
        assertEquals(0x000000, Emulator.rgb(img, 25, 25));
    }
}
