/*
 * Holds what job building needs: the injected clock and a component that names SystemJobService
 * inside this app's package.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Clock;
import androidx.work.Logger;

/**
 * Holds the job-service component and the clock used when jobs are built.
 */
public final class JobInfoConverter {

    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

    public final ComponentName componentName;
    public final Clock clock;

    public JobInfoConverter(Context context, Clock clock) {
        this.clock = clock;
        // Only the package name is taken from the application context, so any Context from the
        // same app yields the same component.
        Context appContext = context.getApplicationContext();
        componentName = new ComponentName(appContext, SystemJobService.class);
    }
}
