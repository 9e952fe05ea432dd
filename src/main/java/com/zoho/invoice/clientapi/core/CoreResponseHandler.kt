package com.zoho.invoice.clientapi.core

import android.content.Context
import app.response.dispatch.storeListPage
import app.sync.ProviderBatchWriter
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.announcements.AnnouncementNetworkResponse
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.transaction.PageContext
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

    /** A page of the user's notifications (request 254). */
    class NotificationList {
        @SerializedName("notifications")
        var notifications: ArrayList<ag.Notification2>? = null

        @SerializedName("page_context")
        var pageContext: PageContext? = null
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
            // The first page replaces the organization's stored notifications, later pages follow them.
            254 -> {
                val page = dispatcher.fromJson2(NotificationList::class.java, jsonResponse)
                storeListPage(mContext, mDataBaseAccessor, companyID, page.notifications, page.pageContext, ProviderContracts.NotificationsTable.CONTENT_URI, "notifications") { rows, _, _ ->
                    ProviderBatchWriter.insertNotifications(mContext.contentResolver, companyID, rows, null)
                }
                true
            }
            // The announcements: the first page (the one that carries batch_count) replaces the organization's stored ones.
            197 -> {
                if (map?.containsKey("batch_count") == true) {
                    mDataBaseAccessor.clearTable(ProviderContracts.Announcements.CONTENT_URI, "companyID=?", arrayOf(companyID))
                }
                ProviderBatchWriter.insertAnnouncements(dispatcher.fromJson2(AnnouncementNetworkResponse::class.java, jsonResponse).announcements, mContext.contentResolver, companyID)
                true
            }
            else -> {
                dispatcher.handleFallback(mContext, jsonResponse)
                false
            }
        }
    }
}
