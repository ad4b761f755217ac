/**
 * The screen size that the rest of the game reads.
 */
class Defines {

    public static int WIDTH;
    public static int HEIGHT;
}
