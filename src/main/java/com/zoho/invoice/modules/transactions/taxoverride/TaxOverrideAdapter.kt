/*
 * Shows one editable row per Tax from a list it shares with the sheet fragment. Each row's label
 * is tax_name, and its field holds tax_amount rounded half up to decimalPlaces. Each bind attaches
 * a new TaxAmountTextWatcher that holds the holder, its position, the Tax and this adapter. The
 * watcher reaches the fragment through the fragment field to update the totals. Rows are inflated
 * and bound by hand, and inflation fails at once when a required child view is missing.
 */
package com.zoho.invoice.modules.transactions.taxoverride

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.zsm.R
import app.databinding.TaxOverrideLineItemBinding
import java.math.RoundingMode
import java.util.ArrayList

class TaxOverrideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment assigns its own list here, so both sides read and change the same Tax objects.
     * A null list shows no rows.
     */
    var taxes: ArrayList<Tax>? = null

    var decimalPlaces : Int = 0

    /**
     * Set by the fragment before the adapter is attached. Watchers read its taxMap, taxes and
     * binding through this field.
     */
    var fragment : TaxOverrideBottomSheetFragment? = null

    override fun getItemCount(): Int {
        return taxes?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TaxLineViewHolder).let{
            val tax = taxes?.get(position)
            it.binding?.taxAmt?.text = tax?.tax_name
            it.textWatcher?.let { old -> it.binding?.taxAmtValue?.removeTextChangedListener(old) }
            // The old watcher is removed before setText and the new one is added after it, so
            // filling in the stored amount never fires a watcher or recomputes the total.
            it.binding?.taxAmtValue?.setText(String.format(tax?.tax_amount?.setScale(decimalPlaces, RoundingMode.HALF_UP).toString()))
            // The watcher from an earlier bind is removed first, so a recycled field carries only
            // the watcher for its current row; it acts only when its recorded position still
            // matches the holder.
            val watcher = TaxAmountTextWatcher(it, it.adapterPosition, tax,this)
            it.textWatcher = watcher
            it.binding?.taxAmtValue?.addTextChangedListener(watcher)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tax_override_line_item_layout,parent,false)
        // Every required child is looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.divider
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.tax_amt
            val taxAmt = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_amt)
            if (taxAmt != null) {
                missingId = R.id.tax_amt_value
                val taxAmtValue = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.tax_amt_value)
                if (taxAmtValue != null) {
                    val layout = view as LinearLayout
                    val binding = TaxOverrideLineItemBinding(layout, taxAmtValue, taxAmt)
                    return TaxLineViewHolder(layout).apply {
                        this.binding = binding
                    }
                }
            }
        }
        // Reached only when a lookup above failed, and missingId then names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Keeps the watcher currently attached to taxAmtValue, so the next bind of this holder can
     * detach it before reusing the field.
     */
    class TaxLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: TaxOverrideLineItemBinding? = null
        var textWatcher: TaxAmountTextWatcher? = null
    }
}
