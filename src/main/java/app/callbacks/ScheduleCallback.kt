package app.callbacks

/**
 * Told when an event has been scheduled, or why it was not.
 */
fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
