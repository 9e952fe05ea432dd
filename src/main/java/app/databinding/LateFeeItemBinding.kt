/*
 * Binds a LateFeeInvoiceList to a late fee row: amount, date and number text, a status label and
 * the late fee id as the container's tag. setVariable sets bit 0x1 and invalidateAll sets 0x2,
 * each requesting a rebind. executeBindings clears the flags under lock and rewrites all views
 * when either bit was set. The status label text falls back from the formatted status to the raw
 * one, and its colour comes from ColorResolver for the raw status.
 */
package app.databinding

import android.content.Context
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.RobotoSlabRegularTextView
import com.zoho.invoice.model.list.LateFeeInvoiceList
import com.zoho.zsm.R
import entity.ColorResolver

/**
 * The superclass takes the binding component before the view; slots 1 to 4 fill its views and slot
 * 0 stays here as the container.
 */
public class LateFeeItemBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : LateFeeItemBindingBase(
    bindingComponent,
    view,
    bindings[2] as RobotoMediumTextView,
    bindings[3] as RobotoRegularTextView,
    bindings[1] as RobotoMediumTextView,
    bindings[4] as RobotoSlabRegularTextView
) {

    var dirtyFlags: Long = -1L

    val lateFeeContainer: LinearLayout = bindings[0] as LinearLayout

    /**
     * mapBindings fills six slots; sViewsWithIds places the status_and_date view in slot 5, which
     * this class does not cast or keep.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds)
    )

    /**
     * Kept below the field initializers because Kotlin runs them in declaration order;
     * invalidateAll here replaces the initial -1 flags with 0x2.
     */
    init {
        lateFeeAmountId.tag = null
        lateFeeDateId.tag = null
        lateFeeNumberId.tag = null
        lateFeeContainer.tag = null
        linearLayout2.tag = null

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
     * Accepts only id 14; a null record blanks every view on the next bind, and any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> {
                lateFeeInvoice = variable as LateFeeInvoiceList?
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
        var lateFeeId: String? = null
        var numberText: String? = null
        var statusFormatted: String? = null
        var amountText: String? = null
        var dateText: String? = null
        var statusText: String? = null
        var statusColor = 0
        var isStatusEmpty = false

        // The locked swap makes a concurrent setVariable land in the fresh flags and trigger
        // another rebind.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        val lateFeeInvoice = this.lateFeeInvoice
        val dataBindingFlags = flags and 0x3L
        var bindingValue: String? = null

        if (dataBindingFlags != 0L) {
            if (lateFeeInvoice != null) {
                lateFeeId = lateFeeInvoice.lateFeeId
                numberText = lateFeeInvoice.lateFeeNumber
                statusFormatted = lateFeeInvoice.lateFeeStatusFormatted
                amountText = lateFeeInvoice.lateFeeAmountFormatted
                dateText = lateFeeInvoice.lateFeeDateFormatted
                statusText = lateFeeInvoice.lateFeeStatus
            }

            isStatusEmpty = TextUtils.isEmpty(statusFormatted)

            val context: Context = root.context
            statusColor = ContextCompat.getColor(context, ColorResolver.getStatusColorFor(statusText, null))

            if (dataBindingFlags != 0L) {
                flags = flags or if (isStatusEmpty) 0x8L else 0x4L
            }
        }

        val bindingFlags = flags and 0x3L
        if (bindingFlags != 0L) {
            // Example: lateFeeStatusFormatted null and lateFeeStatus "paid" put "paid" in
            // linearLayout2; a non-empty formatted status always wins.
            bindingValue = if (isStatusEmpty) statusText else statusFormatted
        }

        if (bindingFlags != 0L) {
            TextViewBindingAdapter.setText(lateFeeAmountId, amountText)
            TextViewBindingAdapter.setText(lateFeeDateId, dateText)
            TextViewBindingAdapter.setText(lateFeeNumberId, numberText)
            lateFeeContainer.setTag(lateFeeId)
            linearLayout2.setTextColor(statusColor)
            TextViewBindingAdapter.setText(linearLayout2, bindingValue)
        }
    }

    /**
     * Maps the status_and_date view id to slot 5 of the mapBindings array; the map is filled once
     * when the class loads.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.status_and_date, 5)
        }
    }
}
