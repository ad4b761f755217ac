/**
 * The bitmap font. Its glyph art is not in the project, so it draws nothing.
 */
class CFont {
}
