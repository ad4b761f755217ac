/**
 * Records the resolution that this part of the game lays itself out for.
 */
class ScreenShop {

    static int iResW;
    static int iResH;

    static void setRes(int w, int h) {
        iResW = w;
        iResH = h;
    }
}
