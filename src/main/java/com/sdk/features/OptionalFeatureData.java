/*
 * Immutable value holding three support flags: data storage, extended logging and tearing
 * recovery. It is built either all false or copied from an OptionalFeatureFlags. equals, hashCode
 * and toString all use the same three fields, so equal instances hash alike.
 */
package com.sdk.features;

import com.stripe.bbpos.bbdevice.g0_2;

import optionalfeatures.OptionalFeatureFlags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionalFeatureData {
    /**
     * All false; the factory uses this when no flags are present in the processing data.
     */
    public OptionalFeatureData() {
        this(false, false, false);
    }

    public OptionalFeatureData(@NotNull OptionalFeatureFlags flags) {
        // The three booleans are copied as primitives when the object is built, so later changes
        // to flags do not reach this object.
        this(flags.dataStorageSupported, flags.extendedLoggingSupported, flags.tearingRecoverySupported);
    }

    private OptionalFeatureData(boolean dataStorageSupported, boolean extendedLoggingSupported, boolean tearingRecoverySupported) {
        this.dataStorageSupported = dataStorageSupported;
        this.extendedLoggingSupported = extendedLoggingSupported;
        this.tearingRecoverySupported = tearingRecoverySupported;
    }

    public final boolean dataStorageSupported;
    public final boolean extendedLoggingSupported;
    public final boolean tearingRecoverySupported;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(obj instanceof OptionalFeatureData)) {
            return false;
        }
        OptionalFeatureData other = (OptionalFeatureData) obj;
        if (this.dataStorageSupported != other.dataStorageSupported) {
            return false;
        }
        return this.extendedLoggingSupported == other.extendedLoggingSupported && this.tearingRecoverySupported == other.tearingRecoverySupported;
    }

    @Override
    public int hashCode() {
        // Example: true, false, true gives (1*31+0)*31+1 = 962; the result stays in 0..993, with
        // all true giving 993.
        int hash = ((this.dataStorageSupported ? 1 : 0) * 31) + (this.extendedLoggingSupported ? 1 : 0);
        return (hash * 31) + (this.tearingRecoverySupported ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return g0_2.m(new StringBuilder("OptionalFeatureData(dataStorageSupported=").append(this.dataStorageSupported)
                .append(", extendedLoggingSupported=").append(this.extendedLoggingSupported).append(", tearingRecoverySupported="), this.tearingRecoverySupported,
                ")");
    }
}
