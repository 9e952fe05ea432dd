/*
 * Models the permission part of the organization meta response as nested Serializable objects that
 * a JSON parser fills. Each module or report maps to an EntityPermissions object. E-invoice,
 * document, setting and dashboard rights are plain boolean flags in their own small classes.
 * Snake_case fields are matched by their own names as JSON keys, and camelCase ones take their key
 * from @SerializedName, so renaming an unannotated field changes what is read. Object fields
 * default to null and flags to false, so any key the response omits reads as absent or denied.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's permissions of the organization meta: one [EntityPermissions] per module, the custom
 * module records, e-invoice, reports, documents, settings and dashboard. A module the server
 * leaves out is null.
 */
class MetaPermission : Serializable {
    /**
     * Stays false when the key is missing. No code here relates it to the module fields, which are
     * parsed independently of it.
     */
    var has_only_timesheet_access: Boolean = false

    /**
     * Each module field is read from a key spelled exactly as the field name. Null means the key
     * was absent or null, which differs from a present object whose actions are all off.
     */
    var salesorder: EntityPermissions? = null
    var customer: EntityPermissions? = null
    var subscriptions: EntityPermissions? = null
    var products: EntityPermissions? = null
    var plan: EntityPermissions? = null
    var addon: EntityPermissions? = null
    var coupon: EntityPermissions? = null
    var item: EntityPermissions? = null
    var project: EntityPermissions? = null
    var compositeitem: EntityPermissions? = null
    var bundle: EntityPermissions? = null
    var packages: EntityPermissions? = null
    var invoice: EntityPermissions? = null
    var inventory_adjustment: EntityPermissions? = null
    var transfer_order: EntityPermissions? = null
    var vendor: EntityPermissions? = null
    var shipment_order: EntityPermissions? = null
    var purchaseorder: EntityPermissions? = null
    var bill: EntityPermissions? = null
    var customer_payment: EntityPermissions? = null
    var vendor_payment: EntityPermissions? = null
    var purchase_receive: EntityPermissions? = null
    var salesreturn: EntityPermissions? = null
    var salesreturn_receive: EntityPermissions? = null
    var picklist: EntityPermissions? = null
    var expense: EntityPermissions? = null
    var estimate: EntityPermissions? = null
    var creditnote: EntityPermissions? = null
    var vendor_credit: EntityPermissions? = null
    var ewaybill: EntityPermissions? = null
    var bank: EntityPermissions? = null
    var journal: EntityPermissions? = null
    var deliverychallan: EntityPermissions? = null
    var sales_receipt: EntityPermissions? = null
    var inventorycount: EntityPermissions? = null
    var putaway: EntityPermissions? = null
    var moveorder: EntityPermissions? = null
    var account: EntityPermissions? = null
    var task_reminder: EntityPermissions? = null
    var purchase_request: EntityPermissions? = null

    /**
     * Null when the response has no einvoice object, as opposed to an object that is present with
     * both flags false.
     */
    var einvoice: EInvoicePermission? = null

    /** Custom module records, moved here from the module keys by CMRecordPermissionDeserializer. */
    @SerializedName("cm_record_permissions")
    var cmRecordPermissions: ArrayList<CMRecordPermission>? = null

    /**
     * Same null rule as the module fields: a missing report, documents, setting or dashboard block
     * leaves its field null.
     */
    var report: ReportPermissions? = null
    var documents: DocumentPermission? = null
    var setting: SettingPermission? = null
    var dashboard: DashboardPermission? = null
}

/**
 * Both flags default to false, so a partial einvoice object denies whatever it leaves out.
 */
class EInvoicePermission : Serializable {
    var einvoice_push: Boolean = false
    var einvoice_cancel: Boolean = false
}

/** The permission of one custom module, under the module's api name. */
class CMRecordPermission : Serializable {
    /**
     * Null when an entry has no cm_record key.
     */
    @SerializedName("cm_record")
    var cmRecord: String? = null

    /**
     * Null when the entry carries no permission object, even if cmRecord is set.
     */
    var permission: EntityPermissions? = null
}

class DocumentPermission : Serializable {
    var document_view: Boolean = false

    @SerializedName("document_delete")
    var documentDelete: Boolean = false

    @SerializedName("document_upload")
    var documentUpload: Boolean = false
}

/**
 * full_access is stored as its own flag. Nothing in this class sets the other flags from it, so
 * each holds only what the response sent.
 */
class SettingPermission : Serializable {
    var manage_users: Boolean = false
    var templates: Boolean = false
    var update_org_profile: Boolean = false
    var preferences: Boolean = false
    var full_access: Boolean = false
    var tax: Boolean = false
    var subscription: Boolean = false
    var tax_filing: Boolean = false
    var email_templates: Boolean = false
}

/**
 * As with settings, full_access and dashboardView do not imply the per-widget flags, and each of
 * those defaults to false on its own.
 */
class DashboardPermission : Serializable {
    var sales_activity_dashboard_report: Boolean = false
    var inventory_summary_dashboard_report: Boolean = false
    var product_details_dashboard_report: Boolean = false
    var full_access: Boolean = false

    @SerializedName("dashboard_view")
    var dashboardView: Boolean = false

    var cashflow: Boolean = false
    var invoice_aging: Boolean = false
    var profit_and_loss: Boolean = false
    var bill_aging: Boolean = false
    var top_expenses: Boolean = false
    var income_and_expense: Boolean = false
    var bank_accounts: Boolean = false
    var projects: Boolean = false

    @SerializedName("items_by_sales_dashboard_report")
    var itemsBySalesDashboardReport: Boolean = false

    @SerializedName("items_by_views_dashboard_report")
    var itemsByViewsDashboardReport: Boolean = false

    @SerializedName("sales_summary_dashboard_report")
    var salesSummaryDashboardReport: Boolean = false

    @SerializedName("shipping_overview_dashboard_report")
    var shippingOverviewDashboardReport: Boolean = false

    @SerializedName("online_store_visits_dashboard_report")
    var onlineStoreVisitsDashboardReport: Boolean = false
}

/** The permission of each report; a report the server leaves out is null. */
class ReportPermissions : Serializable {
    /**
     * The snake_case fields here and the annotated camelCase ones below are read the same way. The
     * naming only decides whether the key comes from the field name or from the annotation.
     */
    var sales_by_customer: EntityPermissions? = null
    var sales_by_item: EntityPermissions? = null
    var sales_by_salesperson: EntityPermissions? = null
    var expenses_by_category: EntityPermissions? = null
    var project_details: EntityPermissions? = null
    var timesheet_details: EntityPermissions? = null
    var zom_inventory: EntityPermissions? = null
    var storage_details: EntityPermissions? = null
    var mrr: EntityPermissions? = null
    var arpu: EntityPermissions? = null
    var ltv: EntityPermissions? = null
    var userchurn: EntityPermissions? = null
    var subscriptions_reports: EntityPermissions? = null

    @SerializedName("customer_balance_summary")
    var customerBalanceSummary: EntityPermissions? = null

    @SerializedName("customer_payments")
    var customerPayments: EntityPermissions? = null

    @SerializedName("ar_aging_summary")
    var arAgingSummary: EntityPermissions? = null

    @SerializedName("ar_aging_details")
    var arAgingDetails: EntityPermissions? = null

    @SerializedName("location_report")
    var locationReport: EntityPermissions? = null

    @SerializedName("net_revenue")
    var netRevenue: EntityPermissions? = null

    @SerializedName("active_customers")
    var activeCustomers: EntityPermissions? = null

    @SerializedName("subscription_summary")
    var subscriptionSummary: EntityPermissions? = null

    @SerializedName("sales_by_plan")
    var salesByPlan: EntityPermissions? = null

    @SerializedName("sales_by_addon")
    var salesByAddon: EntityPermissions? = null

    @SerializedName("vendor_payments")
    var vendorPayments: EntityPermissions? = null

    @SerializedName("balance_sheet")
    var balanceSheet: EntityPermissions? = null

    @SerializedName("profit_and_loss")
    var profitAndLoss: EntityPermissions? = null

    @SerializedName("cash_flow")
    var cashFlow: EntityPermissions? = null

    @SerializedName("vendor_balance_summary")
    var vendorBalanceSummary: EntityPermissions? = null

    @SerializedName("ap_aging_summary")
    var apAgingSummary: EntityPermissions? = null

    @SerializedName("ap_aging_details")
    var apAgingDetails: EntityPermissions? = null
}
