/*
 * Maps list-screen entity keys, which are plain strings such as "invoices" or "time_entries", to
 * what a list screen needs for each module. That covers whether the module is enabled or
 * creatable, its sort field and order, its default and typed filters, status colors, empty-state
 * icons, titles, row ids, API names and item decorations. Most functions are lookups over `when`
 * branches with a fallback for unknown keys, and a few read preferences and access rights through
 * ActivityPrefsUtil and FeatureAccess. isEntityEnabled is the shared gate that getCreateMenuItems
 * calls for each optional menu entry, and getFilterOrDefault passes getDefaultFilter to
 * getFilterForType as its fallback. The tracking functions turn entity and filter keys into
 * analytics names, and loadThumbnails fills image views only for the rows currently bound on
 * screen.
 */
package entity

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tax.TaxRegistrationUtils
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.PicassoUtil
import com.zoho.finance.util.Version
import com.zoho.finance.views.RoundedCornerTransformation
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.common.list.DividerItemDecoration
import com.zoho.invoice.modules.common.list.ReceiptListItemDecoration
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.buildDocumentUrl
import com.zoho.invoice.util.loadImageInto
import com.zoho.zsm.R
import dialog.BundleKeys
import records.RecordDetails
import permissions.PermissionChecker
import products.ProductSummary
import subscriptions.CustomerSubscription
import util.FeatureAccess
import util.ModuleUtil

    object EntityUtils {

        /**
         * Logs a search event. The entity goes into the parameter map unchanged as parent_module,
         * and a fixed table turns it into the screen action. Any key not in the table, including
         * "sales_receipt" and "product", is reported as "other_module". Example:
         * trackSearch("credit_notes", e) sends event e with action "credit_note_search" and
         * parent_module "credit_notes".
         */
        @JvmStatic
        fun trackSearch(entity: String, eventName: String) {
            val map = HashMap<String, String>()
            map["parent_module"] = entity
            val screenAction = when (entity) {
                "subscription" -> "subscription_search"
                "estimates" -> "estimate_search"
                "recurring_invoices" -> "recurring_invoice_search"
                "expenses" -> "expense_search"
                "delivery_challan" -> "delivery_challan_search"
                "projects" -> "project_search"
                "custom_modules_records" -> "custom_record_search"
                "credit_notes" -> "credit_note_search"
                "payments_received" -> "payment_received_search"
                "all_files" -> "all_files_search"
                "inbox" -> "inbox_search"
                "items" -> "items_search"
                "retainer_invoices" -> "retainer_invoice_search"
                "vendors" -> "vendor_search"
                "manual_journals" -> "manual_journal_search"
                "invoices" -> "invoice_search"
                "time_entries" -> "time_entries_search"
                "customers" -> "customer_search"
                "payment_links" -> "payment_link_search"
                "vendor_credits" -> "vendor_credit_search"
                else -> "other_module"
            }
            // The caller's eventName is the event name; only the screen action and the map depend
            // on the entity.
            AnalyticsTracker.trackEvent(eventName, screenAction, map)
        }

        /**
         * Builds the text moduleName + detailName and colors only the detail part. Only the exact
         * string "active" picks the action color; any other status, including a different casing
         * such as "Active", picks the inactive color. Example: moduleName "Plan: " (6 chars) and
         * detailName "Gold" color characters 6 to 10. An empty detailName gives a zero-length
         * span, so nothing is colored.
         */
        @JvmStatic
        fun createStatusText(context: Context, moduleName: String, detailName: String, status: String): SpannableStringBuilder {
            val colorRes = if (status == "active") R.color.action_text_color else R.color.zf_inactive_item_color
            val spannable = SpannableStringBuilder(moduleName + detailName)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the detail part
            // from taking on the color.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                moduleName.length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        /**
         * Packs the arguments for a document details screen. A caller that already holds the
         * Documents object passes it, and its fields are copied into the bundle. With null, the
         * bundle carries only ids, the title, permissions and the entity code, and
         * should_fetch_details tells the screen to load the rest itself.
         */
        @JvmStatic
        fun createDocumentBundle(
            documentId: String,
            entity: String,
            document: Documents?,
            context: Context,
            estimateTitle: String
        ): Bundle {
            val bundle = Bundle()
            // These are the modules a document can be turned into. Their order here is kept in the
            // filtered list built below.
            val creatableModules = listOf(
                "bills",
                "purchase_order",
                "estimates",
                "salesorder",
                "invoices",
                "expenses"
            )
            // Uploaded bills can only become bills, and receipt-inbox documents can only become
            // expenses. Every other entity starts from the full creatable list.
            val supportedModules = when (entity) {
                "uploaded_bills" -> listOf("bills")
                "receipt_inbox" -> listOf("expenses")
                else -> creatableModules
            }
            // Keeps only the modules FeatureAccess lets the user open. The list can end up empty,
            // and it is still put in the bundle under allowed_creation_modules.
            val allowedModules = ArrayList<String>()
            for (mod in supportedModules) {
                if (FeatureAccess.canAccessModule(context, mod)) {
                    allowedModules.add(mod)
                }
            }
            bundle.putString(BundleKeys.DOCUMENT_ID, documentId)
            bundle.putString("estimate_title", estimateTitle)
            bundle.putStringArrayList("allowed_creation_modules", allowedModules)
            // The delete permission is read from the activity preferences when the bundle is
            // built, not later when the details screen acts on it.
            bundle.putBoolean(
                "can_delete_documents",
                ActivityPrefsUtil.canDeleteDocuments(ActivityPrefsUtil.getPreferences(context))
            )
            bundle.putBoolean("should_fetch_details", document == null)
            
            // Numeric entity codes for the document details screen; inbox is the fallback
            val entityType = when (entity) {
                "folder_files" -> 351
                "all_files" -> 348
                "uploaded_bills" -> 424
                else -> 346
            }
            // "receipt_inbox", like any other key not listed above, gets the fallback code.
            bundle.putInt("entity", entityType)
            // Normalizes the preferred entity: a missing value, one that StringUtils.hasValue
            // rejects, or the literal "none" all become an empty string. As a result,
            // preferred_entity is never stored as null or "none".
            var preferredEntity = document?.preferredEntity
            if (!StringUtils.hasValue(preferredEntity) || preferredEntity == "none") {
                preferredEntity = null
            }
            preferredEntity = preferredEntity ?: ""
            // These file and scan keys are written only when the document is present; otherwise
            // the details screen finds them absent.
            if (document != null) {
                bundle.putString("file_name", document.file_name)
                bundle.putString("file_type", document.file_type)
                bundle.putString("file_size_formatted", document.file_size_formatted)
                bundle.putString("uploaded_by", document.uploadedBy)
                bundle.putString("vendor", document.vendorName)
                bundle.putString("receipt_date", document.scannedReceiptDateFormatted)
                bundle.putString("reference_number", document.entityNumber)
                bundle.putString("preferred_entity", preferredEntity)
                // The amount is added only when StringUtils.isValidAmount accepts the scanned
                // amount converted to BigDecimal, and a null scannedAmount passes null to that
                // check. The bundle stores the formatted string, not the number.
                if (StringUtils.isValidAmount(document.scannedAmount?.let { StringUtils.toBigDecimal(it) }, true)) {
                    bundle.putString("amount", document.scannedAmountFormatted)
                }
            }
            return bundle
        }

        /**
         * Returns true only for the exact keys listed; null and unknown keys give false. Compared
         * with isTransactionEntity, this set leaves out "product" and "folder_files", and unlike
         * isTrackedEntity it has no "putaways".
         */
        @JvmStatic
        fun isCreatableEntity(entity: String?): Boolean {
            return entity == "subscription" ||
                    entity == "estimates" ||
                    entity == "recurring_invoices" ||
                    entity in setOf(
                        "expenses",
                        "delivery_challan",
                        "sales_receipt",
                        "projects",
                        "custom_modules_records",
                        "credit_notes",
                        "payments_received",
                        "all_files",
                        "inbox",
                        "items",
                        "retainer_invoices",
                        "vendors",
                        "manual_journals",
                        "invoices",
                        "time_entries",
                        "customers",
                        "payment_links",
                        "vendor_credits"
                    )
        }

        /**
         * Only "items" can return true, and only when the barcode scan preference is on and the
         * chosen scan type is not "external_barcode_scan". The first two branches return false for
         * their keys explicitly, and every other key reaches the final false. getPreferences is
         * called again for each preference it reads.
         */
        @JvmStatic
        fun isBarcodeScanEnabled(context: BaseActivity, entity: String): Boolean {
            return when {
                entity == "subscription" || entity == "product" -> false
                entity == "estimates" || entity == "recurring_invoices" -> false
                entity == "items" &&
                    ActivityPrefsUtil.isBarcodeScanEnabled(ActivityPrefsUtil.getPreferences(context)) &&
                    ActivityPrefsUtil.getBarcodeScanType(ActivityPrefsUtil.getPreferences(context)) != "external_barcode_scan" -> true
                else -> false
            }
        }

        /**
         * Uses the same key set as isCreatableEntity plus "product" and "folder_files"; null
         * returns false.
         */
        @JvmStatic
        fun isTransactionEntity(entity: String?): Boolean {
            return entity == "subscription" ||
                    entity == "product" ||
                    entity == "estimates" ||
                    entity == "recurring_invoices" ||
                    entity in setOf(
                "expenses",
                "delivery_challan",
                "sales_receipt",
                "projects",
                "custom_modules_records",
                "folder_files",
                "credit_notes",
                "payments_received",
                "all_files",
                "inbox",
                "items",
                "retainer_invoices",
                "vendors",
                "manual_journals",
                "invoices",
                "time_entries",
                "customers",
                "payment_links",
                "vendor_credits"
            )
        }

        /**
         * Takes a non-null key and tests it against a wider set. That set adds "folders",
         * "receipt_inbox" and "eway_bills", but unlike isTransactionEntity it has no
         * "folder_files".
         */
        @JvmStatic
        fun isRecordEntity(entity: String): Boolean {
            return entity in setOf(
                "subscription",
                "product",
                "estimates",
                "recurring_invoices",
                "expenses",
                "delivery_challan",
                "sales_receipt",
                "projects",
                "custom_modules_records",
                "credit_notes",
                "folders",
                "payments_received",
                "all_files",
                "inbox",
                "items",
                "retainer_invoices",
                "vendors",
                "receipt_inbox",
                "manual_journals",
                "invoices",
                "time_entries",
                "eway_bills",
                "customers",
                "payment_links",
                "vendor_credits"
            )
        }

        /**
         * Uses the same set as isTransactionEntity without "product" and with "putaways" added;
         * null returns false.
         */
        @JvmStatic
        fun isTrackedEntity(entity: String?): Boolean {
            return entity == "subscription" ||
                    entity == "estimates" ||
                    entity == "recurring_invoices" ||
                    entity in setOf(
                "expenses",
                "delivery_challan",
                "sales_receipt",
                "projects",
                "custom_modules_records",
                "folder_files",
                "credit_notes",
                "payments_received",
                "all_files",
                "inbox",
                "items",
                "retainer_invoices",
                "vendors",
                "manual_journals",
                "invoices",
                "time_entries",
                "customers",
                "payment_links",
                "vendor_credits",
                "putaways"
            )
        }

        /**
         * Decides whether an entity is available, checking in this order. Invoice-type keys also
         * need the items module; product, subscription, estimates, recurring invoices and null go
         * straight to module access. A fixed set is always off and another is always on, and
         * several keys have version- or preference-based rules. Everything else falls back to
         * FeatureAccess.canAccessModule, including keys no branch names. specialCase is used only
         * for custom module records, as the permission name, and null there becomes an empty
         * string.
         */
        fun isEntityEnabled(context: Context, entity: String?, specialCase: String?): Boolean {
            when (entity) {
                "credit_notes",
                "invoices" -> {
                    // Both conditions must hold, so credit notes and invoices are unavailable
                    // whenever the items module is disabled, even when the user has module access.
                    return ModuleUtil.isModuleEnabled(context, "items") &&
                            FeatureAccess.canAccessModule(context, entity)
                }
                "product",
                "subscription" -> {
                    return FeatureAccess.canAccessModule(context, entity)
                }
            }
            // A null entity is answered here by canAccessModule and never reaches the string
            // branches below.
            if (entity == "estimates" || entity == "recurring_invoices" || entity == null) {
                return FeatureAccess.canAccessModule(context, entity)
            }
            // Keys in this block that do not return, which are "expenses" and "time_entries"
            // without full module access, drop out to the final canAccessModule call.
            when (entity) {
                "sales_return",
                "purchase_receives",
                "folder_files",
                "picklist",
                "folders",
                "all_files",
                "packages",
                "notifications" -> return false
                "tax_authority",
                "inbox",
                "users",
                "receipt_inbox",
                "currency",
                "uploaded_bills",
                "tax_exemption" -> return true
                "tax_group" -> {
                    val version = ActivityPrefsUtil.getVersion(context)
                    // True for a version that is either not a VAT version or is Version.germany,
                    // provided it is also not a GCC version. When this is false, tax groups are
                    // offered only if tax is not disabled for the organization.
                    val isNotSEUOrGermany = (!TaxRegistrationUtils.isVatVersion(version) ||
                            version == Version.germany) &&
                            !TaxRegistrationUtils.isGccVersion(version)
                    return isNotSEUOrGermany || !ActivityPrefsUtil.isTaxDisabled(context)
                }
                "tax" -> {
                    // Bahrain never gets tax rates. Saudi Arabia gets them only when VAT
                    // registered, ignoring the tax-disabled flag, and every other version depends
                    // on that flag alone.
                    if (ActivityPrefsUtil.getVersion(context) == Version.bahrain) {
                        return false
                    }
                    if (ActivityPrefsUtil.getVersion(context) == Version.saudiarabia) {
                        return ActivityPrefsUtil.isVatRegistered(ActivityPrefsUtil.getPreferences(context))
                    }
                    return !ActivityPrefsUtil.isTaxDisabled(context)
                }
                "custom_modules_records" -> {
                    return PermissionChecker.hasModulePermission(context, specialCase ?: "")
                }
                "mileage_expense" -> {
                    // Kenya is blocked only when mileage is restricted, and otherwise continues to
                    // the domain check. South Africa, Germany and the four listed Gulf versions
                    // are always blocked, and every other version goes straight to the domain
                    // check.
                    when (ActivityPrefsUtil.getVersion(context)) {
                        Version.kenya -> {
                            if (ActivityPrefsUtil.isMileageRestricted(context)) {
                                return false
                            }
                        }
                        Version.southafrica,
                        Version.germany -> return false
                        Version.uae,
                        Version.saudiarabia,
                        Version.bahrain,
                        Version.oman -> return false
                        else -> {}
                    }
                    // With no app delegate the domain is an empty string, which never equals the
                    // compared domain, so mileage stays enabled in that case.
                    val domain = BaseAppDelegate.instance?.dcBaseDomain ?: ""
                    return domain != "region-ae.example"
                }
                "debit_note" -> {
                    return FeatureAccess.isModuleEnabled(context, "debit_note")
                }
                "customer_advance" -> {
                    // Customer advances first need the payments-received feature. Then the version
                    // must be India, the organization must be tax registered and advances must not
                    // be restricted, all read from the same preferences object.
                    if (!FeatureAccess.hasFeature("payments_received")) {
                        return false
                    }
                    val preferences = ActivityPrefsUtil.getPreferences(context)
                    return ActivityPrefsUtil.getVersionFromPreferences(preferences) == Version.india &&
                            ActivityPrefsUtil.isTaxRegistered(preferences) &&
                            !ActivityPrefsUtil.isAdvanceRestricted(preferences)
                }
                "expenses",
                "time_entries" -> {
                    // Full module access enables these two outright. Without it they do not return
                    // here and go on to the general access check below.
                    if (ActivityPrefsUtil.hasFullModuleAccess(context)) {
                        return true
                    }
                }
            }
            // This is the fallback for every key no branch above returned for, such as
            // "retail_invoice" and "bill_of_supply" when getCreateMenuItems asks about them.
            return FeatureAccess.canAccessModule(context, entity)
        }

        /**
         * Maps an API status string to a color resource, and null or unknown statuses get the
         * default status color. Branches are tested top to bottom, so a value matching more than
         * one branch takes the first color. Example: "partially_paid" gives zb_pending_status,
         * while "partially_invoiced" gives overdue_status. getStatusColorFor calls this as its
         * fallback after applying entity-specific overrides.
         */
        @ColorRes
        fun getStatusColor(status: String?): Int {
            return when (status) {
                "draft",
                "non_renewing",
                "yet_to_start" -> R.color.zb_default_status_color
                "pending_approval",
                "submitted",
                "partially_paid",
                "dunning",
                "paused",
                BundleKeys.PENDING_STATUS,
                "on_hold",
                "not_shipped" -> R.color.zb_pending_status
                "rejected",
                "overdue",
                "unpaid",
                "expired",
                "cancelled",
                "failed" -> R.color.zb_rejected_overdue_status
                "approved",
                "live" -> R.color.zb_approved_status
                "sent",
                "open",
                "generated",
                "processing" -> R.color.zb_sent_status
                "declined" -> R.color.zb_declined_status
                "accepted" -> R.color.zb_accepted_status
                "invoiced",
                "trial",
                "billed" -> R.color.zb_invoice_status
                "void" -> R.color.zb_void_status
                "paid",
                "drawn",
                "reactivation_scheduled",
                "closed",
                "active",
                "transferred",
                "processed",
                "received",
                "completed",
                "delivered",
                "refunded",
                "fulfilled" -> R.color.zb_paid_status
                "partially_drawn" -> R.color.zb_partially_drawn_status
                "trial_expired" -> R.color.zb_trail_expired
                "past_due" -> R.color.past_due_status
                "viewed" -> R.color.zb_link_viewed
                "in_progress",
                "counting",
                "adjusted",
                "shipped",
                "in_transit",
                "signed" -> R.color.zb_link_blue
                "issued",
                "confirmed",
                "pending" -> R.color.confirmed_status
                "onhold",
                "partially_refunded",
                "partially_received" -> R.color.on_hold_status
                "partially_invoiced",
                "uncleared",
                "unknown" -> R.color.overdue_status
                "not_invoiced" -> R.color.draft_status
                "published" -> R.color.closed_status
                "cleared" -> R.color.paid_fill
                else -> R.color.zb_default_status_color
            }
        }

        /**
         * Gives the field each entity's list is sorted by and is meant to be read together with
         * getSortOrder; both return null for keys they do not list. Products and subscriptions use
         * "created_at", while most transaction lists use "created_time".
         */
        @JvmStatic
        fun getSortField(entity: String): String? {
            return when (entity) {
                "product",
                "subscription" -> "created_at"
                "customers" -> "display_name"
                "estimates",
                "recurring_invoices" -> "created_time"
                "expenses",
                "delivery_challan",
                "custom_modules_records",
                "folder_files",
                "credit_notes",
                "payments_received",
                "all_files",
                "inbox",
                "retainer_invoices",
                "invoices",
                "payment_links",
                "vendor_credits",
                "putaways" -> "created_time"
                "sales_receipt" -> "date"
                "projects" -> "project_name"
                "items" -> "name"
                "vendors" -> "vendor_name"
                "manual_journals" -> "journal_date"
                "time_entries" -> "log_date"
                else -> null
            }
        }

        /**
         * Only "items", "vendors" and "customers" sort ascending, and the other listed keys sort
         * descending. Example paired with getSortField: "items" sorts by "name" ascending, and
         * "manual_journals" sorts by "journal_date" descending.
         */
        @JvmStatic
        fun getSortOrder(entity: String): String? {
            return when {
                entity == "subscription" ||
                        entity == "product" ||
                        entity == "estimates" ||
                        entity == "recurring_invoices" -> "descending"
                entity in setOf(
                    "expenses",
                    "delivery_challan",
                    "sales_receipt",
                    "projects",
                    "custom_modules_records",
                    "folder_files",
                    "credit_notes",
                    "payments_received",
                    "all_files",
                    "inbox",
                    "retainer_invoices",
                    "manual_journals",
                    "invoices",
                    "time_entries",
                    "payment_links",
                    "vendor_credits",
                    "putaways"
                ) -> "descending"
                entity == "items" ||
                        entity == "vendors" ||
                        entity == "customers" -> "ascending"
                else -> null
            }
        }

        /**
         * Null and unlisted keys, such as "subscription" or "product", get the common empty-state
         * drawable. Related keys share a drawable; for example, recurring, retainer and ordinary
         * invoices all use the invoice one.
         */
        @DrawableRes
        @JvmStatic
        fun getEmptyStateIcon(entity: String?): Int {
            return when (entity) {
                "estimates" -> R.drawable.ic_estimate_empty_state
                "recurring_invoices",
                "retainer_invoices",
                "invoices" -> R.drawable.ic_zb_empty_state_invoices
                "expenses",
                "receipt_inbox" -> R.drawable.ic_expense_empty_state
                "delivery_challan" -> R.drawable.ic_zb_empty_state_delivery_challan
                "sales_receipt" -> R.drawable.ic_zb_empty_state_sales_receipt
                "projects" -> R.drawable.ic_projects_empty_state
                "tax_authority",
                "tax",
                "tax_exemption" -> R.drawable.ic_zb_tax_empty_state
                "custom_modules_records" -> R.drawable.ic_common_empty_state
                "folder_files",
                "all_files",
                "inbox",
                "uploaded_bills" -> R.drawable.ic_inbox_empty_state
                "credit_notes",
                "vendor_credits" -> R.drawable.ic_credit_note_empty_state
                "payments_received" -> R.drawable.ic_zb_empty_state_payment_received
                "items" -> R.drawable.ic_empty_item
                "vendors",
                "customers" -> R.drawable.ic_empty_contact
                "manual_journals" -> R.drawable.ic_manual_journals_empty_state
                "announcements" -> R.drawable.ic_zb_announcements_empty_state
                "time_entries" -> R.drawable.ic_timesheet_empty_state
                "eway_bills" -> R.drawable.ic_zb_empty_state_eway_bills
                "payment_links" -> R.drawable.ic_empty_payment_link
                else -> R.drawable.ic_common_empty_state
            }
        }

        /**
         * Reads the id from a list row for the given entity. Each branch uses a safe cast, so a
         * row of the wrong type yields null instead of throwing; for example, an EstimateList
         * passed with "invoices" gives null. Unknown keys also yield null. Vendors and customers
         * both read contact_id, but from different row types.
         */
        @JvmStatic
        fun getEntityId(data: Any, entity: String?): String? {
            return when (entity) {
                "subscription" -> (data as? CustomerSubscription)?.subscriptionId
                "product" -> (data as? ProductSummary)?.productId
                "estimates" -> (data as? EstimateList)?.estimate_id
                "recurring_invoices" -> (data as? RecurringInvoiceList)?.recurring_invoice_id
                "expenses" -> (data as? ExpenseList)?.expense_id
                "delivery_challan" -> (data as? DeliveryChallanList)?.deliverychallan_id
                "sales_receipt" -> (data as? SalesReceiptList)?.sales_receipt_id
                "projects" -> (data as? ProjectsList)?.project_id
                "tax_authority" -> (data as? TaxAuthority)?.tax_authority_id
                "custom_modules_records" -> (data as? RecordDetails)?.recordId
                "folder_files",
                "all_files",
                "inbox",
                "uploaded_bills" -> (data as? Documents)?.document_id
                "credit_notes" -> (data as? CreditNoteList)?.creditnote_id
                "folders" -> (data as? FoldersList)?.folder_id
                "payments_received" -> (data as? PaymentReceivedList)?.payment_id
                "tax" -> (data as? Tax)?.tax_id
                "items" -> (data as? ItemsList)?.item_id
                "users" -> (data as? User)?.userID
                "retainer_invoices" -> (data as? RetainerInvoiceList)?.rendaro_id
                "vendors" -> (data as? VendorsList)?.contact_id
                "manual_journals" -> (data as? ManualJournalList)?.journal_id
                "currency" -> (data as? Currency)?.currency_id
                "invoices" -> (data as? InvoiceList)?.invoice_id
                "time_entries" -> (data as? Timesheet)?.timeEntryID
                "tax_exemption" -> (data as? TaxExemption)?.tax_exemption_id
                "eway_bills" -> (data as? EWayBillsList)?.ewaybill_id
                "customers" -> (data as? CustomersList)?.contact_id
                "payment_links" -> (data as? PaymentLinksList)?.payment_link_id
                "vendor_credits" -> (data as? VendorCreditsList)?.vendor_credit_id
                else -> null
            }
        }

        /**
         * Returns 1 for the seven listed keys and 3 for every other key.
         */
        @JvmStatic
        fun getSpanCount(entity: String): Int {
            return when (entity) {
                "sales_receipt",
                "custom_modules_records",
                "folder_files",
                "all_files",
                "inbox",
                "items",
                "customers" -> 1
                else -> 3
            }
        }

        /**
         * Returns the default filter as a pair of display label and filter key. Labels come from
         * string resources, and the keys are among those trackFilterSelection maps to event names.
         * "items", "vendors" and "customers" all default to BundleKeys.FILTER_STATUS_ACTIVE.
         */
        @JvmStatic
        fun getDefaultFilter(context: BaseActivity, entity: String): Pair<String, String> {
            // Subscription and payments_received are answered before the main table, with keys
            // that use their own prefixes.
            if (entity == "subscription") {
                return Pair(
                    context.getString(R.string.zsm_android_subscription_common_dunning),
                    "SubscriptionStatus.PAST_DUE"
                )
            }
            if (entity == "payments_received") {
                return Pair(
                    context.getString(R.string.zsm_payment_received_online_failure_filter),
                    "PaymentType.OnlineFailure"
                )
            }
            when (entity) {
                "payments_made" -> {
                    return Pair(context.getString(R.string.zb_all), "PaymentMode.All")
                }
                "expenses" -> {
                    return Pair(context.getString(R.string.zb_quantity_invoiced), "Status.Invoiced")
                }
                "delivery_challan" -> {
                    return Pair(context.getString(R.string.invoice_open), "Status.Open")
                }
                "sales_receipt" -> {
                    return Pair(context.getString(R.string.zb_all), "ReceiptDate.All")
                }
                "projects" -> {
                    return Pair(context.getString(R.string.zb_common_inactive), "Status.Inactive")
                }
                "custom_modules_records" -> {
                    return Pair(context.getString(R.string.zb_all), "Status.All")
                }
                "folder_files" -> {
                    return Pair(context.getString(R.string.zb_all), "Type.All")
                }
                "credit_notes" -> {
                    return Pair(context.getString(R.string.invoice_open), "Status.Open")
                }
                "payments_received" -> {
                    return Pair(context.getString(R.string.zb_common_Invoice), "PaymentType.InvoicePayment")
                }
                "estimates" -> {
                    return Pair(context.getString(R.string.invoice_sent), "Status.Sent")
                }
                "product" -> {
                    return Pair(context.getString(R.string.zb_common_inactive), "ProductStatus.INACTIVE")
                }
                "all_files" -> {
                    return Pair(context.getString(R.string.zb_all), "Type.All")
                }
                "bills" -> {
                    return Pair(context.getString(R.string.invoice_overdue), "Status.Overdue")
                }
                "inbox" -> {
                    return Pair(context.getString(R.string.zb_all), "Type.All")
                }
                "items" -> {
                    return Pair(context.getString(R.string.zb_common_active), BundleKeys.FILTER_STATUS_ACTIVE)
                }
                "recurring_invoices" -> {
                    return Pair(context.getString(R.string.zb_common_stopped), "Status.Stopped")
                }
                "retainer_invoices" -> {
                    return Pair(context.getString(R.string.invoice_sent), "Status.Sent")
                }
                "vendors" -> {
                    return Pair(context.getString(R.string.zb_common_active), BundleKeys.FILTER_STATUS_ACTIVE)
                }
                "manual_journals" -> {
                    return Pair(context.getString(R.string.zb_all), "JournalDate.All")
                }
                "invoices" -> {
                    return Pair(context.getString(R.string.invoice_overdue), "Status.OverDue")
                }
                "time_entries" -> {
                    return Pair(context.getString(R.string.zb_yet_to_invoice), "Status.Unbilled")
                }
                "inventory_adjustments" -> {
                    return Pair(context.getString(R.string.zb_all), "AdjustmentType.All")
                }
                "customers" -> {
                    return Pair(context.getString(R.string.zb_common_active), BundleKeys.FILTER_STATUS_ACTIVE)
                }
                "salesorder" -> {
                    return Pair(context.getString(R.string.zb_confirmed), "Status.Confirmed")
                }
                "payment_links" -> {
                    return Pair(context.getString(R.string.invoice_paid), "Status.Paid")
                }
                "vendor_credits" -> {
                    return Pair(context.getString(R.string.invoice_open), "Status.Open")
                }
                "purchase_order" -> {
                    // Only the inventory app filters purchase orders by the issued status
                    val statusCode = if ("com.example.billing" == "com.example.stockapp") "Status.Issued" else "Status.Open"
                    return Pair(context.getString(R.string.zb_entity_status_issued), statusCode)
                }
                else -> {
                    // Every key not named above, for example "sales_return", gets the draft
                    // filter.
                    return Pair(context.getString(R.string.invoice_draft), "Status.Draft")
                }
            }
        }

        /** Whether the entity's list is filtered by status: the entities that have a default filter above. */
        @JvmStatic
        fun isAllStatusSupportedForEntity(entity: String?): Boolean = entity in listOf(
            "subscription",
            "payments_made",
            "expenses",
            "delivery_challan",
            "sales_receipt",
            "projects",
            "custom_modules_records",
            "folder_files",
            "credit_notes",
            "payments_received",
            "estimates",
            "product",
            "all_files",
            "bills",
            "inbox",
            "items",
            "recurring_invoices",
            "retainer_invoices",
            "vendors",
            "manual_journals",
            "invoices",
            "time_entries",
            "inventory_adjustments",
            "customers",
            "salesorder",
            "payment_links",
            "vendor_credits",
            "purchase_order"
        )

        /**
         * Picks a filter pair by filterType. Type 1 always returns two empty strings, and type 2
         * returns the zb_all label with an ".All" key for the listed entities. Type 3 returns a
         * per-entity alternative, and any other value returns whatever getLastSelectedFilter
         * gives, which may be null. For types 2 and 3, entities without a branch get an empty pair
         * rather than null. Example: type 2 with "purchase_order" gives (zb_all, "Status.All"),
         * and type 3 with "bills" gives (unpaid label, "Status.Unpaid").
         */
        @JvmStatic
        fun getFilterForType(
            filterType: Int,
            mActivity: Context,
            entity: String,
            getLastSelectedFilter: () -> Pair<String, String>?
        ): Pair<String, String>? {
            when (filterType) {
                1 -> return Pair("", "")
                2 -> {
                    when (entity) {
                        "payments_received" -> return Pair(mActivity.getString(R.string.zb_all), "PaymentType.All")
                        "product" -> return Pair(mActivity.getString(R.string.zb_all), "ProductStatus.All")
                        "subscription" -> return Pair(mActivity.getString(R.string.zb_all), "SubscriptionStatus.All")
                        "expenses",
                        "delivery_challan",
                        "projects",
                        "credit_notes",
                        "estimates",
                        "bills",
                        "recurring_invoices",
                        "retainer_invoices",
                        "invoices",
                        "time_entries",
                        "salesorder",
                        "payment_links",
                        "vendor_credits",
                        "purchase_order" -> return Pair(mActivity.getString(R.string.zb_all), "Status.All")
                        else -> return Pair("", "")
                    }
                }
                3 -> {
                    // These two entities return their own keys, "PaymentType.Offline" and
                    // "SubscriptionStatus.LIVE", ahead of the shared table below.
                    if (entity == "payments_received") {
                        return Pair(mActivity.getString(R.string.zsm_payment_received_offline), "PaymentType.Offline")
                    }
                    if (entity == "subscription") {
                        return Pair(mActivity.getString(R.string.zb_common_active), "SubscriptionStatus.LIVE")
                    }
                    when (entity) {
                        "expenses" -> return Pair(mActivity.getString(R.string.unbillable), "Status.Unbilled")
                        "delivery_challan",
                        "credit_notes",
                        "estimates",
                        "retainer_invoices",
                        "salesorder",
                        "vendor_credits",
                        "purchase_order" -> return Pair(mActivity.getString(R.string.invoice_draft), "Status.Draft")
                        "projects",
                        "recurring_invoices" -> return Pair(mActivity.getString(R.string.zb_common_active), BundleKeys.FILTER_STATUS_ACTIVE)
                        "product" -> return Pair(mActivity.getString(R.string.zb_common_active), "ProductStatus.ACTIVE")
                        "bills",
                        "invoices" -> return Pair(mActivity.getString(R.string.invoice_unpaid), "Status.Unpaid")
                        "payments_received" -> return Pair(mActivity.getString(R.string.zb_retainer), "PaymentType.Retainers")
                        "time_entries" -> return Pair(mActivity.getString(R.string.expense_billable), "Status.Billable")
                        "payment_links" -> return Pair(mActivity.getString(R.string.zb_viewed), "Status.Read")
                        else -> return Pair("", "")
                    }
                }
                else -> return getLastSelectedFilter()
            }
        }

        /**
         * Passes getDefaultFilter as the callback, so for filter types other than 1, 2 and 3 the
         * result is the entity's default filter and is never null. Example: type 0 with
         * "estimates" gives (sent label, "Status.Sent").
         */
        @JvmStatic
        fun getFilterOrDefault(activity: BaseActivity, filterType: Int, entity: String): Pair<String, String>? {
            return getFilterForType(filterType, activity, entity) {
                getDefaultFilter(activity, entity)
            }
        }

        /**
         * Returns 2 for credit notes, 3 for the listed transaction lists and 4 for every other
         * key.
         */
        @JvmStatic
        fun getListLayoutType(entity: String): Int {
            return when (entity) {
                "credit_notes" -> 2
                "expenses",
                "delivery_challan",
                "projects",
                "payments_received",
                "estimates",
                "product",
                "recurring_invoices",
                "retainer_invoices",
                "subscription",
                "invoices",
                "time_entries",
                "salesorder",
                "payment_links" -> 3
                else -> 4
            }
        }

        /**
         * The name returned here is also the group that trackFilterSelection sends with each
         * filter event. Example: "vendors" becomes "vendor", and "time_entries" becomes
         * "Timesheets".
         */
        @JvmStatic
        fun getApiName(entity: String): String {
            // These list names differ from, or are absent from, the shared module API names. All
            // other entities use TaxRegistrationUtils.getApiModuleName.
            return when (entity) {
                "projects" -> "project"
                "custom_modules_records" -> "custom_module_records"
                "folder_files" -> "folder_files"
                "all_files" -> "all_files"
                "inbox" -> "inbox"
                "items" -> "items"
                "vendors" -> "vendor"
                "manual_journals" -> "manualjournals"
                "time_entries" -> "Timesheets"
                "eway_bills" -> "ewaybill"
                "customers" -> "customer"
                else -> TaxRegistrationUtils.getApiModuleName(entity)
            }
        }

        /**
         * Works only on rows currently bound on screen. The visible range comes from a
         * LinearLayoutManager, and each image URL is read from the tag of the row's image view, so
         * the URL must already be stored there. A null recycler view or another layout manager
         * gives the range 0..0, and positions with no bound view holder are skipped through the
         * null chain and `continue`. Entities other than items, composite items and receipt inbox
         * do nothing.
         */
        @JvmStatic
        fun loadThumbnails(entity: String, recyclerView: InsetAwareRecyclerView?) {
            when {
                entity == "items" || entity == "composite_items" -> {
                    val delegate = CompanyUtil.getApplicationInstance()
                    // Item thumbnails load only when item images are enabled for the application
                    // instance; otherwise the visible rows are left untouched.
                    if (ActivityPrefsUtil.isItemImagesEnabled(delegate)) {
                        val firstVisible = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                        val lastVisible = (recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                        for (position in firstVisible..lastVisible) {
                            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
                            val imageView = viewHolder?.itemView?.findViewById<ImageView>(R.id.item_image)
                            // An image view without a String tag is skipped, and an empty string
                            // tag shows the empty-image drawable instead of starting a load.
                            val imageUrl = imageView?.tag as? String ?: continue
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageView?.setImageResource(R.drawable.zb_empty_image)
                            } else if (imageView != null) {
                                loadImageInto(imageView, imageUrl, 56f)
                            }
                        }
                    }
                }
                entity == "receipt_inbox" -> {
                    val firstVisible = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                    val lastVisible = (recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                    for (position in firstVisible..lastVisible) {
                        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
                        val itemView = viewHolder?.itemView
                        // The row view's tag must hold that row's ReceiptInboxList, and its
                        // fileType decides whether a thumbnail is attempted.
                        val receiptItem = itemView?.tag as? ReceiptInboxList
                        val imageView = itemView?.findViewById<ImageView>(R.id.receipt_thumbnail)
                        val fileType = receiptItem?.fileType
                        // Only jpg, gif, png, jpeg and bmp get thumbnails, in any letter case. A
                        // null fileType matches none of them, so that row is skipped as well.
                        if (!fileType.equals("jpg", ignoreCase = true) &&
                            !fileType.equals("gif", ignoreCase = true) &&
                            !fileType.equals("png", ignoreCase = true) &&
                            !fileType.equals("jpeg", ignoreCase = true) &&
                            !fileType.equals("bmp", ignoreCase = true)
                        ) continue
                        val imageUrl = imageView?.tag as? String ?: continue
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageView?.setImageResource(R.drawable.zb_empty_image)
                        } else if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
                            try {
                                // buildDocumentUrl turns the stored tag into the URL that is
                                // loaded. The image is requested 160 dp wide with 4 dp rounded
                                // corners, both converted to pixels by CompanyUtil.dpToPx.
                                val imageUrlWithDomain = buildDocumentUrl(imageView.context, imageUrl)
                                val width = CompanyUtil.dpToPx(160.0f)
                                PicassoUtil.loadImageWithDefaults(
                                    imageView, 0, imageUrlWithDomain, R.drawable.zb_empty_image,
                                    transformation = RoundedCornerTransformation(CompanyUtil.dpToPx(4.0f).toFloat()),
                                    imageWidth = width
                                )
                            } catch (e: Exception) {
                                // If building the URL or starting the load throws, the empty-image
                                // drawable is put in place and the loop moves on to the next row.
                                // A non-fatal is reported only when the delegate exists and
                                // diagnostics are permitted.
                                PicassoUtil.loadImageWithDefaults(
                                    imageView, 4, R.drawable.zb_empty_image.toString(),
                                    R.drawable.zb_empty_image
                                )
                                BaseAppDelegate.instance?.let { delegate ->
                                    if (delegate.diagnosticsPermitted) {
                                        SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        /**
         * The analytics group of a list's events: the entity's module name without underscores
         * (as the module screens log them, e.g. "creditnotes", "paymentsreceived"); bills log as
         * "Bills", a missing entity as "other_module".
         */
        fun getAnalyticsGroup(entity: String?): String = when (entity) {
            // Every underscore is removed, not only the first; for example,
            // "custom_modules_records" yields "custommodulesrecords".
            null -> "other_module"
            "bills" -> "Bills"
            else -> entity.replace("_", "")
        }

        /**
         * Sends a filter-selection event. The raw filter key goes into the map as filter_name, the
         * event name is a short label mapped from that key, and the group is getApiName(entity).
         * Several spellings share one label: "Status.OverDue", "Invoice.OverDue" and
         * "Status.Overdue" all give "over_due". Unknown keys give "other_filter".
         */
        fun trackFilterSelection(entity: String, filterValue: String) {
            val map = HashMap<String, String>()
            map["filter_name"] = filterValue
            val filterName = when (filterValue) {
                "Status.All", "ReceiptDate.All", "PaymentType.All",
                "PaymentMode.All", "JournalDate.All", "Type.All" -> "all"
                "Status.Draft" -> "draft"
                "Status.Locked" -> "locked"
                "Status.Pending" -> "pending"
                "Status.MyApprovals" -> "approval_pending"
                "Status.Approved" -> "approved"
                "Status.Viewed" -> "viewed"
                "Status.PartiallyPaid" -> "partial_paid"
                "Status.Unpaid", "Invoice.Unpaid" -> "un_paid"
                "Status.OverDue", "Invoice.OverDue", "Status.Overdue" -> "over_due"
                "ACHPaymentInitiated" -> "payment_initiated"
                "Status.Paid" -> "paid"
                "YetToBeShipped" -> "yet_to_be_shipped"
                "Shipped", "Status.Shipped" -> "shipped"
                "Type.DebitNote" -> "debit_note"
                "Status.Void" -> "status_void"
                "Status.Signed" -> "signed"
                "Status.PendingSignature" -> "sign_pending"
                "Status.WrittenOff" -> "sign_write"
                // Matches the same constant that getDefaultFilter uses for items, vendors and
                // customers, so selecting that default logs "active".
                BundleKeys.FILTER_STATUS_ACTIVE -> "active"
                "Status.CrmVendors", "Status.Crm" -> "crm"
                "Status.Duplicate" -> "duplicate"
                "Status.Inactive" -> "in_active"
                "Status.PortalEnabled" -> "status_portal_enabled_filter"
                "Status.PortalDisabled" -> "status_portal_disabled_filter"
                "Status.PaymentOptions" -> "status_payment_option"
                "Status.CreditLimitExceed" -> "credit_limit_exceeded"
                "Status.Sent" -> "sent"
                "Status.Accepted" -> "accepted"
                "Status.Invoiced" -> "status_invoiced"
                "Status.Declined" -> "declined"
                "Status.Expired" -> "expired"
                "Status.PartiallyDrawn" -> "partially_drawn"
                "Status.Drawn" -> "drawn"
                "Status.Open" -> "open"
                "Status.PartiallyInvoiced" -> "partially_invoiced"
                "Status.ToBePacked" -> "to_be_packed"
                "Status.ToBeShipped" -> "to_be_shipped"
                "Status.ToBeInvoiced" -> "to_be_invoiced"
                "Status.DropShipped" -> "to_be_drop_shipped"
                "Status.BackOrdered" -> "back_ordered"
                "Status.OnHold" -> "on_hold"
                "Status.Fulfilled" -> "fulfilled"
                "Status.Closed" -> "closed"
                "Status.ShippedNotInvoiced" -> "shipped_but_not_invoiced"
                "Status.InvoicedNotShipped" -> "invoiced_but_not_shipped"
                "Status.NotShipped" -> "not_shipped"
                "Status.Delivered" -> "to_be_delivered"
                "Status.Returned" -> "returned"
                "ReceiptDate.Today" -> "receipt_today"
                "ReceiptDate.ThisWeek" -> "receipt_week"
                "ReceiptDate.ThisMonth" -> "receipt_month"
                "ReceiptDate.ThisQuarter" -> "receipt_quarter"
                "ReceiptDate.ThisYear" -> "receipt_year"
                "Status.Pushed" -> "status_pushed"
                "Status.YetToBePushed" -> "status_yet_to_be_pushed"
                "Status.Failed" -> "status_failed"
                "Status.Read" -> "status_read"
                "Status.Generated" -> "status_generated"
                "Status.Cancelled" -> "status_cancelled"
                "PaymentType.Retainers" -> "payment_type_retainer"
                "PaymentType.Advance" -> "payment_type_advance"
                "PaymentType.InvoicePayment" -> "invoice_payment"
                "Status.Stopped" -> "status_stopped"
                "ItemType.Sales" -> "status_sales"
                "ItemType.Purchases" -> "status_purchase"
                "ItemType.Service" -> "status_service"
                "ItemType.Inventory" -> "status_inventory"
                "ItemType.NonInventory" -> "status_non_inventory"
                "ItemType.Returnable" -> "status_returnable"
                "ItemType.NonReturnable" -> "status_non_returnable"
                "Status.Unmapped" -> "status_grouped"
                // This branch matches by the constant's value. Branches are checked in order, so
                // if that value equals a string key listed earlier, the earlier label is logged
                // instead.
                BundleKeys.FILTER_LOW_STOCK -> "low_stock"
                "AdjustmentType.Qty" -> "by_quantity"
                "AdjustmentType.Value" -> "by_value"
                "Status.Unbilled" -> "unbilled"
                "Status.Reimbursed" -> "reimbursed"
                "Status.Billable" -> "billable"
                "Status.Nonbillable" -> "non_billable"
                "Status.WithReceipt" -> "with_receipt"
                "Status.WithoutReceipt" -> "without_receipt"
                "Status.Billed" -> "billed"
                "Status.PartiallyBilled" -> "partially_billed"
                "Status.CancelledByVendor" -> "cancelled_by_vendor"
                "Status.CancelledByUser" -> "cancelled_by_user"
                "Status.PartiallyReceived" -> "partially_received"
                "Status.Received", "Received" -> "received"
                "Status.ToBeReceived", "YetToBeReceived" -> "to_be_received"
                "Status.UnbilledBackOrder" -> "un_billed_back_order"
                "Status.BilledNotReceived" -> "billed_not_received"
                "Status.ReceivedNotBilled" -> "received_not_billed"
                "Status.InTransit" -> "in_transit"
                "Status.CreditNotes" -> "status_credit_notes"
                "Type.SelfBilled" -> "self_billed"
                "CheckStatus.All" -> "check_status_all"
                "CheckStatus.ToBePrinted" -> "check_status_to_be_printed"
                "CheckStatus.UnCleared" -> "check_status_un_cleared"
                "CheckStatus.Cleared" -> "check_status_cleared"
                "PaymentType.BillPayment" -> "type_bill_payment"
                "JournalDate.Today" -> "today_journal"
                "JournalDate.ThisWeek" -> "weekly_journal"
                "JournalDate.ThisMonth" -> "monthly_journal"
                "JournalDate.ThisQuarter" -> "quarter_journal"
                "JournalDate.ThisYear" -> "yearly_journal"
                "Scanstatus.inprogress" -> "scan_in_progress"
                "Scanstatus.completed" -> "scan_completed"
                "Scanstatus.failed" -> "scan_failed"
                "Type.Image" -> "image_type_file"
                "Type.Pdf" -> "pdf_type_file"
                "Type.Document" -> "doc_type_file"
                "Type.Spreadsheet" -> "sheet_type_file"
                else -> "other_filter"
            }
            // Example: ("invoices", "Status.Unpaid") sends event "un_paid" under
            // getApiName("invoices"), with filter_name "Status.Unpaid".
            AnalyticsTracker.trackEvent(filterName, getApiName(entity), map)
        }

        /**
         * Logs a screen view only for entities with a screen name in the table. Any other key,
         * including "subscription" and "product", returns at the else branch before anything is
         * logged.
         */
        @JvmStatic
        fun trackScreenView(entity: String) {
            val screenName = when (entity) {
                "estimates" -> "estimate_list"
                "recurring_invoices" -> "recurring_invoice_list"
                "expenses" -> "expense_list"
                "delivery_challan" -> "delivery_challan_list"
                "sales_receipt" -> "sales_receipt_list"
                "projects" -> "project_list"
                "tax_authority" -> "tax_authority_list"
                "custom_modules_records" -> "custom_module_record_list"
                "folder_files" -> "folders_files_list"
                "credit_notes" -> "credit_note_list"
                "folders" -> "folders_list"
                "payments_received" -> "payment_received_list"
                "all_files" -> "all_files_list"
                "tax" -> "tax_rate_list"
                "inbox" -> "inbox_list"
                "items" -> "items_list"
                "users" -> "user_list"
                "retainer_invoices" -> "retainer_invoice_list"
                "vendors" -> "vendor_list"
                "manual_journals" -> "manual_journals_list"
                "invoices" -> "invoices_list"
                "time_entries" -> "time_entries_list"
                "tax_exemption" -> "tax_exemption_list"
                "notifications" -> "notification_list"
                "eway_bills" -> "eway_bills_list"
                "customers" -> "customer_list"
                "payment_links" -> "payment_link_list"
                "vendor_credits" -> "vendor_credit_list"
                else -> return
            }
            val delegate = BaseAppDelegate.instance
            // The screen name is sent only when the app delegate exists and diagnostics are
            // permitted; otherwise the call has no effect.
            if (delegate != null && delegate.diagnosticsPermitted) {
                DebugLogger.a(DebugLogger.a)
                ZAnalyticsGraph.a().i(screenName)
            }
        }

        /**
         * A null entity falls into the else branch and gets the divider decoration, like any other
         * unlisted key.
         */
        fun getItemDecoration(
            position: Int,
            context: Context,
            entity: String?,
            hasMorePage: () -> Boolean
        ): RecyclerView.ItemDecoration? {
            // The listed entities get no decoration. Receipt inbox uses its own decoration with
            // the paging callback, and every other entity uses DividerItemDecoration.
            return when (entity) {
                "product",
                "recurring_invoices",
                "subscription",
                "announcements",
                "time_entries",
                "salesorder" -> null
                "receipt_inbox" -> {
                    // Only the receipt decoration receives the hasMorePage callback; the other
                    // branches never call it.
                    ReceiptListItemDecoration(position, hasMorePage)
                }
                else -> {
                    // The last argument is true only when position is above zero, so position 0
                    // gets false.
                    DividerItemDecoration(context, 0, 28, position > 0)
                }
            }
        }

        /**
         * Builds the create menu, as (action key, label, icon) triples, for entities that offer
         * more than one kind of new record. In most branches the entity's own entry is added last,
         * and only when at least one alternative was added, so a lone main action produces no
         * menu. The function returns null instead of an empty list, including for every entity
         * without a branch.
         */
        fun getCreateMenuItems(
            context: BaseActivity,
            entity: String?
        ): ArrayList<Triple<String, String, Int>>? {
            val menuItems = ArrayList<Triple<String, String, Int>>()
            when (entity) {
                "expenses" -> {
                    // Mileage goes through isEntityEnabled("mileage_expense"), which applies the
                    // version, restriction and domain rules above.
                    if (isEntityEnabled(context, "mileage_expense", null)) {
                        menuItems.add(
                            Triple(
                                "mileage_expense",
                                context.getString(R.string.zb_exp_newMileage),
                                R.drawable.ic_zb_mileage_tracking
                            )
                        )
                    }
                    // The plain expense entry needs both an alternative already in the list and
                    // expense access, so with mileage off the whole result is null.
                    if (menuItems.isNotEmpty() && isEntityEnabled(context, "expenses", null)) {
                        menuItems.add(
                            Triple(
                                "expenses",
                                context.getString(R.string.zohoinvoice_android_customer_menu_recordexpense),
                                R.drawable.ic_zb_expense
                            )
                        )
                    }
                }
                "payments_received" -> {
                    // Through isEntityEnabled, this checks the payments-received feature, an India
                    // version, tax registration and the absence of an advance restriction.
                    if (isEntityEnabled(context, "customer_advance", null)) {
                        menuItems.add(
                            Triple(
                                "customer_advance",
                                context.getString(R.string.customer_advance),
                                R.drawable.ic_zb_advance
                            )
                        )
                    }
                    // Unlike the expense branch, the invoice payment entry gets no isEntityEnabled
                    // check of its own; it only needs the advance entry before it.
                    if (menuItems.isNotEmpty()) {
                        menuItems.add(
                            Triple(
                                "payments_received",
                                context.getString(R.string.zohoinvoice_payments_received_invoice_payment),
                                R.drawable.ic_zb_payment
                            )
                        )
                    }
                }
                "tax" -> {
                    // Example: with tax groups allowed and tax enabled, a Germany or Mexico
                    // version shows the group entry followed by the "new VAT" label, while other
                    // versions show "new tax".
                    if (isEntityEnabled(context, "tax_group", null)) {
                        menuItems.add(
                            Triple(
                                "tax_group",
                                context.getString(R.string.new_tax_group),
                                R.drawable.ic_zb_group_tax
                            )
                        )
                    }
                    if (isEntityEnabled(context, "tax", null) && menuItems.isNotEmpty()) {
                        val version = ActivityPrefsUtil.getVersion(context)
                        val label = context.getString(
                            when (version) {
                                Version.mx,
                                Version.germany -> R.string.zb_new_vat
                                else -> R.string.new_tax
                            }
                        )
                        menuItems.add(
                            Triple("tax", label, R.drawable.ic_zb_new_tax)
                        )
                    }
                }
                "bills" -> {
                    // Bill uploads need "document_auto_scan" among the enabled features and a
                    // usable inbox module.
                    if (FeatureAccess.getEnabledFeatures().contains("document_auto_scan") &&
                        FeatureAccess.canUseModule(context, "inbox")
                    ) {
                        menuItems.add(
                            Triple(
                                "upload_bills_action",
                                context.getString(R.string.zb_upload_bills),
                                R.drawable.upload_bill_ic
                            )
                        )
                    }
                    // The record-bill entry also requires bills to pass isEntityEnabled, which for
                    // this key falls back to canAccessModule.
                    if (menuItems.isNotEmpty() && isEntityEnabled(context, "bills", null)) {
                        menuItems.add(
                            Triple(
                                "bills",
                                context.getString(R.string.zohoinvoice_android_customer_menu_recordbill),
                                R.drawable.new_bill_light_ic
                            )
                        )
                    }
                }
                "receipt_inbox" -> {
                    // Receipt inbox adds the photo and upload entries together, without the
                    // alternative rule the other branches use. can_upload_documents is read from
                    // the private "ServicePrefs" preferences and defaults to false, so a missing
                    // value produces no menu.
                    if (FeatureAccess.canUseModule(context, "receipt_inbox")) {
                        val preferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                        val canUpload = preferences.getBoolean("can_upload_documents", false)
                        if (canUpload) {
                            menuItems.add(
                                Triple(
                                    "receipt_inbox_take_photo",
                                    context.getString(R.string.ri_take_photo),
                                    R.drawable.details_camera
                                )
                            )
                            menuItems.add(
                                Triple(
                                    "receipt_inbox_upload",
                                    context.getString(R.string.ri_upload_receipt),
                                    R.drawable.upload_bill_ic
                                )
                            )
                        }
                    }
                }
                "invoices" -> {
                    // Debit note, retail invoice and bill of supply each pass through
                    // isEntityEnabled. The last two have no branch there and fall back to
                    // canAccessModule.
                    if (isEntityEnabled(context, "debit_note", null)) {
                        menuItems.add(
                            Triple(
                                "debit_note",
                                context.getString(R.string.zb_debit_note),
                                R.drawable.ic_zb_debit_note
                            )
                        )
                    }
                    if (isEntityEnabled(context, "retail_invoice", null)) {
                        // The label switches to the Saudi e-invoicing text when that setting is
                        // on, and the action key stays "retail_invoice".
                        val labelRes = if (ActivityPrefsUtil.isSaudiEInvoicingEnabled(context)) {
                            R.string.zb_retail_invoice_ksa_einvoice
                        } else {
                            R.string.zb_retail_invoice
                        }
                        menuItems.add(
                            Triple(
                                "retail_invoice",
                                context.getString(labelRes),
                                R.drawable.ic_zb_retail_invoice
                            )
                        )
                    }
                    if (isEntityEnabled(context, "bill_of_supply", null)) {
                        menuItems.add(
                            Triple(
                                "bill_of_supply",
                                context.getString(R.string.bos),
                                R.drawable.ic_zb_bill_of_supply
                            )
                        )
                    }
                    // The invoice entry is added without its own access check, and only when at
                    // least one alternative was added before it.
                    if (menuItems.isNotEmpty()) {
                        menuItems.add(
                            Triple(
                                "invoices",
                                context.getString(R.string.zohoinvoice_android_invoice_title),
                                R.drawable.ic_zb_invoice
                            )
                        )
                    }
                }
            }
            // Returns null rather than an empty list, so a caller checks one value for "no menu".
            return if (menuItems.isEmpty()) null else menuItems
        }

        /**
         * Returns the list title for an entity. Most titles come from string resources, estimates
         * use the title stored in preferences, tax-related titles vary by version, and custom
         * module records use defaultTitle. When no branch applies, or the chosen value is null,
         * the organization string is returned, so the result is never null despite the nullable
         * type.
         */
        fun getEntityTitle(entity: String?, version: Version, context: Context, defaultTitle: String?): String? {
            var title: String? = when {
                // These three keys are matched as conditions first, and the nested when handles
                // the rest. The effect is the same as a single when on entity.
                entity == "product" -> context.getString(R.string.zsm_products)
                entity == "subscription" -> context.getString(R.string.billing_subscriptions)
                entity == "receipt_inbox" -> context.getString(R.string.ri_receipt_inbox)
                else -> when (entity) {
                    "sales_return" -> context.getString(R.string.zb_sales_returns)
                    "payments_made" -> context.getString(R.string.customer_payments_made)
                    "expenses" -> context.getString(R.string.expenses)
                    "delivery_challan" -> context.getString(R.string.delivery_challans)
                    "sales_receipt" -> context.getString(R.string.zb_sales_receipts)
                    "projects" -> context.getString(R.string.zohoinvoice_android_common_projects)
                    "tax_authority" -> context.getString(
                        if (version == Version.us) R.string.zb_tax_authorities
                        else R.string.zb_tax_agencies
                    )
                    "custom_modules_records" -> defaultTitle
                    "credit_notes" -> context.getString(R.string.zb_creditnotes_entity_name)
                    "item_groups" -> context.getString(R.string.zohoinvoice_android_common_items)
                    "folders" -> context.getString(R.string.folders)
                    "payments_received" -> context.getString(R.string.zohoinvoice_payments_received)
                    "estimates" -> ActivityPrefsUtil.getEstimateTitle(context)
                    "all_files" -> context.getString(R.string.all_files)
                    "tax" -> context.getString(
                        when (version) {
                            // These six versions show VAT rates, and all others show tax rates.
                            Version.uk,
                            Version.eu,
                            Version.kenya,
                            Version.germany,
                            Version.southafrica,
                            Version.mx -> R.string.zb_vat_rates
                            else -> R.string.tax_rates
                        }
                    )
                    "bills" -> context.getString(R.string.bills_title)
                    "inbox" -> context.getString(R.string.inbox)
                    "items" -> context.getString(R.string.zohoinvoice_android_common_items)
                    "timer" -> context.getString(R.string.zohoinvoice_android_common_timer)
                    "users" -> context.getString(R.string.zohoinvoice_android_project_users)
                    "recurring_invoices" -> context.getString(R.string.zb_recinv_title)
                    "retainer_invoices" -> context.getString(R.string.zohoinvoice_android_common_retainer_invoices)
                    "vendors" -> context.getString(R.string.contacts_filter_vendors)
                    "manual_journals" -> context.getString(R.string.zohoinvoice_manual_journals)
                    "announcements" -> context.getString(R.string.zb_announcements)
                    "currency" -> context.getString(R.string.currency)
                    "invoices" -> context.getString(R.string.zb_home_invoices)
                    "uploaded_bills" -> context.getString(R.string.zb_uploaded_docs)
                    "packages" -> context.getString(R.string.zb_packages)
                    "time_entries" -> context.getString(R.string.zohoinvoice_android_common_timesheet)
                    "tax_exemption" -> context.getString(R.string.tax_exemptions)
                    "organization" -> context.getString(R.string.zohoinvoice_android_createorg_organization)
                    "notifications" -> context.getString(R.string.notifications)
                    "composite_items" -> context.getString(R.string.zb_composite_items)
                    "eway_bills" -> context.getString(R.string.e_way_bills_nav_label)
                    "customers" -> context.getString(R.string.contacts_filter_customers)
                    "salesorder" -> context.getString(R.string.zb_so_title)
                    "payment_links" -> context.getString(R.string.zohoinvoice_payment_links)
                    "vendor_credits" -> context.getString(R.string.nav_vendorcredits)
                    "purchase_order" -> context.getString(R.string.po_title)
                    else -> null
                }
            }
            // Catches unknown keys, a null entity, and a null defaultTitle or estimate title.
            if (title == null) {
                title = context.getString(R.string.zohoinvoice_android_createorg_organization)
            }
            return title
        }

        /**
         * Returns an entity-aware status color. A per-entity table overrides getStatusColor for
         * the statuses it lists, and a status missing from that table, or an entity without a
         * table, falls back to getStatusColor. The table is rebuilt on every call. Example:
         * ("reimbursed", "expenses") gives accepted_fill, ("paid", "expenses") finds no override
         * and gives zb_paid_status, and ("unbilled", "invoices") has no table and gives the
         * default color.
         */
        @ColorRes
        fun getStatusColorFor(status: String?, entity: String?): Int {
            // Entity keys here are matched exactly. A status listed here takes priority over the
            // general color for the same status; for example, "expired" for payment links gives
            // the default color instead of the rejected color.
            val entityStatusMap = mapOf(
                "expenses" to mapOf(
                    "unbilled" to R.color.zb_pending_status,
                    "invoiced" to R.color.zb_invoice_status,
                    "reimbursed" to R.color.accepted_fill,
                    "nonbillable" to R.color.non_billable_fill
                ),
                "inbox" to mapOf(
                    "processing" to R.color.zb_sent_status,
                    "processed" to R.color.zb_paid_status,
                    "failed" to R.color.zb_rejected_overdue_status
                ),
                "time_entries" to mapOf(
                    "unbilled" to R.color.zb_pending_status,
                    "invoiced" to R.color.zb_invoice_status,
                    "nonbillable" to R.color.non_billable_fill
                ),
                "estimates" to mapOf(
                    "accepted" to R.color.zb_accepted_status,
                    "declined" to R.color.zb_declined_status,
                    "invoiced" to R.color.zb_invoice_status
                ),
                "credit_notes" to mapOf(
                    "approved" to R.color.zb_accepted_status
                ),
                "recurring_invoices" to mapOf(
                    "stopped" to R.color.zb_trail_expired,
                    "active" to R.color.zb_paid_status
                ),
                "payment_links" to mapOf(
                    "expired" to R.color.zb_default_status_color
                ),
                "retainerinvoices" to mapOf(
                    "draft" to R.color.zb_default_status_color,
                    "sent" to R.color.zb_sent_status,
                    "paid" to R.color.zb_retainer_invoice_paid_status,
                    "drawn" to R.color.zb_default_status_color,
                    "partially_drawn" to R.color.zb_pending_status,
                    "awaiting_payment" to R.color.zb_link_blue,
                    "ready_to_draw" to R.color.zb_paid_status
                )
            )
            
            // Gives null when entity is null or has no table; otherwise it gives the override or
            // the getStatusColor fallback.
            val statusColor = entity?.let { entityStatusMap[it] }?.let { statusMap ->
                status?.let { statusMap[it] } ?: getStatusColor(status)
            }
            // When the first lookup is null, this repeats the entity lookup and ends in
            // getStatusColor(status), so a null status gives the default status color.
            return statusColor ?: (entity?.let { entityStatusMap[it] }?.get(status)
                ?: getStatusColor(status))
        }
    }
