// Stands in for a run-once holder (renamed package): action runs once, then is cleared.
package callbacks

class OnceRunner(@JvmField var action: Runnable?)
