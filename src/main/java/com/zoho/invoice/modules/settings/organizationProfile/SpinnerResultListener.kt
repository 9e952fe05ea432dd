/*
 * Receives picker results from the shared bottom sheet and routes them by the entity string.
 * Business type goes to selectBusinessType. Any other entity is treated as a compliance field key
 * and applied only if ComplianceTypeFieldBinder registered a spinner for it, so results for
 * unknown keys are dropped.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class SpinnerResultListener(private val fragment: OrganizationProfileFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.run {
            val dropdownMap = complianceFieldDetails
            when (requestKey) {
                "common_spinner_bottomsheet" -> {
                    when (result.getString("entity")) {
                        "business_type" -> {
                            selectBusinessType(result.getString("value"), false)
                        }
                        else -> {
                            val key = result.getString("entity")
                            if (key != null && dropdownMap.containsKey(key)) {
                                // A missing value is stored as an empty code, and the spinner text
                                // is rebuilt from that field's supported types rather than taken
                                // from the result.
                                val selectedCode = result.getString("value") ?: ""
                                complianceTypeFieldValues[key] = selectedCode
                                val supportedList = complianceFieldLabels[key] ?: emptyList()
                                dropdownMap[key]?.text = (
                                    ComplianceRegistrationHelper.findSupportedTypeName(selectedCode, supportedList)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
