// Stand-in for kotlin-reflect's ArrayValue: an annotation argument's array of values.
package values;

import app.filter.FilterValue;

public class ArrayValue {
    public final FilterValue value;

    public ArrayValue(FilterValue value) {
        this.value = value;
    }
}
