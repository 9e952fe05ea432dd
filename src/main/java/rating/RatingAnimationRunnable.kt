/*
 * Runs on the rating screen to reveal its mask layout and pass the good and bad labels to
 * RatingActivity.animateProperty with scale targets of 0.5 and 1.5. Every view is fetched through
 * the activity's findCachedViewById, so the layout must hold these ids or the casts throw.
 */
package rating

import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.rating.RatingActivity
import com.zoho.zsm.R

class RatingAnimationRunnable(private val activity: RatingActivity) : Runnable {
    override fun run() {
        (activity.findCachedViewById(R.id.mask_layout) as LinearLayout).visibility =
            View.VISIBLE

        // Fades the mask from fully transparent to 0.7 alpha; it is made visible just above so the
        // fade can be seen.
        ObjectAnimator.ofFloat(
            activity.findCachedViewById(R.id.mask_layout) as LinearLayout,
            "alpha",
            0f,
            0.7f
        ).start()

        RatingActivity.animateProperty(
            activity.findCachedViewById(R.id.good_text_tv) as AppCompatTextView,
            "scaleX",
            0.5f
        )

        RatingActivity.animateProperty(
            activity.findCachedViewById(R.id.good_text_tv) as AppCompatTextView,
            "scaleY",
            0.5f
        )

        RatingActivity.animateProperty(
            activity.findCachedViewById(R.id.bad_text_tv) as AppCompatTextView,
            "scaleX",
            1.5f
        )

        RatingActivity.animateProperty(
            activity.findCachedViewById(R.id.bad_text_tv) as AppCompatTextView,
            "scaleY",
            1.5f
        )
    }
}
