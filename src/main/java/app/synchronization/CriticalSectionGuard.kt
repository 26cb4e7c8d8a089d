package app.synchronization

/**
 * Runs a task so that no other task under the same guard runs at the same time.
 */
interface CriticalSectionGuard {
    fun runCriticalSection(task: Runnable)
}
