/*
 * Clears a compliance type dropdown: blanks the stored code under its key in the fragment's value
 * map and empties the spinner's shown text.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout

class ClearTypeSelectionAction(private val fragment: OrganizationProfileFragment, private val dropdownKey: String, private val spinner: CustomSpinnerInputLayout) : () -> Unit {

    override fun invoke() {
        fragment.complianceTypeFieldValues[dropdownKey] = ""
        spinner.text = ""
    }
}
