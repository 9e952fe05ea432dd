/*
 * Reacts to the organization details result, and only a success acts: it either flags a missing
 * business type or resets session state and reports the update.
 */
package com.zoho.invoice.modules.home.viewmodel

import api2.ApiResult
import organization.OrganizationDetails

internal fun HomeViewModel.onOrganizationDetailsResult(result: ApiResult<OrganizationDetails>) {
        when (result) {
            is ApiResult.ApiError -> {

            }

            is ApiResult.ApiLoading -> {

            }

            is ApiResult.ApiSuccess -> {

                val businessType = result.data.organization?.businessType
                // Only an empty string raises the flag, because a null business type or a null
                // organization takes the else branch and stores an empty string.
                if (businessType != null && businessType.isEmpty()) businessTypeMissing.postValue(true) else {
                    appPreferences.clearSession()
                    appPreferences.deviceToken = businessType ?: ""
                    organizationUpdated.postValue(Unit)
                }
            }
        }
    }
