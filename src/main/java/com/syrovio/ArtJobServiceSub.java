/*
 * A job service that does no work.
 */
package com.syrovio;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The job service that ServiceConfig names. */
public class ArtJobServiceSub extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false tells the system that the job is already finished and that nothing keeps
        // running for it.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule a job it stopped.
        return false;
    }
}
