/*
 * Wraps each contact opening balance API call in requestFlow and returns it as a Flow of
 * ApiResult. Fetching sends a format flag and the caller's contact type in a parameter map.
 * Updating serializes the details to JSON. Cancelling a write-off sends a body with no content,
 * keyed only by the opening balance id.
 */
package com.zoho.invoice.modules.contact.openingbalance.repo

import android.content.Context

import app.contact.network.ContactOpeningBalanceApi

import api2.ApiResult

import com.google.gson.GsonBuilder
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceDetails
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceResponse
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.requestFlow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AddOpeningBalanceRepo @Inject constructor(val mContext: Context, val apiService: ContactOpeningBalanceApi) {

    fun getOpeningBalanceDetails(contactID: String, contactType: String): Flow<ApiResult<OpeningBalanceResponse>> {
        return requestFlow {
            val map = HashMap<String, String>()
            // formatneeded is always true, while contact_type comes straight from the caller.
            map["formatneeded"] = "true"
            map["contact_type"] = contactType
            apiService.getOpeningBalances(contactID, map)
        }

    }

    fun updateOpeningBalanceDetails(contactID: String, openingBalanceDetails: OpeningBalanceDetails): Flow<ApiResult<BaseJsonModel>> {
        return requestFlow {
            val requestBody = APIUtil.createJsonRequestBody(
                   GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(openingBalanceDetails), null, null)
            apiService.updateContact(contactID, requestBody)
        }

    }

    fun cancelWriteOffOpeningBalance(openingBalanceID: String): Flow<ApiResult<BaseJsonModel>> {
        return requestFlow {
            // The body is built with no content, so only the id argument says what is cancelled.
            val requestBody = APIUtil.createJsonRequestBody("", null, null)
            apiService.cancelOpeningBalanceWriteOff(openingBalanceID, requestBody)
        }
    }

}
