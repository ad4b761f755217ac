/**
 * The play screen. Nothing opens it.
 */
class ScreenGame {
}
