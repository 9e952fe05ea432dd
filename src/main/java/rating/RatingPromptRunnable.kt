/*
 * Decides when run whether to ask for a rating, using the score and timing RatingHelper keeps.
 * With don't-show-again set it may request the Play in-app review after a 30-day gap, leaving the
 * launch to ReviewRequestListener; without it, it opens ZIRatingActivity once the interval for the
 * last rated emotion has passed.
 */
package rating

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.review.ReviewManagerFactory
import com.zoho.invoice.settings.ZIRatingActivity

class RatingPromptRunnable(private val activity: Activity) : Runnable {

    override fun run() {
        val context = activity.applicationContext
        if (RatingHelper.getUserPrefs(context)
                .getBoolean("app_rate_dont_show_again", false)
        ) {
            val currentRatingScore = RatingHelper.getUserPrefs(context).getInt("current_rating_score", 0)
            // Both branches require the stored score to exceed scoreThreshold, so a freshly reset
            // score of 0 never qualifies.
            if (currentRatingScore > RatingHelper.scoreThreshold) {
                val isRatingDue = RatingHelper.isRatingDue(30, context)
                if (isRatingDue) {
                    var canLaunchReview = false

                    // The in-app review is requested for Play Store installs, or when the installer can't be read
                    try {
                        if (activity.packageManager.getInstallerPackageName(activity.packageName) == "com.android.vending") {
                            canLaunchReview = true
                        }
                    } catch (e: Exception) {
                        canLaunchReview = true
                    }

                    if (canLaunchReview) {
                        // The review info request is asynchronous; ReviewRequestListener launches
                        // the flow only if it succeeds.
                        val reviewManager = ReviewManagerFactory.create(activity.applicationContext)
                        val request = reviewManager.requestReviewFlow()
                        request.addOnCompleteListener(ReviewRequestListener(reviewManager, activity))
                    }
                }
            }
        } else {
            if (RatingHelper.getUserPrefs(context).getInt("current_rating_score", 0) > RatingHelper.scoreThreshold) {
                val l = RatingHelper.goodIntervalDays
                if (RatingHelper.isRatingDue(l, context)) {
                    val string: String =
                        RatingHelper.getUserPrefs(context).getString("last_rated_emotion", "Good") ?: "Good"
                    // The good interval was checked first, so each emotion needs the longer of the
                    // two gaps. Example: shown 6 days ago with Okay last, 6 > 5 passes but 6 < 7
                    // fails, so nothing opens; any emotion other than Bad or Okay needs only the
                    // good interval.
                    val isDue =
                        if (string == "Bad")
                            RatingHelper.isRatingDue(RatingHelper.badIntervalDays, context)
                        else if (string == "Okay")
                            RatingHelper.isRatingDue(RatingHelper.okayIntervalDays, context)
                        else
                            true

                    if (isDue) {
                        // Time and score are reset before the screen starts, so the next run isn't
                        // due until the intervals pass and the score climbs above the threshold
                        // again.
                        RatingHelper.saveRatingShownTime(context)
                        RatingHelper.saveRatingScore(0, context)
                        val intent = Intent(activity, ZIRatingActivity::class.java)
                        intent.putExtra("is_from_settings_screen", false)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
