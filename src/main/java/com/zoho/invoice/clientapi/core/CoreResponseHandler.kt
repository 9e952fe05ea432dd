package com.zoho.invoice.clientapi.core

import android.content.Context
import app.sync.ProviderBatchWriter
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor

/**
 * Stores the answers that no module's dispatcher claims, by request id, before the screen that asked hears of them.
 */
object CoreResponseHandler {

    /** The organizations answer (request 51). */
    class OrganizationList {
        @SerializedName("organizations")
        var organizations: ArrayList<OrgDetails>? = null
    }

    object Fallback {

        /** True when the answer of [apiId] was stored here; false leaves it to the screen alone. */
        fun handleResponse(
            dispatcher: ApiResponseHandler,
            mContext: Context,
            apiId: Int,
            jsonResponse: String,
            map: HashMap<String, Any>?,
            requestCode: Int,
            companyID: String,
            mDataBaseAccessor: DatabaseAccessor,
        ): Boolean = when (apiId) {
            // The organizations of the user replace the stored list whole, so one that was left or deleted goes.
            51 -> {
                val organizations = dispatcher.fromJson2(OrganizationList::class.java, jsonResponse).organizations ?: ArrayList()
                mDataBaseAccessor.clearTable(ProviderContracts.Organizations.CONTENT_URI, null, null)
                ProviderBatchWriter.insertOrganizations(mContext, organizations)
                true
            }
            else -> {
                dispatcher.handleFallback(mContext, jsonResponse)
                false
            }
        }
    }
}
