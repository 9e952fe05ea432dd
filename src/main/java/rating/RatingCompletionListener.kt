/*
 * Ends the in-app review cycle when the review flow completes: the score goes back to zero, the
 * shown time is recorded and don't-show-again is set, whether the task succeeded or failed, since
 * task is never read.
 */
package rating

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RatingCompletionListener(private val activity: Activity) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        val context: Context = activity.applicationContext
        RatingHelper.saveRatingScore(0, context)
        RatingHelper.saveRatingShownTime(context)
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
            .apply {
                putBoolean("app_rate_dont_show_again", true)
                // This calls the editor's own apply(), which wins over the scope function, so the
                // write is queued.
                apply()
            }
    }
}
