// Stands in for the record plugin's session events (renamed package): an update of a kind for a
// session and the command behind it, and a failure.
package streaming

class SessionUpdate(@JvmField val kind: Int, @JvmField val session: Any?, @JvmField val command: Any?)

class SessionFailed(@JvmField val error: Throwable)
