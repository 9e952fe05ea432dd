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
 * module replaces the path (or fills its {module} place). The answer reaches the network callback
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
    fun sendListGETRequest(requestId: Int, queryString: String?, filter: String?, module: String? = "") {
        val params = (queryString ?: "") + (filter ?: "") + "&page=$PAGE_NUMBER&per_page=$PER_PAGE"
        send(Request.Method.GET, requestId, "", params, FOREGROUND_REQUEST, Request.Priority.HIGH, "", null, module, 0)
    }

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
        if (route == null) {
            networkCallback?.notifyErrorResponse(requestId, ResponseHolder().apply {
                errorCode = INVALID_RESPONSE
                message = "No endpoint for request $requestId"
                this.dataHash = data
            }, tag)
            return
        }
        enqueue(
            method ?: route.method, buildUrl(route, entityId, additionalParams, action, module),
            requestId, tag, priority ?: Request.Priority.HIGH, data, requestCode
        )
    }

    /** A request id's default method and its path under api/v3/. */
    class Route(val method: Int, val path: String, val suffix: String = "")

    companion object {
        const val FOREGROUND_REQUEST = "FOREGROUND_REQUEST"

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

        /** Requests other than the module lists. */
        private val routes: Map<Int, Route> = mapOf(
            // App start, after an organization is chosen.
            388 to get("users/me"),
            465 to get("organizations/meta"),
            295 to get("settings/preferences"),
            626 to get("settings/subscriptions/configuration"),
            // Subscriptions.
            91 to get("subscriptions/editpage"),
            92 to get("subscriptions/editpage"),
            93 to get("plans"),
            104 to post("subscriptions"),
            162 to delete("subscriptions"),
            169 to get("subscriptions"),
            634 to get("subscriptions"),
            635 to post("subscriptions", "cancel"),
            // Products, plans, addons and coupons.
            172 to get("{module}", "editpage"),
            173 to post("{module}"),
            175 to get("coupons/editpage"),
            176 to post("coupons"),
            203 to post("products"),
            631 to get("coupons"),
            // Any module's record removed by its id; the caller names the module.
            420 to delete("{module}"),
            // Reports: the report's name is the action.
            158 to get("reports/aragingsummary"),
            178 to get("reports"),
            180 to get("reports/aragingsummary"),
            181 to get("reports/paymentsreceived"),
            338 to get("reports"),
        )

        @JvmStatic
        fun routeFor(requestId: Int): Route? =
            routes[requestId] ?: listRoutes[requestId]?.let { get(it) }

        /** The URL of a request, built by the app's own URL builder. */
        @JvmStatic
        fun buildUrl(route: Route, entityId: String?, additionalParams: String?, action: String?, module: String?): String {
            val path = when {
                module.isNullOrEmpty() -> route.path.replace("{module}/", "").replace("{module}", "")
                route.path.contains("{module}") -> route.path.replace("{module}", module)
                else -> module
            }
            val suffix = listOf(route.suffix, action ?: "").filter { it.isNotEmpty() }.joinToString("/")
            return APIUtil.buildUrl(path, entityId, additionalParams ?: "", suffix, "api/v3/", null, null)
        }
    }
}
