/*
 * Shows the rows nested under one top-level line item as a single flat list. The owning adapter
 * loads the output of flatten into items, and onBindViewHolder indents each row by walking its
 * parent links. Each row's link button and storage section call onSelectedItemChange with the
 * row's item and position, then notify listener. The LocationKeyHelper.locationEnabled flag is
 * shared with LineItemAdapter.
 */
package app.tracking.lineitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.core.util.DispatchingLambda
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.LineItemDataBinding
import app.databinding.VerticalDividerBinding
import app.tracking.lineitems.LineItemAdapter.ItemSelectionListener
import app.dialogs2.TrackingUtil
import app.lineitems.ChildTreeNode
import app.lineitems.TreeNode
import util.FeatureAccess

class AssociatedItemAdapter(
    val context: Context,
    val module: String?,
    fragment: AddLineItemFragment?,
    val onSelectedItemChange: DispatchingLambda,
) :
    RecyclerView.Adapter<AssociatedItemAdapter.AssociatedItemViewHolder>() {

    /**
     * Captured once at construction; when it is null, the listener classes still call
     * onSelectedItemChange but skip the fragment callbacks.
     */
    val listener: ItemSelectionListener? = fragment

    companion object {
        /**
         * Depth-first pre-order walk, so each node comes right before its descendants: A with
         * children B (which has child C) and D gives A, B, C, D. An empty list gives an empty
         * result.
         */
        fun flatten(nodes: List<TreeNode<LineItem>>): ArrayList<TreeNode<LineItem>> {
            val list = ArrayList<TreeNode<LineItem>>()
            for (node in nodes) {
                list.add(node)
                if (node.children.isNotEmpty()) {
                    list.addAll(flatten(node.children))
                }
            }
            return list
        }
    }

    val items = ArrayList<TreeNode<LineItem>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AssociatedItemViewHolder, position: Int) {
        // Every entry must be a ChildTreeNode, because this cast throws otherwise.
        val node = items[position] as ChildTreeNode<LineItem>
        val linkedItem = node.value
        val binding = holder.binding
        // binds the line item to the layout's data-binding variable
        binding.setVariable(32, linkedItem)
        val connectorView = binding.connector
        val container = binding.container
        binding.executePendingBindings()
        // Counts parent links up to a node with no parent, so a node three links below that point
        // gets depth 3 and one divider.
        var depth = 0
        var tempNode = node.parent
        while (tempNode != null) {
            depth++
            tempNode = tempNode.parent
        }
        // Rows deeper than 2 get one divider per extra level, so depth 4 adds 2 dividers. The
        // container is cleared first for every row because recycled holders keep old dividers.
        container.removeAllViews()
        if (depth > 2) {
            (0..<depth - 2).forEachIndexed { index, _ ->
                val dividerBinding = VerticalDividerBinding.inflate(LayoutInflater.from(context))
                val view = dividerBinding.rootLayout
                // The first divider gets a raw 5-pixel start padding and later ones the 18dp
                // dimension, so each deeper level is pushed further in.
                val padding = if (index == 0) 5 else context.resources.getDimension(
                    R.dimen.zf_size_18dp
                ).toInt()
                view.setPaddingRelative(
                    padding,
                    view.paddingTop,
                    view.paddingEnd,
                    view.paddingBottom
                )
                container.addView(view)
            }
            connectorView.visibility = View.VISIBLE
        } else {
            connectorView.visibility = View.GONE
        }
        val linkedBinding = binding.associatedItemDetailsLayout
        val linkedItemDetails = linkedBinding.itemDetailsLayout
        val linearlayoutlinkbtn = linkedBinding.linkButton
        // The first nested row gets 25dp of top padding and the rest get 35dp, converted to
        // pixels.
        val paddingPx = CompanyUtil.dpToPx(if (position == 0) 25f else 35f)
        linkedItemDetails.setPaddingRelative(
            linkedItemDetails.paddingStart,
            paddingPx,
            linkedItemDetails.paddingEnd,
            linkedItemDetails.paddingBottom
        )
        // Inventory items with locations show the button when warehouses are usable outside
        // estimates; otherwise the shared locationEnabled flag decides.
        val changeLocationVisibility =
            linkedItem.item_type == "inventory" &&
                    FeatureAccess.canUseWarehouses(context) && StringUtils.hasItems(linkedItem.locations) &&
                    (module != "estimates")
        // Only filled while still null, so the check runs once and later binds in either adapter
        // reuse the stored result.
        if (!changeLocationVisibility && LocationKeyHelper.locationEnabled == null) {
            LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil)
        }
        if (changeLocationVisibility || LocationKeyHelper.locationEnabled == true) {
            linearlayoutlinkbtn.visibility = View.VISIBLE
            linearlayoutlinkbtn.setOnClickListener(
                AssociatedItemClickListener(
                    this,
                    linkedItem, position
                )
            )
        } else {
            linearlayoutlinkbtn.visibility = View.GONE
        }
        // The storage section reports through the same two steps as the link button, but sends a
        // type change to listener.
        TrackingUtil.bindStorageSection(
            context, linkedItem, linkedBinding.storageSection, module,
            AssociatedItemChangeListener(this, linkedItem, position)
        )
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssociatedItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LineItemDataBinding.inflate(inflater, parent, false)
        return AssociatedItemViewHolder(binding)
    }

    inner class AssociatedItemViewHolder(val binding: LineItemDataBinding) : RecyclerView.ViewHolder(binding.root)
}
