// Stand-in for CameraX's pair of dual-camera output configs.
package outconfig;

public class OutConfigPair {
    private final OutConfig primary;
    private final OutConfig secondary;

    /**
     * Unlike CameraX's AutoValue pair, null configs pass unchecked.
     */
    public OutConfigPair(OutConfig primary, OutConfig secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public OutConfig primary() {
        return primary;
    }

    public OutConfig secondary() {
        return secondary;
    }
}
