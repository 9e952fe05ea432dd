/*
 * Turns a server answer, picked by its integer response type, into rows in the app's local store,
 * in shared preferences or in the Room database. handleResponse parses the JSON with Gson, either
 * through fromJson2 on the shared BaseAppDelegate.gson or through a fresh GsonBuilder that carries
 * one custom deserializer. It then passes the records to ProviderBatchWriter, DatabaseAccessor or
 * the content resolver, always with the caller's companyID. List branches clear a table on page 1,
 * write rows at a start index taken from the page context, and store that context under a module
 * key. Response types with no branch here, and type 621 answers for associations other than
 * subscriptions, go on to ResponseHandler.handleResponse with this object passed as the handler.
 */
package app.response.dispatch

import android.content.Context
import api.deserializer.ChargeSubscriptionDeserializer
import api.deserializer.SubscriptionDetailsDeserializer
import api.deserializer.SubscriptionEditpageDeserializer
import api.deserializer.SubscriptionLineItemEditpageDeserializer
import app.payment.config.GatewayConfigResponse
import app.sync.ProviderBatchWriter
import billing.EntityAssociations
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.invoice.adapters.TransactionExpenseDetailsJsonDeserializer
import com.zoho.invoice.adapters.TransactionExpenseEditPageJsonDeserializer
import com.zoho.invoice.clientapi.core.ApiResponseHandler
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.invoice.model.expense.ExpenseMEditpageModel
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.organization.MetaOrganizationData
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import modules.product.model.ProductObj
import modules.product.model.SubscriptionLineItemEditpage
import modules.subscription.model.ChargeSubscriptionEditpage
import modules.subscription.model.SubscriptionEditpage
import com.zoho.invoice.model.list.transaction.InvoiceListObject
import com.zoho.invoice.model.list.ContactListObject
import com.zoho.invoice.model.list.ItemListObject
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.model.list.PaymentReceivedListObject
import com.zoho.invoice.model.list.ExpenseListObject
import com.zoho.invoice.model.list.ewaybill.EWayBillsListObject
import modules.subscription.model.SubscriptionListObject
import modules.subscription.model.SubscriptionObj
import org.json.JSONException
import products.ProductListResponse
import products.ProductSummary
import subscriptions.CustomerSubscription

/**
 * A singleton whose only field is the read-only DELETED_ROWS map. Every method takes its context,
 * company, accessor and request map as arguments, so calls depend on no order and leave nothing
 * behind in this object between answers.
 */
object ResponseDispatcher : ApiResponseHandler {
    /**
     * Builds a new Gson for each call, with one adapter: a TransactionListJsonDeserializer
     * registered for classOfT and built with classOfT and entity. The root object is therefore
     * read by that deserializer, not by reflection. The result comes back as Any?, and the caller
     * casts it, as the subscription list branch does with SubscriptionListObject.
     */
    fun parseTransactionList(
        classOfT: Class<*>,
        entity: String,
        json: String
    ): Any? {
        // A new builder on each call keeps one entity's adapter from being registered on a Gson
        // that another parse reuses; the entity string reaches the deserializer through its
        // constructor.
        val gson = GsonBuilder().registerTypeAdapter(classOfT, TransactionListJsonDeserializer(classOfT, entity)).create()
        return gson.fromJson(json, classOfT)
    }

    /**
     * Reads json into classOfT with the app-wide BaseAppDelegate.gson and no extra adapters. Most
     * list and details branches use it when the answer's shape matches the model class. Malformed
     * JSON makes Gson throw JsonSyntaxException, which is unchecked and propagates to the caller
     * of handleResponse.
     */
    override fun <T> fromJson2(classOfT: Class<T>, json: String): T = BaseAppDelegate.gson.fromJson(json, classOfT)

    /** The list rows a deleted record (420) leaves, by the entity it is sent with: its list's table and id column (a sales document deleted from its details under its module's key). */
    private val DELETED_ROWS = mapOf(
        "product" to (ProviderContracts.Products.CONTENT_URI to "product_id"), "items" to (ProviderContracts.Items.CONTENT_URI to "item_id"),
        "tax_exemption" to (ProviderContracts.TaxExemptions.CONTENT_URI to "exemption_id"), "tax" to (ProviderContracts.Taxes.CONTENT_URI to "tax_id"),
        "tax_authority" to (ProviderContracts.TaxAuthorities.CONTENT_URI to "authority_id"),
        "invoices" to (ProviderContracts.Invoices.CONTENT_URI to "transaction_id"), "estimates" to (ProviderContracts.Estimates.CONTENT_URI to "transaction_id"),
        "credit_notes" to (ProviderContracts.CreditNotes.CONTENT_URI to "transaction_id"), "recurring_invoices" to (ProviderContracts.RecurringInvoices.CONTENT_URI to "transaction_id"),
        "retainer_invoices" to (ProviderContracts.RetainerInvoices.CONTENT_URI to "transaction_id"), "sales_receipt" to (ProviderContracts.SalesReceipts.CONTENT_URI to "transaction_id"),
        "delivery_challan" to (ProviderContracts.DeliveryChallans.CONTENT_URI to "transaction_id"),
        "subscription" to (ProviderContracts.Subscriptions.CONTENT_URI to "subscription_id"), "payments_received" to (ProviderContracts.PaymentsReceived.CONTENT_URI to "payment_id"))

    /** The record that a save's answer carries under [key], read as [type] (null when the answer has none). */
    private fun <T> answerPart(json: String, key: String, type: Class<T>): T? =
        BaseAppDelegate.gson.fromJson(json, com.google.gson.JsonObject::class.java).getAsJsonObject(key)?.let { BaseAppDelegate.gson.fromJson(it, type) }

    /**
     * Reads an expense details answer into ExpenseMEditpageModel through
     * TransactionExpenseDetailsJsonDeserializer, built with transactionId. parseExpenseEditPage
     * below differs only in its deserializer, so both answers end up in the same model class and
     * the caller picks which reader fits the answer.
     */
    fun parseExpenseDetails(
        transactionId: Int,
        json: String
    ): Any? = GsonBuilder()
            .registerTypeAdapter(
                ExpenseMEditpageModel::class.java,
                TransactionExpenseDetailsJsonDeserializer(transactionId)
            ).create()
            .fromJson(json, ExpenseMEditpageModel::class.java)
    /**
     * Same builder pattern as parseExpenseDetails, but with the edit page deserializer;
     * transactionId reaches the deserializer's constructor and plays no part in the Gson set-up
     * itself.
     */
    fun parseExpenseEditPage(
        transactionId: Int,
        json: String
    ): Any? = GsonBuilder()
            .registerTypeAdapter(
                ExpenseMEditpageModel::class.java,
                TransactionExpenseEditPageJsonDeserializer(transactionId)
            ).create()
            .fromJson(json, ExpenseMEditpageModel::class.java)

    /**
     * Gives the same result as parseTransactionList but accepts a nullable entity name.
     * configureBuilder registers the list deserializer for classOfT and passes classOfT again as
     * the row class, and the fresh GsonBuilder keeps that adapter local to this call.
     */
    fun parseWithBuilder(
        classOfT: Class<*>,
        entityName: String?,
        json: String
    ): Any? = configureBuilder(
            entityName = entityName,
            modelClass = classOfT,
            builder = GsonBuilder(),
            dynamicClass = classOfT
        ).fromJson(json, classOfT)

    /**
     * Registers the list deserializer of [entityName] for [modelClass] on [builder]; the rows are
     * read as [dynamicClass].
     */
    private fun configureBuilder(
        entityName: String?,
        modelClass: Class<*>,
        builder: GsonBuilder,
        dynamicClass: Class<*>
    ): Gson = builder.registerTypeAdapter(modelClass, TransactionListJsonDeserializer(dynamicClass, entityName)).create()

    @Throws(JSONException::class)
    override fun handleResponse(
        mContext: Context,
        responseType: Int,
        jsonResponse: String,
        map: HashMap<String, Any>?,
        extra: Int,
        companyID: String,
        mDataBaseAccessor: DatabaseAccessor
    ) {
        // Compared with true rather than cast, so a null map, a missing key and a non-Boolean
        // value all count as not a search. Search pages then use separate tables and separate
        // page-context names, so a search never clears the full list's rows.
        val isSearch = map?.get("is_search") == true
        // Matches the exact response type. Several types share one arm (91 and 92, 77 and 445, the
        // list group), and any type without an arm falls to the else at the end, which forwards it
        // unchanged.
        when (responseType) {
            // Charge subscription edit page
            7 -> {
                // The charge subscription page is read only for its lookups. Taxes are queued
                // through the resolver and reporting tags go to saveTelriFen with the Room
                // database instance, each only when the parsed answer has them. Nothing about the
                // subscription itself is stored.
                val response = GsonBuilder()
                    .registerTypeAdapter(ChargeSubscriptionEditpage::class.java, ChargeSubscriptionDeserializer())
                    .create()
                    .fromJson(jsonResponse, ChargeSubscriptionEditpage::class.java)
                response.taxes?.let {
                    ProviderBatchWriter.queueTaxes(it, mContext.contentResolver, companyID)
                }
                response.reporting_tags?.let {
                    ProviderBatchWriter.saveTelriFen(it, CommonRoomDatabase.getInstance(mContext))
                }
            }

            // Subscription details
            104 -> {
                // SubscriptionDetailsDeserializer fills a SubscriptionObj, and only its
                // subscription is kept. When that is null, every write in this arm is skipped,
                // both for the subscriptions table and for the contact details copy.
                val subsobj = GsonBuilder().registerTypeAdapter(
                    SubscriptionObj::class.java,
                    SubscriptionDetailsDeserializer()
                ).create().fromJson(jsonResponse, SubscriptionObj::class.java).subscription
                // isEdit chooses between update and insert. An edited subscription updates its row
                // under the "subscription" entity. A new one goes through saveEntities as a
                // one-element list at start index 0, the start the list branches use when an
                // answer has no page context.
                val isEdit = map?.get("isEdit") as? Boolean == true
                if (isEdit) {
                    subsobj?.let { sub ->
                        mDataBaseAccessor.updateEntity(
                            CustomerSubscription(sub),
                            "subscription"
                        )
                    }
                } else {
                    subsobj?.let { sub ->
                        val subscriptionResponse = ArrayList<CustomerSubscription>(1)
                        subscriptionResponse.add(CustomerSubscription(sub))
                        ProviderBatchWriter.saveEntities(
                            subscriptionResponse,
                            mContext.contentResolver,
                            companyID,
                            ProviderContracts.SubscriptionsTable.CONTENT_URI,
                            0
                        )
                    }
                }

                // A missing or non-String source becomes an empty string and matches no module.
                // Only answers tagged from_contact_details also reach the customer subscriptions
                // table, on top of the subscriptions table written above.
                val module = (map?.get("source") as? String) ?: ""
                if (module == "from_contact_details") {
                    val isEdit = map?.get("isEdit") as? Boolean == true
                    // For the contact details copy, an edit updates the row with entityType set to
                    // the source module. A new subscription is inserted into
                    // CustomerSubscriptionsTable at start 0 and tagged with the subscription's own
                    // customer_id, so it is attached to that customer's list.
                    if (isEdit) {
                        subsobj?.let { sub ->
                            mDataBaseAccessor.updateEntity(
                                CustomerSubscription(sub),
                                "subscription",
                                entityType = module
                            )
                        }
                    } else {
                        subsobj?.let { sub ->
                            val subscriptionResponse = arrayListOf(CustomerSubscription(sub))
                            ProviderBatchWriter.insertCustomerSubscriptions(
                                subscriptionResponse,
                                mContext.contentResolver,
                                companyID,
                                ProviderContracts.CustomerSubscriptionsTable.CONTENT_URI,
                                0,
                                sub.customer_id
                            )
                        }
                    }
                }
            }

            // Subscription list
            627 -> {
                // The list deserializer is registered for SubscriptionListObject with the entity
                // "subscription". The non-null cast requires the parse to return an object of that
                // class.
                val subscriptionResponse = parseTransactionList(
                    SubscriptionListObject::class.java,
                    "subscription",
                    jsonResponse
                ) as SubscriptionListObject
                subscriptionResponse.subscriptions?.let {
                    // Search results and the main list go to separate tables and page-context
                    // names, so clearing on a search's first page leaves the full list's rows
                    // untouched.
                    val uri = if (isSearch) {
                        ProviderContracts.SubscriptionSearchTable.CONTENT_URI
                    } else {
                        ProviderContracts.SubscriptionsTable.CONTENT_URI
                    }
                    val pageContext = subscriptionResponse.page_context
                    // With no page context, rows start at 0. Otherwise pageStartIndex receives the
                    // context, the previous page number and 1. For example, page 3 passes 2, and
                    // page 1 passes 0.
                    val startIndex = if (pageContext == null) 0 else pageStartIndex(pageContext, pageContext.page - 1, 1)
                    // Only page 1 clears, and with a null selection it clears the whole table, so
                    // a new first page replaces the list and later pages add to it. An answer with
                    // no page context clears nothing here, unlike the invoice arm, which clears in
                    // that case.
                    if (subscriptionResponse.page_context?.page == 1) {
                        mDataBaseAccessor.clearTable(uri, null, null)
                    }
                    ProviderBatchWriter.saveEntities(it, mContext.contentResolver, companyID, uri, startIndex)
                }
                // The page context is saved under "subscription" or "subscription_search" with an
                // empty entity id. This happens even when the answer has no subscriptions array,
                // so paging state can change while the rows stay the same.
                subscriptionResponse.page_context?.let {
                    ProviderBatchWriter.saveEntityFields(
                        it,
                        companyID,
                        if (isSearch) "subscription_search" else "subscription",
                        mContext.contentResolver,
                        ""
                    )
                }
                // With action refresh_details, the same JSON is also read as a single
                // SubscriptionObj, and its subscription updates its stored row, with entityType
                // taken from source. This runs after the list writes, so the row holds the details
                // version of that subscription.
                if (map?.get("action") == "refresh_details") {
                    fromJson2(SubscriptionObj::class.java, jsonResponse).subscription?.let { sub ->
                        mDataBaseAccessor.updateEntity(
                            CustomerSubscription(sub),
                            "subscription",
                            entityType = map?.get("source") as? String
                        )
                    }
                }
            }

            // A page of the invoice list: the first page replaces the organization's cached rows, later pages follow them
            // (an invoice's own answer to the same request, on its details, touches no rows); a search's page goes to its own
            // table (as a customer search's does), so the list keeps its rows.
            4 -> {
                val invoiceResponse = fromJson2(InvoiceListObject::class.java, jsonResponse)
                val pageContext = invoiceResponse.page_context
                val uri = if (isSearch) ProviderContracts.InvoiceSearch.CONTENT_URI else ProviderContracts.Invoices.CONTENT_URI
                // Clears only this company's rows (companyID=?) and only when the answer has an
                // invoices array. A page with no page context counts as a first page. Other
                // organizations' cached invoices stay in place.
                if (invoiceResponse.invoices != null && (pageContext == null || pageContext.page == 1)) mDataBaseAccessor.clearTable(uri, "companyID=?", arrayOf(companyID))
                // Uses the same start index rule as the subscription list: 0 without a page
                // context, otherwise pageStartIndex with the previous page number, so page 2
                // passes 1.
                val startIndex = if (pageContext == null) 0 else pageStartIndex(pageContext, pageContext.page - 1, 1)
                invoiceResponse.invoices?.let { ProviderBatchWriter.saveInvoiceRows(it, mContext.contentResolver, companyID, uri, startIndex) }
                // The page context is written even when the invoices array is absent, under
                // invoice_search or invoices, matching the table chosen above.
                pageContext?.let { ProviderBatchWriter.saveEntityFields(it, companyID, if (isSearch) "invoice_search" else "invoices", mContext.contentResolver, "") }
            }

            // A page of the customer list, stored as the invoice list's pages are; a search's page goes to its own table (as a
            // subscription search's does), so the list keeps its rows.
            2 -> fromJson2(ContactListObject::class.java, jsonResponse).let { page ->
                storeListPage(mContext, mDataBaseAccessor, companyID, page.contacts, page.page_context,
                    if (isSearch) ProviderContracts.CustomerSearch.CONTENT_URI else ProviderContracts.Customers.CONTENT_URI, if (isSearch) "customer_search" else "customers") { rows, uri, start ->
                    ProviderBatchWriter.insertCustomers(rows, mContext.contentResolver, companyID, uri, start)
                }
            }

            // A customer made on the create form (77) joins the customer list's rows at index 0, and an edited one (445)
            // updates its row, as a new or edited product (203) does.
            77, 445 -> BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).getAsJsonObject("contact")?.takeIf { it.get("contact_type")?.asString == "customer" }?.let {
                // Reads the contact object as CustomersList only when its contact_type is
                // "customer". A contact of any other type, or an answer without a contact object,
                // leads to no write in this arm.
                val customer = BaseAppDelegate.gson.fromJson(it, com.zoho.invoice.model.list.CustomersList::class.java)
                // Type 77 inserts one row at start 0. The only other type that reaches this arm is
                // 445, which updates the stored row under "customers".
                if (responseType == 77) ProviderBatchWriter.insertCustomers(arrayListOf(customer), mContext.contentResolver, companyID, ProviderContracts.Customers.CONTENT_URI, 0)
                else mDataBaseAccessor.updateEntity(customer, "customers")
            }

            // An item made on the item form (17) joins the item list's rows at index 0, and an edited one (the save's
            // isEdit) updates its row, as a customer (77, 445) does.
            17 -> answerPart(jsonResponse, "item", com.zoho.invoice.model.list.ItemsList::class.java)?.let { item ->
                if (map?.get("isEdit") as? Boolean == true) mDataBaseAccessor.updateEntity(item, "items")
                else ProviderBatchWriter.saveItems(arrayListOf(item), mContext.contentResolver, companyID, ProviderContracts.Items.CONTENT_URI, 0)
            }

            // A tax exemption (617), a tax (23) or a tax authority (511) saved on its form takes its row in its list's rows (a new
            // one joins them); the answer's key is its list's singular (no first-commit reader of these answers shows it).
            617 -> answerPart(jsonResponse, "tax_exemption", com.zoho.invoice.modules.taxes.model.TaxExemption::class.java)?.let {
                // The company's existing row with this exemption's id is deleted before the
                // insert, so saving an edited exemption leaves one row instead of a duplicate. A
                // null id is passed to the selection as an empty string.
                mContext.contentResolver.delete(ProviderContracts.TaxExemptions.CONTENT_URI, "companyID=? AND exemption_id=?", arrayOf(companyID, it.tax_exemption_id.orEmpty()))
                ProviderBatchWriter.insertTaxExemptions(arrayListOf(it), mContext.contentResolver, companyID)
            }

            23 -> answerPart(jsonResponse, "tax", com.zoho.invoice.modules.taxes.model.Tax::class.java)?.let {
                // The same delete-then-insert as for exemptions, keyed by tax_id within the
                // company, so a re-saved tax replaces its own row.
                mContext.contentResolver.delete(ProviderContracts.Taxes.CONTENT_URI, "companyID=? AND tax_id=?", arrayOf(companyID, it.tax_id.orEmpty()))
                ProviderBatchWriter.insertTaxes(arrayListOf(it), mContext.contentResolver, companyID)
            }

            511 -> answerPart(jsonResponse, "tax_authority", com.zoho.invoice.modules.taxes.model.TaxAuthority::class.java)?.let {
                // The same delete-then-insert, with the authority_id column matched against the
                // answer's tax_authority_id.
                mContext.contentResolver.delete(ProviderContracts.TaxAuthorities.CONTENT_URI, "companyID=? AND authority_id=?", arrayOf(companyID, it.tax_authority_id.orEmpty()))
                ProviderBatchWriter.insertTaxAuthorities(arrayListOf(it), mContext.contentResolver, companyID)
            }

            // A tax group saved on its form (48) takes its row among the taxes, where the tax list shows a group: a tax of type
            // "tax_group" under the group's id (the id its form's delete names as a tax's), its name, and its checked taxes' rates summed.
            48 -> answerPart(jsonResponse, "tax_group", com.zoho.invoice.modules.taxes.model.TaxGroupDetails::class.java)?.let { group ->
                mContext.contentResolver.delete(ProviderContracts.Taxes.CONTENT_URI, "companyID=? AND tax_id=?", arrayOf(companyID, group.taxGroupId.orEmpty()))
                // The group is stored as a built Tax under the group's id and name, with tax_type
                // "tax_group". The earlier delete, on the same id, keeps a re-saved group at one
                // row.
                ProviderBatchWriter.insertTaxes(arrayListOf(com.zoho.invoice.modules.taxes.model.Tax().apply {
                    tax_id = group.taxGroupId; tax_name = group.taxGroupName; tax_type = "tax_group"
                    // Only taxes whose is_selected is true are summed, and a null rate counts as
                    // 0.0. For example, selected rates 5.0 and 2.5 beside an unselected 12.0 give
                    // 7.5. A group with no taxes, or a null list, gives 0.0.
                    tax_percentage = group.taxes.orEmpty().filter { it.is_selected }.sumOf { it.tax_percentage ?: 0.0 }
                }), mContext.contentResolver, companyID)
            }

            // A product, an item, a tax, a tax authority, a tax exemption, a sales document or a subscription deleted (420, sent with its entity and id; a list's Delete joins the ids
            // with commas) leaves its list's rows, as a deleted expense leaves its row (ZInvoiceService.deleteExpense).
            420 -> (map?.get("entity_id") as? String)?.split(",")?.forEach { id ->
                DELETED_ROWS[map?.get("entity")]?.let { (uri, idColumn) -> mDataBaseAccessor.clearTable(uri, "companyID=? AND $idColumn=?", arrayOf(companyID, id)) }
            }

            // A page of the item list, stored as the invoice list's pages are.
            1 -> fromJson2(ItemListObject::class.java, jsonResponse).let { page ->
                storeListPage(mContext, mDataBaseAccessor, companyID, page.items, page.page_context, ProviderContracts.Items.CONTENT_URI, "items", search = "item_search".takeIf { isSearch }) { rows, uri, start ->
                    ProviderBatchWriter.saveItems(rows, mContext.contentResolver, companyID, uri, start)
                }
            }

            // A page of the payments received list, stored as the invoice list's pages are.
            337 -> fromJson2(PaymentReceivedListObject::class.java, jsonResponse).let { page ->
                storeListPage(mContext, mDataBaseAccessor, companyID, page.customerpayments, page.page_context, ProviderContracts.PaymentsReceived.CONTENT_URI, "payments_received", search = "payments_received_search".takeIf { isSearch }) { rows, uri, start ->
                    ProviderBatchWriter.queuePaymentReceivedUpdates(rows, mContext.contentResolver, companyID, uri, start)
                }
            }

            // A page of the e-way bill list, stored as the invoice list's pages are.
            522 -> fromJson2(EWayBillsListObject::class.java, jsonResponse).let { page ->
                storeListPage(mContext, mDataBaseAccessor, companyID, page.ewaybills, page.page_context, ProviderContracts.EWayBills.CONTENT_URI, "eway_bills") { rows, _, start ->
                    ProviderBatchWriter.insertEWayBills(rows, mContext.contentResolver, companyID, start)
                }
            }

            // A page of the expense list, stored as the invoice list's pages are.
            5 -> fromJson2(ExpenseListObject::class.java, jsonResponse).let { page ->
                storeListPage(mContext, mDataBaseAccessor, companyID, page.expenses, page.page_context, ProviderContracts.Expenses.CONTENT_URI, "expenses", search = "expense_search".takeIf { isSearch }) { rows, uri, start ->
                    ProviderBatchWriter.insertExpenses(rows, mContext.contentResolver, companyID, uri, start)
                }
            }

            // A page of the quotes (3), sales receipts (54), credit notes (277), recurring invoices (313), retainer invoices (361), delivery
            // challans (418) or payment links (496) list, or of the settings lists of taxes (9), users (151), tax authorities (510) and tax exemptions (616),
            // stored as the invoice list's pages are.
            3, 54, 277, 313, 361, 418, 496, 9, 151, 510, 616 -> BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).let { page ->
                val pageContext = page.get("page_context")?.let { BaseAppDelegate.gson.fromJson(it, PageContext::class.java) }
                // A local generic helper. It reads the array under key into an ArrayList of the
                // given element type, or returns null when the key is absent. Each inner arm
                // passes that possibly-null list to storeListPage with its table and page-context
                // name.
                fun <T> rows(key: String, type: Class<Array<T>>) = page.getAsJsonArray(key)?.let { BaseAppDelegate.gson.fromJson(it, type).toCollection(ArrayList()) }
                // Captured once so that every writer lambda below uses the same resolver.
                val resolver = mContext.contentResolver
                // The inner when only picks the array key, the model type, the table, the
                // page-context name and the writer for each type. Its else arm can be reached only
                // by 616, because the outer arm admits no other type.
                when (responseType) {
                    // A search passes "estimate_search" through takeIf, and a non-search passes
                    // null. The table argument stays the list table; the writer gets back whatever
                    // uri and start storeListPage hands it.
                    3 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("estimates", Array<com.zoho.invoice.model.list.transaction.EstimateList>::class.java), pageContext, ProviderContracts.Estimates.CONTENT_URI, "estimates", search = "estimate_search".takeIf { isSearch }) { rows, uri, start ->
                        ProviderBatchWriter.insertEstimates(rows, resolver, companyID, uri, start)
                    }
                    // The JSON array key and the page-context name are separate strings that need
                    // not match: "salesreceipts" is read, while "sales_receipt" names the page
                    // context and its search key.
                    54 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("salesreceipts", Array<com.zoho.invoice.model.list.transaction.SalesReceiptList>::class.java), pageContext, ProviderContracts.SalesReceipts.CONTENT_URI, "sales_receipt", search = "sales_receipt_search".takeIf { isSearch }) { rows, uri, start ->
                        ProviderBatchWriter.insertSalesReceipts(rows, resolver, companyID, uri, start)
                    }
                    277 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("creditnotes", Array<com.zoho.invoice.model.list.transaction.CreditNoteList>::class.java), pageContext, ProviderContracts.CreditNotes.CONTENT_URI, "credit_notes", search = "credit_note_search".takeIf { isSearch }) { rows, uri, start ->
                        ProviderBatchWriter.insertCreditNotes(rows, resolver, companyID, uri, start)
                    }
                    313 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("recurring_invoices", Array<com.zoho.invoice.model.list.transaction.RecurringInvoiceList>::class.java), pageContext, ProviderContracts.RecurringInvoices.CONTENT_URI, "recurring_invoices", search = "recurring_invoice_search".takeIf { isSearch }) { rows, uri, start ->
                        ProviderBatchWriter.insertRecurringInvoices(rows, resolver, companyID, uri, start)
                    }
                    361 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("retainerinvoices", Array<com.zoho.invoice.model.list.transaction.RetainerInvoiceList>::class.java), pageContext, ProviderContracts.RetainerInvoices.CONTENT_URI, "retainer_invoices", search = "retainer_invoice_search".takeIf { isSearch }) { rows, uri, start ->
                        ProviderBatchWriter.insertRetainerInvoices(rows, resolver, companyID, uri, start)
                    }
                    // Delivery challans are read from "deliverychallans" and written through
                    // writeDeliveryChallans with the uri and start that storeListPage supplies.
                    418 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("deliverychallans", Array<com.zoho.invoice.model.list.transaction.DeliveryChallanList>::class.java), pageContext, ProviderContracts.DeliveryChallans.CONTENT_URI, "delivery_challan", search = "delivery_challan_search".takeIf { isSearch }) { rows, uri, start ->
                        ProviderBatchWriter.writeDeliveryChallans(rows, resolver, companyID, uri, start)
                    }
                    // Payment links go through queuePaymentLinks, which, like the writers above,
                    // receives the table and start index from storeListPage.
                    496 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("payment_links", Array<com.zoho.invoice.model.list.transaction.PaymentLinksList>::class.java), pageContext, ProviderContracts.PaymentLinks.CONTENT_URI, "payment_links", search = "payment_links_search".takeIf { isSearch }) { rows, uri, start ->
                        ProviderBatchWriter.queuePaymentLinks(rows, resolver, companyID, uri, start)
                    }
                    // Taxes, users, tax authorities and tax exemptions pass no search key. Their
                    // writers ignore the uri and start index and insert with only the rows, the
                    // resolver and the company.
                    9 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("taxes", Array<com.zoho.invoice.modules.taxes.model.Tax>::class.java), pageContext, ProviderContracts.Taxes.CONTENT_URI, "tax") { rows, _, _ ->
                        ProviderBatchWriter.insertTaxes(rows, resolver, companyID)
                    }
                    151 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("users", Array<com.zoho.invoice.model.email.User>::class.java), pageContext, ProviderContracts.Users.CONTENT_URI, "users") { rows, _, _ ->
                        ProviderBatchWriter.insertUsers(rows, resolver, companyID)
                    }
                    510 -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("tax_authorities", Array<com.zoho.invoice.modules.taxes.model.TaxAuthority>::class.java), pageContext, ProviderContracts.TaxAuthorities.CONTENT_URI, "tax_authority") { rows, _, _ ->
                        ProviderBatchWriter.insertTaxAuthorities(rows, resolver, companyID)
                    }
                    else -> storeListPage(mContext, mDataBaseAccessor, companyID, rows("tax_exemptions", Array<com.zoho.invoice.modules.taxes.model.TaxExemption>::class.java), pageContext, ProviderContracts.TaxExemptions.CONTENT_URI, "tax_exemption") { rows, _, _ ->
                        ProviderBatchWriter.insertTaxExemptions(rows, resolver, companyID)
                    }
                }
            }

            // Entities associated with a customer
            621 -> {
                // Type 621 covers every association of a customer. Only subscriptions are parsed
                // and stored here; other kinds are forwarded after the optional refresh clearing
                // below.
                val uri = ProviderContracts.CustomerSubscriptionsTable.CONTENT_URI
                val entityID = map?.get("entity_id") as? String
                // The association name comes from EntityAssociations.associationType with the
                // module and "customer". It serves both as the entity column value and as the
                // page-context module name.
                val moduleName = EntityAssociations.associationType(map?.get("module") as? String, "customer")
                // On refresh, the association's rows and its stored page context for this entity
                // id are cleared before anything is parsed. This happens for every association
                // kind, including the ones forwarded below.
                if (map?.get("is_refresh") as? Boolean == true) {
                    // Clears by entity alone, not by companyID, and so does the page-1 clear
                    // further down.
                    mDataBaseAccessor.clearTable(uri, "entity=?", arrayOf(moduleName))
                    mDataBaseAccessor.clearTable(
                        ProviderContracts.ModulePageContextTable.CONTENT_URI,
                        "module=? AND entity_id=? ",
                        arrayOf(moduleName, entityID.toString())
                    )
                }
                // Any association other than customer_associated_subscriptions goes to
                // ResponseHandler with the same arguments. The return keeps it from also being
                // parsed here as a subscription list.
                if (moduleName != "customer_associated_subscriptions") {
                    ResponseHandler.handleResponse(
                        this,
                        mContext,
                        responseType,
                        jsonResponse,
                        map,
                        extra,
                        companyID,
                        mDataBaseAccessor
                    )
                    return
                }
                val customerAssociatedEntityList = fromJson2(SubscriptionListObject::class.java, jsonResponse)
                val pageContext = customerAssociatedEntityList.page_context
                // The same start index rule as the other list arms: 0 without a page context,
                // otherwise derived from the previous page number.
                val startIndex = if (pageContext == null) 0 else pageStartIndex(pageContext, pageContext.page - 1, 1)
                // On page 1, the association's rows are cleared again before the insert. Rows are
                // written with entityID so that they are tied to this customer.
                customerAssociatedEntityList.subscriptions?.let { data ->
                    if (customerAssociatedEntityList.page_context?.page == 1) {
                        mDataBaseAccessor.clearTable(uri, "entity=?", arrayOf(moduleName))
                    }
                    ProviderBatchWriter.insertCustomerSubscriptions(
                        data,
                        mContext.contentResolver,
                        companyID,
                        uri,
                        startIndex,
                        entityID
                    )
                }
                // The page context is saved under the association name and the entity id, so each
                // customer's paging is tracked separately from the global lists.
                customerAssociatedEntityList.page_context?.let {
                    ProviderBatchWriter.saveEntityFields(
                        it,
                        companyID,
                        moduleName,
                        mContext.contentResolver,
                        entityID
                    )
                }
            }

            // Subscription configuration
            626 -> {
                // Copies the gateway config flags into the ServicePrefs shared preferences.
                // Nothing is written until apply() at the end, which commits every put in one
                // batch.
                val subconfig = fromJson2(GatewayConfigResponse::class.java, jsonResponse)
                val sheredPrefs = mContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                val editor = sheredPrefs.edit()
                // !! throws NullPointerException when the answer has no data. Because no put has
                // been applied at that point, the stored preferences stay unchanged.
                val data = subconfig.data!!
                editor.putBoolean("is_unbilled_enabled", data.unbilledEnabled)
                editor.putBoolean("is_mrr_v3_enabled", data.mrrV3Enabled)
                editor.putBoolean("is_ni_protocol_enabled", data.niProtocolApplicable)
                editor.putBoolean("is_ec_reporting_enabled", data.ecReportingEnabled)
                editor.putBoolean("is_autobill_gateway_configured", data.autobillGtwConfigured)
                val version = data.version
                // The gateway-configured flag is written only when the answer's version equals
                // Version.india. For any other version, its stored value is left as it was.
                if (version == Version.india.toString()) {
                    // Filters the answer's payment gateways to those whose payment_gateway
                    // matches, then tests the filtered list with StringUtils.isNotEmpty.
                    val zsm_razorpay_configured =
                        StringUtils.isNotEmpty(data.paymentGateways?.filter { it.payment_gateway == "razorpay" })
                    editor.putBoolean("is_zsm_razorpay_configured", zsm_razorpay_configured)
                }
                // apply() writes the edits asynchronously. If an exception is thrown earlier in
                // this arm, none of the puts are kept.
                editor.apply()
            }

            // Subscription line item edit page
            172 -> {
                // The line item page, like the subscription edit page, is read only for its
                // lookups. Each list is written only when present, so an answer missing a list
                // leaves that stored list untouched.
                val lineItemEditpageObj = GsonBuilder().registerTypeAdapter(
                    SubscriptionLineItemEditpage::class.java,
                    SubscriptionLineItemEditpageDeserializer()
                ).create().fromJson(jsonResponse, SubscriptionLineItemEditpage::class.java)
                lineItemEditpageObj.taxes?.let {
                    ProviderBatchWriter.queueTaxes(it, mContext.contentResolver, companyID)
                }
                lineItemEditpageObj.taxExemptions?.let {
                    ProviderBatchWriter.replaceTaxExemptions(it, mContext.contentResolver, companyID)
                }
                lineItemEditpageObj.telriFen?.let {
                    ProviderBatchWriter.saveTelriFen(it, CommonRoomDatabase.getInstance(mContext))
                }
                lineItemEditpageObj.avataxTaxCodes?.let {
                    ProviderBatchWriter.insertAvalaraTaxCodes(it, mContext.contentResolver, companyID)
                }
                lineItemEditpageObj.avataxUseCodes?.let {
                    ProviderBatchWriter.insertAvalaraUseCodes(it, mContext.contentResolver, companyID)
                }
                lineItemEditpageObj.units?.let {
                    // insertUnits takes the resolver and the context, then the company and the
                    // list. Its argument order differs from the other writers here.
                    ProviderBatchWriter.insertUnits(mContext.contentResolver, mContext, companyID, it)
                }
            }

            // The organization's units, with their conversions when they were asked for: they
            // replace the stored units.
            416 -> {
                // Only the units array is read. When it is absent, nothing is written. The units
                // go through the same insertUnits call as the line item page.
                BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).getAsJsonArray("units")?.let {
                    val units = BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.common.Units>::class.java)
                    ProviderBatchWriter.insertUnits(mContext.contentResolver, mContext, companyID, units.toCollection(ArrayList()))
                }
            }

            // Subscription edit page
            91, 92 -> {
                // Types 91 and 92 share this arm and are handled identically.
                // SubscriptionEditpageDeserializer builds the page object, and every lookup below
                // is skipped when its field is null.
                val subsEditpageObj =
                    GsonBuilder().registerTypeAdapter(
                        SubscriptionEditpage::class.java,
                        SubscriptionEditpageDeserializer()
                    ).create()
                        .fromJson(jsonResponse, SubscriptionEditpage::class.java)
                subsEditpageObj.taxes?.let {
                    ProviderBatchWriter.queueTaxes(it, mContext.contentResolver, companyID)
                }
                subsEditpageObj.taxExemptions?.let {
                    ProviderBatchWriter.replaceTaxExemptions(it, mContext.contentResolver, companyID)
                }
                subsEditpageObj.telriFen?.let {
                    ProviderBatchWriter.saveTelriFen(it, CommonRoomDatabase.getInstance(mContext))
                }
                subsEditpageObj.avataxTaxCodes?.let {
                    ProviderBatchWriter.insertAvalaraTaxCodes(it, mContext.contentResolver, companyID)
                }
                subsEditpageObj.avataxUseCodes?.let {
                    ProviderBatchWriter.insertAvalaraUseCodes(it, mContext.contentResolver, companyID)
                }
                // Payment terms are fully replaced: the table is cleared first and then refilled.
                // Taxes, tax exemptions and custom fields replace the stored ones, and the other
                // lookups are queued or inserted as they come.
                subsEditpageObj.payment_terms?.let {
                    // The selection is null, so the whole payment terms table is cleared, not only
                    // this company's rows, before the new terms are queued. This happens only when
                    // the answer carries payment terms.
                    mDataBaseAccessor.clearTable(
                        ProviderContracts.PaymentTermsTable.CONTENT_URI,
                        null,
                        null
                    )
                    ProviderBatchWriter.queuePaymentTerms(it, mContext.contentResolver, companyID)
                }
                subsEditpageObj.salespersons?.let {
                    ProviderBatchWriter.insertSalesPersons(it, mContext.contentResolver, companyID)
                }
                // Custom fields are replaced under the "subscription" entity through the context
                // and the company, unlike the resolver-based writers around them.
                subsEditpageObj.customFields?.let { custField ->
                    ProviderBatchWriter.replaceCustomFields(
                        mContext,
                        companyID,
                        "subscription",
                        custField
                    )
                }
                subsEditpageObj.payment_method?.let {
                    ProviderBatchWriter.queuePaymentMethods(it, mContext.contentResolver, companyID)
                }
                subsEditpageObj.payment_forms?.let {
                    ProviderBatchWriter.insertPaymentForms(it, mContext.contentResolver, companyID)
                }
            }

            // Product details
            203 -> {
                // Product details: the answer's product becomes a ProductSummary. isEdit updates
                // the stored "product" row; otherwise the product is inserted at start 0 in
                // ProductsTable. A missing product writes nothing.
                val productsObject = fromJson2(ProductObj::class.java, jsonResponse)
                val productobj = productsObject.product
                val isEdit = map?.get("isEdit") as? Boolean == true
                if (isEdit) {
                    productobj?.let {
                        mDataBaseAccessor.updateEntity(
                            ProductSummary(it),
                            "product"
                        )
                    }
                } else {
                    productobj?.let {
                        val productSummaryResponse = ArrayList<ProductSummary>(1)
                        productSummaryResponse.add(ProductSummary(it))
                        // insertTransactions is also the writer for product list pages, so a new
                        // product takes the same path as listed ones.
                        ProviderBatchWriter.insertTransactions(
                            productSummaryResponse,
                            mContext.contentResolver,
                            companyID,
                            ProviderContracts.ProductsTable.CONTENT_URI,
                            0
                        )
                    }
                }
            }

            // Product list
            630 -> {
                // Product pages follow the subscription pattern. Page 1 clears the whole products
                // table, rows are written at the page's start index, and the page context is
                // stored under "product" with an empty entity id.
                val productListResponse = fromJson2(ProductListResponse::class.java, jsonResponse)
                productListResponse.products?.let {
                    val uri = ProviderContracts.ProductsTable.CONTENT_URI
                    val pageContext = productListResponse.pageContext
                    val startIndex = if (pageContext == null) 0 else pageStartIndex(pageContext, pageContext.page - 1, 1)
                    if (productListResponse.pageContext?.page == 1) {
                        mDataBaseAccessor.clearTable(uri, null, null)
                    }
                    ProviderBatchWriter.insertTransactions(it, mContext.contentResolver, companyID, uri, startIndex)
                }
                productListResponse.pageContext?.let {
                    ProviderBatchWriter.saveEntityFields(
                        it,
                        companyID,
                        "product",
                        mContext.contentResolver,
                        ""
                    )
                }
                // With refresh_details, the answer is also read as one product. Its summary gets
                // plan, addon and coupon counts from the sizes of those lists, 0 for a null list.
                // For example, 3 plans and no addons give plansCount 3 and addonsCount 0.
                if (map?.get("action") == "refresh_details") {
                    val productObject = fromJson2(ProductObj::class.java, jsonResponse).product
                    productObject?.let {
                        val summary = ProductSummary(it)
                        summary.plansCount = it.plans?.size ?: 0
                        summary.addonsCount = it.addons?.size ?: 0
                        summary.couponsCount = it.coupons?.size ?: 0
                        mDataBaseAccessor.updateEntity(
                            summary,
                            "product"
                        )
                    }
                }
            }

            // The revenue recognition rules (settings/revenuerecognitionrules) replace the stored ones, which the
            // rule pickers read.
            425 -> BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).getAsJsonArray("revenue_recognition_rules")?.let {
                // When the rules array is absent, the stored rules stay as they are. Otherwise the
                // parsed array is passed to insertRevenueRules as an ArrayList.
                val rules = BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.items.RevenueRecognitionRule>::class.java)
                ProviderBatchWriter.insertRevenueRules(rules.toCollection(ArrayList()), mContext.contentResolver, companyID)
            }

            // A delivery challan's edit page: the challan types its form offers replace the stored ones; a recurring
            // invoice's: the periods its custom recurrence offers.
            413 -> if (map?.get("module") == "delivery_challan") {
                // Type 413 writes only for the delivery_challan and recurring_invoices modules.
                // Any other module, or none, does nothing and is not forwarded to ResponseHandler.
                BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).getAsJsonArray("challan_types")?.let {
                    // The company's challan types are cleared only after the array is found, so an
                    // answer without the array keeps the old types.
                    mDataBaseAccessor.clearTable(ProviderContracts.ChallanTypeTable.CONTENT_URI, "companyID=?", arrayOf(companyID))
                    val types = BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.transaction.ChallanType>::class.java)
                    ProviderBatchWriter.saveChallanTypes(types.toCollection(ArrayList()), mContext.contentResolver, companyID)
                }
            } else if (map?.get("module") == "recurring_invoices") {
                BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).getAsJsonArray("recurrence_frequencies")?.let {
                    // The same clear-then-insert for recurrence frequencies, which are parsed as
                    // CommonDetails and limited to this company.
                    mDataBaseAccessor.clearTable(ProviderContracts.RecurrenceFrequencies.CONTENT_URI, "companyID=?", arrayOf(companyID))
                    val frequencies = BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.common.CommonDetails>::class.java)
                    ProviderBatchWriter.insertRecurrenceFrequencies(frequencies.toCollection(ArrayList()), mContext.contentResolver, companyID)
                }
            }

            // The organization's meta (organizations/meta): its settings, features, permissions and user, and the meta
            // params its keys ask for (custom modules among them), which the drawer and the modules read.
            465 -> {
                // The same JSON is parsed twice, once as MetaOrganizationData and once as
                // MetaParamsData. The organization meta is saved first, then the meta params are
                // saved through two writers.
                ProviderBatchWriter.saveOrganizationMeta(fromJson2(MetaOrganizationData::class.java, jsonResponse), mContext.contentResolver, companyID, mContext)
                val metaParams = fromJson2(MetaParamsData::class.java, jsonResponse)
                ProviderBatchWriter.saveMetaData(metaParams, mContext.contentResolver, companyID, mContext)
                // saveOrgMetaParams runs inside a with block on EntityDataSaver.ContentOperations,
                // so that object is the receiver in scope for the call.
                with(EntityDataSaver.ContentOperations) { ProviderBatchWriter.saveOrgMetaParams(metaParams, mContext) }
            }

            // The industries a business profile picks from (meta/industries) replace the organization's stored ones.
            530 -> BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).getAsJsonArray("industries")?.let {
                // Only this company's industries are cleared, and only after the industries array
                // is found in the answer.
                mDataBaseAccessor.clearTable(ProviderContracts.IndustryTable.CONTENT_URI, "companyID=?", arrayOf(companyID))
                val industries = BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.common.CommonDetails>::class.java)
                ProviderBatchWriter.saveIndustries(industries.toCollection(ArrayList()), mContext.contentResolver, companyID)
            }

            // The organisation profile's page (organizations/editpage): the date formats it offers, by date separator, replace
            // the stored ones, which its date format picker reads.
            531 -> BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).getAsJsonArray("date_formats")?.let {
                // Both date format tables are cleared for the company before the formats are
                // inserted, so neither table keeps rows from an earlier answer.
                listOf(ProviderContracts.date_format.CONTENT_URI, ProviderContracts.date_format_field_value.CONTENT_URI).forEach { uri -> mDataBaseAccessor.clearTable(uri, "companyID=?", arrayOf(companyID)) }
                val formats = BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.organization.DateFormatList>::class.java)
                ProviderBatchWriter.insertDateFormats(formats.toCollection(ArrayList()), mContext.contentResolver, companyID)
            }

            // The chart of accounts (538) replaces the organization's stored accounts, which the report filters read.
            538 -> BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).getAsJsonArray("chartofaccounts")?.let {
                // replaceAccounts is keyed here by "accounts". The item form page uses the same
                // call with "sales_accounts" and "purchase_accounts", so each list is replaced
                // under its own key.
                val accounts = BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.common.Account>::class.java)
                ProviderBatchWriter.replaceAccounts(mContext, companyID, "accounts", accounts.toCollection(ArrayList()))
            }

            // The item form's page (101): the accounts its sales and purchase sides pick from, and the tax exemptions and Avalara
            // tax codes its tax fields offer, replace the stored ones.
            101 -> BaseAppDelegate.gson.fromJson(jsonResponse, com.google.gson.JsonObject::class.java).let { page ->
                listOf("sales_accounts", "purchase_accounts").forEach { key ->
                    val accounts = page.getAsJsonArray(key)?.let { BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.common.Account>::class.java) }
                    // Each side is replaced only when its array is present. A page with sales
                    // accounts but no purchase accounts leaves the stored purchase accounts
                    // unchanged.
                    accounts?.let { ProviderBatchWriter.replaceAccounts(mContext, companyID, key, it.toCollection(ArrayList())) }
                }
                // Tax exemptions and tax codes are also written only when present. The exemptions
                // replace the stored ones, and the tax codes are inserted.
                page.getAsJsonArray("tax_exemptions")?.let { BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.modules.taxes.model.TaxExemption>::class.java) }?.let {
                    ProviderBatchWriter.replaceTaxExemptions(it.toCollection(ArrayList()), mContext.contentResolver, companyID)
                }
                page.getAsJsonArray("avatax_tax_codes")?.let { BaseAppDelegate.gson.fromJson(it, Array<com.zoho.invoice.model.settings.tax.AvalaraTaxCode>::class.java) }?.let {
                    ProviderBatchWriter.insertAvalaraTaxCodes(it.toCollection(ArrayList()), mContext.contentResolver, companyID)
                }
            }

            // A salesperson made from a sales form's picker (329) joins the organization's stored ones, which the form reads again.
            329 -> fromJson2(com.zoho.invoice.model.settings.misc.SalesPersonObj::class.java, jsonResponse).salespersons?.let {
                // In SalesPersonObj, salespersons holds a single record. It is wrapped in a
                // one-element list for insertSalesPersons, and a null record writes nothing.
                ProviderBatchWriter.insertSalesPersons(arrayListOf(it), mContext.contentResolver, companyID)
            }

            else -> ResponseHandler.handleResponse(
                this,
                mContext,
                responseType,
                jsonResponse,
                map,
                extra,
                companyID,
                mDataBaseAccessor
            )
        }
    }

    /**
     * Defers entirely to the default handleFallback of ApiResponseHandler.
     */
    override fun handleFallback(mContext: Context, jsonResponse: String) =
        super.handleFallback(mContext, jsonResponse)
}
