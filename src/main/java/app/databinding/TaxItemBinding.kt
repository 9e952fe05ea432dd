/*
 * Binds a Tax to a two-line item: itemName shows the percentage with a percent symbol, and
 * adjustedItemName shows the tax's country. setVariable stores the Tax under id 14 and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock, then recomputes both texts, the country line's visibility and the container tag. Country
 * visibility also depends on preferences read through PreferenceUtil for root's context.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class TaxItemBinding(bindingComponent: DataBindingComponent?, root: View, adjustedItemName: RobotoRegularTextView, container: LinearLayout, itemName: RobotoRegularTextView) :
    BaseTaxItemBinding(bindingComponent, root, adjustedItemName, container, itemName) {
    /**
     * Starts at 0, unlike the list rows. Nothing is pending until setVariable or invalidateAll
     * raises bit 0x1 or 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = 0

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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 14 is handled, as a Tax or null. Other ids return false, and a value of the wrong
     * type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 ->
            {
                this.taxItem = variable as Tax?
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
        var taxItemCountry: String? = null
        var taxItemTaxSpecificPercentage: Double? = null
        var stringFormatCWithItemTaxItemTaxSpecificPercentage: String? = null
        var taxItemName: String? = null

        var adjustedItemNameVisibility: Int = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }

        val taxItem = this.taxItem

        var colSpanEmpty = false

        // 0x1: tax changed, 0x2: full rebind requested
        if (dirtyFlags and 0x3L != 0L) {
            // A null Tax leaves both country and percentage null. The country line then counts as
            // empty and is hidden.
            if (taxItem != null) {
                taxItemCountry = taxItem.getCountry()
                taxItemTaxSpecificPercentage = taxItem.getTax_percentage()
            }
            colSpanEmpty = TextUtils.isEmpty(taxItemCountry)

            // percentage followed by the percent symbol; a missing percentage reads "null"
            stringFormatCWithItemTaxItemTaxSpecificPercentage = "" + taxItemTaxSpecificPercentage + this.itemName.resources.getString(R.string.percentage_symbol)

            if ((dirtyFlags and 0x3L) != 0L) {
                if (!colSpanEmpty) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }

            // the country is shown only when it is set and multi-tax is on or the organization shows it
            val itemCountryEmptyItemTaxItemGroupFlagsPreferenceUtilIsMultiTaxOnDContextFalse = !colSpanEmpty &&
                (PreferenceUtil.isMultiTaxOn(root.context) || PreferenceUtil.isTaxItemVisible(PreferenceUtil.getOrgDetails(root.context)))

            taxItemName = stringFormatCWithItemTaxItemTaxSpecificPercentage

            if ((dirtyFlags and 0x3L) != 0L) {
                if (itemCountryEmptyItemTaxItemGroupFlagsPreferenceUtilIsMultiTaxOnDContextFalse) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }

            // Requires a non-empty country, plus either multi-tax being on or isTaxItemVisible for
            // the organization details. Because of the && short-circuit, the preferences are read
            // only when a country is set. GONE also frees the hidden line's space.
            adjustedItemNameVisibility = if (itemCountryEmptyItemTaxItemGroupFlagsPreferenceUtilIsMultiTaxOnDContextFalse) View.VISIBLE else View.GONE

        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.adjustedItemName, taxItemCountry)
            this.adjustedItemName.visibility = adjustedItemNameVisibility
            // Puts the bound Tax object itself on the container's tag, so code holding the view
            // can get the model back.
            this.container.tag = taxItem
            TextViewBindingAdapter.setText(this.itemName, taxItemName)
        }
    }

    companion object {

        /**
         * Maps the tax_name view id to slot 3 of a bindings array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tax_name, 3)
        }
    }

}
