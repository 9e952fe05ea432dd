package com.zoho.invoice.clientapi.core

import android.content.Context
import android.net.Uri
import app.response.dispatch.storeListPage
import app.sync.ProviderBatchWriter
import com.google.gson.annotations.SerializedName
import billing.EntityAssociations
import com.zoho.invoice.model.announcements.AnnouncementNetworkResponse
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.transaction.*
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
            // A page of a customer's transactions of one kind (621; ResponseDispatcher keeps its subscriptions): stored with the
            // associated transactions under the module's key and the customer, the first page replacing the module's rows.
            621 -> {
                val entity = EntityAssociations.associationType(map?.get("module") as? String, "customer")
                val customerId = map?.get("entity_id") as? String
                val uri = ProviderContracts.AssociatedTransactions.CONTENT_URI
                val page = dispatcher.fromJson2(JsonObject::class.java, jsonResponse)
                val pageContext = page.get("page_context")?.let { BaseAppDelegate.gson.fromJson(it, PageContext::class.java) }
                val resolver = mContext.contentResolver
                // Rows of the page under [key], stored as a list page of the customer's rows of this kind by [write].
                fun <T> store(key: String, type: Class<Array<T>>, write: ProviderBatchWriter.(ArrayList<T>, Uri, Int) -> Unit) =
                    storeListPage(mContext, mDataBaseAccessor, companyID, page.getAsJsonArray(key)?.let { BaseAppDelegate.gson.fromJson(it, type).toCollection(ArrayList()) } ?: ArrayList(),
                        pageContext, uri, entity, "entity=?", arrayOf(entity), customerId) { rows, u, start -> ProviderBatchWriter.write(rows, u, start) }
                // Each kind is written by its customer writer; a kind with none here is left to the screen.
                when (entity) {
                    "customer_associated_invoice" -> store("invoices", Array<InvoiceList>::class.java) { rows, u, start -> insertInvoiceLists(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_payments_recieved" -> store("customerpayments", Array<PaymentReceivedList>::class.java) { rows, u, start -> queuePaymentsReceived(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_payments" -> store("payment_links", Array<PaymentLinksList>::class.java) { rows, u, start -> insertPaymentLinks(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_estimate" -> store("estimates", Array<EstimateList>::class.java) { rows, u, start -> insertEstimates(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_retainers" -> store("retainerinvoices", Array<RetainerInvoiceList>::class.java) { rows, u, start -> queueRetainerInvoices(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_delivary_challan" -> store("deliverychallans", Array<DeliveryChallanList>::class.java) { rows, u, start -> insertDeliveryChallans(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_recurring_invoice" -> store("recurring_invoices", Array<RecurringInvoiceList>::class.java) { rows, u, start -> queueRecurringInvoices(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_expenses" -> store("expenses", Array<ExpenseList>::class.java) { rows, u, start -> insertExpenseLists(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_projects" -> store("projects", Array<ProjectsList>::class.java) { rows, u, start -> queueProjects(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_cn" -> store("creditnotes", Array<CreditNoteList>::class.java) { rows, u, start -> insertCreditNotes(rows, resolver, companyID, u, start, entity, customerId) }
                    "customer_associated_sales_receipt" -> store("salesreceipts", Array<SalesReceiptList>::class.java) { rows, u, start -> insertSalesReceipts(rows, resolver, companyID, u, start, entity, customerId) }
                    else -> null
                } != null || run {
                    dispatcher.handleFallback(mContext, jsonResponse)
                    false
                }
            }
            else -> {
                dispatcher.handleFallback(mContext, jsonResponse)
                false
            }
        }
    }
}
