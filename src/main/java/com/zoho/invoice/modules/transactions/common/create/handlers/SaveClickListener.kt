/*
 * Gathers the contact tax sheet's choices into a Bundle. Which fields go in depends on
 * fragment.version. US, Canada and Australia send either the Avalara fields or a taxable flag with
 * tax or exemption details. The India group and the Gulf versions read a treatment spinner and a
 * registration number. global_moss gets its treatment from the digital-services checkbox, and
 * other versions use the treatment spinner. For every version, the treatment, registration number
 * and permanent-changes flag are added last.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.View
import com.zoho.finance.util.Version
import com.zoho.invoice.model.settings.misc.TaxTreatments

/**
 * Save of the contact tax sheet (kind 0): what was chosen goes to the screen that opened the sheet as the fragment
 * result [RESULT_KEY], under the keys the transaction screen's TaxResultListener reads, and the sheet closes.
 */
class SaveClickListener(private val kind: Int, private val fragment: CreateHandlerFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any other kind posts nothing and leaves the sheet open.
        if (kind != 0) return
        val bundle = Bundle()
        val binding = fragment.binding
        var treatment: TaxTreatments? = null
        // Starts as the sheet's current number. Only the India-group branch and the Gulf branch
        // can overwrite it.
        var registrationNumber: String? = fragment.taxRegistrationNumber
        when (fragment.version) {
            Version.us, Version.canada, Version.australia -> {
                if (fragment.isAvalaraEnabled) {
                    bundle.putString("avalara_use_code_id", binding?.avalaraUseCodeLayout?.avalaraUseCodes?.text?.toString())
                    bundle.putString("avalara_exemption_number", binding?.avalaraUseCodeLayout?.exemptionNumber?.text?.toString())
                } else {
                    val isTaxable = fragment.belreRaBinding?.taxableButton?.isChecked == true
                    bundle.putBoolean("is_taxable", isTaxable)
                    if (isTaxable) {
                        // Position 0 of the spinner is the prompt.
                        val tax = fragment.taxes?.getOrNull((fragment.taxRateBinding?.taxSpinner?.selectedItemPosition ?: 0) - 1)
                        // The selected position is shifted down by one, so position 3 gives
                        // taxes[2]. The prompt, or an index out of range, gives null, and tax_id
                        // and tax_name are sent as null.
                        bundle.putString("tax_id", tax?.tax_id)
                        bundle.putString("tax_name", tax?.tax_name)
                    } else {
                        bundle.putString("tax_exempt", fragment.avalaraExemptionBinding?.exemptionReasonInput?.text?.toString())
                        bundle.putString("tax_authority", fragment.cylaRelBinding?.cylaRelInput?.text?.toString())
                    }
                }
            }
            Version.kenya, Version.southafrica, Version.india -> {
                // This uses the same prompt offset as the tax spinner: position 2 gives
                // taxTreatments[1]. A missing binding gives index -1 and a null treatment.
                treatment = fragment.taxTreatments?.getOrNull((fragment.gstInfoBinding?.treatmentSpinner?.selectedItemPosition ?: 0) - 1)
                registrationNumber = fragment.gstInfoBinding?.vatNumberInput?.text?.toString()?.trim()
            }
            Version.uae, Version.saudiarabia, Version.bahrain, Version.oman -> {
                treatment = fragment.filteredTaxTreatments?.getOrNull((binding?.taxTreatmentSpinner?.selectedItemPosition ?: 0) - 1)
                // The number is read only when its field is visible. A hidden field keeps the
                // number the sheet already had.
                if (binding?.taxRegNumberLayout?.visibility == View.VISIBLE) {
                    registrationNumber = binding.taxRegNumberValue.text?.toString()?.trim()
                }
            }
            Version.global_moss -> {
                // Tracking digital services is the eu_vat_not_registered treatment.
                val tracksDigitalServices = binding?.trackDigitalServiceLayout?.trackDigitalCheckbox?.isChecked == true
                bundle.putString("tax_treatment", if (tracksDigitalServices) "eu_vat_not_registered" else fragment.taxTreatment?.takeIf { it != "eu_vat_not_registered" })
            }
            else -> {
                treatment = fragment.taxTreatments?.getOrNull((binding?.taxTreatmentSpinner?.selectedItemPosition ?: 0) - 1)
            }
        }
        // A picked treatment always wins. Otherwise the sheet's existing treatment is sent, unless
        // a branch has already put the key.
        if (treatment != null) {
            bundle.putString("tax_treatment", treatment.value)
            bundle.putString("tax_treatment_formatted", treatment.value_formatted)
        } else if (!bundle.containsKey("tax_treatment")) {
            bundle.putString("tax_treatment", fragment.taxTreatment)
        }
        bundle.putString("tax_registration_no", registrationNumber)
        bundle.putBoolean("settings_made_permanent", binding?.permanentChangesCheckbox?.isChecked == true)
        // The result goes through the parent fragment manager, which the opening screen listens
        // on. dismissAllowingStateLoss then closes the sheet even after state has been saved.
        fragment.parentFragmentManager.setFragmentResult(RESULT_KEY, bundle)
        fragment.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * The receiving screen must register its listener under this same key, or it gets no
         * result.
         */
        const val RESULT_KEY = "contact_tax_details"
    }
}
