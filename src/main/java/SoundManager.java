import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the sounds of the play list from the jar, as many at once as it was made for.
 */
class SoundManager {

    private static final String[] CONTENT_TYPES = {"audio/midi", "audio/x-wav"};
    private String[] strFiles;
    private byte[] bTypes;
    Player[] players;
    private int iNextPlayer;
    private boolean bSoundOn = true;

    SoundManager(int iPlayers) {
        players = new Player[iPlayers];
    }

    /**
     * Takes parallel arrays: a file, its type (0 MIDI, 1 WAV) and a flag per sound.
     */
    void LoadPlayList(String[] files, byte[] types, byte[] flags) {
        strFiles = files;
        bTypes = types;
    }

    /**
     * Plays sound id, loops times (-1: until stopped), in place of the oldest sound playing. A
     * sound that can't be played, as on a machine with no audio device, is left silent.
     */
    void Play(int id, int loops) {
        if (!bSoundOn) {
            return;
        }
        stop(iNextPlayer);
        try {
            Player p = Manager.createPlayer(getClass().getResourceAsStream(strFiles[id]), CONTENT_TYPES[bTypes[id]]);
            players[iNextPlayer] = p;
            p.realize();
            p.setLoopCount(loops);
            p.start();
        } catch (Exception ex) {
        }
        iNextPlayer = (iNextPlayer + 1) % players.length;
    }

    void SetSoundOn(boolean on) {
        bSoundOn = on;
        if (!on) {
            for (int i = 0; i < players.length; i++) {
                stop(i);
            }
        }
    }

    private void stop(int i) {
        if (players[i] != null) {
            players[i].close();
            players[i] = null;
        }
    }
}
