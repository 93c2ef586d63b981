/*
 * Builds a JobInfo.TriggerContentUri from the given content URI and flags.
 */
package androidx.core;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class JobInfoHelper {

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
