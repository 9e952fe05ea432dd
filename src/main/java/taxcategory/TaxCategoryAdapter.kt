/*
 * Fills each row in code, with no layout file. setItems swaps the list, search text and columns
 * together and then redraws every row, so it must be called before anything shows. Each bind
 * rebuilds the row's text views from scratch, one for each column that has a value. The click
 * listener is read when a row is tapped, so it may be set before or after the items.
 */
package taxcategory

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.util.CompanyUtil
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory

/**
 * The tax categories a search found: each row shows the category fields the search's columns name
 * (name when it names none), with the searched text in bold. A tapped row is handed to the listener.
 */
class TaxCategoryAdapter : RecyclerView.Adapter<TaxCategoryAdapter.ViewHolder>() {

    interface OnListItemClickListener {
        fun onListItemClicked(obj: Any?)
    }

    class ViewHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    private var items: List<ProductCategory> = emptyList()
    private var type: String = ""
    private var searchText: String = ""
    private var columns: List<String> = emptyList()
    private var listener: OnListItemClickListener? = null

    fun setItems(items: List<ProductCategory>, type: String, searchText: String, columns: ArrayList<String>) {
        this.items = items
        this.type = type
        this.searchText = searchText
        // An empty column list falls back to the name alone; for example [] shows the name, and
        // ["code", "description"] shows the code and then the description.
        this.columns = columns.ifEmpty { listOf("name") }
        notifyDataSetChanged()
    }

    fun setListener(listener: OnListItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LinearLayout(parent.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = CompanyUtil.dpToPx(12f)
        layout.setPadding(padding, padding, padding, padding)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = items[position]
        // A recycled row still holds the text views of the category it showed last, so they are
        // cleared first to stop rows from stacking up.
        holder.layout.removeAllViews()
        // Any column not matched below, "name" among them, shows the category's name; a column
        // whose value is null or empty adds no line.
        columns.forEach { column ->
            val value = when (column) {
                "code" -> category.code
                "description" -> category.description
                "parent_product_category_name" -> category.parentProductCategoryName
                else -> category.name
            }
            if (!value.isNullOrEmpty()) {
                val text = TextView(holder.layout.context)
                text.text = highlight(value)
                holder.layout.addView(text)
            }
        }
        holder.layout.setOnClickListener { listener?.onListItemClicked(category) }
    }

    private fun highlight(value: String): CharSequence {
        // Only the first match is bolded, ignoring case, and an empty search bolds nothing; for
        // example "tax" in "Sales Tax" starts at 6, so characters 6 to 9 are bolded.
        val start = if (searchText.isEmpty()) -1 else value.indexOf(searchText, ignoreCase = true)
        if (start < 0) return value
        return SpannableString(value).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, start + searchText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
