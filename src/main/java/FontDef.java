/**
 * Glyph x-positions and widths of the bitmap font for each screen size, and the two tables in
 * force. The glyph art is not in the project, so the tables are empty.
 */
class FontDef {

    public static final int[] iaFontCharXPos128x160 = {};
    public static final int[] iaFontCharWidth128x160 = {};
    public static final int[] iaFontCharXPos240x320 = {};
    public static final int[] iaFontCharWidth240x320 = {};
    public static final int[] iaFontCharXPos480x800 = {};
    public static final int[] iaFontCharWidth480x800 = {};
    public static int[] iaFontCharXPos;
    public static int[] iaFontCharWidth;
}
