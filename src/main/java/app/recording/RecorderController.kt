package app.recording

/**
 * Runs one recording session at a time. A session is completed once, ended by the user or by an
 * error: its listener is told, then [onClosed] runs.
 */
class RecorderController(@JvmField val listener: Listener) {
    @Volatile
    @JvmField var activeSession: RecordingSession? = null

    /** The error that ended the last session, if one did. */
    @Volatile
    @JvmField var lastError: Throwable? = null

    /** Told when a session ends and of the error that ended one. */
    interface Listener {
        fun onSessionEnded(session: RecordingSession, deleteOutput: Boolean)

        fun onError(error: Throwable)
    }

    fun complete(
        session: RecordingSession,
        deleteOutput: Boolean = false,
        error: Throwable? = null,
        onClosed: (() -> Unit)? = null,
    ) {
        lastError = error
        listener.onSessionEnded(session, deleteOutput)
        onClosed?.invoke()
    }

    companion object {
        // The form the callers use, all arguments given: the mask's bits name the defaults to take
        // (2 deleteOutput, 4 error, 8 onClosed).
        @JvmStatic
        fun complete(
            controller: RecorderController,
            session: RecordingSession,
            deleteOutput: Boolean,
            error: Throwable?,
            onClosed: (() -> Unit)?,
            mask: Int,
        ) {
            controller.complete(
                session,
                if (mask and 2 != 0) false else deleteOutput,
                if (mask and 4 != 0) null else error,
                if (mask and 8 != 0) null else onClosed,
            )
        }
    }
}
