import javax.microedition.lcdui.Font;

/**
 * The system font that the screens write with.
 */
class Fonts {

    static Font font;

    static void initFont(boolean bBig) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, bBig ? Font.SIZE_LARGE : Font.SIZE_MEDIUM);
    }
}
