package delegates;

/**
 * A delegated property of the processing data, by its index and name.
 */
public final class DelegatedProperty {
    public final int index;
    public final String name;

    public DelegatedProperty(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
