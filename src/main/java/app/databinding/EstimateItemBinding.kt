/*
 * Fills an estimate list row from an EstimateList: contact name, total, date, estimate number, a
 * quantity-times-price line and a coloured status label, with the estimate id stored as the
 * container's tag. The record arrives through setVariable, which sets bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears the flags under lock,
 * and if either bit is set it rereads all fields and rewrites every view rather than updating only
 * some. The status colour comes from EntityUtils.getStatusColorFor applied to the raw status.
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
import com.zoho.invoice.model.list.transaction.EstimateList
import entity.EntityUtils

/**
 * Slot 0 of the mapped array is the row container kept here; slots 1 to 6 go to the superclass in
 * the order its constructor lists them.
 */
public class EstimateItemBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : EstimateDetailBinding(
    view,
    bindingComponent,
    bindings[1] as RobotoMediumTextView,
    bindings[2] as RobotoMediumTextView,
    bindings[5] as RobotoRegularTextView,
    bindings[3] as RobotoRegularTextView,
    bindings[4] as RobotoRegularTextView,
    bindings[6] as RobotoSlabRegularTextView
) {

    var dirtyFlags: Long = -1L

    val estimateContainer: LinearLayout = bindings[0] as LinearLayout

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null)
    )

    /**
     * Must follow the field initializers above, which Kotlin runs first in declaration order.
     * After clearing the layout tags it links the binding to the root view and calls
     * invalidateAll, replacing the initial -1 flags with 0x2.
     */
    init {
        primaryTextOne.tag = null
        primaryTextTwo.tag = null
        secondaryTextOne.tag = null
        secondaryTextTwo.tag = null
        secondaryTextThree.tag = null
        estimateContainer.tag = null
        slabTotalText.tag = null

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

    /**
     * Overwrites rather than ORs, since bit 0x2 alone already forces every view to be rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> {
                estimate = variable as EstimateList?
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

    /**
     * Nothing is observed, so field changes never dirty this binding; only setVariable and
     * invalidateAll do.
     */
    override fun onFieldChange(
        localFieldId: Int, obj: Any?, fieldId: Int
    ): Boolean {
        return false
    }

    override fun executeBindings() {
        var flags: Long
        var estimateNumber: String? = null
        var itemTotalPriceFormatted: String? = null
        var dateFormatted: String? = null
        var statusFormatted: String? = null
        var estimateId: String? = null
        var status: String? = null
        var contactName: String? = null
        var quantityTimesPrice: String? = null
        var statusColor = 0
        var isStatusEmpty = false

        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        // Read once so all fields below come from one record even if setVariable replaces it
        // during the bind.
        val estimate = this@EstimateItemBinding.estimate

        if ((flags and 0x3L) != 0L) {
            var itemQuantityFormatted: String? = null
            var itemPriceFormatted: String? = null
            if (estimate != null) {
                estimateNumber = estimate.estimate_number
                itemTotalPriceFormatted = estimate.item_total_price_formatted
                dateFormatted = estimate.date_formatted
                statusFormatted = estimate.status_formatted
                itemQuantityFormatted = estimate.item_quantity_formatted
                itemPriceFormatted = estimate.item_price_formatted
                status = estimate.status
                contactName = estimate.contact_name
                estimateId = estimate.estimate_id
            }

            isStatusEmpty = TextUtils.isEmpty(statusFormatted)

            // A null quantity or price is written as "null"; quantity "3" with price "5.00" gives
            // "3 * 5.00".
            val quantityPrefix = itemQuantityFormatted + " * "
            val context: Context = this@EstimateItemBinding.root.context
            statusColor = ContextCompat.getColor(
                context,
                EntityUtils.getStatusColorFor(status, null)
            )

            if ((flags and 0x3L) != 0L) {
                flags = if (isStatusEmpty) {
                    flags or 0x8L
                } else {
                    flags or 0x4L
                }
            }

            quantityTimesPrice = quantityPrefix + itemPriceFormatted
        }

        // Falls back to the raw status when the formatted one is null or empty, so "" with "draft"
        // shows "draft".
        val statusTextValue: String?
        if ((flags and 0x3L) != 0L) {
            statusTextValue = if (isStatusEmpty) {
                status
            } else {
                statusFormatted
            }
        } else {
            statusTextValue = null
        }

        if ((flags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(primaryTextOne, contactName)
            TextViewBindingAdapter.setText(primaryTextTwo, itemTotalPriceFormatted)
            TextViewBindingAdapter.setText(secondaryTextOne, dateFormatted)
            TextViewBindingAdapter.setText(secondaryTextTwo, estimateNumber)
            TextViewBindingAdapter.setText(secondaryTextThree, quantityTimesPrice)
            // The id tag replaces the one cleared in init and becomes null when no estimate is
            // set.
            estimateContainer.tag = estimateId
            TextViewBindingAdapter.setText(slabTotalText, statusTextValue)
            slabTotalText.setTextColor(statusColor)
        }
    }
}
