// Stand-in for a task's completion source holder: completes a Play services Task.
package app.transport;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultHolder {
    public final TaskCompletionSource<Object> completionSource = new TaskCompletionSource<>();
}
