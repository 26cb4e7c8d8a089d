// Stand-in for a mapping Function under the app's name.
package mapping;

import metrics.MetricsResult;

public interface Mapper {
    MetricsResult apply(Object value);
}
