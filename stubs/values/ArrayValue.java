// Stand-in for kotlin-reflect's ArrayValue: an annotation argument's array of values.
package values;

import java.util.List;

public class ArrayValue {
    public final List<?> value;

    public ArrayValue(List<?> value) {
        this.value = value;
    }
}
