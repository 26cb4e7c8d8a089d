// Stand-in for WorkManager's operation launcher (OperationKt, renamed): the receiver a traced
// operation runs for.
package app.work;

public final class OperationLauncher {
}
