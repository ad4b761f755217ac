/*
 * Checks, in name order, that launch shows the splash on the game canvas and that a pause and
 * restart keep the same canvas, then that quitApp destroys the MIDlet and leaves sound off.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

// The launch is checked before quitApp destroys the MIDlet.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class XTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void launchShowsTheSplashAndKeepsTheCanvasAfterAPause() {
        assertSame(X.game, Display.getDisplay(X.getInstance()).getCurrent());
        assertTrue(MainCanvas.activeScreen instanceof ScreenSplash);
        MainCanvas canvas = X.game;
        // A pause followed by a restart must reuse the existing canvas, not build a new one.
        X.getInstance().pauseApp();
        X.getInstance().startApp();
        assertSame(canvas, X.game);
        assertSame(canvas, Display.getDisplay(X.getInstance()).getCurrent());
    }

    @Test
    public void quitAppDestroysTheMidletWithSoundOff() throws Exception {
        Emulator.waitForMenu();
        X.game.showNotify();
        assertTrue(Emulator.musicPlays());
        X.quitApp();
        // The MIDlet stops being current once it is destroyed.
        assertTrue(Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != X.getInstance()));
        assertFalse(Emulator.musicPlays());
        // Play returns at once while sound is off, so music must stay silent even after an
        // explicit Play.
        X.soundManager.Play(X.MUSIC_MENU_ID, -1);
        assertFalse(Emulator.musicPlays());
    }
}
