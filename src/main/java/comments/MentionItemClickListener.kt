/*
 * Inserts a picked mention into the comment box at mentionStart. It replaces the typed query with
 * "@" plus the name and a space, and attaches a CustomTagSpan carrying the item's id.
 * ActionClickListener later turns that span into a marker.
 */
package comments

import android.text.Spanned
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.CustomTagSpan
import com.zoho.zsm.R

class MentionItemClickListener(
    val owner: CommentsFragment,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val fragment = owner
        // The position indexes mentionHelper's items, which must be AutocompleteObject instances.
        val item = fragment.mentionHelper?.items?.get(position) as AutocompleteObject
        fragment.commentInput?.isFilteringEnabled = false
        // Drop any tag spans over the text being replaced by the picked mention
        val spans = fragment.commentInput?.text?.getSpans(
            fragment.mentionStart,
            fragment.mentionStart + fragment.mentionQuery.length + 1,
            CustomTagSpan::class.java,
        )
        spans?.forEach { span ->
            fragment.commentInput?.text?.removeSpan(span)
        }
        // For example, with mentionStart 4, a query of length 3 and item text "Ana", "@Ana " is
        // written over 4..7.
        fragment.commentInput?.text?.replace(
            fragment.mentionStart,
            fragment.mentionStart + fragment.mentionQuery.length,
            "@" + item.text + " ",
        )
        // The span covers 4..8, which is "@Ana" without the trailing space.
        fragment.commentInput?.text?.setSpan(
            CustomTagSpan(
                ContextCompat.getColor(fragment.activity!!, R.color.payroll_blue_background),
                item.id,
            ),
            fragment.mentionStart,
            fragment.mentionStart + item.text.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // This places the cursor at 9, just after the inserted space.
        fragment.commentInput?.setSelection(fragment.mentionStart + item.text.length + 1 + 1)
    }
}
