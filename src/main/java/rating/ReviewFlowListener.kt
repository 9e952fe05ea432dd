/*
 * Handles the answer to a review info request made from the rating screen. On success it launches
 * the Play review flow, tracks state 11, sets don't-show-again and finishes the activity; on
 * failure it tracks state 12 and swaps the emotions layout for the rating layout, marking that
 * layout as shown.
 */
package rating

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.zoho.rating.RatingActivity
import com.zoho.zsm.R

class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val ratingActivity: RatingActivity,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        val reviewManager = reviewManager
        val ratingActivity = ratingActivity

        // task.result is read only under isSuccessful, since reading it from a failed task throws.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            reviewManager.launchReviewFlow(ratingActivity, reviewInfo).addOnCompleteListener { }

            // Tracking Code
            RatingActivity.Tracking.trackState(ratingActivity.getTrackingSource(), 11)

            ratingActivity
                .getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .edit()
                .apply {
                    putBoolean("app_rate_dont_show_again", true)
                    apply()
                }

            // Finishing here doesn't wait on the review flow, whose completion listener is empty.
            ratingActivity.finish()
        } else {
            // Tracking Code
            RatingActivity.Tracking.trackState(ratingActivity.getTrackingSource(), 12)

            (ratingActivity.findCachedViewById(R.id.emotions_layout) as LinearLayout).visibility =
                View.GONE
            (ratingActivity.findCachedViewById(R.id.rating_layout) as LinearLayout).visibility =
                View.VISIBLE
            ratingActivity.isRatingLayoutShown = true
        }
    }
}
