// Stands in for the hidden round function of the com.s.cipherstream round cipher (obfuscated helper).
package cipher;

/**
 * The round function is hidden and is not shipped here: mixing a round always fails.
 */
public final class RoundMixer {
    private RoundMixer() {
    }

    public static int mix(int rounds, int round, int delta, int value) {
        throw new UnsupportedOperationException("the hidden round function is not available");
    }
}
