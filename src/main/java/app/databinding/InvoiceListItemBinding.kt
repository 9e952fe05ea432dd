/*
 * Fills one invoice row from an InvoiceList record: contact name, number, date, total, a
 * quantity-times-price line and a status label colored by the raw status. setVariable stores the
 * record, raises dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 and requests one
 * too. executeBindings then takes and clears those bits under the object's lock, reads the record
 * once and writes every view. mDirtyFlags is the only state these methods share.
 */
package app.databinding

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.RobotoSlabRegularTextView
import com.zoho.invoice.model.list.transaction.InvoiceList
import entity.EntityUtils

/**
 * Slot 0 of the mapped views is the row's LinearLayout; slots 1 to 6 go to
 * InvoiceListLayoutBinding's text views in the order its constructor expects, so they must match
 * the layout's binding order.
 */
class InvoiceListItemBinding private constructor(view:View, bindingComponent:DataBindingComponent?, bindings:Array<Any?>):
        InvoiceListLayoutBinding(view, bindingComponent, bindings[1] as RobotoMediumTextView, bindings[2] as RobotoMediumTextView, bindings[5] as RobotoRegularTextView, bindings[3] as RobotoRegularTextView, bindings[4] as RobotoRegularTextView, bindings[6] as RobotoSlabRegularTextView) {
    var mDirtyFlags:Long = -1
    val invoiceContainer:LinearLayout

    /**
     * Clears each view's tag, tags the root, then requests a first bind even if no record is ever
     * set.
     */
    init{
        contactNameText.tag = null
        itemTotalPriceText.tag = null
        dateText.tag = null
        invoiceNumberText.tag = null
        itemQuantityPriceText.tag = null
        invoiceContainer = bindings[0] as LinearLayout
        invoiceContainer.tag = null
        statusText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    constructor(view:View, bindingComponent:DataBindingComponent?):this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null))

    public override fun executeBindings() {
        var invoiceView:InvoiceList?
        var invoiceStatus:String? = null
        var invoiceIsStatusFormattedEmpty:Boolean
        var invoiceStatusColor:Int
        var invoiceItemPriceFormatted:String?
        var invoiceItemQuantityFormatted:String?
        var invoiceItemQuantityStrokePrice:String?
        var invoiceNumber:String?
        var invoiceContactName:String?
        var invoiceDateFormatted:String?
        var invoiceStatusFormatted:String?
        var invoiceItemTotalPriceFormatted:String?
        var invoiceId:String?

        var dirtyFlags = 0L
        // Copying and zeroing the flags under the lock lets a setVariable arriving mid-bind set
        // new bits and get its own pass.
        synchronized(this){
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        invoiceView = invoiceList
        invoiceStatus = null
        invoiceIsStatusFormattedEmpty = false
        invoiceStatusColor = 0
        invoiceItemPriceFormatted = null
        invoiceItemQuantityFormatted = null
        invoiceItemQuantityStrokePrice = null
        invoiceNumber = null
        invoiceContactName = null
        invoiceDateFormatted = null
        invoiceStatusFormatted = null
        invoiceItemTotalPriceFormatted = null
        invoiceId = null

        // Bit 0x1 comes from setVariable and 0x2 from invalidateAll; either one rebuilds the whole
        // row. A null record leaves every value null, so the text views are given null.
        if ((dirtyFlags and 0x3L) != 0L) {
            invoiceView?.let {

                invoiceItemTotalPriceFormatted = it.item_total_price_formatted
                invoiceDateFormatted = it.date_formatted
                invoiceId = it.invoice_id
                invoiceStatusFormatted = it.status_formatted
                invoiceItemQuantityFormatted = it.item_quantity_formatted
                invoiceItemPriceFormatted = it.item_price_formatted
                invoiceStatus = it.status
                invoiceContactName = it.contact_name
                invoiceNumber = it.invoice_number
            }
            // When status_formatted is null or empty, the raw status is shown: status_formatted ""
            // with status "draft" gives "draft", while any non-empty formatted label wins.
            invoiceIsStatusFormattedEmpty = TextUtils.isEmpty(invoiceStatusFormatted)
            if ((dirtyFlags and 0x3L) != 0L) {
               dirtyFlags = if (invoiceIsStatusFormattedEmpty) {
                    dirtyFlags or 0x8L
                }
                else{
                    dirtyFlags or 0x4L
                }
            }
            // Quantity "2" and price "10.00" give "2 * 10.00"; Kotlin string concatenation writes
            // a null part as the text null.
            invoiceItemQuantityStrokePrice = invoiceItemQuantityFormatted + " * "
            // The color follows the raw status, not whichever label text is chosen below.
            invoiceStatusColor = ContextCompat.getColor(root.context, EntityUtils.getStatusColorFor(invoiceStatus, null))
            invoiceItemQuantityStrokePrice = invoiceItemQuantityStrokePrice + invoiceItemPriceFormatted
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            invoiceStatus = if (invoiceIsStatusFormattedEmpty) {
                invoiceStatus
            }
            else{
                invoiceStatusFormatted
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(contactNameText, invoiceContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(itemTotalPriceText, invoiceItemTotalPriceFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, invoiceDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(invoiceNumberText, invoiceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(itemQuantityPriceText, invoiceItemQuantityStrokePrice);
            statusText.setTextColor(invoiceStatusColor);
            // The container's tag holds the invoice id string, not the record itself.
            invoiceContainer.tag = invoiceId;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, invoiceStatus);
        }
    }

    /**
     * True from a setVariable or invalidateAll until the next executeBindings clears the flags.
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
     * Assigns 2 rather than OR-ing, so a pending 0x1 is dropped; any bit in 0x3 leads to the same
     * full bind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * The record is not observed field by field, so field changes never trigger a rebind here.
     */
    public override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
        return false
    }

    /**
     * Only id 14 is accepted; any other id changes nothing and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId){
            invoiceList = variable as InvoiceList?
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
}
