/*
 * Binds one CreditNoteList to a list row: five text views, a status label and a container whose
 * tag carries the credit note id. setVariable stores the record and sets bit 0x1 in dirtyFlags,
 * invalidateAll resets the flags to 0x2, and both request a rebind. executeBindings then snapshots
 * and clears the flags under the binding's lock. When either bit is set, it reads every field and
 * writes it to the views. The status label shows the formatted status, or the raw status when that
 * is empty, coloured by the raw status.
 */
package app.databinding

import android.content.Context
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
import com.zoho.invoice.model.list.transaction.CreditNoteList
import entity.ColorResolver

public class CreditNoteItemBinding3 private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : CreditNoteItemBinding2(
    view,
    bindingComponent,
    bindings[2] as RobotoMediumTextView,
    bindings[1] as RobotoMediumTextView,
    bindings[5] as RobotoRegularTextView,
    bindings[3] as RobotoRegularTextView,
    bindings[4] as RobotoRegularTextView,
    bindings[6] as RobotoSlabRegularTextView
) {

    /**
     * Bit 0x1 marks a new record and 0x2 a full invalidation; the starting value -1 is replaced by
     * 0x2 when the init block calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val creditNoteContainer: LinearLayout = bindings[0] as LinearLayout

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null)
    )

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below dirtyFlags and
     * creditNoteContainer. It clears the view tags left from layout mapping, attaches this binding
     * to the root view and schedules the first full bind.
     */
    init {
        totalPriceText.tag = null
        dateText.tag = null
        creditNoteNumberText.tag = null
        contactNameText.tag = null
        quantityPriceText.tag = null
        creditNoteContainer.tag = null
        statusText.tag = null

        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only id 14 is handled; a null record clears the row on the next bind, a value of another
     * type throws ClassCastException, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> {
                creditNote = variable as CreditNoteList?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(14)
                super.requestRebind()
                return true
            }
            else -> return false
        }
    }

    override fun onFieldChange(
        localFieldId: Int, obj: Any?, fieldId: Int
    ): Boolean {
        return false
    }

    override fun executeBindings() {
        var flags: Long
        var itemTotalPriceFormatted: String? = null
        var dateFormatted: String? = null
        var statusFormatted: String? = null
        var creditNoteNumber: String? = null
        var creditNoteId: String? = null
        var contactName: String? = null
        var status: String? = null
        var quantityTimesPrice: String? = null
        var statusColor = 0
        var isStatusEmpty = false

        // Reading and clearing in one locked step means a setVariable arriving after the snapshot
        // sets a fresh bit and requests another rebind rather than being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        val creditNote = this.creditNote
        val dataBindingFlags = flags and 0x3L
        var statusTextValue: String? = null

        if (dataBindingFlags != 0L) {
            var itemQuantityFormatted: String? = null
            var itemPriceFormatted: String? = null
            if (creditNote != null) {
                itemTotalPriceFormatted = creditNote.item_total_price_formatted
                dateFormatted = creditNote.date_formatted
                statusFormatted = creditNote.status_formatted
                creditNoteNumber = creditNote.creditnote_number
                creditNoteId = creditNote.creditnote_id
                itemQuantityFormatted = creditNote.item_quantity_formatted
                itemPriceFormatted = creditNote.item_price_formatted
                status = creditNote.status
                contactName = creditNote.contact_name
            }

            isStatusEmpty = TextUtils.isEmpty(statusFormatted)
            // Kotlin writes a null operand as "null", so quantity "2" and price "10.00" give "2 *
            // 10.00", while a null record gives "null * null".
            val quantityPrefix = itemQuantityFormatted + " * "
            val context: Context = root.context
            statusColor = ContextCompat.getColor(context, ColorResolver.getStatusColorFor(status, null))
            if (dataBindingFlags != 0L) {
                flags = if (isStatusEmpty) flags or 0x8L else flags or 0x4L
            }
            quantityTimesPrice = quantityPrefix + itemPriceFormatted
        }

        val bindingFlags = flags and 0x3L
        if (bindingFlags != 0L) {
            // Example: status_formatted "" and status "open" show "open", while status_formatted
            // "Open" is shown as is; TextUtils.isEmpty counts null as empty.
            statusTextValue = if (isStatusEmpty) status else statusFormatted
        }

        if (bindingFlags != 0L) {
            TextViewBindingAdapter.setText(totalPriceText, itemTotalPriceFormatted)
            TextViewBindingAdapter.setText(dateText, dateFormatted)
            TextViewBindingAdapter.setText(creditNoteNumberText, creditNoteNumber)
            TextViewBindingAdapter.setText(contactNameText, contactName)
            TextViewBindingAdapter.setText(quantityPriceText, quantityTimesPrice)
            creditNoteContainer.setTag(creditNoteId)
            TextViewBindingAdapter.setText(statusText, statusTextValue)
            statusText.setTextColor(statusColor)
        }
    }
}
