/*
 * Turns one shared click handler into several different actions, chosen by kind. Kind 0 posts the
 * comment typed into a CommentsFragment. Kind 2 cancels a PrimaryEmailDialog. Kind 3 opens a date
 * picker for a CancelInvoiceFragment. Every other kind calls an OpenLineItemAction. The target is
 * cast to the type that kind expects, so a mismatched pair fails with a cast exception when
 * clicked.
 */
package comments

import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.foundation.layout.OpenLineItemAction
import com.zoho.finance.util.CustomTagSpan
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.ui.PrimaryEmailDialog

class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> run {
                val fragment = target as CommentsFragment
                // This trimmed plain text is what gets sent when tagging is off. In the tagging
                // branch it is overwritten with the marker-encoded text.
                var comment = fragment.commentInput?.text.toString().trim()
                if (fragment.tagFeatureEnabled) {
                    // Tagged users are sent as @[user#id] markers
                    val commentMessage = SpannableStringBuilder(fragment.commentInput?.text)
                    val customTagSpans: Array<CustomTagSpan>? =
                        fragment.commentInput?.text?.getSpans(
                            0,
                            commentMessage.length,
                            CustomTagSpan::class.java,
                        )
                    if (customTagSpans != null) {
                        customTagSpans.forEach { customTagSpan ->
                            val start = commentMessage.getSpanStart(customTagSpan)
                            val end = commentMessage.getSpanEnd(customTagSpan)
                            commentMessage.removeSpan(customTagSpan)
                            commentMessage.replace(start, end, "@[user#${customTagSpan.id}]")
                        }
                        comment = commentMessage.toString()
                        // The first argument is the text as displayed and the second is the
                        // encoded form. With tagging on, nothing is posted when getSpans returns
                        // null.
                        fragment.addComment(
                            fragment.commentInput?.text?.toString(),
                            comment,
                        )
                    }
                } else {
                    fragment.addComment(
                        comment,
                        null,
                    )
                }
            }
            2 -> run {
                val dialog = target as PrimaryEmailDialog
                dialog.mAlertClickCoupler.cancelClick()
            }
            3 -> run {
                val fragment = target as cancellation.CancelInvoiceFragment
                DatePickerHelper.showDatePicker(
                    fragment.binding?.dateLayout?.dateView,
                    fragment.mActivity,
                    fragment.details?.date,
                )
                // The picker is shown first and the callback is set afterwards. A picked date is
                // then delivered to this fragment.
                DatePickerHelper.callback = fragment
            }
            else -> run {
                // Kind 1 also lands here. The view must be non-null because of the !!.
                val onTrackingDetailsClick = (target as OpenLineItemAction)
                onTrackingDetailsClick.invoke("storages", view!!)
            }
        }
    }
}
