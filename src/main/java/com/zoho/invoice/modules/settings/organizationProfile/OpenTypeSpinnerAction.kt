/*
 * Opens the shared bottom-sheet picker for one compliance type field, listing its supported types
 * and preselecting the code currently stored for that field. The field's key goes to the picker as
 * its entity, and SpinnerResultListener uses that entity to route the chosen value back.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.os.Bundle
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.organization.metaparams.ComplianceSupportedType
import com.zoho.invoice.model.organization.metaparams.ComplianceTypeField
import com.zoho.zsm.R
import dialog.BundleKeys

class OpenTypeSpinnerAction(private val fragment: OrganizationProfileFragment, private val dropdownKey: String, private val dropdownData: ComplianceTypeField, private val supported: List<ComplianceSupportedType>) : () -> Unit {

    override fun invoke() {
        val title = dropdownData.displayName.orEmpty()
        val safeList = supported.toList()
        val spinnerOptions = safeList.map { item ->
            CommonSpinnerObj().apply {
                id = item.code.toString()
                // Primary text falls back from a non-blank display name to the name, then to
                // empty; for display name " " and name "LLC", the option shows LLC.
                primaryText = item.displayName?.takeIf { it.isNotBlank() } ?: item.name ?: ""
                secondaryText = item.desc ?: ""
            }
        }

        val bundle = Bundle().apply {
            putString("title", title.ifBlank { fragment.getString(R.string.zb_value) })
            putString("entity", dropdownKey)
            putBoolean("selection_by_id", true)
            // Options are keyed by code, which matches selection by id and the stored code passed
            // as the selected filter.
            putSerializable(BundleKeys.CURRENT_ITEMS, ArrayList(spinnerOptions))

            val selectedId = fragment.complianceTypeFieldValues[dropdownKey] ?: ""
            putString("selectedFilter", selectedId)
            putBoolean("is_multi_line_allowed", true)
        }

        CommonSpinnerBottomSheetHandler(null)
            .apply { arguments = bundle }
            .show(fragment.parentFragmentManager, "common_spinner_bottomsheet")
    }
}
