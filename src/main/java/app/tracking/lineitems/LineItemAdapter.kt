/*
 * Lists top-level line items, each with its own nested list of mapped items. setLineItems scales
 * kit quantities, builds a tree under a blank root and keeps that root's children in nodes. Each
 * bind passes a row's flattened descendants to a fresh AssociatedItemAdapter. The listener classes
 * record the chosen row, and notifyPendingItemChanged later redraws either that row or one row of
 * its nested list.
 */
package app.tracking.lineitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.core.util.DispatchingLambda
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.StringUtils
import databinding.FirstLevelLineItemBinding
import app.dialogs2.TrackingUtil
import app.lineitems.ChildTreeNode
import app.lineitems.TreeNode
import util.FeatureAccess

class LineItemAdapter(
    mContext: BaseActivity,
    val module: String?
) : RecyclerView.Adapter<LineItemAdapter.FirstLevelViewHolder>() {

    val context: Context = mContext
    /**
     * Nested adapters capture this when they are built during a bind, so it must be set before
     * binding for nested rows to reach it.
     */
    var fragment: AddLineItemFragment? = null
    var selectedPosition: Int = 0
    var selectedItem: LineItem? = null
    val nodes = ArrayList<TreeNode<LineItem>>()
    var selectionChanged = false
    /**
     * When non-null, it is the index of a nested row under selectedPosition to refresh instead of
     * the top-level row.
     */
    var pendingNotifyPosition: Int? = null

    /**
     * AddLineItemFragment implements this, since AssociatedItemAdapter assigns it to this type.
     */
    interface ItemSelectionListener {
        fun onItemSelected(item: LineItem?)
        fun onItemTypeChanged(itemType: String, tracking: Boolean)
    }

    /**
     * Always clears selectionChanged. For a pending nested row it finds the holder at
     * selectedPosition and that holder's nested adapter. If the row is off-screen or has no nested
     * adapter, it returns with nothing refreshed and pendingNotifyPosition still set.
     */
    fun notifyPendingItemChanged(recyclerView: RecyclerView?) {
        selectionChanged = false
        if (pendingNotifyPosition != null) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(selectedPosition) as? FirstLevelViewHolder
            val binding = holder?.binding
            val childRecyclerView = binding?.childRecycler
            val nestedAdapter = childRecyclerView?.adapter as? AssociatedItemAdapter ?: return
            nestedAdapter.notifyItemChanged(pendingNotifyPosition?:0)
            pendingNotifyPosition = null
            return
        }
        notifyItemChanged(selectedPosition)
    }

    companion object {
        /**
         * Sets totalKitItemQuantity at every depth to the multiplier times the item's own
         * mapped_quantity, which defaults to 1.0. The multiplier is not compounded: with 2, a
         * child of quantity 3 gets 6 and its child of quantity 4 gets 8. A null list does nothing.
         */
        fun applyQuantityMultiplier(
            lineItems: java.util.ArrayList<LineItem>?,
            quantityMultiplier: Double
        ) {
            if (lineItems != null) {
                for (lineItem in lineItems!!) {
                    lineItem.totalKitItemQuantity = quantityMultiplier * (lineItem.mapped_quantity ?: 1.0)
                    if (lineItem.mapped_items != null && lineItem.mapped_items.isNotEmpty()) {
                        applyQuantityMultiplier(lineItem.mapped_items, quantityMultiplier)
                    }
                }
            }
        }
    }

    fun setLineItems(lineItems: java.util.ArrayList<LineItem>?, quantityMultiplier: Double) {
        applyQuantityMultiplier(lineItems, quantityMultiplier)
        // The blank root is never listed; it only gives top-level nodes a parent, which
        // AssociatedItemAdapter counts toward depth.
        val root = ChildTreeNode<LineItem>(LineItem())
        val children = root.children
        if (lineItems != null) {
            for (lineItem in lineItems!!) {
                val child = ChildTreeNode<LineItem>(lineItem)
                if (StringUtils.hasItems(lineItem.getMapped_items())) {
                    // Each mapped item gets a builder that recurses into its own mapped items, so
                    // the whole subtree is attached.
                    lineItem.getMapped_items()?.forEach { item ->
                        child.mapLineItem(item, MappedItemsChildBuilder(item, this))
                    }
                }
                child.parent = root
                children.add(child)
            }
        }
        // nodes is replaced wholesale, so a full data-set refresh follows.
        nodes.clear()
        nodes.addAll(children)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return nodes.size
    }

    override fun onBindViewHolder(holder: FirstLevelViewHolder, position: Int) {
        val treeNode = nodes[position] as ChildTreeNode<LineItem>
        val parentItem = treeNode.value
        val mappedItems = treeNode.children
        val binding = holder.binding
        // binds the line item to the layout's data-binding variable
        binding.setVariable(32, parentItem)
        val nestedRecyclerView = binding.childRecycler
        binding.executePendingBindings()
        val layoutBinding = binding.firstLvlItemDetails
        val parentItemDetails = layoutBinding.itemDetailsLayout
        val parentlinearlayoutlinkbutton = layoutBinding.linkButton
        val horizontalPaddingPx = CompanyUtil.dpToPx(20f)
        val endPaddingPx = CompanyUtil.dpToPx(20f)
        parentItemDetails.setPaddingRelative(
            horizontalPaddingPx,
            parentItemDetails.paddingTop,
            endPaddingPx,
            parentItemDetails.paddingBottom
        )
        val linkCtx = context
        val linkModule = module
        val changeLocationVisibility =
            parentItem.item_type == "inventory" &&
                    FeatureAccess.canUseWarehouses(linkCtx) && StringUtils.hasItems(parentItem.locations) &&
                    (linkModule != "estimates")
        // The same lazy fill of the shared flag as in AssociatedItemAdapter; whichever adapter
        // binds first stores the result.
        if (!changeLocationVisibility && LocationKeyHelper.locationEnabled == null) {
            LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil)
        }
        if (changeLocationVisibility || LocationKeyHelper.locationEnabled == true) {
            parentlinearlayoutlinkbutton.visibility = View.VISIBLE
            parentlinearlayoutlinkbutton.setOnClickListener(
                FirstLevelClickListener(
                    this,
                    parentItem, position
                )
            )
        } else {
            parentlinearlayoutlinkbutton.visibility = View.GONE
        }
        TrackingUtil.bindStorageSection(
            linkCtx, parentItem, layoutBinding.storageSection, linkModule,
            FirstLevelChangeListener(this, parentItem, position)
        )
        val divider = binding.divider
        divider.visibility = if (mappedItems.isNotEmpty()) View.VISIBLE else View.GONE
        if (mappedItems.isNotEmpty()) {
            // The layout manager is set only when the list becomes visible, so a recycled holder
            // that already shows nested rows keeps its manager.
            if (nestedRecyclerView.visibility != View.VISIBLE) {
                nestedRecyclerView.visibility = View.VISIBLE
                nestedRecyclerView.layoutManager = LinearLayoutManager(linkCtx)
                nestedRecyclerView.setHasFixedSize(true)
            }
            // Built fresh on each bind with this row's position and the current fragment, so
            // nothing from a recycled holder's earlier row carries over.
            val childAdapter = AssociatedItemAdapter(
                context,
                module,
                fragment, DispatchingLambda(this, position, 1)
            )
            nestedRecyclerView.adapter = childAdapter
            val childAdapterFinal = childAdapter
            childAdapterFinal.items.clear()
            childAdapterFinal.items.addAll(AssociatedItemAdapter.flatten(mappedItems))
            childAdapterFinal.notifyDataSetChanged()
        } else {
            nestedRecyclerView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstLevelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FirstLevelLineItemBinding.inflate(inflater, parent, false)
        return FirstLevelViewHolder(binding)
    }

    inner class FirstLevelViewHolder(val binding: FirstLevelLineItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
