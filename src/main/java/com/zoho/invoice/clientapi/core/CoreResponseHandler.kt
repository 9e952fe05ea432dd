package com.zoho.invoice.clientapi.core

import android.content.Context
import app.response.dispatch.pageStartIndex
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
                fun <T> rows(key: String, type: Class<Array<T>>) = page.getAsJsonArray(key)?.let { BaseAppDelegate.gson.fromJson(it, type).toCollection(ArrayList()) } ?: ArrayList()
                // The row offset of the page; its page context is kept for the next page.
                fun start(): Int {
                    val pageContext = page.get("page_context")?.let { BaseAppDelegate.gson.fromJson(it, PageContext::class.java) }
                    if (pageContext == null || pageContext.page == 1) mDataBaseAccessor.clearTable(uri, "entity=?", arrayOf(entity))
                    pageContext?.let { ProviderBatchWriter.saveEntityFields(it, companyID, entity, mContext.contentResolver, customerId) }
                    return if (pageContext == null) 0 else pageStartIndex(pageContext, pageContext.page - 1, 1)
                }
                val resolver = mContext.contentResolver
                // Each kind is written by its customer writer; a kind with none here is left to the screen.
                with(ProviderBatchWriter) {
                    when (entity) {
                        "customer_associated_invoice" -> insertInvoiceLists(rows("invoices", Array<InvoiceList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_payments_recieved" -> queuePaymentsReceived(rows("customerpayments", Array<PaymentReceivedList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_payments" -> insertPaymentLinks(rows("payment_links", Array<PaymentLinksList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_estimate" -> insertEstimates(rows("estimates", Array<EstimateList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_retainers" -> queueRetainerInvoices(rows("retainerinvoices", Array<RetainerInvoiceList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_delivary_challan" -> insertDeliveryChallans(rows("deliverychallans", Array<DeliveryChallanList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_recurring_invoice" -> queueRecurringInvoices(rows("recurring_invoices", Array<RecurringInvoiceList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_expenses" -> insertExpenseLists(rows("expenses", Array<ExpenseList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_projects" -> queueProjects(rows("projects", Array<ProjectsList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_cn" -> insertCreditNotes(rows("creditnotes", Array<CreditNoteList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        "customer_associated_sales_receipt" -> insertSalesReceipts(rows("salesreceipts", Array<SalesReceiptList>::class.java), resolver, companyID, uri, start(), entity, customerId)
                        else -> null
                    }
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
