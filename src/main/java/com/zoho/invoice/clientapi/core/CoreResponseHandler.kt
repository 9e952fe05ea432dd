package com.zoho.invoice.clientapi.core

import android.content.Context
import app.response.dispatch.pageStartIndex
import app.response.dispatch.storeListPage
import billing.EntityAssociations
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import app.sync.ProviderBatchWriter
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.announcements.AnnouncementNetworkResponse
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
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
            // A customer's transactions of one module (621; its subscriptions the dispatcher keeps itself), under the
            // customer's id: the first page replaces the rows kept for the customer and module, later pages follow them.
            621 -> {
                val page = BaseAppDelegate.gson.fromJson(jsonResponse, JsonObject::class.java)
                val entity = EntityAssociations.associationType(map?.get("module") as? String, "customer")
                val customerId = map?.get("entity_id") as? String
                val pageContext = page.get("page_context")?.let { BaseAppDelegate.gson.fromJson(it, PageContext::class.java) }
                val uri = ProviderContracts.AssociatedTransactions.CONTENT_URI
                val start = pageContext?.let { pageStartIndex(it, it.page - 1, 1) } ?: 0
                val resolver = mContext.contentResolver
                fun <T> rows(key: String, type: Class<Array<T>>) = page.getAsJsonArray(key)?.let { BaseAppDelegate.gson.fromJson(it, type).toCollection(ArrayList()) }
                if (pageContext == null || pageContext.page == 1) mDataBaseAccessor.clearTable(uri, "companyID=? AND entity=? AND cust_id=?", arrayOf(companyID, entity, customerId ?: ""))
                when (entity) {
                    "customer_associated_invoice" -> ProviderBatchWriter.insertInvoiceLists(rows("invoices", Array<InvoiceList>::class.java), resolver, companyID, uri, start, entity, customerId)
                    "customer_associated_payments_recieved" -> ProviderBatchWriter.queuePaymentsReceived(rows("customerpayments", Array<PaymentReceivedList>::class.java), resolver, companyID, uri, start, entity, customerId)
                    "customer_associated_cn" -> ProviderBatchWriter.insertCreditNotes(rows("creditnotes", Array<CreditNoteList>::class.java), resolver, companyID, uri, start, entity, customerId)
                    "customer_associated_estimate" -> ProviderBatchWriter.insertEstimates(rows("estimates", Array<EstimateList>::class.java), resolver, companyID, uri, start, entity, customerId)
                    "customer_associated_payments" -> rows("payment_links", Array<PaymentLinksList>::class.java)?.let { ProviderBatchWriter.insertPaymentLinks(it, resolver, companyID, uri, start, entity, customerId) }
                }
                pageContext?.let { ProviderBatchWriter.saveEntityFields(it, companyID, entity, resolver, customerId) }
                true
            }
            else -> {
                dispatcher.handleFallback(mContext, jsonResponse)
                false
            }
        }
    }
}
