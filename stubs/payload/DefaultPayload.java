// Stands in for a default message object renamed into this package; ConfigDefaultsSupplier kind 9
// supplies a fresh one, and nothing calls a member of it.
package payload;

public final class DefaultPayload {
}
