package com.zoho.invoice.clientapi.core

import android.content.Context
import app.response.dispatch.pageStartIndex
import app.response.dispatch.storeListPage
import app.sync.ProviderBatchWriter
import com.google.gson.annotations.SerializedName
import billing.EntityAssociations
import com.zoho.invoice.model.announcements.AnnouncementNetworkResponse
import com.zoho.invoice.model.list.PaymentReceivedListObject
import com.zoho.invoice.model.list.transaction.InvoiceListObject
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
            // A page of a customer's invoices or payments (621; ResponseDispatcher keeps its subscriptions): stored with the
            // associated transactions under the module's key and the customer, the first page replacing the module's rows.
            621 -> {
                val entity = EntityAssociations.associationType(map?.get("module") as? String, "customer")
                val customerId = map?.get("entity_id") as? String
                val uri = ProviderContracts.AssociatedTransactions.CONTENT_URI
                // The row offset of the page; its page context is kept for the next page.
                fun start(page: PageContext?): Int {
                    if (page == null || page.page == 1) mDataBaseAccessor.clearTable(uri, "entity=?", arrayOf(entity))
                    page?.let { ProviderBatchWriter.saveEntityFields(it, companyID, entity, mContext.contentResolver, customerId) }
                    return if (page == null) 0 else pageStartIndex(page, page.page - 1, 1)
                }
                when (entity) {
                    "customer_associated_invoice" -> dispatcher.fromJson2(InvoiceListObject::class.java, jsonResponse).let {
                        ProviderBatchWriter.insertInvoiceLists(it.invoices, mContext.contentResolver, companyID, uri, start(it.page_context), entity, customerId)
                        true
                    }
                    "customer_associated_payments_recieved" -> dispatcher.fromJson2(PaymentReceivedListObject::class.java, jsonResponse).let {
                        ProviderBatchWriter.queuePaymentsReceived(it.customerpayments, mContext.contentResolver, companyID, uri, start(it.page_context), entity, customerId)
                        true
                    }
                    else -> {
                        dispatcher.handleFallback(mContext, jsonResponse)
                        false
                    }
                }
            }
            else -> {
                dispatcher.handleFallback(mContext, jsonResponse)
                false
            }
        }
    }
}
