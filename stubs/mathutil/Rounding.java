// Stands in for kotlin.math's roundToInt (MathKt), renamed to mathutil.Rounding in these files.
package mathutil;

public final class Rounding {
    private Rounding() {
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
