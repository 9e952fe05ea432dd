/*
 * Shared base for report screens, giving subclasses two helpers: one formats a From/To email
 * header with bold addresses, and one hands a downloaded PDF to an external viewer, with analytics
 * and a fallback message.
 */
package modules.reports

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.Toast
import applock.crypto.AttachmentState
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.MessageUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R
import java.util.HashMap

open class BaseReportsActivity : BaseActivity() {

    /**
     * Produces text such as "From: a@x To: b@y", with only the two addresses bold; a null address
     * becomes empty text with a zero-length bold span.
     */
    fun buildEmailHeader(fromEmail: String?, toEmail: String?): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append(getString(R.string.email_from_label)).append(" ")
        var start = sb.length
        sb.append(fromEmail ?: "")
        // The exclusive end keeps the following " " and the To label, which are appended right
        // after the span, from being bolded.
        sb.setSpan(StyleSpan(Typeface.BOLD), start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append(" ").append(getString(R.string.email_to_label)).append(" ")
        start = sb.length
        sb.append(toEmail ?: "")
        sb.setSpan(StyleSpan(Typeface.BOLD), start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sb
    }

    fun openPdfViewer(uri: String, filePath: String, properties: HashMap<String, String>) {
        // The attachment flag is set only when the app delegate instance exists and its appLock is
        // non-null.
        BaseAppDelegate.instance?.appLock?.let {
            AttachmentState.hasAttachment = true
        }
        // Copies the properties into a HashMap with nullable values, the type the tracker method
        // takes.
        AnalyticsTracker.trackEventWithGroupAndProperties("Download_PDF", "Reports", HashMap<String, String?>(properties))
        val pdfOpenintent = Intent(Intent.ACTION_VIEW)
        pdfOpenintent.setDataAndType(Uri.parse(uri), "application/pdf")
        // Grants the receiving viewer read access to the URI, since it runs outside this app.
        pdfOpenintent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            val infoMsg = getString(R.string.zohoinvoice_android_common_pdf_location_info, "")
            // The location message is shown before startActivity, so it still appears when no
            // viewer exists and the toast follows.
            MessageUtil.showLocationInfo(this, infoMsg, filePath)
            startActivity(pdfOpenintent)
        } catch (activityNotFound: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.zohoinvoice_android_common_no_pdf_viewer), Toast.LENGTH_SHORT).show()
        }
    }
}
