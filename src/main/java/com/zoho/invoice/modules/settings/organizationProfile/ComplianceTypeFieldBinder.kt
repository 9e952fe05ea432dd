package com.zoho.invoice.modules.settings.organizationProfile

import com.zoho.invoice.model.organization.metaparams.ComplianceSupportedType
import com.zoho.invoice.model.organization.metaparams.ComplianceTypeField
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout

/**
 * Binds one compliance type dropdown to the fragment's shared maps, keyed by the field's node
 * name, so the result listener can find the spinner and its options later.
 */
class ComplianceTypeFieldBinder(private val fragment: OrganizationProfileFragment) : (String, ComplianceTypeField, List<ComplianceSupportedType>, CustomSpinnerInputLayout, Boolean) -> Unit {

    override fun invoke(
        typeFieldNodeName: String,
        typeField: ComplianceTypeField,
        supportedTypes: List<ComplianceSupportedType>,
        typeSpinner: CustomSpinnerInputLayout,
        isEnabled: Boolean
    ) {
        with(fragment) {
            // Both maps must be filled before any selection result arrives, because the result
            // listener ignores keys missing from the spinner map.
            complianceFieldLabels[typeFieldNodeName] = supportedTypes
            complianceFieldDetails[typeFieldNodeName] = typeSpinner
            typeSpinner.setHint(typeField.sampleValue ?: "")
            typeSpinner.setMandatory(typeField.isMandatory)
            typeSpinner.setViewEnabled(isEnabled)

            val existingTypeCode = complianceTypeFieldValues[typeFieldNodeName] ?: ""
            // The stored value is a code, so the spinner shows the matching supported type's name
            // instead of the raw code.
            typeSpinner.setText(ComplianceRegistrationHelper.findSupportedTypeName(existingTypeCode, supportedTypes))

            typeSpinner.setOnSpinnerClick(
                OpenTypeSpinnerAction(
                    fragment = this,
                    dropdownKey = typeFieldNodeName,
                    dropdownData = typeField,
                    supported = supportedTypes
                )
            )

            typeSpinner.setOnClearClick(
                ClearTypeSelectionAction(
                    fragment = this,
                    dropdownKey = typeFieldNodeName,
                    spinner = typeSpinner
                )
            )
        }
    }
}
