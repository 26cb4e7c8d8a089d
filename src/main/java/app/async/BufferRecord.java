package app.async;

/**
 * A named buffer: its name and its bytes, whose size is listed beside the name.
 */
public final class BufferRecord {
    public final String name;
    public final Data data;

    public BufferRecord(String name, byte[] bytes) {
        this.name = name;
        this.data = new Data(bytes);
    }

    /** The record's bytes. */
    public static final class Data {
        private final byte[] bytes;

        public Data(byte[] bytes) {
            this.bytes = bytes;
        }

        public int getSize() {
            return bytes.length;
        }
    }
}
