/*
 * Adapter that shows a nested spinner list as flat, indented rows. setList flattens the
 * SpinnerListItem list into (item, depth) pairs and redraws everything. onBindViewHolder then
 * builds a new styled text view for each row and indents it by depth. It marks the entry whose id
 * matches selectedEntry with a background and tick, and wires only entries to onEntryClick through
 * SpinnerItemClickListener. Category rows are plain headings with no click handler.
 */
package ui.spinner

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.SpinnerListItemBinding
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import spinnerlist.FlattenedSpinnerItem
import app.spinner.flattenWithDepth

class SpinnerListAdapter(
    val selectedEntry: SpinnerListItem.Entry?,
    val onEntryClick: (SpinnerListItem.Entry) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setList replaces it.
     */
    var items = listOf<FlattenedSpinnerItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows [list], each category followed by its items one level deeper. */
    fun setList(list: List<SpinnerListItem>) {
        items = list.flattenWithDepth(0)
        // The whole list is swapped without diffing, so every row is rebound.
        notifyDataSetChanged()
    }

    /** The row of the entry with [id], or -1. */
    fun getIndex(id: String): Int = items.indexOfFirst { (it.item as? SpinnerListItem.Entry)?.id == id }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SpinnerItemViewHolder
        val (listItem, depth) = items[position]
        with(viewHolder.binding.root) {
            // The root is reused across rows, so the previous row's text view must be removed
            // before a new one is added.
            removeAllViews()
            // This when is used as an expression with no else branch, so these two cases cover
            // every SpinnerListItem.
            val textView = when (listItem) {
                is SpinnerListItem.Category -> {
                    RobotoBoldTextView(
                        ContextThemeWrapper(context, R.style.spinner_list_category_style),
                        null
                    ).apply {
                        text = listItem.nameFormatted
                    }
                }

                is SpinnerListItem.Entry -> {
                    RobotoRegularTextView(
                        ContextThemeWrapper(context, R.style.spinner_list_item_style),
                        null
                    ).apply {
                        text = listItem.nameFormatted
                    }
                }
            }

            // The indent is 20dp per depth level: depth 0 gives 0dp and depth 1 gives 20dp.
            // Categories also get a 6dp top margin.
            textView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Margin
                marginStart = InvoiceUtil.dpToPx(20 * depth.toFloat())
                when (listItem) {
                    is SpinnerListItem.Category -> topMargin = InvoiceUtil.dpToPx(6.0f)
                    else -> Unit
                }
            }

            when (listItem) {
                is SpinnerListItem.Entry -> {
                    // selectedEntry is fixed when the adapter is built, so marking another entry
                    // needs a new adapter.
                    val isSelected = listItem.id == selectedEntry?.id
                    background = if (isSelected) {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.zb_round_bg_unfilled_selected
                        )
                    } else {
                        null
                    }

                    val drawableEnd = if (isSelected) {
                        ContextCompat.getDrawable(context, R.drawable.ic_zb_selected_tick)
                    } else {
                        null
                    }

                    // The tick goes on the end side, which follows layout direction.
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        drawableEnd,
                        null,
                    )

                    setOnClickListener(SpinnerItemClickListener(this@SpinnerListAdapter, listItem))
                }

                else -> {
                    // These are reset because a recycled root may still carry a selected entry's
                    // background and click listener.
                    background = null
                    setOnClickListener(null)
                }
            }

            addView(textView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = SpinnerListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SpinnerItemViewHolder(binding)
    }

    inner class SpinnerItemViewHolder(val binding: SpinnerListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
