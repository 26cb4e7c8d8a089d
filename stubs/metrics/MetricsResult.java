// Stand-in for the card-payment SDK's metrics result.
package metrics;

public class MetricsResult {
}
