/*
 * Test helpers: boots the MIDlet in-process on a headless emulator, polls for conditions, sends
 * key presses to the game canvas and reads pixels and music state back.
 */
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in the test's JVM on the emulator's default phone (176x220), as a phone
 * would, and reads what it does.
 */
class Emulator {

    static void start() throws InterruptedException {
        // The record store is kept in memory, and the MIDlet is loaded with the system class
        // loader, so the static fields of X and MainCanvas are the same ones the tests read.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "X"});
        // Returns only after the game canvas exists and is the current displayable.
        waitFor(() -> X.game != null && Display.getDisplay(X.getInstance()).getCurrent() == X.game);
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long lEnd = System.currentTimeMillis() + 5000;
        // Polls every 10 ms for up to 5 s; a timeout does not throw, and the final check is
        // returned so callers can assert on it.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < lEnd) {
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    static void waitForMenu() throws InterruptedException {
        waitFor(() -> MainCanvas.activeScreen instanceof ScreenMenu);
    }

    static boolean musicPlays() {
        // Only player slot 0 is checked.
        Player p = X.soundManager.players[0];
        return p != null && p.getState() == Player.STARTED;
    }

    static void press(int keyCode) {
        // Press and release come in pairs so no game action stays held; the menu acts on the
        // press.
        X.game.keyPressed(keyCode);
        X.game.keyReleased(keyCode);
    }

    static int rgb(Image img, int x, int y) {
        int[] pixel = new int[1];
        img.getRGB(pixel, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte so results compare with plain 0xRRGGBB values.
        return pixel[0] & 0xffffff;
    }
}
