/*
 * Turns the choice in a three-button radio group into a display string. It hands that string to
 * the listener stored on an ItcEligibilityHandler and then closes the dialog. Strings are resolved
 * through the handler's context.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.RadioButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.util.Version
import com.zoho.zsm.R

class ItcEligibilityClickListener(
    private val eligibleButton: RadioButton?,
    private val itcHandler: ItcEligibilityHandler,
    private val ineligibleSection17Button: RadioButton?,
    private val ineligibleOthersButton: RadioButton?,
    private val version: Version,
    private val itcEligibilityDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A missing button counts as unchecked.
        val isEligible = eligibleButton?.isChecked ?: false
        val isIneligibleSection17 = ineligibleSection17Button?.isChecked ?: false
        val isIneligibleOthers = ineligibleOthersButton?.isChecked ?: false

        // The checks run in order and the first checked button wins. When no button is checked,
        // the result is the eligible string. Example: if only the others button is checked and the
        // version is not india, the result is the zb_ineligible string.
        val itcValue = when {
            isEligible -> itcHandler.context.getString(R.string.eligible_for_itc)
            isIneligibleSection17 -> itcHandler.context.getString(R.string.ineligible_as_per_section_17)
            isIneligibleOthers -> {
                if (version == Version.india) {
                    itcHandler.context.getString(R.string.ineligible_others)
                } else {
                    itcHandler.context.getString(R.string.zb_ineligible)
                }
            }
            else -> itcHandler.context.getString(R.string.eligible_for_itc) // Default behavior
        }

        // With no listener set, the value is dropped but the dialog still closes.
        itcHandler.listener?.onItcEligibilitySelected(itcValue)
        itcEligibilityDialog.dismiss()
    }
}
