/**
 * The play screen. Nothing opens it yet.
 */
class ScreenGame {
}
