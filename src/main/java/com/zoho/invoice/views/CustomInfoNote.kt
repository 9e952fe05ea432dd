package com.zoho.invoice.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.zsm.R

/**
 * An info note: an info icon, the note's text and, when the note has a help page, a "learn more" link
 * that opens the page in the browser.
 */
open class CustomInfoNote @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val content = RobotoRegularTextView(context)

    private val learnMore = RobotoRegularTextView(context)

    private var helpUrl: String? = null

    init {
        orientation = HORIZONTAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        background = ContextCompat.getDrawable(context, R.drawable.bg_info_bottom_sheet)
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_info) }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(pad, 0, 0, 0)
            addView(content)
            addView(learnMore)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { gravity = Gravity.CENTER_VERTICAL })
        learnMore.setText(R.string.zsm_android_settings_learn_more)
        learnMore.setTextColor(ContextCompat.getColor(context, R.color.accent_color))
        learnMore.visibility = View.GONE
        learnMore.setOnClickListener { openHelp() }
    }

    fun setContent(text: CharSequence?) {
        content.text = text
    }

    fun setLearnMoreVisible(visible: Boolean) {
        learnMore.visibility = if (visible && helpUrl != null) View.VISIBLE else View.GONE
    }

    fun setInfoBackground(drawable: Drawable?) {
        background = drawable
    }

    /**
     * Shows the note with a link to its help page: helpPath is the page under the product's help pages,
     * and source tells the page where the reader came from.
     */
    fun setInfoNote(text: CharSequence?, source: String, helpPath: String) {
        setContent(text)
        helpUrl = "https://www.vendor.example/subscriptions/help/$helpPath?src=$source"
        setLearnMoreVisible(true)
    }

    private fun openHelp() {
        val url = helpUrl ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            learnMore.visibility = View.GONE
        }
    }
}
