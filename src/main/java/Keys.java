/**
 * Keeps which keys are held, as the canvas's game actions.
 */
class Keys {

    static int iLeftKey = -6;
    static int iRightKey = -7;
    private MainCanvas canvas;
    private int iHeld;

    Keys(MainCanvas canvas) {
        this.canvas = canvas;
    }

    void keyPressed(int keyCode) {
        iHeld |= 1 << canvas.getGameAction(keyCode);
    }

    void keyReleased(int keyCode) {
        iHeld &= ~(1 << canvas.getGameAction(keyCode));
    }

    boolean isHeld(int iGameAction) {
        return (iHeld & (1 << iGameAction)) != 0;
    }
}
