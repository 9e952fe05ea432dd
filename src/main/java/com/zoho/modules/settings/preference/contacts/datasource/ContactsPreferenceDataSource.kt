/*
 * Fetches and saves contact preferences through the injected service, each call wrapped by
 * repositoryCall into a Flow of ApiResult holding a ContactPreferenceResponse.
 */
package com.zoho.modules.settings.preference.contacts.datasource

import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.repositoryCall
import com.zoho.modules.settings.preference.contacts.network.model.ContactPreferenceResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import result.ApiResult
import service.ContactPreferenceApiService

class ContactsPreferenceDataSource @Inject constructor(private val contactsPreferenceApiService : ContactPreferenceApiService) {

    fun getContactPreferenceData(): Flow<ApiResult<ContactPreferenceResponse>> {
        return repositoryCall(5, {
            contactsPreferenceApiService.getContactPreferenceData()
        }, null)
    }

    fun saveContactPreferences(contactPreferenceJson: String): Flow<ApiResult<ContactPreferenceResponse>> {
        return repositoryCall(5, {
            // Callers pass preferences already serialized to JSON, and the string is turned into a
            // request body inside the lambda, so the body is built only when repositoryCall
            // invokes it.
            contactsPreferenceApiService.saveContactPreferences(
                APIUtil.createJsonRequestBody(contactPreferenceJson, null, null)
            )
        }, null)
    }
}
