/*
 * Clickable span in the plan banner text that opens the plan URL string resource through a view
 * intent. It replaces the default link styling and only turns off the underline.
 */
package app.banner

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PlanUrlSpan(private val fragment: PlanBannerFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val planUrl = fragment.getString(com.zoho.zsm.R.string.zohoinvoice_android_books_plan_url)
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(planUrl)))
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
    }
}
