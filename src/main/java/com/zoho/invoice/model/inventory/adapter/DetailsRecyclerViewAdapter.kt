/*
 * Shows the rows of a details screen in a RecyclerView, fed either by a database cursor or by an
 * in-memory list, and picks the row model and click behaviour from the mType string given at
 * construction. Each constructor hands its data to the superclass, which calls back into the
 * cursor or list versions of onCreateViewHolder and onBindViewHolder. getItemViewType picks
 * footer, line-item header, subtotal or plain item, and LineItemLayouts maps that view type and
 * mType to a layout. Row taps and per-row menu clicks go to the OnListItemClicked set through
 * setListItemClickListener. Until that listener and the hasMorePage callback are set, clicks are
 * dropped and no footer row appears.
 */
package com.zoho.invoice.model.inventory.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.tracking.lineitems.AssociatedLineItemAdapter
import billing.LineItemLayouts
import com.zoho.finance.util.dpToPx
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.settings.misc.Credits
import com.zoho.invoice.modules.item.details.ItemCodeInfoOrCreditClickListener
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.lineitems.LineItemFlattener
import paymentviewmodel.BatchDetailsClickListener
import paymentviewmodel.BillsClickListener
import paymentviewmodel.InvoiceClickListener
import paymentviewmodel.LineItemClickListener
import paymentviewmodel.RefundClickListener
import paymentviewmodel.VendorCreditsClickListener
import subscriptions.CustomerSubscription
import app.dialogs2.TrackingUtil
import java.io.Serializable

/**
 * Registers itself on every holder it creates as the holder's ItemClickListener, so a tap on any
 * row comes back through onItemClicked.
 */
class DetailsRecyclerViewAdapter : DetailsRecyclerViewCursorAdapter<DetailsRecyclerViewListViewHolder>,
    DetailsRecyclerViewListViewHolder.ItemClickListener, Serializable {
    /**
     * While null, getItemViewType never returns the footer type, so no load-more row is shown.
     */
    private var mHasMorePage: hasMorePage? = null
    /**
     * While null, both onItemClicked and onViewClick drop the event.
     */
    private var mOnListItemClicked: OnListItemClicked? = null
    private var mContext: Context

    /**
     * Cursor-backed mode; the rows are bound by the cursor overload of onBindViewHolder.
     */
    constructor(context: Context, cursor: Cursor?, type: String) : super(cursor, type) {
        val count = cursor?.count
        mContext = context
    }

    /**
     * Wraps the row the cursor points at in the list model that matches mType and hands it to the
     * holder; a null cursor binds null instead.
     */
    override fun onBindViewHolder(viewHolder: DetailsRecyclerViewListViewHolder, mCursor: Cursor?, position: Int) {
        // The footer is the extra last row added by getItemViewType, so it has no cursor data to
        // bind.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_FOOTER) {
            // The footer row only shows the load-more progress bar
            viewHolder.loadMoreProgressbar?.visibility = View.VISIBLE
            return
        } else if (mType == "customer_associated_subscriptions") {
            viewHolder.setBindingObj(
                if (mCursor != null)
                    CustomerSubscription(mCursor, true)
                else null
            )
        } else when (mType) {
            "customer_associated_payments" -> {
                viewHolder.setBindingObj(if (mCursor != null) PaymentLinksList(mCursor, true) else null)
            }

            "item_associated_estimate" -> {
                viewHolder.setBindingObj(if (mCursor != null) EstimateList(mCursor, false, true) else null)
            }

            "customer_associated_recurring_invoice" -> {
                viewHolder.setBindingObj(if (mCursor != null) RecurringInvoiceList(mCursor, true) else null)
            }

            "customer_associated_estimate" -> {
                viewHolder.setBindingObj(if (mCursor != null) EstimateList(mCursor, true) else null)
            }

            "customer_associated_expenses" -> {
                viewHolder.setBindingObj(if (mCursor != null) ExpenseList(mCursor, true) else null)
            }

            "customer_associated_projects" -> {
                viewHolder.setBindingObj(if (mCursor != null) ProjectsList(mCursor, true) else null)
            }
        }
        // This second when runs after the first chain, but the type strings in the two blocks do
        // not overlap, so at most one branch binds. A type listed in neither block gets no
        // setBindingObj call here, so the holder is not rebound.
        when (mType) {
            "item_associated_delivery_challans" -> {
                viewHolder.setBindingObj(if (mCursor != null) DeliveryChallanList(mCursor, false, true) else null)
            }

            "item_associated_recurring_invoices" -> {
                viewHolder.setBindingObj(if (mCursor != null) RecurringInvoiceList(mCursor, false, true) else null)
            }

            "item_associated_sales_receipt" -> {
                viewHolder.setBindingObj(if (mCursor != null) SalesReceiptList(mCursor, false, true) else null)
            }

            "customer_associated_retainers" -> {
                viewHolder.setBindingObj(if (mCursor != null) RetainerInvoiceList(mCursor, true) else null)
            }

            "customer_associated_sales_receipt" -> {
                viewHolder.setBindingObj(if (mCursor != null) SalesReceiptList(mCursor, true) else null)
            }

            "item_associated_credit_notes" -> {
                viewHolder.setBindingObj(if (mCursor != null) CreditNoteList(mCursor, false, true) else null)
            }

            "customer_associated_cn" -> {
                viewHolder.setBindingObj(if (mCursor != null) CreditNoteList(mCursor, true) else null)
            }

            "item_associated_invoices" -> {
                viewHolder.setBindingObj(if (mCursor != null) InvoiceList(mCursor, false, true) else null)
            }

            "customer_associated_payments_recieved" -> {
                viewHolder.setBindingObj(if (mCursor != null) PaymentReceivedList(mCursor, true) else null)
            }

            "customer_associated_delivary_challan" -> {
                viewHolder.setBindingObj(if (mCursor != null) DeliveryChallanList(mCursor, true) else null)
            }

            "customer_associated_invoice" -> {
                viewHolder.setBindingObj(if (mCursor != null) InvoiceList(mCursor, true) else null)
            }
        }
    }

    /**
     * List-backed mode. additionalValues is read back as mAdditionalValues, from which the bind
     * code takes the keys "module" and "unit_conversion_id".
     */
    constructor(
        transactionList: ArrayList<*>?, type: String, context: Context,
        additionalValues: HashMap<String, Any>?
    ) : super(transactionList, type, additionalValues) {
        mContext = context
    }

    /**
     * Casts the element at position to the model that mType expects, binds it, and wires that
     * row's extra views and menu listeners. An element of the wrong type becomes a null binding
     * object for the typed branches.
     */
    override fun onBindViewHolder(
        holder: DetailsRecyclerViewListViewHolder, transactionList: ArrayList<*>?,
        position: Int
    ) {
        // Wraps the private onViewClick as a lambda so the click listener classes can report an
        // action code and its object without holding the adapter.
        val onViewClick = { itemId: Int, itemObj: Any ->
            this.onViewClick(itemId, itemObj)
        }
        when (mType) {
            "item_batch_details" -> {
                // Stays null when the list is null or the element is not a BatchDetails, and the
                // null is passed on to the holder.
                var bindingObj: BatchDetails? = null
                if (transactionList != null) {
                    val model = transactionList[position]
                    if (model is BatchDetails) {
                        bindingObj = model
                    }
                }

                holder.setBindingObj(bindingObj, mType, mAdditionalValues)

                // The additional-details link is shown only when batch automation is on and the
                // batch has custom fields to show; in every other case it is hidden, so a recycled
                // holder never keeps a stale link.
                if (TrackingUtil.batchAutomationEnabled) {
                    holder.additionalDetailsLink?.visibility =
                        if (bindingObj != null && bindingObj.hasDisplayableCustomFields()) View.VISIBLE
                        else View.GONE
                    // The listener is attached even when bindingObj is null, so
                    // BatchDetailsClickListener receives whatever was bound.
                    holder.additionalDetailsLink?.setOnClickListener(
                        BatchDetailsClickListener(onViewClick, bindingObj)
                    )
                } else {
                    holder.additionalDetailsLink?.visibility = View.GONE
                }
            }

            "vendor_credits_applied" -> {
                var bindingObj: VendorCreditsList? = null
                if (transactionList != null) {
                    val model = transactionList[position]
                    if (model is VendorCreditsList) {
                        bindingObj = model
                    }
                }
                holder.setBindingObj(bindingObj)
                // Some layouts have no more-options view, so the listener is attached only when
                // the view exists.
                val appliedInvoicesMoreOptions = holder.moreOptionView
                if (appliedInvoicesMoreOptions != null) {
                    appliedInvoicesMoreOptions.setOnClickListener(
                        VendorCreditsClickListener(mContext, onViewClick, bindingObj)
                    )
                }
            }

            "credits_applied" -> {
                var bindingObj: Any? = null
                if (transactionList != null) {
                    val model = transactionList[position]
                    if (model is Credits) {
                        bindingObj = model
                    }
                }
                // Unlike the vendor credits branch, this passes mType so the holder can tell
                // credits rows apart.
                holder.setBindingObj(bindingObj, mType)
                val creditsAppliedMoreOptions: View? = holder.moreOptionView
                if (creditsAppliedMoreOptions != null) {
                    creditsAppliedMoreOptions.setOnClickListener(
                        ItemCodeInfoOrCreditClickListener(
                            mContext,
                            1,
                            onViewClick,
                            bindingObj
                        )
                    )
                }
            }

            "item_unit_conversions" -> {

                // The element is bound as-is, with no type check. conversion below becomes null if
                // the element is not a UnitConversions.
                var item: Any? = null
                if (transactionList != null) {
                    item = transactionList[position]
                }
                holder.setBindingObj(item, mType, mAdditionalValues)
                val conversion = item as? UnitConversions
                val selectedConversionId =
                    mAdditionalValues?.get("unit_conversion_id")

                // The selected conversion's icon is drawn at 18dp and every other at 16dp. Both
                // branches set the size, so a recycled holder is reset. Example: if
                // "unit_conversion_id" is missing (null) and the element is not a UnitConversions,
                // then null == null and the row gets 18dp.
                if (conversion?.unit_conversion_id == selectedConversionId) {
                    holder.unitSelectedIcon?.layoutParams?.height = 18f.dpToPx()
                    holder.unitSelectedIcon?.layoutParams?.width = 18f.dpToPx()
                    // Changing layoutParams fields in place does not trigger a relayout by itself,
                    // so requestLayout applies the new size.
                    holder.unitSelectedIcon?.requestLayout()

                } else {
                    holder.unitSelectedIcon?.layoutParams?.height = 16f.dpToPx()
                    holder.unitSelectedIcon?.layoutParams?.width = 16f.dpToPx()
                    holder.unitSelectedIcon?.requestLayout()

                }
            }

            "transaction_line_items" -> {

                var item: LineItem? = null
                if (transactionList != null) {
                    val obj = transactionList[position]
                    if (obj is LineItem) {
                        item = obj
                    }
                }
                // Null when the key is missing or the value is not a String; both the tracking
                // binder and the mapped-item adapter receive it as given.
                val module = mAdditionalValues?.get("module") as? String

                holder.setBindingObj(item, mType, mAdditionalValues)

                // Tracking, kit mapped items and the MRP layout are touched only for product rows;
                // other rows are bound but these views are left as they are.
                if (item?.isProductRow == true) {
                    val clickListener = LineItemClickListener(
                        0, onViewClick, item
                    )
                    TrackingUtil.bindLineItemTracking(
                        mContext, item, module, holder.trackingDetailsView,
                        item.warehouseLocationID, clickListener
                    )

                    // Kit rows get a nested list of their mapped items; all other product rows
                    // hide that section.
                    if (item.combo_type == "kit" && StringUtils.isNotEmptyCollection(item.mapped_items)) {
                        // A mapped item's tracking opens like the row's own (code 14, its quantity).
                        val associatedItemAdapter = AssociatedLineItemAdapter(
                            mContext, module
                        ) { mappedItem -> onViewClick(14, mappedItem) }
                        val mappedItems = item.mapped_items
                        val flatMappedItemList = arrayListOf<LineItem>()
                        if (!mappedItems.isNullOrEmpty()) {
                            // Mapped items may contain their own mapped items; the flattener
                            // collects them into one list so the nested adapter shows a single
                            // flat sequence.
                            LineItemFlattener.flatten(
                                0,
                                mappedItems,
                                flatMappedItemList
                            )
                        }
                        // The list is cleared before it is filled, so even a reused adapter
                        // instance would not keep rows from an earlier bind.
                        associatedItemAdapter.lineItems.run {
                            clear()
                            addAll(flatMappedItemList)
                        }
                        // A new adapter is created on every bind and replaces the previous one on
                        // the nested RecyclerView.
                        holder.mappedItemsRecyclerView?.setHasFixedSize(true)
                        holder.mappedItemsRecyclerView?.adapter = associatedItemAdapter
                        holder.mappedItemsView?.visibility = View.VISIBLE

                    } else {
                        holder.mappedItemsView?.visibility = View.GONE
                    }

                    // The MRP layout is shown for qualifying rows and hidden otherwise, so a
                    // recycled holder does not keep it visible for a later row.
                    if (ActivityPrefsUtil.isTaxOnMrpSupported(
                            ActivityPrefsUtil.getOrgEdition(
                                mContext
                            )
                        ) && item.isTaxCalculationOnLabelPrice
                    ) {
                        holder.taxedOnMrpLayout?.visibility = View.VISIBLE
                    } else {
                        holder.taxedOnMrpLayout?.visibility = View.GONE
                    }
                }
            }

            "refunds" -> {

                var refundInfo: RefundDetails? = null
                if (transactionList != null) {
                    val model = transactionList[position]
                    if (model is RefundDetails) {
                        refundInfo = model
                    }
                }

                holder.setBindingObj(refundInfo)

                // The layout that holds the more-options menu is made visible whenever the row's
                // layout has one.
                if (holder.moreOptionLayout != null) {
                    holder.moreOptionLayout?.visibility = View.VISIBLE
                }
                // The safe call skips the listener when the layout has no more-options view.
                holder.moreOptionView?.setOnClickListener(
                    RefundClickListener(
                        mContext, onViewClick,
                        refundInfo
                    )
                )
            }

            "credited_bills" -> {

                var item: BillsList? = null
                if (transactionList != null) {
                    val obj = transactionList[position]
                    if (obj is BillsList) {
                        item = obj
                    }
                }

                holder.setBindingObj(item)

                val creditedBillsMoreOptions: View? = holder.moreOptionView
                if (creditedBillsMoreOptions != null) {
                    creditedBillsMoreOptions.setOnClickListener(
                        BillsClickListener(
                            mContext, onViewClick,
                            item
                        )
                    )
                }
            }

            "adjustment_line_items" -> {
                // The element is bound without a type check; the holder receives it together with
                // mType.
                holder.setBindingObj(if (transactionList != null) transactionList[position] else null, mType)
            }

            "transfer_order_line_items" -> {
                holder.setBindingObj(if (transactionList != null) transactionList[position] else null, mType)
            }

            "applied_invoices", "credited_invoices" -> {
                // Both applied and credited invoice rows use InvoiceList and the same menu
                // listener; mType is passed so the holder can tell them apart.
                var item: InvoiceList? = null
                if (transactionList != null) {
                    val model = transactionList[position]
                    if (model is InvoiceList) {
                        item = model
                    }
                }

                holder.setBindingObj(item, mType)

                val creditedInvoicesMoreOptions: View? = holder.moreOptionView
                if (creditedInvoicesMoreOptions != null) {
                    creditedInvoicesMoreOptions.setOnClickListener(
                        InvoiceClickListener(
                            mContext, onViewClick,
                            item
                        )
                    )
                }
            }

            else -> {
                // Any other type binds the raw element with mType and the additional values,
                // leaving the casting to the holder.
                holder.setBindingObj(
                    if (transactionList != null) transactionList[position] else null,
                    mType,
                    mAdditionalValues
                )
            }
        }
    }

    /**
     * Forwards the action code and object from a row's menu or link to the screen's listener, if
     * one is set.
     */
    private fun onViewClick(itemId: Int, obj: Any?) {
        mOnListItemClicked?.onViewClick(itemId, obj)
    }


    /**
     * The last position becomes the footer only while hasMorePage() returns true. For example,
     * with itemCount 11 and more pages pending, position 10 is the footer. Otherwise line-item
     * rows can become header or subtotal types.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1 && mHasMorePage?.hasMorePage() == true) {
            return ITEM_VIEW_TYPE_FOOTER
        }

        if (mType == "transaction_line_items") {
            // getOrNull returns null for an out-of-range position or a missing list, so the row
            // falls through to the plain item type.
            val lineItem =
                mTransactionList?.getOrNull(position) as? LineItem
            if (lineItem?.isItemHeader == true) {
                return ITEM_VIEW_TYPE_LINE_ITEM_HEADER
            }
            if (lineItem?.isSubtotal == true) {
                return ITEM_VIEW_TYPE_LINE_ITEM_SUBTOTAL
            }
        }
        return ITEM_VIEW_TYPE_ITEM
    }

    /**
     * Layout for list mode: LineItemLayouts chooses by view type and mType and falls back to
     * invoices_line_item. No special footer layout is chosen here.
     */
    override fun onCreateViewHolderArrayList(
        parent: ViewGroup,
        viewType: Int
    ): DetailsRecyclerViewListViewHolder {
        val layoutId: Int =
            LineItemLayouts.layoutIdFor(viewType, mType)
                ?: R.layout.invoices_line_item
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        val viewHolder = DetailsRecyclerViewListViewHolder(binding, mType, viewType)
        viewHolder.setonListItemClickListener(this)
        return viewHolder
    }

    /**
     * Cursor mode inflates the progress-bar footer for the footer view type, and picks every other
     * layout the same way list mode does.
     */
    override fun onCreateViewHolderCursor(parent: ViewGroup, viewType: Int): DetailsRecyclerViewListViewHolder {
        val binding: ViewDataBinding = if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_footer_progressbar,
                parent,
                false
            )
        } else {
            val layoutId: Int =
                LineItemLayouts.layoutIdFor(viewType, mType)
                    ?: R.layout.invoices_line_item
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        }
        val viewHolder = DetailsRecyclerViewListViewHolder(binding, mType, viewType)
        viewHolder.setonListItemClickListener(this)
        return viewHolder
    }

    /**
     * Whole-row taps send only the bound data, unlike the menu clicks routed through onViewClick.
     */
    override fun onItemClicked(view: View, data: Any?) {
        mOnListItemClicked?.onListItemClicked(data)
    }

    fun setHasMorePage(hasMorePage: hasMorePage) {
        mHasMorePage = hasMorePage
    }

    /**
     * Asked on every getItemViewType call, so its answer can change as pages load.
     */
    interface hasMorePage {
        fun hasMorePage(): Boolean
    }

    /**
     * onListItemClicked handles taps on a whole row; onViewClick handles per-row actions,
     * identified by an integer code.
     */
    interface OnListItemClicked {
        fun onListItemClicked(data: Any?)
        fun onViewClick(itemID: Int, details: Any?)
    }

    fun setListItemClickListener(onListItemClicked: OnListItemClicked) {
        mOnListItemClicked = onListItemClicked
    }

    /**
     * View type codes shared by getItemViewType, both onCreateViewHolder paths and
     * LineItemLayouts.layoutIdFor.
     */
    companion object {
        const val ITEM_VIEW_TYPE_ITEM: Int = 1
        const val ITEM_VIEW_TYPE_FOOTER: Int = 2
        const val ITEM_VIEW_TYPE_LINE_ITEM_HEADER: Int = 3
        const val ITEM_VIEW_TYPE_LINE_ITEM_SUBTOTAL: Int = 4
    }
}
