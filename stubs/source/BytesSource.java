// Stand-in for audioplayers' BytesSource: audio bytes from Dart, read by the MediaPlayer through
// a MediaDataSource.
package source;

import android.media.MediaDataSource;
import android.media.MediaPlayer;

public final class BytesSource extends MediaDataSource implements Source {
    public final byte[] bytes;

    public BytesSource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void applyTo(MediaPlayer mediaPlayer) {
        mediaPlayer.setDataSource(this);
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= bytes.length) {
            return -1;
        }
        int count = (int) Math.min(size, bytes.length - position);
        System.arraycopy(bytes, (int) position, buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return bytes.length;
    }

    @Override
    public void close() {
    }
}
