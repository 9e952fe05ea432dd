/*
 * Binds one recurring invoice row by copying a RecurringInvoiceList into six text views and the
 * row layout's tag. setVariable and invalidateAll only raise bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock, then reads every model field again whenever bit 0x1 or 0x2 is set. The status text
 * and its color both come from the model's status fields, and the profile line joins quantity and
 * price.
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
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import entity.EntityUtils

class RecurringInvoiceItemBinding private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    BaseRecurringInvoiceItemBinding(root, bindingComponent, bindings[1] as RobotoMediumTextView, bindings[2] as RobotoMediumTextView, bindings[4] as RobotoRegularTextView, bindings[5] as RobotoRegularTextView, bindings[3] as RobotoRegularTextView, bindings[6] as RobotoSlabRegularTextView
    ) {
    /**
     * Dirty bits: 0x1 means a new data object and 0x2 a full rebind. Starting at -1 marks every
     * bit as pending until init resets the flags to 2.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout: LinearLayout = bindings[0] as LinearLayout

    /**
     * mapBindings collects 7 views from root into the array used by the private constructor. Slot
     * 0 becomes rootLayout, and slots 1 to 6 go to the base constructor in the order 1, 2, 4, 5,
     * 3, 6.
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
     * Clears the tags that mapBindings read from the layout, attaches this binding to root and
     * schedules a first bind with every view marked dirty.
     */
    init {
        this.RIIcontactName.setTag(null)
        this.RIIprofileName.setTag(null)
        this.rootLayout.setTag(null)
        this.RIIlastInvoiceDate.setTag(null)
        this.RIIinvoiceTotal.setTag(null)
        this.RIIinvoiceNumber.setTag(null)
        this.RIIstatus.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variable id 14 is accepted. The value must be a RecurringInvoiceList or null, or the
     * cast throws. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 ->
            {
                this.dataObject = variable as RecurringInvoiceList?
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
        // Reading and zeroing the flags in one locked step means a setVariable call during this
        // pass raises new bits and schedules another bind instead of being lost.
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
            // With a null data object every field stays null. String concatenation below turns
            // those nulls into "null", so the profile line reads "null * null". Quantity "2" and
            // price "10.00" give "2 * 10.00".
            if (dataObject != null) {
                dataObjectInvoiceId = dataObject.getInvoice_id()
                dataObjectNextInvoiceTotal = dataObject.getItem_total_price_formatted()
                dataObjectItemCount = dataObject.getItem_quantity_formatted()
                dataObjectStatus = dataObject.getStatus()
                dataObjectStatusFormatted = dataObject.getStatus_formatted()
                dataObjectItemIdFormatted = dataObject.getRecurrence_name()
                dataObjectNextInvoiceDate = dataObject.getNextInvoicingDateFormatted(root.context)
                dataObjectCurrency = dataObject.getItem_price_formatted()
                dataObjectContactName = dataObject.getContact_name()
            }
            // A null or empty formatted status makes the raw status the shown text further down.
            dataObjectStatusEmpty = TextUtils.isEmpty(dataObjectStatusFormatted)

            // quantity followed by " * "
            dataObjectItemCount = dataObjectItemCount + " * "

            // The color resource is picked from the raw status code, not the formatted text, and
            // is resolved against root's context.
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
        // The texts, the root tag and the status color are all written together whenever either
        // dirty bit is set. A null text leaves that view empty.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.RIIcontactName, dataObjectContactName)
            TextViewBindingAdapter.setText(this.RIIprofileName, dataObjectCurrency)
            // Keeps the invoice id on the row root, so code holding the view can tell which
            // invoice it shows.
            this.rootLayout.tag = dataObjectInvoiceId
            TextViewBindingAdapter.setText(this.RIIlastInvoiceDate, dataObjectNextInvoiceDate)
            TextViewBindingAdapter.setText(this.RIIinvoiceTotal, dataObjectNextInvoiceTotal)
            TextViewBindingAdapter.setText(this.RIIinvoiceNumber, dataObjectItemIdFormatted)
            TextViewBindingAdapter.setText(this.RIIstatus, dataObjectStatus)
            this.RIIstatus.setTextColor(statusTextColor)
        }
    }
}
