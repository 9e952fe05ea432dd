/*
 * Lists autocomplete results as plain text rows built in code. The result equal to the preselected
 * one is shown in the theme colour and the others in black, and a tap passes that row's result to
 * the callback. listRowText builds each row view, so the adapter needs no layout resource.
 */
package adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.zsm.R

/** The autocomplete results; the already chosen one is highlighted and a tapped one goes to [listener]. */
class AutoCompleteAdapter(
    private val selectedResult: AutoCompleteResult?,
    private val listener: (AutoCompleteResult) -> Unit,
) : RecyclerView.Adapter<AutoCompleteAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Assigning a new list does not notify the adapter, so the caller has to refresh it before the
     * rows change.
     */
    var results: List<AutoCompleteResult> = emptyList()

    override fun getItemCount(): Int = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(listRowText(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = results[position]
        holder.text.text = result.text
        // The match uses equals, so it follows AutoCompleteResult's equality. With a null
        // preselection no row is highlighted.
        val selected = result == selectedResult
        holder.text.setTextColor(ContextCompat.getColor(holder.text.context, if (selected) R.color.primary_theme_color else R.color.black))
        holder.text.setOnClickListener { listener(result) }
    }
}

/** A plain list row: full width, 16dp padding, text centred vertically (the session's pickers' rows). */
fun listRowText(context: android.content.Context): TextView = TextView(context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // 16dp is converted to pixels once, when the row is made, and applied to all four sides.
    val padding = CompanyUtil.dpToPx(16f)
    setPadding(padding, padding, padding, padding)
    gravity = Gravity.CENTER_VERTICAL
}
