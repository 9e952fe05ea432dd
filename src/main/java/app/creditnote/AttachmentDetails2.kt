package app.creditnote

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.TransactionNoteCardBinding

/**
 * The "show item list" link of the shipped-items note of a credit note: a tap shows or hides the
 * list of shipped items (the card's title line).
 */
class AttachmentDetails2(
    private val cardBinding: TransactionNoteCardBinding?,
    private val fragment: CreateCreditNoteFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val list = cardBinding?.titleText ?: return
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
