/*
 * Commits the choice made in the tax-exemption dialog. When exemption applies and spinner position
 * 1 is chosen, the reason input is checked first, and any failure returns early with the dialog
 * left open. The handler's tax id, label, exemption reason and number are then written according
 * to the spinner position. Those four values are passed to the listener's fragment presenter, and
 * the dialog is dismissed.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.util.Version
import com.zoho.zsm.R

class TaxExemptionSaveClickListener(
    val handler: TaxExemptionHandler,
    val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = handler.context
        val spinner = handler.taxSpinnerBinding?.taxSpinner
        val position = spinner?.selectedItemPosition

        // Validate exemption input if the exemption option is chosen
        if (handler.isExemptionApplicable() && position == 1) {
            val input = handler.exemptionBinding?.exemptionReasonInput?.text

            if (input.isNullOrBlank()) {
                handler.exemptionBinding?.exemptionReasonInput?.apply {
                    requestFocus()
                    error = context.getString(R.string.zb_tax_exemption_hint)
                }
                return
            }

            // The text is non-null here because the blank check above would otherwise have
            // returned.
            val entered = handler.exemptionBinding?.exemptionReasonInput?.text.toString()
            // Only for the australia version must the reason match one of the exemption codes or
            // the saved exemption; for example, a value equal to savedExemption passes even if it
            // is not among the codes.
            if (handler.version == Version.australia) {
                val codes = handler.exemptionCodes
                val isValid = (codes.contains(entered) || entered == handler.savedExemption)

                if (!isValid) {
                    handler.exemptionBinding?.exemptionReasonInput?.apply {
                        requestFocus()
                        error = context.getString(R.string.zb_valid_tax_exemption_error_message)
                    }
                    return
                }
            }
        }

        // Update handler state based on selected option
        when (spinner?.selectedItemPosition) {
            0 -> {
                handler.taxId = ""
                handler.taxLabel = ""
                // When exemption applies the reason is cleared to an empty string, and otherwise
                // it is set to null.
                handler.exemptionReason = if (handler.isExemptionApplicable()) "" else null
                handler.exemptionNumber = ""
            }

            1 -> {
                val exempt = handler.isExemptionApplicable()
                // If exemption does not apply, this gives the same state as the else branch,
                // updateExemptionState(false).
                handler.updateExemptionState(exempt)
            }

            else -> {
                handler.updateExemptionState(false)
            }
        }

        // Notify listener of changes
        handler.listener?.let { listener ->
            listener.fragment.presenter.updateTaxDetails(
                handler.taxId,
                handler.taxLabel,
                handler.exemptionReason,
                handler.exemptionNumber
            )
        }

        dialog.dismiss()
    }
}
