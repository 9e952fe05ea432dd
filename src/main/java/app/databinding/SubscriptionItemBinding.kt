/*
 * Renders a CustomerSubscription as one list row: customer name, subscription number, sub type, a
 * next-renewal line and a colored status. The model arrives through setVariable, which raises
 * dirty bit 0x1; invalidateAll raises bit 0x2. Both requests lead to executeBindings, which clears
 * the flags under the lock and recomputes every value from the model when either bit is set. The
 * renewal line is built from a string resource that takes the next billing date. That line is
 * hidden, but keeps its space, when the date is empty.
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
import com.zoho.zsm.R
import entity.EntityUtils
import subscriptions.CustomerSubscription

class SubscriptionItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    BaseSubscriptionItemBinding(bindingComponent, root, bindings[1] as RobotoMediumTextView, bindings[5] as RobotoRegularTextView, bindings[2] as RobotoMediumTextView, bindings[3] as RobotoRegularTextView, bindings[4] as RobotoSlabRegularTextView) {
    /**
     * Bits 0x1 (new subscription) and 0x2 (full rebind) drive binding. The initial -1 keeps
     * hasPendingBindings true until init sets the value to 2.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val rootLayout: LinearLayout = bindings[0] as LinearLayout

    /**
     * This binding maps 6 views rather than 7. Slot 0 is rootLayout, and slots 1, 5, 2, 3, 4 are
     * passed to the base constructor in that order.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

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
     * Nulls the tags of all six views before setRootTag links this binding to root. invalidateAll
     * then queues the first full bind.
     */
    init {
        this.customerName.setTag(null)
        this.nextRenewal.setTag(null)
        this.subscriptionNumber.setTag(null)
        this.subType.setTag(null)
        this.rootLayout.setTag(null)
        this.status.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Accepts only id 14, cast to CustomerSubscription or null. notifyPropertyChanged(14) tells
     * observers the field changed before the rebind is requested.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 ->
            {
                this.dataObject = variable as CustomerSubscription?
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
        var dataObjectSubType: String? = null
        var dataObjectStatusFormatted: String? = null
        var dataObjectNextBillingAt: String? = null
        var dataObjectSubscriptionNumber: String? = null
        var dataObjectStatus: String? = null
        var dataObjectSubscriptionId: String? = null
        var dataObjectCustomerName: String? = null
        var recurring_concatwithnextbillingatformatted: String? = null

        var statusTextColor: Int = 0
        var nextBillingAtFormattedEmptyVisibility: Int = 0

        var dirtyFlags: Long
        // Capturing and zeroing the flags inside the lock makes each pending change visible to
        // exactly one pass. Changes arriving later raise bits that schedule the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }

        val dataObject = this.dataObject
        var dataObjectStatusEmpty = false
        var nextBillingAtFormattedEmpty = false

        // 0x1: data object changed, 0x2: full rebind requested
        if (dirtyFlags and 0x3L != 0L) {
            // A null subscription leaves every text null, so the row shows empty texts and the
            // root tag becomes null.
            if (dataObject != null) {
                dataObjectSubType = dataObject.getSubType()
                dataObjectStatusFormatted = dataObject.getStatusFormatted()
                dataObjectNextBillingAt = dataObject.getNextBillingAt()
                dataObjectSubscriptionNumber = dataObject.getSubscriptionNumber()
                dataObjectStatus = dataObject.getStatus()
                dataObjectSubscriptionId = dataObject.getSubscriptionId()
                dataObjectCustomerName = dataObject.getCustomerName()
            }

            dataObjectStatusEmpty = TextUtils.isEmpty(dataObjectStatusFormatted)
            // The emptiness test uses the raw next billing value from getNextBillingAt. Both null
            // and "" count as empty.
            nextBillingAtFormattedEmpty = TextUtils.isEmpty(dataObjectNextBillingAt)

            // Formats the subscription_next_renewal_on resource with the next billing value. This
            // happens even when that value is empty, because visibility hides the line in that
            // case.
            recurring_concatwithnextbillingatformatted = String.format(this.nextRenewal.resources.getString(R.string.subscription_next_renewal_on), dataObjectNextBillingAt)

            // Color is derived from the raw status code via getStatusColorFor and then resolved to
            // an int for root's context.
            statusTextColor = ContextCompat.getColor(root.context, EntityUtils.getStatusColorFor(dataObjectStatus, null))

            if ((dirtyFlags and 0x3L) != 0L) {
                if (dataObjectStatusEmpty) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                if (nextBillingAtFormattedEmpty) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            // the renewal line keeps its space when there is no next billing date
            if (nextBillingAtFormattedEmpty) {
                // Otherwise the visibility keeps its initial 0, which is the value of
                // View.VISIBLE. A filled date therefore shows the line again on a later bind.
                nextBillingAtFormattedEmptyVisibility = View.INVISIBLE
            }
            // falls back to the raw status when no formatted status is available
            dataObjectStatus = if (dataObjectStatusEmpty) dataObjectStatus else dataObjectStatusFormatted

        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.customerName, dataObjectCustomerName)
            // Visibility is applied in the same pass as the text, so a reused row that was hidden
            // for an empty date becomes visible again once a date is bound.
            this.nextRenewal.setVisibility(nextBillingAtFormattedEmptyVisibility)
            TextViewBindingAdapter.setText(this.nextRenewal, recurring_concatwithnextbillingatformatted)
            TextViewBindingAdapter.setText(this.subscriptionNumber, dataObjectSubscriptionNumber)
            TextViewBindingAdapter.setText(this.subType, dataObjectSubType)
            // The subscription id is stored on the root view's tag. Code holding the row can read
            // it back from there.
            this.rootLayout.tag = dataObjectSubscriptionId
            TextViewBindingAdapter.setText(this.status, dataObjectStatus)
            this.status.setTextColor(statusTextColor)
        }
    }
}
