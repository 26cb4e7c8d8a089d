package optionalfeatures;

/**
 * The optional kernel features the reader supports.
 */
public final class OptionalFeatureFlags {
    public final boolean dataStorageSupported;
    public final boolean extendedLoggingSupported;
    public final boolean tearingRecoverySupported;
    /** The transaction may restart after a torn exchange with the card. */
    public boolean k;

    public OptionalFeatureFlags(boolean dataStorageSupported, boolean extendedLoggingSupported, boolean tearingRecoverySupported) {
        this.dataStorageSupported = dataStorageSupported;
        this.extendedLoggingSupported = extendedLoggingSupported;
        this.tearingRecoverySupported = tearingRecoverySupported;
    }
}
