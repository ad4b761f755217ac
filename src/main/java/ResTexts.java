/**
 * The texts the screens show.
 */
class ResTexts {

    String strScore = "Score";
    String strMusicOn = "Music: on";
    String strMusicOff = "Music: off";
    String strExit = "Exit";
}
