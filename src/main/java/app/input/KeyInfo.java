package app.input;

/**
 * A key as the framework knows it: its physical key and its logical key (keyCode).
 */
public final class KeyInfo {

    public final long physicalKey;
    public final Long keyCode;

    public KeyInfo(long physicalKey, Long keyCode) {
        this.physicalKey = physicalKey;
        this.keyCode = keyCode;
    }
}
