/**
 * Records the resolution that this part of the game lays itself out for.
 */
class Robot {

    static int iResW;
    static int iResH;

    static void setRobotResolution(int w, int h) {
        iResW = w;
        iResH = h;
    }
}
