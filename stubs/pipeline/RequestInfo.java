// Stands in for camera-pipe's RequestMetadata (renamed package): a submitted request, with the int
// value the int callbacks receive.
package pipeline;

public class RequestInfo {
    private final int value;

    public RequestInfo(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
