/*
 * Binds one compliance type spinner on the organization profile form and registers it so later
 * selection results can find it. The supported types and the spinner are stored in the fragment's
 * maps under the field's node name. SpinnerResultListener only updates spinners found in that map,
 * so binding must happen before any result arrives.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import com.zoho.invoice.model.organization.metaparams.ComplianceSupportedType
import com.zoho.invoice.model.organization.metaparams.ComplianceTypeField
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout

class ComplianceTypeFieldBinder(private val fragment: OrganizationProfileFragment) : (String, ComplianceTypeField, List<ComplianceSupportedType>, CustomSpinnerInputLayout, Boolean) -> Unit {

    override fun invoke(
        typeFieldNodeName: String,
        typeField: ComplianceTypeField,
        supportedTypes: List<ComplianceSupportedType>,
        typeSpinner: CustomSpinnerInputLayout,
        isEnabled: Boolean
    ) {
        with(fragment) {
            complianceFieldLabels[typeFieldNodeName] = supportedTypes
            complianceFieldDetails[typeFieldNodeName] = typeSpinner
            typeSpinner.hint = typeField.sampleValue ?: ""
            typeSpinner.mandatory = typeField.isMandatory
            typeSpinner.viewEnabled = isEnabled

            // A field with no stored value is looked up with an empty code, while a stored code is
            // turned into its display name by the helper.
            val existingTypeCode = complianceTypeFieldValues[typeFieldNodeName] ?: ""
            typeSpinner.text = ComplianceRegistrationHelper.findSupportedTypeName(existingTypeCode, supportedTypes)

            // Both actions capture the node name, so their reads and writes hit the same map
            // entries registered above.
            typeSpinner.onSpinnerClick = (
                OpenTypeSpinnerAction(
                    fragment = this,
                    dropdownKey = typeFieldNodeName,
                    dropdownData = typeField,
                    supported = supportedTypes
                )
            )

            typeSpinner.onClearClick = (
                ClearTypeSelectionAction(
                    fragment = this,
                    dropdownKey = typeFieldNodeName,
                    spinner = typeSpinner
                )
            )
        }
    }
}
