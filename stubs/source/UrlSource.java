// Stand-in for audioplayers' UrlSource: a remote URL, or a local file path (isLocal), as the Dart
// side sends for URLs, device files and the assets it has copied out.
package source;

import android.media.MediaPlayer;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class UrlSource implements Source {
    public final String url;
    public final boolean isLocal;

    public UrlSource(String url, boolean isLocal) {
        this.url = url;
        this.isLocal = isLocal;
    }

    @Override
    public void applyTo(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(isLocal && url.startsWith("file://") ? url.substring(7) : url);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
