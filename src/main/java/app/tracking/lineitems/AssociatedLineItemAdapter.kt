/*
 * Shows line items in a RecyclerView, greys out kit rows and draws one vertical divider per depth
 * level so nested items appear indented. Callers fill the public lineItems list; each bind also
 * reads the neighbouring entries to set padding, so list order matters. Each row's tracking
 * details are bound with a handler that passes the row's item to showTrackingDetailsBottomSheet.
 */
package app.tracking.lineitems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialogs2.TrackingUtil
import app.databinding.LineItemBaseBinding
import app.databinding.VerticalDividerBinding
import app.tracking.lineitems.executePendingBindings
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class AssociatedLineItemAdapter(private val context: Context, private val entityId: String?, val showTrackingDetailsBottomSheet: (LineItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter reads this list directly by position, including the previous and next entries.
     */
    @kotlin.jvm.JvmField
    val lineItems: ArrayList<LineItem> = ArrayList<LineItem>()
    
    /**
     * Colors are captured once from the freshly inflated layout, so non-kit rows can restore them
     * after a recycled view was greyed.
     */
    inner class LineItemViewHolder(val binding: LineItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultTaxColors = binding.taxField.textView.textColors
        val defaultQuantityColors = binding.amountText.textColors
        val defaultNameColors = binding.nameText.textColors
        val defaultRateColors = binding.rateText.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LineItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LineItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LineItemViewHolder
        val lineItem = this.lineItems.get(position)
        viewHolder.binding.setVariable(14, lineItem)
        val txtQuantity = viewHolder.binding.amountText

        val entityId = entityId
        viewHolder.binding.setVariable(36, entityId)
        // Running pending bindings now applies the bound values first, so the manual text and
        // color changes below are not overwritten by a later binding pass.
        viewHolder.binding.executePendingBindings()
        // Rows whose combo type is "kit" show the formatted quantity, followed by a space and the
        // unit, or the quantity alone when the unit is blank.
        if (lineItem.getCombo_type() == "kit") {
            // Kit items are shown greyed out
            val gray = ContextCompat.getColor(context, R.color.zb_grey_60)

            var unit: String? = ""
            if (!lineItem.getUnit().isNullOrBlank()) {
                unit = " " + lineItem.getUnit()
            }

            txtQuantity.setText(StringUtils.formatQuantity(lineItem.getQuantity()) + unit)

            viewHolder.binding.taxField.textView.setTextColor(gray)
            txtQuantity.setTextColor(gray)
            viewHolder.binding.nameText.setTextColor(gray)
            viewHolder.binding.rateText.setTextColor(gray)
        } else {
            // Other rows restore the default colors, since a recycled holder may have been greyed
            // for a kit row.
            txtQuantity.setText(lineItem.getFormattedQuantityWithRateString(context))

            viewHolder.binding.taxField.textView.setTextColor(viewHolder.defaultTaxColors)
            txtQuantity.setTextColor(viewHolder.defaultQuantityColors)
            viewHolder.binding.nameText.setTextColor(viewHolder.defaultNameColors)
            viewHolder.binding.rateText.setTextColor(viewHolder.defaultRateColors)
        }

        val view = viewHolder.binding.getRoot()
        val detailsLayout = viewHolder.binding.lineItemDetails
        val depthLayout = viewHolder.binding.dividerContainer
        val paddingTop = view.getPaddingTop()
        val paddingEnd = view.getPaddingEnd()
        var paddingBottom = 0
        val lineItems = this.lineItems
        // Dividers are rebuilt on each bind because recycled rows keep the previous item's views;
        // a depth d adds d + 1 dividers, e.g. depth 2 gives three, and a negative depth adds none.
        if (!lineItem.isKitItem()) {
            depthLayout.removeAllViews()
            val depth = lineItem.getDepth()

            if (depth >= 0) {
                var i = 0
                while (i <= depth) {
                    // Inflate the individual vertical divider view
                    val depthView = VerticalDividerBinding.inflate(LayoutInflater.from(context))
                    val horizontalLayout = depthView.root

                    // The last divider gets a wider end padding
                    val isLastPosition = (i == lineItem.getDepth())
                    // With depth 2, dividers 0 and 1 get 3dp end padding and divider 2 gets 10dp.
                    val marginStart = if (isLastPosition) CompanyUtil.dpToPx(10f) else CompanyUtil.dpToPx(3f)
                    horizontalLayout.setPaddingRelative(
                        horizontalLayout.paddingStart,
                        horizontalLayout.paddingTop,
                        marginStart,
                        horizontalLayout.paddingBottom
                    )
                    depthLayout.addView(horizontalLayout)
                    i++
                }
            }
        } else {
            depthLayout.removeAllViews()
        }
        // A non-kit row followed by an item whose depth is above 0 but below its own gets 15dp
        // bottom padding, e.g. depth 2 then 1; depth 2 then 0 gets none.
        if (lineItems.getOrNull(position + 1) != null && !lineItem.isKitItem() && lineItems.getOrNull(position + 1)!!.depth > 0 && (lineItems.getOrNull(position + 1)!!.depth < (lineItems.getOrNull(position)?.depth ?: -1))) {
            paddingBottom = CompanyUtil.dpToPx(15f)
        }
        // Start padding is always set to 0, while the root's own top and end padding are kept.
        view.setPaddingRelative(0, paddingTop, paddingEnd, paddingBottom)

        // Smaller top padding right after a kit item
        var addTopPadding = false
        if (position > 0) {
            val previousLineItem = lineItems.get(position - 1)
            addTopPadding = previousLineItem.isKitItem()
        }

        // A row right after a kit item gets 10dp top padding instead of 30dp; kit rows get 10dp
        // bottom padding, others 0.
        val initialTopPadding = if (addTopPadding) CompanyUtil.dpToPx(10f) else CompanyUtil.dpToPx(30f)
        val bottomPadding = if (lineItem.isKitItem()) CompanyUtil.dpToPx(10f) else 0

        detailsLayout.setPadding(
            detailsLayout.paddingLeft, initialTopPadding,
            detailsLayout.paddingRight, bottomPadding
        )

        // The handler passed here ignores its arguments and passes this row's lineItem to
        // showTrackingDetailsBottomSheet.
        TrackingUtil.bindLineItemTracking(
            context,
            lineItem,
            entityId,
            viewHolder.binding.totalText,
            lineItem.getWarehouseLocationID(),
            TrackingDetailsClickListener(this, lineItem))
    }

    override fun getItemCount(): Int {
        return this.lineItems.size
    }
}
