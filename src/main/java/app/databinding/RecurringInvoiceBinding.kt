/*
 * Fills one recurring-invoice row from a RecurringInvoiceList: recurrence name, frequency, status
 * label and color, and a next-invoicing date line that is hidden when there is no date.
 * setVariable stores the record, raises dirty bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2 and requests one too. executeBindings takes and clears those bits under the lock, reads
 * the record once and writes all views. Slot 3 of the mapped views belongs to
 * RecurringInvoiceLayoutBinding as nextInvoicingDateText; the other four are held here.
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
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import entity.EntityUtils

class RecurringInvoiceBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : RecurringInvoiceLayoutBinding(component, view, bindings[3] as RobotoRegularTextView) {
    /**
     * Holds -1 until init's invalidateAll sets it to 2; bit 0x1 marks a new record and 0x2 a full
     * invalidation.
     */
    var mDirtyFlags:Long = -1
    val containerLayout:LinearLayout
    val frequencyText:RobotoMediumTextView
    val recurrenceNameText:RobotoMediumTextView
    val statusText:RobotoSlabRegularTextView
    /**
     * Takes slots 0, 1, 2 and 4 from the mapped array and clears their tags before the first bind
     * is requested.
     */
    init{
        containerLayout = bindings[0] as LinearLayout
        containerLayout.tag = null
        frequencyText = bindings[2] as RobotoMediumTextView
        frequencyText.tag = null
        recurrenceNameText = bindings[1] as RobotoMediumTextView
        recurrenceNameText.tag = null
        statusText = bindings[4] as RobotoSlabRegularTextView
        statusText.tag = null
        this.nextInvoicingDateText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps five binding slots, with no included layouts or id-only views.
     */
    constructor(view:View, bindingComponent:DataBindingComponent?):this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))

    public override fun executeBindings() {
        var recurringInvoiceView:RecurringInvoiceList?
        var recurringInvoicestatusColor:Int
        var recurringInvoiceIsNextInvoicingDateEmpty:Boolean
        var recurringInvoicenextInvoicingDateVISIBILITY:Int
        var recurringInvoiceId:String?
        var recurringInvoiceNextInvoicingDate:String?
        var recurringInvoiceFrequencyFormatted:String?
        var recurringInvoiceStatusFormatted:String?
        var recurringInvoiceNextInvoiceDateFormatted:String?
        var recurringInvoiceRecurrenceName:String?
        var recurringInvoiceStatus:String?

        var dirtyFlags = 0L
        // Snapshotting and clearing under the lock keeps updates made during the bind from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        recurringInvoiceView = recurringInvoice
        recurringInvoicestatusColor = 0
        recurringInvoiceIsNextInvoicingDateEmpty = false
        recurringInvoicenextInvoicingDateVISIBILITY = 0
        recurringInvoiceId = null
        recurringInvoiceNextInvoicingDate = null
        recurringInvoiceFrequencyFormatted = null
        recurringInvoiceStatusFormatted = null
        recurringInvoiceNextInvoiceDateFormatted = null
        recurringInvoiceRecurrenceName = null
        recurringInvoiceStatus = null

        if ((dirtyFlags and 0x3L) != 0L) {
            // A null record leaves every value null, so the date line ends up GONE and the texts
            // are given null.
            recurringInvoiceView?.let {
                recurringInvoiceId = it.recurring_invoice_id
                recurringInvoiceStatus = it.status
                // The displayed date text comes from getNextInvoicingDateFormatted, while its
                // visibility below depends on next_invoice_date_formatted alone.
                recurringInvoiceNextInvoicingDate = it.getNextInvoicingDateFormatted(root.context)
                recurringInvoiceFrequencyFormatted = it.recurrence_frequency_formatted
                recurringInvoiceStatusFormatted = it.status_formatted
                recurringInvoiceNextInvoiceDateFormatted = it.next_invoice_date_formatted
                recurringInvoiceRecurrenceName = it.recurrence_name
            }
            // The color is resolved from the raw status; the label shows status_formatted with no
            // fallback.
            recurringInvoicestatusColor = ContextCompat.getColor(root.context, EntityUtils.getStatusColorFor(recurringInvoiceStatus, null))
            // Example: next_invoice_date_formatted "" hides the date view (GONE) even if
            // getNextInvoicingDateFormatted returned text; any non-empty value shows it.
            recurringInvoiceIsNextInvoicingDateEmpty = TextUtils.isEmpty(recurringInvoiceNextInvoiceDateFormatted)
            if ((dirtyFlags and 0x3L) != 0L) {
                if (recurringInvoiceIsNextInvoicingDateEmpty) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            if (recurringInvoiceIsNextInvoicingDateEmpty) {
                recurringInvoicenextInvoicingDateVISIBILITY = View.GONE
            } else {
                recurringInvoicenextInvoicingDateVISIBILITY = View.VISIBLE
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The container's tag holds the recurring invoice id string.
            this.containerLayout.tag = recurringInvoiceId
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recurrenceNameText, recurringInvoiceRecurrenceName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frequencyText, recurringInvoiceFrequencyFormatted)
            this.statusText.setTextColor(recurringInvoicestatusColor)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, recurringInvoiceStatusFormatted);
            nextInvoicingDateText.visibility = recurringInvoicenextInvoicingDateVISIBILITY;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nextInvoicingDateText, recurringInvoiceNextInvoicingDate);

        }
    }

    /**
     * True until executeBindings clears the flags.
     */
    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces any pending 0x1 with 2; either bit causes the same full bind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Nothing is observed, so this never asks for a rebind.
     */
    public override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
        return false
    }

    /**
     * Only id 14 is accepted; a null record is allowed and clears the row on the next bind.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean {
        var variableSet = true
        if (14 == variableId){
            recurringInvoice = variable as RecurringInvoiceList?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L;
            }
            notifyPropertyChanged(14)
            super.requestRebind()
        }
        else
            variableSet = false
        return variableSet
    }
}
