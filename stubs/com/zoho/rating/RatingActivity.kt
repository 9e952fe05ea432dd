// Stand-in for the maker's app-rating screen (com.zoho.rating, not to be had). A plain screen built
// in code: the user picks Good, Okay or Bad. Good offers "Rate us" (opens the app's store page),
// "Not now" and "Don't ask again"; Okay and Bad ask for feedback, which goes to the app through
// RatingCallbacks.submitRating. Each step is reported through RatingCallbacks.trackRating with the
// codes the app maps (1 good, 2 bad, 3 okay, 4 close, 5 don't ask, 6 not now, 7 rate us,
// 8/9/10 good/bad/okay feedback sent). The views carry the app's ids, found by name
// (emotions_layout, rating_layout, feedback_et, send_feedback_btn, mask_layout, good_text_tv,
// bad_text_tv). The choice is kept in the "UserPrefs" keys the app's rating helper reads.
package com.zoho.rating

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

open class RatingActivity : AppCompatActivity() {

    interface RatingCallbacks {
        fun getRegularTypeface(): Typeface
        fun getMediumTypeface(): Typeface
        fun getAppName(): String
        fun getRatingTitle(): String
        fun submitRating(text: String, storeRedirect: Boolean)
        fun reportException(e: Exception)
        fun trackRating(rating: Int, properties: HashMap<String, String>)
    }

    var callbacks: RatingCallbacks? = null

    /** Whether the "rate us" step is showing. */
    var isRatingLayoutShown: Boolean = false

    private val views = HashMap<Int, View>()
    private var feedbackCode = TRACK_OKAY_FEEDBACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = this
        setContentView(buildContent())
    }

    override fun onDestroy() {
        if (current === this) current = null
        super.onDestroy()
    }

    /** Where the screen was opened from, for tracking. */
    fun getTrackingSource(): String =
        if (intent?.getBooleanExtra("is_from_settings_screen", false) == true) "settings" else "prompt"

    fun findCachedViewById(id: Int): View? = views[id] ?: findViewById<View>(id)?.also { views[id] = it }

    /** Opens an e-mail to [to] with [subject] and [body]. */
    fun sendEmail(subject: String, body: String?, to: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to ?: ""))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body ?: "")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            callbacks?.reportException(e)
        }
    }

    override fun onBackPressed() {
        Tracking.trackState(getTrackingSource(), TRACK_CLOSE)
        super.onBackPressed()
    }

    private fun id(name: String): Int =
        resources.getIdentifier(name, "id", packageName).takeIf { it != 0 } ?: View.generateViewId()

    private fun text(label: String, idName: String? = null, medium: Boolean = false): AppCompatTextView =
        AppCompatTextView(this).apply {
            idName?.let { id = id(it) }
            text = label
            gravity = Gravity.CENTER
            textSize = 16f
            val pad = dp(12)
            setPadding(pad, pad, pad, pad)
            (if (medium) callbacks?.getMediumTypeface() else callbacks?.getRegularTypeface())?.let { typeface = it }
        }

    private fun button(label: String, onClick: () -> Unit): Button =
        Button(this).apply {
            text = label
            setOnClickListener { onClick() }
        }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun buildContent(): View {
        val appName = callbacks?.getAppName() ?: ""
        val title = callbacks?.getRatingTitle()?.takeIf { it.isNotEmpty() } ?: "How do you like $appName?"
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val pad = dp(16)
            setPadding(pad, pad, pad, pad)
        }
        column.addView(text(title, medium = true))

        val emotions = LinearLayout(this).apply { id = id("emotions_layout"); orientation = LinearLayout.HORIZONTAL }
        val rating = LinearLayout(this).apply { id = id("rating_layout"); orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        val feedback = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        val feedbackText = EditText(this).apply { id = id("feedback_et"); hint = "Tell us more"; minLines = 3 }
        val send = text("Send feedback", "send_feedback_btn", medium = true)

        val good = text("Good", "good_text_tv")
        val okay = text("Okay")
        val bad = text("Bad", "bad_text_tv")
        val weight = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        good.setOnClickListener {
            choose("Good", TRACK_GOOD)
            emotions.visibility = View.GONE
            rating.visibility = View.VISIBLE
            isRatingLayoutShown = true
        }
        okay.setOnClickListener {
            choose("Okay", TRACK_OKAY)
            feedbackCode = TRACK_OKAY_FEEDBACK
            send.tag = "okay"
            emotions.visibility = View.GONE
            feedback.visibility = View.VISIBLE
        }
        bad.setOnClickListener {
            choose("Bad", TRACK_BAD)
            feedbackCode = TRACK_BAD_FEEDBACK
            send.tag = "bad"
            emotions.visibility = View.GONE
            feedback.visibility = View.VISIBLE
        }
        emotions.addView(good, weight)
        emotions.addView(okay, LinearLayout.LayoutParams(weight))
        emotions.addView(bad, LinearLayout.LayoutParams(weight))

        rating.addView(button("Rate us") {
            Tracking.trackState(getTrackingSource(), TRACK_RATE_US)
            dontAskAgain()
            openStorePage()
            finish()
        })
        rating.addView(button("Send feedback") {
            feedbackCode = TRACK_GOOD_FEEDBACK
            send.tag = "good"
            rating.visibility = View.GONE
            isRatingLayoutShown = false
            feedback.visibility = View.VISIBLE
        })
        rating.addView(button("Not now") {
            Tracking.trackState(getTrackingSource(), TRACK_NOT_NOW)
            finish()
        })
        rating.addView(button("Don't ask again") {
            Tracking.trackState(getTrackingSource(), TRACK_DONT_ASK)
            dontAskAgain()
            finish()
        })

        send.setOnClickListener {
            Tracking.trackState(getTrackingSource(), feedbackCode)
            callbacks?.submitRating(feedbackText.text.toString(), false)
        }
        feedback.addView(feedbackText)
        feedback.addView(send)

        column.addView(emotions)
        column.addView(rating)
        column.addView(feedback)
        column.addView(button("Close") {
            Tracking.trackState(getTrackingSource(), TRACK_CLOSE)
            finish()
        })

        val mask = LinearLayout(this).apply {
            id = id("mask_layout")
            setBackgroundColor(Color.BLACK)
            alpha = 0f
            visibility = View.GONE
        }
        return FrameLayout(this).apply {
            addView(column)
            addView(mask, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    private fun choose(emotion: String, code: Int) {
        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putString("last_rated_emotion", emotion).apply()
        Tracking.trackState(getTrackingSource(), code)
    }

    private fun dontAskAgain() {
        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putBoolean("app_rate_dont_show_again", true).apply()
    }

    private fun openStorePage() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            } catch (e2: ActivityNotFoundException) {
                callbacks?.reportException(e2)
            }
        }
    }

    /** Reports rating steps to the screen that is showing. */
    object Tracking {
        fun trackState(source: String?, state: Int) {
            current?.callbacks?.trackRating(state, hashMapOf("source" to (source ?: "")))
        }
    }

    companion object {
        private const val TRACK_GOOD = 1
        private const val TRACK_BAD = 2
        private const val TRACK_OKAY = 3
        private const val TRACK_CLOSE = 4
        private const val TRACK_DONT_ASK = 5
        private const val TRACK_NOT_NOW = 6
        private const val TRACK_RATE_US = 7
        private const val TRACK_GOOD_FEEDBACK = 8
        private const val TRACK_BAD_FEEDBACK = 9
        private const val TRACK_OKAY_FEEDBACK = 10

        private var current: RatingActivity? = null

        /** Animates [property] of [view] to [value]. */
        fun animateProperty(view: View, property: String, value: Float) {
            ObjectAnimator.ofFloat(view, property, value).start()
        }
    }
}
