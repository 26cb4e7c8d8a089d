// Stand-in for SystemJobScheduler's static helpers, under an invented package: the pending jobs that
// WorkManager's SystemJobService runs, and cancelling one by its id.
package systemjob;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;

public final class JobSchedulerHelper {
    private JobSchedulerHelper() {
    }

    public static List<JobInfo> getPendingJobs(Context context, JobScheduler jobScheduler) {
        List<JobInfo> all = JobSchedulerExtKt.getSafePendingJobs(jobScheduler);
        if (all == null) {
            return null;
        }
        List<JobInfo> jobs = new ArrayList<>(all.size());
        ComponentName service = new ComponentName(context, SystemJobService.class);
        for (JobInfo info : all) {
            if (service.equals(info.getService())) {
                jobs.add(info);
            }
        }
        return jobs;
    }

    public static void cancelJob(JobScheduler jobScheduler, int id) {
        // An exception from cancel propagates here; WorkManager's SystemJobScheduler.cancelJobById
        // catches and logs it.
        jobScheduler.cancel(id);
    }
}
