/*
 * Keeps the rating prompt's state in the UserPrefs preferences: an engagement score, the last time
 * the dialog was shown, the last rated emotion and a don't-show-again flag. The threshold and day
 * intervals are plain mutable fields read by the prompt runnables, and isRatingDue compares the
 * stored shown time with an interval in days.
 */
package rating

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.zoho.invoice.modules.common.list.UiActionRunnable

object RatingHelper {

    fun getUserPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Callers require a score above this, so with 30 the lowest score that qualifies is 31.
     */
    var scoreThreshold = 30

    /** The threshold under the name the rating prompt reads it by. */
    val RATING_SCORE_THRESHOLD: Int get() = scoreThreshold

    var goodIntervalDays = 5
    var okayIntervalDays = 7
    var badIntervalDays = 10

    // Due when no interval is set, the dialog was never shown, or the interval has passed since it was
    fun isRatingDue(i: Int, context: Context): Boolean {
        val shownTime =
            getUserPrefs(context)
                .getLong("rating_dialog_shown_time", -1)

        // The 24L makes the product Long, so large intervals don't overflow Int. Example: i = 5
        // gives 432,000,000 ms, so a dialog shown six days ago is due and one shown four days ago
        // is not.
        return i <= 0 || shownTime <= 0 ||
                shownTime < System.currentTimeMillis() - i * 24L * 60 * 60 * 1000
    }

    fun saveRatingScore(
        i: Int,
        context: Context
    ) {
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
            .apply {
                putInt("current_rating_score", i)
                apply()
            }
    }

    fun saveRatingShownTime(context: Context) {
        getUserPrefs(context).edit()
            .apply {
                putLong("rating_dialog_shown_time", System.currentTimeMillis())
                apply()
            }
    }

    fun showRatingActivity(
        activity: Activity,
        activityToOpen: Class<*>
    ) {
        val context = activity.applicationContext

        // Nothing is scheduled once don't-show-again is set or the last emotion was Bad; otherwise
        // at least three days must have passed since the last showing.
        if (!getUserPrefs(context)
                .getBoolean("app_rate_dont_show_again", false)
        ) {
            val ratedEmotion: String =
                getUserPrefs(context).getString("last_rated_emotion",
                    "Good") ?: "Good"
            if (ratedEmotion != "Bad"
                && RatingHelper.isRatingDue(
                    3,
                    context
                )
            ) {
                // Shown time and score are written before the delayed post, so a second call
                // within the 500 ms finds the prompt no longer due.
                saveRatingShownTime(context)
                saveRatingScore(0, context)
                Handler().postDelayed(UiActionRunnable(
                    1,
                    activity,
                    activityToOpen
                ), 500)
            }
        }
    }
}
