package com.zoho.rating

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.zoho.zsm.R
import rating.RatingAnimationRunnable
import rating.ReviewFlowListener

/**
 * The app-rating screen. The user first picks how the app feels (good, okay or bad). Good asks the Play
 * store for its in-app review; when that can't be shown, the screen offers to rate the app in the
 * store, later, or never. Okay and bad ask for feedback, which the screen's callbacks send. Every step
 * is reported through RatingCallbacks.trackRating with the codes the callbacks list.
 */
abstract class RatingActivity : AppCompatActivity() {

    interface RatingCallbacks {
        fun getRegularTypeface(): Typeface
        fun getMediumTypeface(): Typeface
        fun getAppName(): String
        fun getRatingTitle(): String
        fun submitRating(text: String, storeRedirect: Boolean)
        fun reportException(e: Exception)
        fun trackRating(rating: Int, properties: HashMap<String, String>)
    }

    /** Set by the subclass before super.onCreate. */
    var callbacks: RatingCallbacks? = null

    /** Whether the store-rating choices are showing in place of the emotions. */
    var isRatingLayoutShown = false

    private var emotion = ""

    private val viewCache = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    private fun <T : View> requireView(id: Int): T = findViewById<T>(id)!!

    /** Where the screen was opened from: the settings screen or the prompt after use. */
    fun getTrackingSource(): String =
        if (intent?.getBooleanExtra("is_from_settings_screen", false) == true) "settings" else "prompt"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tracking.callbacks = callbacks
        setContentView(R.layout.rating_activity)
        val title = requireView<TextView>(R.id.rating_title)
        val ratingTitle = callbacks?.getRatingTitle().orEmpty()
        title.text = ratingTitle.ifEmpty { getString(R.string.rating_title, callbacks?.getAppName().orEmpty()) }
        callbacks?.let { c -> title.typeface = c.getMediumTypeface() }
        requireView<View>(R.id.good_text_tv).setOnClickListener { onEmotion("Good", 1) }
        requireView<View>(R.id.okay_button).setOnClickListener { onEmotion("Okay", 3) }
        requireView<View>(R.id.bad_text_tv).setOnClickListener { onEmotion("Bad", 2) }
        requireView<View>(R.id.rate_us_btn).setOnClickListener {
            Tracking.trackState(getTrackingSource(), 7)
            dontShowAgain()
            openStore()
            finish()
        }
        requireView<View>(R.id.not_now_btn).setOnClickListener {
            Tracking.trackState(getTrackingSource(), 6)
            finish()
        }
        requireView<View>(R.id.dont_ask_btn).setOnClickListener {
            Tracking.trackState(getTrackingSource(), 5)
            dontShowAgain()
            finish()
        }
        requireView<View>(R.id.rating_close_btn).setOnClickListener {
            Tracking.trackState(getTrackingSource(), 4)
            finish()
        }
        requireView<View>(R.id.send_feedback_btn).setOnClickListener {
            val text = requireView<EditText>(R.id.feedback_et).text.toString().trim()
            if (text.isEmpty()) {
                requireView<EditText>(R.id.feedback_et).error = getString(R.string.rating_feedback_empty)
                return@setOnClickListener
            }
            Tracking.trackState(getTrackingSource(), when (emotion) { "Good" -> 8; "Bad" -> 9; else -> 10 })
            callbacks?.submitRating(text, false)
        }
    }

    private fun onEmotion(value: String, code: Int) {
        emotion = value
        Tracking.trackState(getTrackingSource(), code)
        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putString("last_rated_emotion", value).apply()
        requireView<View>(R.id.send_feedback_btn).tag = value
        if (value == "Good") {
            val reviewManager = ReviewManagerFactory.create(applicationContext)
            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(reviewManager, this))
            return
        }
        val emotions = findCachedViewById(R.id.emotions_layout) as LinearLayout
        if (value == "Bad") {
            // The choice is shown for a moment (the rest dimmed, the bad label enlarged) before the
            // feedback form replaces it.
            emotions.post(RatingAnimationRunnable(this))
            emotions.postDelayed({ showFeedback() }, 600)
        } else {
            showFeedback()
        }
    }

    private fun showFeedback() {
        findCachedViewById(R.id.mask_layout)?.visibility = View.GONE
        findCachedViewById(R.id.emotions_layout)?.visibility = View.GONE
        requireView<View>(R.id.feedback_layout).visibility = View.VISIBLE
    }

    private fun dontShowAgain() {
        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putBoolean("app_rate_dont_show_again", true).apply()
    }

    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: Exception) {
            callbacks?.reportException(e)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /** Opens the mail app with the feedback addressed to the given address. */
    fun sendEmail(subject: String, body: String, to: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            callbacks?.reportException(e)
        }
    }

    /** Reports the steps of the rating screen, tagged with where it was opened from. */
    object Tracking {
        var callbacks: RatingCallbacks? = null

        fun trackState(source: String, state: Int) {
            callbacks?.trackRating(state, hashMapOf("source" to source))
        }
    }

    companion object {
        fun animateProperty(view: View, property: String, value: Float) {
            ObjectAnimator.ofFloat(view, property, value).start()
        }
    }
}
