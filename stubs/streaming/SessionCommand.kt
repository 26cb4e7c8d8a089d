// Stands in for the record plugin's capture commands (renamed package): what the capture loop
// takes from its session's command queue.
package streaming

sealed interface SessionCommand

object PauseCommand : SessionCommand

object ResumeCommand : SessionCommand

/** Ends the session; reason tells whether its file is deleted, callback hears the outcome. */
class StopCommand(@JvmField val reason: Boolean, @JvmField val callback: Any?) : SessionCommand

/** Fails the session with error. */
class FailCommand(@JvmField val error: Throwable) : SessionCommand
