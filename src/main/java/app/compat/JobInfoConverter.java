package app.compat;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import work.SchedulerConfig;
import work.WorkLogger;

/**
 * Holds the job-service component and the scheduler config used when jobs are built.
 */
public final class JobInfoConverter {

    public static final String TAG = WorkLogger.prefixedTag("SystemJobInfoConverter");

    public final ComponentName componentName;
    public final SchedulerConfig config;

    public JobInfoConverter(Context context, SchedulerConfig config) {
        this.config = config;
        // The application context is used, so the component does not keep the passed context, such
        // as an Activity.
        Context appContext = context.getApplicationContext();
        componentName = new ComponentName(appContext, SystemJobService.class);
    }
}
