package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.zsm.R

/**
 * The line items of an itemized expense: each row its account, its amount with [currencySymbol]
 * and its tax (named from [taxes] by the line's tax id, else by the line's own tax name). A tap
 * hands the line to [onItemClick]; in a preview list ([isPreview]) the rows only show.
 */
class CurrencySymbolAdapter(
    private val onItemClick: (ExpenseLineItemData) -> Unit,
    private val onItemLongClick: (ExpenseLineItemData) -> Unit,
    private val taxes: List<TaxData>?,
    private val isPreview: Boolean
) : RecyclerView.Adapter<CurrencySymbolAdapter.LineItemHolder>() {

    var currencySymbol: String = ""

    var expenseItems: MutableList<ExpenseLineItemData> = ArrayList()

    class LineItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val account: TextView = view.findViewById(R.id.expense_account_name)
        val amount: TextView = view.findViewById(R.id.expense_item_amount)
        val tax: TextView = view.findViewById(R.id.expense_item_tax)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemHolder =
        LineItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.expense_items_row, parent, false))

    override fun getItemCount(): Int = expenseItems.size

    override fun onBindViewHolder(holder: LineItemHolder, position: Int) {
        val item = expenseItems[position]
        holder.account.text = item.expenseAccountName
        holder.amount.text = currencySymbol + item.amount
        val taxName = taxes?.find { it.taxId == item.taxId }?.taxNameFormatted ?: item.taxNameFormatted
        holder.tax.text = taxName
        holder.tax.visibility = if (taxName.isBlank()) View.GONE else View.VISIBLE
        if (isPreview) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
        } else {
            holder.itemView.setOnClickListener { onItemClick(item) }
            holder.itemView.setOnLongClickListener { onItemLongClick(item); true }
        }
    }
}
