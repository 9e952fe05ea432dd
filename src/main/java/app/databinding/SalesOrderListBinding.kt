/*
 * Fills one sales-order card from a SalesOrderList: contact, number, date and total; backorder and
 * drop-shipment icons that are shown only when their flags are true; and a status label that
 * prefers the sub-status. setVariable stores the order, raises dirty bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2 and requests one too. executeBindings snapshots and clears the
 * bits under the lock, derives visibilities, color and label, and uses extra local bits to decide
 * whether order_status_formatted must be read. The companion's sViewsWithIds lets mapBindings also
 * collect five id-only views that this class never writes.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.util.resolveStatusColor
import com.zoho.zsm.R

/**
 * Slots 1 to 7 go to SalesOrderListLayoutBinding, with 6 and 7 being the two icons and the rest
 * text views; slot 0 is the card itself.
 */
class SalesOrderListBinding private constructor(view:View, bindingComponent:DataBindingComponent?, bindings:Array<Any?>):
        SalesOrderListLayoutBinding(view, bindings[6] as AppCompatImageView, bindings[7] as AppCompatImageView, bindingComponent, bindings[1] as RobotoMediumTextView, bindings[2] as RobotoMediumTextView, bindings[5] as RobotoMediumTextView, bindings[3] as RobotoRegularTextView, bindings[4] as RobotoRegularTextView) {
    /**
     * Holds -1 until init's invalidateAll sets it to 2.
     */
    var mDirtyFlags:Long = -1
    val cardView:MaterialCardView

    init{
        backorderIcon.tag = null
        contactNameText.tag = null
        dateText.tag = null
        dropShipmentIcon.tag = null
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        totalText.tag = null
        salesOrderNumberText.tag = null
        statusText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps 13 slots: 0 to 7 are the bound views and 8 to 12 come from sViewsWithIds, so the count
     * must grow if ids are added there.
     */
    constructor(view:View, bindingComponent:DataBindingComponent?):this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds))

    public override fun executeBindings(){
        var salesOrderView:SalesOrderList?
        var salesOrderOrderSubStatusFormatted:String?
        var salesOrderOrderStatus:String?
        var backorderIconVISIBILITY:Int
        var dropShipmentIconVISIBILITY:Int
        var orderStatusColor:Int
        var isOrderSubStatusFormattedEmpty:Boolean
        var orderStatusMediumText:String?
        var salesOrderIsDropShipment:Boolean
        var salesOrderColorCode:String?
        var salesOrderOrderStatusFormatted:String?
        var salesOrderContactName:String?
        var salesOrderIsBackorder:Boolean
        var salesOrderDateFormatted:String?
        var salesOrderSalesorderNumber:String?
        var salesOrderTotalFormatted:String?

        var dirtyFlags = 0L
        synchronized(this){
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // A null order leaves both flags false, which hides both icons, and leaves every text
        // null.
        salesOrderView = salesOrder
        salesOrderOrderSubStatusFormatted = null
        salesOrderOrderStatus = null
        backorderIconVISIBILITY = 0
        dropShipmentIconVISIBILITY = 0
        orderStatusColor = 0
        isOrderSubStatusFormattedEmpty = false
        orderStatusMediumText = null
        salesOrderIsDropShipment = false
        salesOrderColorCode = null
        salesOrderOrderStatusFormatted = null
        salesOrderContactName = null
        salesOrderIsBackorder = false
        salesOrderDateFormatted = null
        salesOrderSalesorderNumber = null
        salesOrderTotalFormatted = null

        if ((dirtyFlags and 0x3L) != 0L) {
            salesOrderView?.let {
                salesOrderIsBackorder = it.is_backorder
                salesOrderDateFormatted = it.date_formatted
                salesOrderOrderStatus = it.order_status
                salesOrderSalesorderNumber = it.salesorder_number
                salesOrderIsDropShipment = it.is_drop_shipment
                salesOrderTotalFormatted = it.total_formatted
                salesOrderContactName = it.contact_name
                salesOrderColorCode = it.color_code
                salesOrderOrderSubStatusFormatted = it.order_sub_status_formatted
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = if (salesOrderIsBackorder) {
                    dirtyFlags or 0x80L
                }
                else{
                    dirtyFlags or 0x40L
                }
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = if (salesOrderIsDropShipment) {
                    dirtyFlags or 0x8L
                }
                else{
                    dirtyFlags or 0x4L
                }
            }
            backorderIconVISIBILITY = if (salesOrderIsBackorder) View.VISIBLE else View.GONE
            dropShipmentIconVISIBILITY = if (salesOrderIsDropShipment) View.VISIBLE else View.GONE
            // resolveStatusColor receives both the raw order_status and the order's color_code;
            // how they combine is decided there.
            orderStatusColor = resolveStatusColor(root.context, salesOrderOrderStatus, salesOrderColorCode, null)
            // Sub-status emptiness picks a local bit: empty sets 0x20 and non-empty sets 0x10. Bit
            // 0x20 gates the read of order_status_formatted below, so that field is fetched only
            // when it will be displayed.
            isOrderSubStatusFormattedEmpty = TextUtils.isEmpty(salesOrderOrderSubStatusFormatted)
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = if (isOrderSubStatusFormattedEmpty) {
                    dirtyFlags or 0x20L
                }
                else{
                    dirtyFlags or 0x10L
                }
            }
        }
        // The order status is only read when there is no sub status to show
        if ((dirtyFlags and 0x20L) != 0L && salesOrderView != null) {
            salesOrderOrderStatusFormatted = salesOrderView.order_status_formatted
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // Example: sub-status "Partially Shipped" is shown as is; sub-status "" with
            // order_status_formatted "Confirmed" shows "Confirmed". With a null order, 0x20 is set
            // but the read is skipped, so the label stays null.
            orderStatusMediumText = if (isOrderSubStatusFormattedEmpty) {
                salesOrderOrderStatusFormatted
            }
            else{
                salesOrderOrderSubStatusFormatted
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            backorderIcon.visibility = backorderIconVISIBILITY
            androidx.databinding.adapters.TextViewBindingAdapter.setText(contactNameText, salesOrderContactName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, salesOrderDateFormatted)
            dropShipmentIcon.visibility = dropShipmentIconVISIBILITY
            // Unlike the other rows, the card's tag holds the whole SalesOrderList object, so code
            // reading the tag gets the record, not an id.
            cardView.tag = salesOrderView
            androidx.databinding.adapters.TextViewBindingAdapter.setText(totalText, salesOrderTotalFormatted)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(salesOrderNumberText, salesOrderSalesorderNumber)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, orderStatusMediumText)
            statusText.setTextColor(orderStatusColor)
        }
    }

    /**
     * True until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 2 and discards a pending 0x1; either bit leads to the same full bind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Nothing is observed, so this never requests a rebind.
     */
    public override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
        return false
    }

    /**
     * Only id 14 is accepted; other ids change nothing and return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId){
            salesOrder = variable as SalesOrderList?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(14)
            super.requestRebind()
        }
        else
            variableSet = false
        return variableSet
    }

    /**
     * Shared by every instance and filled once when the companion is first used. Each entry maps a
     * view id in the layout to a binding slot, so mapBindings can find views that carry an id but
     * no binding expression.
     */
    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.divider, 8)
            sViewsWithIds.put(R.id.sales_channel_image, 9)
            sViewsWithIds.put(R.id.invoiced_text, 10)
            sViewsWithIds.put(R.id.packed_text, 11)
            sViewsWithIds.put(R.id.shipped_text, 12)
        }
    }
}
