// Stand-in for WorkManager's JobScheduler extension (JobSchedulerExt.kt), under an invented package:
// getJobScheduler() is WorkManager's own JobScheduler (its namespace on API 34 and above).
package systemjob;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.work.impl.background.systemjob.JobSchedulerExtKt;

public final class JobSchedulerCompat {
    private JobSchedulerCompat() {
    }

    public static JobScheduler getJobScheduler(Context context) {
        return JobSchedulerExtKt.getWmJobScheduler(context);
    }
}
