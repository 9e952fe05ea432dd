/*
 * Launches the Play in-app review once its info request succeeds and hands completion to
 * RatingCompletionListener. A failed request does nothing, so score, shown time and flag stay as
 * they were.
 */
package rating

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewRequestListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        val reviewManager = reviewManager
        val activity = activity
        if (task.isSuccessful) {
            val reviewInfo = task.result

            reviewManager.launchReviewFlow(
                activity,
                reviewInfo
            ).addOnCompleteListener(RatingCompletionListener(activity))
        }
    }
}
