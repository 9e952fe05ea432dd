/*
 * WorkManager runs this coroutine worker; each run logs one analytics event and finishes.
 */
package zsm.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zoho.finance.util.AnalyticsTracker

class DailyStatsNotificationWorker(context: Context, params: WorkerParameters): CoroutineWorker(context, params) {

    // Only records the analytics event and reports success.
    override suspend fun doWork(): Result {
        AnalyticsTracker.trackEvent("Worker_Canceled", "Stats_Notification")
        // Success tells WorkManager not to retry this run.
        return Result.success()
    }
}
