/*
 * Reacts to a radio selection on the item form. When the presenter reports inventory disabled, it
 * picks a tracking-details visibility mode from the checked radio. Otherwise it resets the
 * inventory fields and reapplies the views with null.
 */
package app.item.create

import android.widget.RadioGroup
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.StringUtils

class ItemTaxTypeCheckedListener(private val fragment: ItemCreateFragment): RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (fragment.presenter.isInventoryDisabled()) {
            if (checkedId == fragment.detailsBinding?.secondRadio?.id) {
                // Modes 2 and 1 are applied only when nameEdit parses to an amount above zero, so
                // "0" or blank text leaves visibility as it was.
                if (!fragment.filterFormBinding?.nameEdit?.text.isNullOrBlank() && StringUtils.parseAmount(fragment.filterFormBinding?.nameEdit?.text?.toString()) > 0) {
                    ItemCreateFragment.updateTrackingDetailsVisibility(
                        fragment,
                        2
                    )
                }
            } else if (checkedId == fragment.detailsBinding?.firstRadio?.id) {
                if (!fragment.filterFormBinding?.nameEdit?.text.isNullOrBlank() && StringUtils.parseAmount(fragment.filterFormBinding?.nameEdit?.text?.toString()) > 0) {
                    ItemCreateFragment.updateTrackingDetailsVisibility(
                        fragment,
                        1
                    )
                }
            } else {
                // Any other checked id, including -1 when the group is cleared, sets mode 3 with
                // no amount check.
                ItemCreateFragment.updateTrackingDetailsVisibility(
                    fragment,
                    3
                )
            }
        } else {
            fragment.resetInventoryFields()
            fragment.applyToViews(null)
        }
    }

}
