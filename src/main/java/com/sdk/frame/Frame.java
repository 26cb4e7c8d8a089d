package com.sdk.frame;

/**
 * A frame read from the card reader, split into its fields.
 */
public interface Frame {
    byte[] getSeed();

    byte[] getType();

    byte[] getTrailer();
}
