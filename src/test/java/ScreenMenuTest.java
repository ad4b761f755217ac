/*
 * Drives the menu through the emulator: the splash handing over to it on the game loop, key
 * navigation and choosing, and pointer press and release on rows.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ScreenMenuTest {

    // On 176x220 the three rows are 22 px high, from y = 77: Score, Music, Exit.
    private static final int MUSIC_ROW_Y = 110;
    /**
     * Rows span 77 to 98, 99 to 120 and 121 to 142, so 110 lies in Music and 132 in Exit.
     */
    private static final int EXIT_ROW_Y = 132;

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Before
    public void openFreshMenu() throws Exception {
        Emulator.waitForMenu();
        // Each test gets a menu with Score marked, whatever the previous test left.
        MainCanvas.activeScreen = MainCanvas.scrMenu = new ScreenMenu();
    }

    @Test
    public void splashGivesWayToTheMenuThroughTheLoop() throws Exception {
        MainCanvas.activeScreen = MainCanvas.scrSplash = new ScreenSplash(X.game);
        // 1000 ms is below the splash's 2000 ms, so the splash must still be active here.
        Thread.sleep(1000);
        assertSame(MainCanvas.scrSplash, MainCanvas.activeScreen);
        // The wait allows the emulator's 5 s limit for the remaining time to pass.
        assertTrue(Emulator.waitFor(() -> MainCanvas.activeScreen == MainCanvas.scrMenu
                && MainCanvas.scrMenu != null));
        assertEquals("Screen menu", MainCanvas.activeScreen.getActualModeName());
    }

    @Test
    public void keysMoveTheMarkAndChooseTheItem() throws Exception {
        boolean bMusic = Settings.bMusic;
        // Down marks Music and FIRE flips it; the left soft key chooses the same row again and
        // flips it back.
        Emulator.press(X.game.getKeyCode(Canvas.DOWN));
        Emulator.press(X.game.getKeyCode(Canvas.FIRE));
        assertEquals(!bMusic, Settings.bMusic);
        Emulator.press(Keys.iLeftKey);
        assertEquals(bMusic, Settings.bMusic);
        // Up returns to Score, and FIRE then opens the score canvas.
        Emulator.press(X.game.getKeyCode(Canvas.UP));
        Emulator.press(X.game.getKeyCode(Canvas.FIRE));
        assertTrue(Emulator.waitFor(() -> X.scoreCanvas != null));
    }

    @Test
    public void pointerPressAndReleaseOnARowChoosesIt() {
        boolean bMusic = Settings.bMusic;
        // x = 88 lies inside the window's 15 to 160 px span.
        X.game.pointerPressed(88, MUSIC_ROW_Y);
        X.game.pointerReleased(88, MUSIC_ROW_Y);
        assertEquals(!bMusic, Settings.bMusic);
    }

    @Test
    public void releaseOnAnotherRowChoosesNothing() throws Exception {
        boolean bMusic = Settings.bMusic;
        X.game.pointerPressed(88, MUSIC_ROW_Y);
        X.game.pointerReleased(88, EXIT_ROW_Y);
        // The pause gives a wrongly chosen Exit time to take effect before checking that the
        // MIDlet is still current.
        Thread.sleep(200);
        assertEquals(bMusic, Settings.bMusic);
        assertSame(X.getInstance(), MIDletBridge.getCurrentMIDlet());
    }
}
