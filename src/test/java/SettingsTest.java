/*
 * Checks that the music setting survives a save and a load, and that menu music follows opening,
 * hiding and showing the canvas and the menu's Music item.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void musicSettingSurvivesASaveAndALoad() {
        // The round trip goes through the record store; the last two lines put the default back
        // for the tests that follow.
        Settings.bMusic = false;
        Settings.saveSettings();
        Settings.bMusic = true;
        Settings.loadSettings();
        assertFalse(Settings.bMusic);
        Settings.bMusic = true;
        Settings.saveSettings();
    }

    @Test
    public void menuPlaysMusicWhenOpenedOrShownAndStopsWhenHidden() throws Exception {
        Emulator.waitForMenu();
        X.game.hideNotify();
        assertFalse(Emulator.musicPlays());
        // Sound is turned back on so that the new menu's constructor is able to start its music.
        X.soundManager.SetSoundOn(true);
        MainCanvas.activeScreen = MainCanvas.scrMenu = new ScreenMenu();
        assertTrue(Emulator.musicPlays());
        X.game.hideNotify();
        assertFalse(Emulator.musicPlays());
        X.game.showNotify();
        assertTrue(Emulator.musicPlays());
    }

    @Test
    public void musicItemTurnsTheMusicOffAndAMenuOpensSilent() throws Exception {
        Emulator.waitForMenu();
        X.game.showNotify();
        // Down then FIRE chooses Music; the test expects this to turn the setting off and close
        // the music.
        Emulator.press(X.game.getKeyCode(Canvas.DOWN));
        Emulator.press(X.game.getKeyCode(Canvas.FIRE));
        assertFalse(Settings.bMusic);
        assertFalse(Emulator.musicPlays());
        MainCanvas.activeScreen = MainCanvas.scrMenu = new ScreenMenu();
        // With the setting off, neither a new menu nor showNotify may start music.
        X.game.showNotify();
        assertFalse(Emulator.musicPlays());
        Emulator.press(X.game.getKeyCode(Canvas.DOWN));
        // Choosing Music again turns the setting back on and restarts the menu music.
        Emulator.press(X.game.getKeyCode(Canvas.FIRE));
        assertTrue(Emulator.musicPlays());
    }
}
