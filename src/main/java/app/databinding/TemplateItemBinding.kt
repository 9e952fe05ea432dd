/*
 * Shows a template name in itemName and decides whether adjustedItemName stays visible. The
 * decision depends on the template type string and on organization preferences for templates named
 * without a hyphen. setDetailedEstimateTemplate and setName each store a value, set their own
 * dirty bit and request a rebind, and setVariable routes ids 36 and 48 to them. executeBindings
 * clears the flags under the lock, then adds internal bits as it goes: 0x8 when the invoice case
 * did not apply, and 0x400 or 0x200 to choose which placeholder string is formatted with the name.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class TemplateItemBinding(bindingComponent: DataBindingComponent?, root: View, adjustedItemName: RobotoRegularTextView, itemName: RobotoRegularTextView) :
        BaseTemplateItemBinding(bindingComponent, root, adjustedItemName
                , itemName) {
    /**
     * Bits: 0x1 template type, 0x2 name, 0x4 full rebind. Bits from 0x8 upward are set only inside
     * executeBindings, on its local copy.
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
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 36 carries the template type and id 48 the name, both as String or null. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            36 ->
            {
                setDetailedEstimateTemplate(variable as String?)
                return true
            }
            48 ->
            {
                setName(variable as String?)
                return true
            }
            else ->
            {
                return false
            }
        }
    }

    /**
     * Raises only bit 0x1, so the next bind re-evaluates the text and also reapplies
     * adjustedItemName's visibility.
     */
    override fun setDetailedEstimateTemplate(DetailedEstimateTemplate: String?) {
        this.DetailedEstimateTemplate = DetailedEstimateTemplate
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    /**
     * Raises only bit 0x2. The text is rebuilt, but the visibility step, which needs bit 0x1 or
     * 0x4, is skipped.
     */
    override fun setName(name: String?) {
        this.name = name
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(48)
        super.requestRebind()
    }

    override fun executeBindings() {
        var placeholderText: String? = null
        var itemNameText: String? = null
        var templateText: String? = null

        var adjustedItemNameVisibility: Int = 0
        var itemNameTextIsPlantrue: Boolean = false
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }
        val DetailedEstimateTemplate = this.DetailedEstimateTemplate
        val name = this.name

        var DetailedEstimateTemplateInvoices = false
        var DetailedEstimateTemplateCreditNotes = false
        var invoiceTemplateNameWithoutHyphen = false

        // 0x1: template type changed, 0x2: name changed, 0x4: full rebind requested
        if (dirtyFlags and 0x7L != 0L) {

            // The type must equal "invoices" exactly. A null type simply compares false.
            DetailedEstimateTemplateInvoices = DetailedEstimateTemplate == "invoices"
            if (dirtyFlags and 0x7L != 0L) {
                if (DetailedEstimateTemplateInvoices) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            if (DetailedEstimateTemplateInvoices) {
                // The hyphen preference is read only for the invoices type. For every other type
                // the flag stays false, which sets bit 0x8 below.
                invoiceTemplateNameWithoutHyphen = PreferenceUtil.isInvoiceTemplateNameWithoutHyphen(PreferenceUtil.getOrgDetails(root.context))
            }
            if (dirtyFlags and 0x7L != 0L) {
                if (invoiceTemplateNameWithoutHyphen) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
        }
        // credit notes are checked only when the invoice case did not apply
        if (dirtyFlags and 0x8L != 0L) {

            // Reached for any type other than invoices, and also for invoices when the hyphen
            // preference is false. In that second case the comparison fails and the plain flag
            // stays false.
            DetailedEstimateTemplateCreditNotes = DetailedEstimateTemplate == "credit_notes"
            if (dirtyFlags and 0x8L != 0L) {
                if (DetailedEstimateTemplateCreditNotes) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
            if (DetailedEstimateTemplateCreditNotes) {
                itemNameTextIsPlantrue = PreferenceUtil.isCreditNoteTemplateNameWithoutHyphen(PreferenceUtil.getOrgDetails(root.context))
            }
        }
        if (dirtyFlags and 0x7L != 0L) {

            if (invoiceTemplateNameWithoutHyphen) {
                // The plain flag is true either for invoices with the invoice preference set, or
                // for credit notes with the credit note preference set.
                itemNameTextIsPlantrue = true
            }

            if (dirtyFlags and 0x7L != 0L) {
                if (itemNameTextIsPlantrue) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
            if (dirtyFlags and 0x5L != 0L) {
                if (itemNameTextIsPlantrue) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
            }
            // Hiding happens only when the plain style applies and the type or a full rebind is
            // dirty. Otherwise visibility keeps its initial 0, which is View.VISIBLE.
            if ((dirtyFlags and 0x5L != 0L) && itemNameTextIsPlantrue) {
                adjustedItemNameVisibility = View.GONE
            }
        }
        if (dirtyFlags and 0x600L != 0L) {
            // Only one of the two strings is formatted, chosen by bit 0x400 or 0x200. Example:
            // type "credit_notes", preference true and name "Std" set 0x400, so
            // template_name_placeholder_without_hyphen is formatted with "Std" and
            // adjustedItemName is hidden.
            itemNameText = if (dirtyFlags and 0x400L != 0L) this.itemName.resources.getString(R.string.template_name_placeholder_without_hyphen, name) else null
            placeholderText = if (dirtyFlags and 0x200L != 0L) this.itemName.resources.getString(R.string.template_name_placeholder, name) else null
        }
        if (dirtyFlags and 0x7L != 0L) {
            templateText = if (itemNameTextIsPlantrue) itemNameText else placeholderText
        }
        if (dirtyFlags and 0x5L != 0L) {
            // Only a type change or a full rebind writes visibility; a name-only change leaves it
            // as it was.
            this.adjustedItemName.visibility = adjustedItemNameVisibility
        }
        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(this.itemName, templateText)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            // Maps the template_text view id to slot 3 of a bindings array.
            sViewsWithIds.put(R.id.template_text, 3)
        }
    }
}
