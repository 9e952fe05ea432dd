/*
 * Shows line items for one violation type in a RecyclerView. The caller fills the public items
 * list and notifies the adapter. onCreateViewHolder inflates each row and wires its child views
 * into a SummaryRowBinding by ID, and onBindViewHolder writes item fields into that binding. Rate
 * mismatch rows show the bill rate, PO rate and difference, with a tappable secondRow; the other
 * types show a quantity-times-rate line and a total. A tap reaches the sheet's onViolationSelected
 * through OpenPoClickListener and the holder's callback.
 */
package app.transactions.violation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.SummaryRowBinding
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.zsm.R

class LineItemAdapter(val context: Context, val violationType: ViolationType, val callback: ReconciledDetailsSheet) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list that is filled from outside; its size drives getItemCount, and callers must
     * notify the adapter after changing it.
     */
    val items = ArrayList<LineItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns LineItemViewHolder.
        val holder = (holder as LineItemViewHolder)
        val item = items[position]
        holder.binding.totalText.text = item.name
        holder.binding.labelText.text = "${holder.context.getString(R.string.account)}: ${item.account_name}"

        val isRateMismatch = holder.violationType == ViolationType.RATE_MISMATCH

        // The violation type picks one of two layouts for each row: rate mismatch hides the
        // quantity line and the total and shows firstRow, and every other type does the reverse.
        holder.binding.noteText.isGone = isRateMismatch
        holder.binding.dueText.isGone = isRateMismatch
        holder.binding.firstRow.isVisible = isRateMismatch
        if (!isRateMismatch) {
            val quantity = item.quantity
            val unit = item.unit
            val rateFormatted = item.rate_formatted
            // For quantity 2, unit "pcs" and rate_formatted "10.00", this reads "2 pcs x 10.00".
            holder.binding.noteText.text = "${quantity} ${unit} x ${rateFormatted}"
            holder.binding.dueText.text = item.item_total_formatted
        } else {
            holder.binding.amountText.text = item.rate_formatted
            holder.binding.balanceText.text = item.poRateFormatted
            holder.binding.taxText.text = item.rateDiffFormated
            // Tapping secondRow hands this item to OpenPoClickListener, which forwards its poId to
            // the sheet.
            holder.binding.secondRow.setOnClickListener(OpenPoClickListener(item, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.bill_reconciled_line_item_row, parent, false)

        // Looks up a child view by ID and fails with the resource name when it is missing
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(itemView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))

        // Arguments must follow SummaryRowBinding's constructor order, and the cast throws
        // ClassCastException if the layout root is not a LinearLayout.
        val binding = SummaryRowBinding(
            itemView as LinearLayout, //rootLayout
            requireChild<RobotoRegularTextView>(R.id.accountType), //labelText
            requireChild<RobotoMediumTextView>(R.id.bill_rate_amount), //amountText
            requireChild<RobotoMediumTextView>(R.id.diff_amount), //taxText
            requireChild<RobotoMediumTextView>(R.id.itemName), //totalText
            requireChild<LinearLayout>(R.id.mismatch_rate_details_layout), //firstRow
            requireChild<LinearLayout>(R.id.open_po_txt_btn), //secondRow
            requireChild<RobotoMediumTextView>(R.id.po_rate_amount), //balanceText
            requireChild<RobotoRegularTextView>(R.id.quantityRate), //noteText
            requireChild<RobotoMediumTextView>(R.id.totalAmount) //dueText
        )
        return LineItemViewHolder(binding, callback, context, violationType)
    }

    class LineItemViewHolder(val binding: SummaryRowBinding, callback: ReconciledDetailsSheet, val context: Context, val violationType: ViolationType ) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Exposes the sheet through its ViolationListener type, which is what OpenPoClickListener
         * calls.
         */
        val callback: ViolationListener = callback
    }
}
