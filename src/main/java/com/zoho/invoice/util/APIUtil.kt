/*
 * Builds the pieces the app's networking uses against the billing API: full HTTPS URLs,
 * image-request headers, multipart bodies and comma-separated lists of extra fields to request.
 * Every URL builder assembles the host the same way: an optional data-center prefix plus '-', then
 * the prefix from getDomainPrefix, then the base domain or a fixed fallback host. After the host
 * it appends the path and query. buildApiUrl passes its work to buildUrl with the fixed 'api/v3/'
 * root. Nothing is cached except userAgent. The organization id, data-center settings, feature
 * flags and token headers are read from app-wide singletons on each call, so results follow the
 * current organization.
 */
package com.zoho.invoice.util

import android.content.Context
import android.text.TextUtils

import com.zoho.exceptions.ZFIAMTokenException
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.util.AccessTokenUtil

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.runBlocking

import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import util.FeatureAccess

// "com.zoho.zsm" is this build's application id; it is compared against each product's package name.
object APIUtil {
    /**
     * Builds headers for image requests: source tag, user agent, app version code, organization id
     * and auth tokens. runBlocking blocks the calling thread while the tokens are fetched.
     */
    @JvmStatic
    fun getNetworkImageLoaderHeaders(context: Context): Headers {
        val networkImageLoaderHeaders = hashMapOf<String, String>()
        networkImageLoaderHeaders["X-ZB-SOURCE"] = "zbandroid"
        networkImageLoaderHeaders["User-Agent"] = userAgent
        try {
            networkImageLoaderHeaders["X-ZB-CLIENT-VERSION"] =
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        } catch (e: Exception) {
            // Any failure reading package info falls back to version "1", so the version header is
            // always present.
            networkImageLoaderHeaders["X-ZB-CLIENT-VERSION"] = "1"
        }
        // Only the first configured org-id header name is used, and indexing throws if that list
        // is empty. An empty name skips the organization header entirely.
        val organizationIdHeaderName = AccessTokenUtil.coreNetworkInterface.getOrgIdHeaderNames()[0]
        if (organizationIdHeaderName.isNotEmpty()) {
            networkImageLoaderHeaders[organizationIdHeaderName] = BaseAppDelegate.getInstance().orgId
        }
        try {
            networkImageLoaderHeaders.putAll(runBlocking { AccessTokenUtil.getHeaderTokens(context) })
        } catch (e: ZFIAMTokenException) {
            // An IAM token failure is reported to analytics and the headers are returned without
            // tokens. Other exception types propagate to the caller.
            AnalyticsTracker.trackEvent(
                "iam_exception", "network_image_loader_header_construction",
                hashMapOf(
                    "error_message" to e.errorCode?.description.toString(),
                    "error_trace" to e.errorCode?.trace.toString(),
                )
            )
        }
        return networkImageLoaderHeaders.toHeaders()
    }

    /**
     * Read once from the app delegate when APIUtil is first initialized, before any of its methods
     * run.
     */
    val userAgent: String = ZIAppDelegate.getInstance().userAgent.toString()

    /**
     * The compared string is fixed, and "com.zoho.zsm" is listed in the first branch, so this
     * returns true.
     */
    fun shouldSendOrganizationId(): Boolean = when ("com.zoho.zsm") {
        "com.zoho.books", "com.zoho.invoice",
        "com.zoho.zsm", "com.zoho.vikra.seller", "com.zoho.procurement" -> true
        else -> false
    }

    fun buildUrl(
        url: String,
        param: String?,
        additionalParams: String,
        suffix: String,
        apiRoot: String,
        prefixName: String?,
        domainName: String?
    ): String {
        val baseUrl = StringBuilder("https://")
        if (CompanyUtil.hasDcPrefix()) {
            baseUrl.append(CompanyUtil.getDcPrefix())
            baseUrl.append("-")
        }
        baseUrl.append(getDomainPrefix(prefixName))
        var domain = domainName
        // An explicit domainName wins. Otherwise the DC base domain is used, and the fixed host
        // only when that is empty too.
        if (domain.isNullOrEmpty()) {
            domain = CompanyUtil.getDcBaseDomain()
            if (TextUtils.isEmpty(domain)) {
                domain = "apphost.example"
            }
        }
        baseUrl.append(domain).append("/").append(apiRoot).append(url)
        if (!param.isNullOrEmpty()) {
            baseUrl.append("/")
            baseUrl.append(param)
        }
        if (!suffix.isNullOrEmpty()) {
            baseUrl.append("/")
            baseUrl.append(suffix)
        }
        baseUrl.append("?")
        if (shouldSendOrganizationId() && !TextUtils.isEmpty(CompanyUtil.getOrganizationId())) {
            baseUrl.append("organization_id=")
            baseUrl.append(CompanyUtil.getOrganizationId())
        }
        baseUrl.append(additionalParams)
        return baseUrl.toString()
    }

    /**
     * Uses the same host assembly as buildUrl, pointing at the invoice logo endpoint. When no
     * organization id is sent, the URL ends in a bare '?'.
     */
    fun getInvoiceLogoUrl(): String {
        val baseUrl = StringBuilder("https://")
        if (CompanyUtil.hasDcPrefix()) {
            baseUrl.append(CompanyUtil.getDcPrefix())
            baseUrl.append("-")
        }
        baseUrl.append(getDomainPrefix(null))
        if (TextUtils.isEmpty(CompanyUtil.getDcBaseDomain())) {
            baseUrl.append("apphost.example")
        } else {
            baseUrl.append(CompanyUtil.getDcBaseDomain())
        }
        baseUrl.append("/api/v3/settings/logo/invoice?")
        if (shouldSendOrganizationId() && !TextUtils.isEmpty(CompanyUtil.getOrganizationId())) {
            baseUrl.append("organization_id=")
            baseUrl.append(CompanyUtil.getOrganizationId())
        }
        return baseUrl.toString()
    }

    /**
     * A non-empty prefix is returned as given. Otherwise the delegate's serviceUrl is used if it
     * is not blank, else "billing.". The result is concatenated directly before the domain, which
     * is why the default ends in a dot.
     */
    fun getDomainPrefix(prefix: String?): String {
        return if (prefix.isNullOrEmpty()) {
            val serviceUrl = BaseAppDelegate.getInstance()?.serviceUrl
            if (!serviceUrl.isNullOrBlank()) {
                serviceUrl
            } else "billing."
        } else prefix
    }

    // Flag bit 2 leaves the path parameter empty, bit 4 leaves the additional parameters empty.
    fun buildApiUrl(
        flag: Int,
        url: String,
        param: String?,
        extraParam: String?
    ): String {
        // Cleared parts become empty strings. buildUrl skips an empty param, and an empty
        // extra-params string appends nothing.
        var newParam: String? = ""
        if (flag and 2 == 0) {
            newParam = param
        }
        var newExtraParam = ""
        if (flag and 4 == 0) {
            // When bit 4 is clear, extraParam must be non-null, because the cast throws on null.
            // Example: flag 6 drops both, giving only api/v3/ + url + '?' plus the organization
            // id.
            newExtraParam = extraParam as String
        }
        return buildUrl(
            url, newParam, newExtraParam, "",
            "api/v3/", null, null
        )
    }

    /**
     * Maps numeric module codes to their API path segment. Several codes share one segment, and
     * any unlisted code falls back to "invoices".
     */
    @Deprecated(
        message = "Use getPrefixForModule method by passing ModuleConstants as arguments"
    )
    fun getPrefixForModule(module: Int): String {
        return when (module) {
            4, 693 -> "invoices"
            3 -> "estimates"
            5 -> "expenses"
            90 -> "bills"
            1, 316 -> "items"
            361 -> "retainerinvoices"
            277 -> "creditnotes"
            221 -> "purchaseorders"
            250 -> "salesorders"
            313, 314 -> "recurringinvoices"
            470 -> "vendorcredits"
            418 -> "deliverychallans"
            547 -> "compositeitems"
            355 -> "journals"
            346, 348, 351, 354, 424 -> "documents"
            315 -> "customers"
            627 -> "subscriptions"
            496 -> "paymentlinks"
            522 -> "ewaybills"
            else -> "invoices"
        }
    }

    /**
     * Builds a web-app reports link rather than an API URL. Here the DC prefix comes from the
     * delegate's isPrefix and dcPrefix instead of CompanyUtil, and a missing delegate skips the
     * prefix. Everything after '#' is a URL fragment: a blank reportName opens the reports root,
     * otherwise "/reportName" is added.
     */
    fun getReportUrl(
        orgId: String,
        reportName: String
    ): String {
        val baseUrl = StringBuilder("https://")
        BaseAppDelegate.getInstance()?.let {
            if (it.isPrefix) {
                baseUrl.append(BaseAppDelegate.getInstance()?.dcPrefix ?: "")
                baseUrl.append("-")
            }
        }
        baseUrl.append(getDomainPrefix(null))
        var dcBaseDomain = CompanyUtil.getDcBaseDomain()
        if (TextUtils.isEmpty(dcBaseDomain)) {
            dcBaseDomain = "apphost.example"
        }
        baseUrl.append(dcBaseDomain)
        baseUrl.append("/app/$orgId")
        baseUrl.append("?embeddingService=android#/reports")
        if (reportName.isNotBlank()) {
            baseUrl.append("/").append(reportName)
        }
        return baseUrl.toString()
    }

    /**
     * Adds each pair as a text form field in list order, and repeated keys become separate parts.
     * OkHttp's builder throws when built with no parts, so an empty list fails.
     */
    fun createMultipartBody(
        formData: ArrayList<Pair<String, String>>
    ): MultipartBody {
        val body = MultipartBody.Builder()
        body.setType(MultipartBody.FORM)
        for (item in formData) {
            body.addFormDataPart(item.first, item.second)
        }
        return body.build()
    }

    /**
     * The JSON goes in a "JSONString" form field. The extra field is added only when both its name
     * and value are non-null.
     */
    fun createJsonRequestBody(
        jsonString: String,
        appendParam: String?,
        paramValue: String?
    ): RequestBody {
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("JSONString", jsonString)
            if (appendParam != null && paramValue != null) {
                addFormDataPart(appendParam, paramValue)
            }
        }.build()
        // The multipart body is written into a buffer and re-wrapped as a byte-array body with the
        // same content type, so the boundary in the header matches the written bytes.
        return Buffer().apply { body.writeTo(this) }.readByteArray().toRequestBody(body.contentType())
    }

    /**
     * Maps app module keys to API path segments, and several keys share one path; for example,
     * every payment kind goes to customerpayments or vendorpayments. Null or unknown keys give an
     * empty string.
     */
    fun getApiPathForModule(module: String?): String {
        val modulePath = when (module) {
            "items" -> "items"
            "all_files" -> "documents"
            "inbox" -> "documents"
            "product" -> "products"
            "time_entries" -> "projects/timeentries"
            "projects" -> "projects"
            "customers" -> "contacts"
            "vendors" -> "contacts"
            "invoice_payment" -> "customerpayments"
            "bill_payment" -> "vendorpayments"
            "retainer_payment" -> "customerpayments"
            "payments_made" -> "vendorpayments"
            "payments_received" -> "customerpayments"
            "customer_advance" -> "customerpayments"
            "vendor_advance" -> "vendorpayments"
            "invoices" -> "invoices"
            "estimates" -> "estimates"
            "purchase_receives" -> "purchasereceives"
            "credit_notes" -> "creditnotes"
            "subscription" -> "subscriptions"
            "adv_renewal_hp" -> "subscriptions"
            "recurring_invoices" -> "recurringinvoices"
            "bills" -> "bills"
            "expenses" -> "expenses"
            "retainer_invoices" -> "retainerinvoices"
            "manual_journals" -> "journals"
            "payment_reminder" -> "invoices"
            "composite_items" -> "compositeitems"
            "salesorder" -> "salesorders"
            "delivery_challan" -> "deliverychallans"
            "picklist" -> "picklists"
            "shipment" -> "shipmentorders"
            "packages" -> "packages"
            "purchase_order" -> "purchaseorders"
            "reports" -> "reports"
            "sales_receipt" -> "salesreceipts"
            "assembly" -> "bundles"
            "item_groups" -> "itemgroups"
            "users" -> "users"
            "inventory_adjustments" -> "inventoryadjustments"
            "vendor_credits" -> "vendorcredits"
            "eway_bills" -> "ewaybills"
            "transfer_orders" -> "transferorders"
            "inventory_counting" -> "inventorycounts"
            "sales_return" -> "salesreturns"
            "putaways" -> "putaways"
            "uploaded_bills" -> "purchasedocuments"
            "payment_links" -> "paymentlinks"
            "request_pmt_method" -> "contacts"
            else -> ""
        }
        return modulePath
    }

    /**
     * Builds the comma-separated list of extra fields to request. It starts from a fixed base
     * list, then adds entries gated by app flavor, country version and enabled features.
     */
    fun getExtraFields(version: Version): String {
        val strB = StringBuilder(
            "sms_details,zsign_details,branch_settings,invoices_meta,customers_meta,tax_rules," +
                    "tax_meta,preference_meta,tds,asset_price_meta,feature_enabled_details," +
                    "whatsapp_details,creditnotes_meta,bcy_formatter,items_meta," +
                    "progress_invoice_meta,gateway_meta,indirect_tds,edition_dynamic_configurations,customfield_details," +
                    "contact_registration_meta,custommodule_details"
        )

        // The package string is fixed, so among these package comparisons only the "com.zoho.zsm"
        // one holds. The invoice, procurement and inventory branches are never taken, and the
        // remaining branches depend on AppFlavorUtil, the version or feature flags.
        if ("com.zoho.zsm" == "com.zoho.invoice") {
            strB.append(
                ",can_switch_to_forever_freeplan,can_show_free_plan_migration,currency_meta," +
                        "client_portal_details,organization_meta,promotion_meta,invoice_books_mobile_access_meta"
            )
        }

        if ("com.zoho.zsm" == "com.zoho.zsm"
            || AppFlavorUtil.isZohoBooks()
        ) {
            strB.append(",custombutton_details,revenue_recognition_meta")
        }

        if (AppFlavorUtil.isZohoBooks()) {
            strB.append(",yodlee_ob_meta,currency_meta")
        }

        if (AppFlavorUtil.isZohoBooks()
            || "com.zoho.zsm" == "com.zoho.procurement"
        ) {
            strB.append(",custombutton_details,vendor_portal_details")
        }
        if (version == Version.germany) {
            strB.append(",construction_tax_meta")
        }

        if (version == Version.france) {
            strB.append(",org_compliance_meta")
        }

        if (version == Version.india) {
            strB.append(",is_msme_pmt_rule_supported")
        }
        if ("com.zoho.zsm" == "com.zoho.inventory") {
            strB.append(",mobile_meta,custommodule_details,custombutton_details")
        }
        if (FeatureAccess.hasFeature("manual_journals")) {
            strB.append(",accountant_meta")
        }
        if (FeatureAccess.getEnabledFeatures().contains("early_payment_discount")) {
            strB.append(",early_payment_discount_meta")
        }
        if (AppFlavorUtil.isZohoBooks() || "com.zoho.zsm" == "com.zoho.inventory") {
            strB.append(",partial_exemption_meta,can_allow_new_batch_in_transfer_order")
        }
        if (FeatureAccess.getEnabledFeatures().contains("edi_formats")) {
            strB.append(",edi_formats")
        }
        // Appended last, each with a leading comma, so the string never ends in a separator.
        listOf("banking_meta", "sms_credits", "discount_meta").forEach {
            strB.append(",").append(it)
        }
        return strB.toString()
    }

    /**
     * Every entry starts with a comma, so the result is either empty or begins with ',' and can be
     * appended directly after another field list.
     */
    fun getInventoryFields(mContext: Context): String {
        val strB = StringBuilder()
        if (FeatureAccess.hasAdvancedInventory()) {
            strB.append(",advanced_tracking_meta,so_cycle_meta,stock_preference_meta,shipping_preferences,warehouse_restriction")
        }
        if (FeatureAccess.canUseModule(mContext, "transfer_orders")) {
            strB.append(",transferorder_meta")
        }
        if (FeatureAccess.getEnabledFeatures().contains("edi_formats")) {
            strB.append(",edi_formats")
        }
        if (FeatureAccess.hasFeature("advanced_reporting_tag")) {
            strB.append(",reporting_tags_meta")
        }
        if (FeatureAccess.hasFeature("sales_return")) {
            strB.append(",salesreturn_meta")
        }
        if (FeatureAccess.organizationFeatures.contains("einvoice")) {
            strB.append(",einvoice")
        }
        // The e-way bill field needs both the stored e-way bill setting and the India version in
        // shared preferences.
        val sharedPreferences = PreferenceUtil.getSharedPreferences(mContext)
        if (PreferenceUtil.isEwayBillEnabled(sharedPreferences)) {
            if (PreferenceUtil.getVersion(sharedPreferences) == Version.india) {
                strB.append(",ewaybill_meta")
            }
        }

        return strB.toString()
    }

    /**
     * The compared string is fixed at "com.zoho.zsm" and none of the branches match it, so this
     * returns an empty string.
     */
    fun getOrganizationIdHeaderName(): String {
        return when ("com.zoho.zsm") {
            "com.zoho.commerce" -> {
                "X-com-zoho-store-organizationid"
            }

            "com.zoho.inventory" -> {
                "X-com-zoho-inventory-organizationid"
            }

            "com.zoho.procurement" -> {
                "X-com-zoho-expense-organizationid"
            }

            else -> {
                ""
            }
        }
    }
}
