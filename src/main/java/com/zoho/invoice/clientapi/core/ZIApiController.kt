package com.zoho.invoice.clientapi.core

import android.content.Context
import com.android.volley.Request
import com.zoho.finance.clientapi.core.AbstractApiRequestController
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.util.APIUtil

/**
 * The app's request controller. Each request id stands for one endpoint: its method and path come
 * from the table below, its URL from APIUtil.buildUrl (the data-centre domain, "api/v3/", the
 * path, "/entityId", "/action", then "?organization_id=..." and additionalParams). A non-empty
 * module replaces the path (or fills its {module} place; one in the suffix
 * is filled and the path kept). The answer reaches the network callback
 * under the same id.
 */
open class ZIApiController @JvmOverloads constructor(
    context: Context,
    listener: ApiResponseListener? = null,
) : AbstractApiRequestController(context, listener) {

    /** Sends the request with the method the id stands for. */
    fun sendRequest(
        requestId: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.HIGH,
        action: String? = "",
        dataHash: Map<*, *>? = null,
        module: String? = "",
        requestCode: Int = 0,
    ) = send(null, requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)

    fun sendGETRequest(
        requestId: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.HIGH,
        action: String? = "",
        dataHash: Map<*, *>? = null,
        module: String? = "",
        requestCode: Int = 0,
    ) = send(Request.Method.GET, requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)

    fun sendPOSTRequest(
        requestId: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.HIGH,
        action: String? = "",
        dataHash: Map<*, *>? = null,
        module: String? = "",
        requestCode: Int = 0,
    ) = send(Request.Method.POST, requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)

    fun sendPUTRequest(
        requestId: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.HIGH,
        action: String? = "",
        dataHash: Map<*, *>? = null,
        module: String? = "",
        requestCode: Int = 0,
    ) = send(Request.Method.PUT, requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)

    /** Creates (POST) when there is no [entityId] yet, else updates the record (PUT). */
    fun sendPostPutRequest(
        requestId: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.HIGH,
        action: String? = "",
        dataHash: Map<*, *>? = null,
        module: String? = "",
        requestCode: Int = 0,
    ) = if (entityId.isNullOrEmpty()) {
        sendPOSTRequest(requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)
    } else {
        sendPUTRequest(requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)
    }

    fun sendDeleteRequest(
        requestId: Int,
        entityId: String? = "",
        additionalParams: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.HIGH,
        action: String? = "",
        dataHash: Map<*, *>? = null,
        module: String? = "",
        requestCode: Int = 0,
    ) = send(Request.Method.DELETE, requestId, entityId, additionalParams, requestTag, priority, action, dataHash, module, requestCode)

    /**
     * A page of a module's list: the list path of the id, the screen's query and filter, then the
     * page (PAGE_NUMBER) and page size (PER_PAGE). A custom module's records name their module.
     */
    fun sendListGETRequest(requestId: Int, queryString: String? = "", dataHash: Map<*, *>? = null, module: String? = "") {
        // The screen's filter, sort and search in the map also go to the URL.
        val listParams = listOf("filter_by", "sort_column", "sort_order", "search_text").mapNotNull { key ->
            // A filter may bring its own parameters after its value (the e-way bills' "TransactionDate.X&entity_type=..&status=.."):
            // they stay parameters, each part encoded on its own.
            (dataHash?.get(key) as? String)?.takeIf { it.isNotEmpty() }?.let { value ->
                if (key != "filter_by") "&$key=" + java.net.URLEncoder.encode(value, "UTF-8")
                else "&$key=" + value.split('&').joinToString("&") { part -> part.split('=', limit = 2).joinToString("=") { java.net.URLEncoder.encode(it, "UTF-8") } }
            }
        }.joinToString("")
        val params = (queryString ?: "") + listParams + "&page=$PAGE_NUMBER&per_page=$PER_PAGE"
        send(Request.Method.GET, requestId, "", params, FOREGROUND_REQUEST, Request.Priority.HIGH, "", dataHash, module, 0)
    }

    /**
     * Downloads the file of a record (documentId names one of its documents) into the temporary
     * folder as fileName (by default the request id and the time, with fileType as extension).
     */
    fun downloadFile(
        requestId: Int,
        entityId: String? = "",
        fileType: String? = ".pdf",
        documentId: String? = "",
        fileName: String? = "",
        requestTag: String? = FOREGROUND_REQUEST,
        priority: Request.Priority? = Request.Priority.HIGH,
        dataHash: Map<*, *>? = null,
        module: String? = "",
        additionalParams: String? = "",
        requestCode: Int = 0,
    ) {
        val tag = requestTag ?: FOREGROUND_REQUEST
        val data = HashMap<String, Any?>().apply { dataHash?.forEach { (key, value) -> if (key != null) put(key.toString(), value) } }
        val route = routeFor(requestId) ?: return noRoute(requestId, data, tag)
        // A caller's "zf_overriden_file_name" (the name with its extension) names the saved file.
        val name = (data["zf_overriden_file_name"] as? String)?.takeIf { it.isNotEmpty() } ?: fileName?.takeIf { it.isNotEmpty() }
            ?: "${requestId}_${System.currentTimeMillis()}${fileType ?: ""}"
        enqueueDownload(
            buildUrl(route, entityId, additionalParams, documentId, module), requestId, name, tag,
            priority ?: Request.Priority.HIGH, data, requestCode
        )
    }

    /** The vendor's bank payment (ICICI) details of an answer (request 461), read into [classOfT]; null without an answer. */
    fun <T> getVendorICICITransactionDetailsFromJson(json: String?, classOfT: Class<T>): T? =
        if (json.isNullOrEmpty()) null else com.zoho.finance.common.BaseAppDelegate.gson.fromJson(json, classOfT)

    override fun handleResponse(requestId: Int, json: String, dataHash: HashMap<String, Any>?, requestCode: Int) {
        responseHandler?.invoke(mContext, requestId, json, dataHash, requestCode)
    }

    private fun send(
        method: Int?,
        requestId: Int,
        entityId: String?,
        additionalParams: String?,
        requestTag: String?,
        priority: Request.Priority?,
        action: String?,
        dataHash: Map<*, *>?,
        module: String?,
        requestCode: Int,
    ) {
        val tag = requestTag ?: FOREGROUND_REQUEST
        val route = routeFor(requestId)
        val data = dataHash?.let { HashMap<String, Any?>().apply { it.forEach { (key, value) -> if (key != null) put(key.toString(), value) } } }
        if (route == null) return noRoute(requestId, data, tag)
        enqueue(
            // An edit's save is a PUT whether it was sent as a POST (the payment form's sendPOSTRequest) or with the route's method.
            if (requestId in EDIT_AS_PUT && !entityId.isNullOrEmpty() && action.isNullOrEmpty() && (method ?: route.method) == Request.Method.POST) Request.Method.PUT else method ?: route.method, buildUrl(route, entityId, additionalParams, action, module),
            requestId, tag, priority ?: Request.Priority.HIGH, data, requestCode
        )
    }

    private fun noRoute(requestId: Int, data: HashMap<String, Any?>?, tag: String) {
        networkCallback?.notifyErrorResponse(requestId, ResponseHolder().apply {
            errorCode = INVALID_RESPONSE
            message = "No endpoint for request $requestId"
            dataHash = data
        }, tag)
    }

    /** A request id's default method and its path under api/v3/. */
    class Route(val method: Int, val path: String, val suffix: String = "")

    companion object {
        const val FOREGROUND_REQUEST = "FOREGROUND_REQUEST"

        /** Saves sent to the module's path that update the record (PUT) when they carry its id: documents, payments, a template's bank details. */
        private val EDIT_AS_PUT = setOf(560, 145, 146, 651)

        /**
         * Stores a successful answer before its listener hears of it (the app's response
         * dispatcher, which writes lists and details to the local database), on the network thread.
         */
        @JvmStatic
        var responseHandler: ((Context, Int, String, HashMap<String, Any>?, Int) -> Unit)? = null

        private fun get(path: String, suffix: String = "") = Route(Request.Method.GET, path, suffix)
        private fun post(path: String, suffix: String = "") = Route(Request.Method.POST, path, suffix)
        private fun put(path: String, suffix: String = "") = Route(Request.Method.PUT, path, suffix)
        private fun delete(path: String, suffix: String = "") = Route(Request.Method.DELETE, path, suffix)

        /** Module lists: the list id of ListPresenter.getModuleIdForEntity and the entity's API path. */
        private val listRoutes: Map<Int, String> = mapOf(
            1 to "items", 2 to "contacts", 3 to "estimates", 4 to "invoices", 5 to "expenses",
            8 to "settings/currencies", 9 to "settings/taxes", 11 to "putaways", 34 to "moveorders",
            51 to "organizations", 54 to "salesreceipts", 59 to "projects", 64 to "projects/timeentries",
            90 to "bills", 95 to "contacts", 151 to "users", 197 to "announcements", 221 to "purchaseorders",
            250 to "salesorders", 254 to "notifications", 277 to "creditnotes", 313 to "recurringinvoices",
            337 to "customerpayments", 346 to "documents", 348 to "documents", 350 to "documents/folders",
            351 to "documents", 355 to "journals", 361 to "retainerinvoices", 382 to "documents",
            418 to "deliverychallans", 424 to "purchasedocuments", 430 to "vendorpayments", 470 to "vendorcredits",
            486 to "inventoryadjustments", 496 to "paymentlinks", 510 to "settings/taxauthorities",
            522 to "ewaybills", 547 to "compositeitems", 548 to "bundles", 575 to "itemgroups",
            582 to "transferorders", 587 to "packages", 594 to "picklists", 599 to "salesreturns",
            603 to "purchasereceives", 616 to "settings/taxexemptions", 627 to "subscriptions",
            630 to "products", 645 to "inventorycounts", 654 to "shipmentorders", 667 to "{module}",
        )

        /**
         * Requests other than the module lists, as their callers use them: the record's id goes
         * after the path, the caller's action (or the suffix here) after the id.
         */
        private val routes: Map<Int, Route> = mapOf(
            // App start, after an organization is chosen.
            388 to get("users/me"),
            465 to get("organizations/meta"),
            295 to get("settings/preferences"),
            626 to get("settings/subscriptions/configuration"),
            404 to post("organizations", "join"),
            405 to post("organizations", "import"),
            19 to post("users/me/primaryemail"),
            // The app's own plan for this organization.
            195 to post("settings/subscription/trialextension"),
            198 to get("settings/subscription/plans"),
            199 to post("settings/subscription/inapp/playstore"),
            282 to get("settings/store/subscriptions"),
            495 to post("settings/subscription/freeplan"),
            // Subscriptions.
            7 to get("subscriptions", "charge/editpage"),
            91 to get("subscriptions/editpage"),
            92 to get("subscriptions/editpage"),
            // The chosen plan on the edit page (customer_id and plan_code in the query), and the
            // charges a subscription of the filled form would make (the preview before saving).
            100 to get("subscriptions/editpage"),
            99 to post("subscriptions/estimate"),
            93 to get("plans"),
            104 to post("subscriptions"),
            102 to delete("subscriptions", "scheduledchanges"),
            105 to post("subscriptions", "notes"),
            108 to delete("subscriptions", "notes"),
            // The subscription as its scheduled changes make it (the overview's "view" of them, shown in its dialog).
            109 to get("subscriptions", "scheduledchanges"),
            115 to post("subscriptions", "pause"),
            116 to post("subscriptions", "resume"),
            112 to post("subscriptions", "card"),
            113 to get("subscriptions", "card/editpage"),
            118 to post("subscriptions", "hostedpage"),
            144 to post("subscriptions", "charge"),
            148 to post("subscriptions", "payments"),
            160 to post("subscriptions", "meteredbilling"),
            161 to get("subscriptions", "coupons"),
            162 to delete("subscriptions", "coupon"),
            163 to post("subscriptions", "coupon"),
            164 to post("subscriptions", "reactivate"),
            // "Invoice now" of the unbilled charges tab: the subscription's unbilled charges made an invoice (the answer).
            169 to post("subscriptions", "unbilledcharges/invoice"),
            168 to get("unbilledcharges"),
            171 to post("unbilledcharges"),
            268 to get("settings/churnmessages"),
            509 to post("custombuttons", "execute"),
            // A customer's transactions of a module (customer_id in the query).
            621 to get("{module}"),
            632 to get("subscriptions", "postpone/editpage"),
            633 to post("subscriptions", "postpone"),
            628 to get("subscriptions", "activities"),
            634 to get("subscriptions"),
            635 to post("subscriptions", "cancel"),
            641 to post("subscriptions", "billingcycles"),
            // The organization's salespersons, to choose a subscription's from.
            546 to get("salespersons"),
            // A new salesperson, made from a form's salesperson picker.
            329 to post("salespersons"),
            642 to put("subscriptions", "salesperson"),
            643 to put("subscriptions", "referencenumber"),
            // Items: the form's edit page (the item in it when "item_id" is given) and its save.
            101 to get("items/editpage"),
            17 to post("items"),
            // Projects: the form's edit page (the project in it when "project_id" is given) and its save (to the project's id when it is edited).
            393 to get("projects/editpage"),
            60 to post("projects"),
            // Products, plans, addons and coupons.
            172 to get("{module}", "editpage"),
            // The total count of a customer's or item's transactions of a module (response_option=2).
            620 to get("{module}"),
            173 to post("{module}"),
            175 to get("coupons/editpage"),
            176 to post("coupons"),
            203 to post("products"),
            // A file for a file custom field (the plan/addon and subscription forms): uploaded to the field, its document answered.
            535 to post("customfields", "adddocument"),
            211 to post("coupons"),
            212 to post("plans"),
            213 to post("addons"),
            218 to delete("{module}"),
            425 to get("settings/revenuerecognitionrules"),
            631 to get("coupons"),
            640 to post("products"),
            // Customers and contact persons.
            77 to post("contacts"),
            // A contact person: a new one, or, with its id, saved over the old.
            103 to post("contacts/contactpersons"),
            129 to delete("contacts/contactpersons"),
            137 to put("contacts", "emails"),
            // A contact person made the contact's primary one.
            128 to post("contacts/contactpersons", "primary"),
            369 to post("{module}"),
            442 to post("{module}"),
            427 to put("{module}"),
            445 to put("contacts"),
            // The customer chosen for a subscription saved with what its first step adds (an e-mail, a VAT treatment).
            661 to put("contacts"),
            460 to delete("contacts"),
            // An address checked, and the check's outcome kept on the contact's address (address_verification_status in
            // the query; the caller passes the address's id in the module's place), as address.AddressApi names them.
            689 to post("settings/validateaddress"),
            692 to post("contacts", "address/{module}/verify"),
            441 to get("contacts"),
            // The business registered under a GSTIN (gstin in the query), from the customer form's GSTIN.
            415 to get("gstins"),
            // An invoice's share link: the customer's contact persons it can go to, making the link
            // (valid until expiry_time) and turning it off.
            658 to get("contacts", "contact_persons"),
            659 to post("invoices", "share"),
            // A sales or purchase document saved from its create screen: the module's path, with the id (PUT, in send) when it is edited.
            560 to post("{module}"),
            // A payment recorded (customer or vendor payment, or advance) on its form: the payments' path it names.
            145 to post("{module}"), 146 to post("{module}"), // with the id (PUT, in send) when it is edited
            660 to delete("invoices", "share"),
            // Records of the organization's CRM: a search in one CRM module (search_text and
            // search_column in the query), and the import of a CRM contact (166) or account (167)
            // by its CRM id as a customer; the customer is then read with 441.
            165 to get("crm/{module}/search"),
            166 to post("crm/contacts", "import"),
            167 to post("crm/accounts", "import"),
            // Invoices and other transactions of a module.
            130 to get("settings/organizations"),
            413 to get("{module}", "editpage"),
            414 to get("{module}/editpage"),
            // The organization's units: read (with their conversions when asked for), or saved as a whole list.
            416 to put("settings/units"),
            435 to post("{module}", "submit"),
            407 to post("{module}"),
            410 to post("{module}", "submit"),
            // The contact persons a record can be texted to: its callers name the action ("sms").
            447 to get("{module}"),
            539 to post("{module}", "status"),
            // An invoice cancelled on a date with a reason (cancellation_date and reason in the query).
            662 to post("invoices", "cancel"),
            544 to post("{module}", "customstatus"),
            // A record's e-mail: the mail the server drafts for it (the caller's action names the
            // draft: "email", "paymentreminder" ...), and the mail sent.
            541 to get("{module}"),
            542 to post("{module}"),
            566 to get("{module}"),
            663 to post("{module}", "whatsapp"),
            // The chosen template sent to the chosen contact persons through WhatsApp.
            664 to post("{module}", "whatsapp/send"),
            // A write-off of a record's balance (an invoice, or a customer's opening balance), and its cancelling
            // (the path the opening balance's cancel takes, ContactOpeningBalanceApi).
            82 to post("{module}", "writeoff"),
            83 to post("{module}", "writeoff/cancel"),
            // Credits applied to invoices and bills: the module holding the credit, the module it goes to as action.
            298 to post("{module}"),
            367 to post("retainerinvoices"),
            // What a credit can be applied to: the path comes as the id ("applytoinvoices/editpage/fromcreditnotes");
            // a retainer's, under the retainer's invoices that 367 saves.
            300 to get(""),
            366 to get("retainerinvoices", "invoices/editpage"),
            // A customer's credits not used yet (its id; the action is "receivables/unusedcredits").
            409 to get("contacts"),
            473 to post("{module}"),
            533 to post("invoices"),
            // Payments.
            107 to get("{module}/editpage"),
            325 to delete("{module}", "documents"),
            // A record's file fetched by its document id, to save (324) or to view (482).
            324 to get("{module}", "documents"),
            482 to get("{module}", "documents"),
            // An item's document fetched to save (485) or to view (490), the same way.
            485 to get("{module}", "documents"),
            490 to get("{module}", "documents"),
            326 to put("{module}"),
            327 to post("{module}"),
            468 to post("{module}"),
            // The refunds of a payment or credit note ({module}): the refund form of the record named in the query
            // (GET), a refund saved on the record's id (POST) or on the refund's (PUT).
            474 to get("{module}", "refunds"),
            // A payment link created from its form (the answer holds the new link).
            503 to post("paymentlinks"),
            // A payment link's menu action on its id (the action names it: "cancel").
            499 to post("paymentlinks"),
            // A payment link sent by SMS or email ("send" on its id; the query says which, and to whom).
            500 to post("paymentlinks"),
            // A received payment refunded from its details (the refund sheet).
            297 to post("customerpayments", "refunds"),
            493 to post("{module}", "ewaybill"),
            // Settings.
            37 to get("settings/paymentgateways/stripe"),
            // The pages that connect a gateway's account (the list's Set up of Stripe, Razorpay, Square, GoCardless).
            32 to get("settings/paymentgateways/connectdetails"),
            // The organisation's payment gateways; under it, a gateway's own settings ("stripe/advanced").
            243 to get("settings/paymentgateways"),
            // The Stripe terminal locations: the list, a new location, and this device registered at one.
            683 to get("settings/paymentgateways/stripe/locations"),
            684 to post("settings/paymentgateways/stripe/locations"),
            687 to post("settings/paymentgateways/stripe/devices"),
            // A contact's statement PDF (the module is "customers" or "vendors"), and the date ranges
            // ("ThisMonth.START" ...) that the statement's period is chosen from.
            381 to get("{module}", "statements"),
            177 to get("meta/datetemplates"),
            139 to get("settings/templates"),
            // A template's bank details: its edit page (template_id in the query) and the details saved on the template's id.
            652 to get("settings/templates/editpage"),
            651 to post("settings/templates"),
            140 to delete("settings/templates"),
            142 to post("settings/templates", "markasdefault"),
            322 to post("users"),
            466 to get("settings/templates"),
            467 to put("invoices", "templates"),
            609 to put("organizations"),
            23 to post("settings/taxes"),
            // The tax group form (with the taxes to group; a group's own with tax_group_id), and its save.
            47 to get("settings/taxgroups/editpage"),
            48 to post("settings/taxgroups"),
            131 to get("settings/taxsettings"),
            // The tax settings screen: the settings loaded (379 registered US, 681 global with
            // VAT MOSS), saved for a tax return type (391, its entity id and action "undo" to
            // undo a registration), saved without a return (682), and the tax preferences (345).
            379 to get("settings/taxsettings"),
            681 to get("settings/taxsettings"),
            391 to put("settings/taxreturns"),
            682 to put("settings/taxsettings"),
            345 to put("settings/preferences"),
            // The contact preferences with the contact custom fields: read and saved.
            710 to get("settings/preferences/contacts"),
            711 to put("settings/preferences/contacts"),
            // The sender e-mails: the list, one removed, made the primary sender, its verification
            // mail sent again; a sender domain added.
            712 to get("settings/senderemails"),
            713 to delete("settings/senderemails"),
            714 to post("settings/senderemails", "markasprimary"),
            715 to post("settings/senderemails", "resendverification"),
            716 to post("settings/emails/domains"),
            // The expense accounts a tax setting may book to.
            400 to get("chartofaccounts"),
            386 to get("meta/states"),
            387 to get("meta/countries"),
            // A customer's cards: what adding one needs, and storing (or charging) one.
            28 to get("{module}", "card/editpage"),
            // A stored card charged for a transaction (its id; the action is "forcepay").
            340 to post("invoices"),
            29 to post("{module}"),
            613 to get("organizations"),
            // The business profile of a new organization: the organization (70), the industries it picks from
            // (530), the organization saved with its industry (527) and the billing model's preferences (265).
            70 to get("organizations"),
            530 to get("meta/industries"),
            527 to put("organizations"),
            265 to put("settings/preferences"),
            // The lists the organization profile's form picks from (languages, time zones, field
            // separators, industries, business types).
            531 to get("organizations/editpage"),
            33 to get("{module}"),
            // Files: a record's PDF in its module, report PDFs.
            185 to get("reports"),
            188 to get("reports/paymentsreceived"),
            323 to get("{module}"),
            // The same file fetched to preview in a viewer (the AR aging report's PDF button, a payment's preview).
            540 to get("{module}"),
            // Any module's record removed by its id; the caller names the module.
            420 to delete("{module}"),
            // Tax authorities: created (POST) or saved by id (PUT).
            511 to post("settings/taxauthorities"),
            // A tax exemption created (or, with its id, edited) from its form.
            617 to post("settings/taxexemptions"),
            // An announcement marked read (announcement_id in the query).
            312 to post("announcements/markasread"),
            // Feedback to support: the rating screen's, a plan error's (feedback_type, subject, message).
            464 to post("feedback"),
            // The organisation's logo uploaded from its profile (invoice_logo), where it is read (APIUtil.getInvoiceLogoUrl).
            138 to post("settings/logo/invoice"),
            // The users list's first page also asks the organization's meta for its super admin (keys=super_admin_meta).
            370 to get("organizations/meta"),
            // A user invited (POST users), saved (PUT users/{id}) or given an action (POST users/{id}/<action>).
            322 to post("users"),
            // Reports: the report's name is the action.
            158 to get("reports/aragingsummary"),
            178 to get("reports"),
            180 to get("reports/aragingsummary"),
            // The expense preferences screen: the preferences (expense_preferences), the expense custom fields' edit
            // page, and the preferences' save (ZInvoiceService's paths for the same models).
            422 to get("settings/preferences/expense"),
            275 to get("settings/preferences/customfields/editpage"),
            363 to put("settings/preferences/expense"),
            // A mileage rate deleted by its id (AddMileageRate; the rates' path of ZInvoiceService.saveMileageRate).
            263 to delete("settings/preferences/expense/mileagerates"),
            181 to get("reports/paymentsreceived"),
            247 to get("reports"),
            294 to get("reports"),
            // Subscription record reports (details, under risk, non-renewing) and their PDF exports.
            229 to get("reports/subscriptiondetails"),
            334 to get("reports/subscriptiondetails"),
            41 to get("reports/subscriptionsunderrisk"),
            434 to get("reports/subscriptionsunderrisk"),
            283 to get("reports/nonrenewingsubscriptions"),
            244 to get("reports/nonrenewingsubscriptions"),
            338 to get("reports"),
            // A sales report's PDF to view (412) or print (80): the report's path ("reports/salesbyplan") comes as the entity id.
            412 to get(""),
            80 to get(""),
            // The chart of accounts (formatneeded=true), kept as the accounts the sales reports' filters read (accounts_list).
            538 to get("chartofaccounts"),
            // The default taxes of items: the intra- and inter-state taxes to pick from with the chosen ones (389), saved (390).
            389 to get("settings/defaulttaxes"),
            390 to put("settings/defaulttaxes"),
            // A custom field's form page (155, sent with the organization's id) and the field created (278), saved (279), deleted (280)
            // or made active or inactive (401, active in the query).
            155 to get("settings/preferences/customfields/editpage"),
            278 to post("settings/preferences/customfields"),
            279 to put("settings/preferences/customfields"),
            280 to delete("settings/preferences/customfields"),
            401 to put("settings/preferences/customfields"),
            // The invoices' QR code (on or off, its source: the invoice URL or a UPI id), saved from the invoice preferences.
            157 to post("settings/preferences/invoices/qrcode"),
        )

        @JvmStatic
        fun routeFor(requestId: Int): Route? =
            routes[requestId] ?: listRoutes[requestId]?.let { get(it) }

        /** The URL of a request, built by the app's own URL builder. */
        @JvmStatic
        fun buildUrl(route: Route, entityId: String?, additionalParams: String?, action: String?, module: String?): String {
            val path = when {
                route.suffix.contains("{module}") -> route.path
                module.isNullOrEmpty() -> route.path.replace("{module}/", "").replace("{module}", "")
                route.path.contains("{module}") -> route.path.replace("{module}", module)
                else -> module
            }
            val suffix = listOf(route.suffix.replace("{module}", module ?: ""), action ?: "").filter { it.isNotEmpty() }.joinToString("/")
            if (route.path.isEmpty()) return APIUtil.buildUrl(entityId ?: "", null, additionalParams ?: "", suffix, "api/v3/", null, null)
            return APIUtil.buildUrl(path, entityId, additionalParams ?: "", suffix, "api/v3/", null, null)
        }
    }
}
