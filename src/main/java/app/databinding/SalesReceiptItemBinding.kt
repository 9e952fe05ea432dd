/*
 * Fills one sales receipt row from a SalesReceiptList: contact, quantity-times-price line, date,
 * total, receipt number and status, plus the receipt id as the root tag. setVariable stores the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings swaps the pending bits for zero under the lock and rebuilds every value when
 * either bit is present. The status color is taken from the raw status, and the shown status text
 * falls back to it when no formatted text exists.
 */
package app.databinding

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.RobotoSlabRegularTextView
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import entity.EntityUtils

class SalesReceiptItemBinding private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    BaseSalesReceiptItemBinding(root, bindingComponent, bindings[1] as RobotoMediumTextView, bindings[2] as RobotoMediumTextView, bindings[4] as RobotoRegularTextView, bindings[5] as RobotoRegularTextView, bindings[3] as RobotoRegularTextView, bindings[6] as RobotoSlabRegularTextView
    ) {
    /**
     * The flags start at -1, so hasPendingBindings is true until the first bind. init immediately
     * narrows them to the full-rebind bit 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout: LinearLayout = bindings[0] as LinearLayout

    /**
     * Maps 7 views out of root. Index 0 is the row's LinearLayout, and indexes 1 to 6 are cast to
     * the Roboto text views the base class holds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * The tags mapBindings relied on are nulled here. Only rootLayout's tag gets a value again,
     * once a receipt is bound.
     */
    init {
        this.SRIcontactName.setTag(null)
        this.SRIprofileName.setTag(null)
        this.rootLayout.setTag(null)
        this.SRIlastInvoiceDate.setTag(null)
        this.SRIinvoiceTotal.setTag(null)
        this.SRIinvoiceNumber.setTag(null)
        this.SRIstatus.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 14 is the only variable this binding takes. A SalesReceiptList or null is stored, while a
     * value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 ->
            {
                this.dataObject = variable as SalesReceiptList?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(14)
                super.requestRebind()
                return true
            }
            else ->
            {
                return false
            }
        }
    }

    override fun executeBindings() {
        var dataObjectInvoiceId: String? = null
        var dataObjectNextInvoiceTotal: String? = null
        var dataObjectItemCount: String? = null
        var dataObjectStatus: String? = null
        var dataObjectStatusFormatted: String? = null
        var dataObjectItemIdFormatted: String? = null

        var statusTextColor: Int = 0
        var dirtyFlags: Long
        // The flags are copied and reset together under the lock, so bits raised by another thread
        // after this point trigger a fresh pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }

        val dataObject = this.dataObject

        var dataObjectNextInvoiceDate: String? = null

        var dataObjectCurrency: String? = null
        var dataObjectContactName: String? = null

        var dataObjectStatusEmpty = false

        // 0x1: data object changed, 0x2: full rebind requested
        if (dirtyFlags and 0x3L != 0L) {
            // Unlike the recurring row, the date here needs no context because it comes straight
            // from getDate_formatted.
            if (dataObject != null) {
                dataObjectInvoiceId = dataObject.getSales_receipt_id()
                dataObjectNextInvoiceTotal = dataObject.getItem_total_price_formatted()
                dataObjectItemCount = dataObject.getItem_quantity_formatted()
                dataObjectStatus = dataObject.getStatus()
                dataObjectStatusFormatted = dataObject.getStatus_formatted()
                dataObjectItemIdFormatted = dataObject.getReceipt_number()
                dataObjectNextInvoiceDate = dataObject.getDate_formatted()
                dataObjectCurrency = dataObject.getItem_price_formatted()
                dataObjectContactName = dataObject.getContact_name()
            }
            // TextUtils.isEmpty treats both null and "" as empty, so a missing formatted status
            // and a blank one behave the same.
            dataObjectStatusEmpty = TextUtils.isEmpty(dataObjectStatusFormatted)

            // quantity followed by " * "
            dataObjectItemCount = dataObjectItemCount + " * "

            // getStatusColorFor must return a color resource id, because ContextCompat.getColor
            // resolves it for root's context.
            statusTextColor = ContextCompat.getColor(root.context, EntityUtils.getStatusColorFor(dataObjectStatus, null))

            if ((dirtyFlags and 0x3L) != 0L) {
                if (dataObjectStatusEmpty) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }

            // "<quantity> * <price>"
            dataObjectCurrency = dataObjectItemCount + dataObjectCurrency
            // falls back to the raw status when no formatted status is available
            dataObjectStatus = if (dataObjectStatusEmpty) dataObjectStatus else dataObjectStatusFormatted

        }
        // One dirty check covers every view, so even a change to a single field rewrites all
        // texts, the tag and the status color.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.SRIcontactName, dataObjectContactName)
            TextViewBindingAdapter.setText(this.SRIprofileName, dataObjectCurrency)
            // Stores the sales receipt id on the root view, where code holding the row can read it
            // back.
            this.rootLayout.tag = dataObjectInvoiceId
            TextViewBindingAdapter.setText(this.SRIlastInvoiceDate, dataObjectNextInvoiceTotal)
            TextViewBindingAdapter.setText(this.SRIinvoiceTotal, dataObjectNextInvoiceDate)
            TextViewBindingAdapter.setText(this.SRIinvoiceNumber, dataObjectItemIdFormatted)
            TextViewBindingAdapter.setText(this.SRIstatus, dataObjectStatus)
            this.SRIstatus.setTextColor(statusTextColor)
        }
    }
}
