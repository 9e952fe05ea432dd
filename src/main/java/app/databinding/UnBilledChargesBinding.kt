/*
 * Fills the unbilled-charges screen from an UnBilledCharge: one inflated line-item layout per
 * charge item inside chargesContainer, plus the formatted total. setUnBilledCharge, which
 * setVariable also reaches with id 2, stores the charge, raises dirty bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock,
 * then rebuilds the item rows from scratch on every pass.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularButton
import com.zoho.zsm.R
import modules.subscription.details.unbilledcharges.DeleteReasonClickListener
import modules.subscription.details.unbilledcharges.SubscriptionUnbilledChargesFragment
import modules.subscription.model.unbilledcharge.UnBilledCharge
import modules.subscription.model.unbilledcharge.UnBilledChargeItem

/**
 * Slots 3 to 6 are id-only views handed to SubscriptionUnbilledChargesFragmentBinding; slots 0 to
 * 2 are the scroll view, container and total text used here.
 */
class UnBilledChargesBinding private constructor(bindingComponent:DataBindingComponent?,view:View,bindings:Array<Any?>):
    SubscriptionUnbilledChargesFragmentBinding(bindingComponent,view,bindings[5] as LinearLayout,bindings[6] as RobotoRegularButton,bindings[3] as ProgressBar,bindings[4] as LinearLayout) {
    var mDirtyFlags:Long = -1
    val chargesContainer:LinearLayout
    val totalText:RobotoMediumTextView

    init{
        (bindings[0] as NestedScrollView).tag = null
        chargesContainer = bindings[1] as LinearLayout
        chargesContainer.tag = null
        totalText = bindings[2] as RobotoMediumTextView
        totalText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps seven slots, with sViewsWithIds supplying the ids for slots 3 to 6.
     */
    constructor(view:View, bindingComponent:DataBindingComponent?):this(bindingComponent, view, ViewDataBinding.mapBindings(
        bindingComponent, view, 7, null, sViewsWithIds
    ))

    public override fun executeBindings(){
        var unBilledChargeTotalFormatted:String?
        var unbilledCharge:UnBilledCharge? = null
        var unBilledChargeUnbilledChargeItems:ArrayList<UnBilledChargeItem>? = null
        var unBilledChargeItems:UnBilledChargeItem
        var dataBinding:ViewDataBinding

        var dirtyFlags = 0L
        synchronized(this){
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        unbilledCharge = this.unBilledCharge
        unBilledChargeTotalFormatted = null

        // A null charge leaves the item list and the total null, so the container is emptied and
        // the total text is set to null.
        if (((dirtyFlags and 0x3L) != 0L) && unbilledCharge != null) {
            unBilledChargeUnbilledChargeItems = unbilledCharge!!.unbilledChargeItems
            unBilledChargeTotalFormatted = unbilledCharge!!.totalFormatted
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // Removing all rows first stops the container from piling up duplicate rows across
            // rebinds; an empty item list leaves it empty.
            chargesContainer.removeAllViews()
            if (unBilledChargeUnbilledChargeItems != null){
                    var layoutinflater = chargesContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    var index = 0
                    var size = unBilledChargeUnbilledChargeItems.size

                    while (index < size) {
                        unBilledChargeItems = unBilledChargeUnbilledChargeItems.get(index)
                        // attachToParent is true, so each row is added to chargesContainer in list
                        // order; the child binding gets the item as variable 3 and the fragment's
                        // reasonClickListener as variable 4.
                        dataBinding = DataBindingUtil.inflate(
                            layoutinflater, com.zoho.zsm.R.layout.subscription_unbilled_charge_lineitem, chargesContainer, true)
                        dataBinding.setVariable(3, unBilledChargeItems)
                        val clickListener: DeleteReasonClickListener = SubscriptionUnbilledChargesFragment.reasonClickListener
                        dataBinding.setVariable(4, clickListener)
                        index += 1
                    }

                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(totalText, unBilledChargeTotalFormatted);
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
     * Assigns 2 and replaces a pending 0x1; either bit rebuilds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 2 is handled, by delegating to setUnBilledCharge; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId){
            setUnBilledCharge(variable as UnBilledCharge?)
        }
        else
            variableSet = false
        return variableSet

    }

    /**
     * Null is accepted; the next bind then removes all rows and clears the total.
     */
    override fun setUnBilledCharge(UnbilledCharge:UnBilledCharge?) {
        unBilledCharge = UnbilledCharge
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Filled once for all instances; maps four layout ids to binding slots 3 to 6.
     */
    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.unbilled_charges_progress_bar, 3)
            sViewsWithIds.put(R.id.unbilled_charges_root_layout, 4)
            sViewsWithIds.put(R.id.charge_total_lineitem, 5)
            sViewsWithIds.put(R.id.invoice_now_btn, 6)
        }
    }

}
