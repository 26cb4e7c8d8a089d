// Stand-in for audioplayers' Source: what a player plays, set on a MediaPlayer.
package source;

import android.media.MediaPlayer;

public interface Source {
    void applyTo(MediaPlayer mediaPlayer);
}
