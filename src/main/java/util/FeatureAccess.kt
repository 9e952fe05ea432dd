/*
 * Decides which app modules and features an organization and its user may see or use, by layering
 * three sources of truth. The first source is the set of feature keys stored as "app_features" in
 * the "ServicePrefs" preferences, held in appFeatures. The second is organization toggles and
 * edition values, read from preferences directly or through ActivityPrefsUtil. The third is role
 * checks through PermissionChecker. hasFeature maps a module name to its feature key, and
 * isModuleEnabled and isFeatureSupported add toggles and edition rules on top of it.
 * canAccessModule, canViewModule, canCreateModule and canUseModule each add one permission check
 * to those results. Every check reads the shared appFeatures set, and a null or unlisted module
 * name falls through to false.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.util.DemoDataUtil
import database.DatabaseAccessor
import permissions.PermissionChecker

/**
 * Centralized feature access control utility.
 * Encapsulates app_features and ServicePrefs checks
 * so that feature-gating logic is managed in a single place.
 */
object FeatureAccess {

    /**
     * Loaded when the object is first used and read by every check below, which never re-read
     * preferences themselves. It is a var, so checks see whatever set was last assigned, not the
     * current contents of "ServicePrefs".
     */
    var appFeatures: Set<String> = loadAppFeatures()

    // The features enabled for the organization are the app features stored at sign-in.
    val organizationFeatures: Set<String>
        get() = appFeatures

    /**
     * Returns the same set that appFeatures and organizationFeatures hold, so all three accessors
     * always agree.
     */
    fun getEnabledFeatures(): Set<String> = appFeatures

    /**
     * JvmStatic lets Java code call this without going through the object instance.
     */
    @JvmStatic
    fun loadAppFeatures(): Set<String> {
        // Uses the application context rather than a caller's context, so it can run during object
        // initialization when no activity is passed in.
        val appContext = InvoiceUtil.getAppContext()
        val servicePrefs = appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The empty default means a missing key yields an empty set, so every feature-key check
        // below answers false until the set is stored.
        return servicePrefs.getStringSet("app_features", emptySet())!!
    }

    /**
     * Checks whether a module is supported for the organization's plan, edition and restrictions.
     */
    fun isFeatureSupported(context: Context, feature: String?): Boolean {
        // Module names are mapped onto feature keys that often differ from them ("projects" needs
        // "project", "eway_bills" needs "ewaybill"). Three branches only veto and then fall
        // through to the final true; the others return their lookup directly. For example,
        // "projects" with "project" present and no restriction falls through and returns true.
        when (feature) {
            "projects" -> {
                // A restricted organization loses projects even when its set contains the
                // "project" key.
                if (!appFeatures.contains("project") || ActivityPrefsUtil.isRestricted(context, false)) {
                    return false
                }
            }
            "eway_bills" -> return appFeatures.contains("ewaybill")
            "tds_tax" -> return appFeatures.contains("tds")
            "bill_of_supply" -> {
                // All three conditions must hold. For example, an India edition organization that
                // has the key but is not tax registered gets false.
                if (!appFeatures.contains("bill_of_supply") || ActivityPrefsUtil.getVersion(context) != Version.india || !ActivityPrefsUtil.isTaxRegistered(context)) {
                    return false
                }
            }
            "retainer_invoices" -> {
                // Same rule as for projects: a restriction vetoes retainer invoices even when the
                // feature key is present.
                if (!appFeatures.contains("retainer_invoice") || ActivityPrefsUtil.isRestricted(context, false)) {
                    return false
                }
            }
            "subscription" -> return appFeatures.contains("subscription")
            "product" -> return appFeatures.contains("product")
            else -> return false
        }
        // Reached only by the three veto branches when none of their conditions fired.
        return true
    }

    /**
     * Pure feature-key lookup with no toggle or permission involved. The three when blocks are
     * tried in order and behave as one table from module name to key. Several keys are spelled
     * differently from the module name, such as "items" to "item" and "credit_notes" to
     * "credit_note". Callers must pass the module spelling, not the key.
     */
    fun hasFeature(module: String?): Boolean {
        // The four subscription-related names all depend on the single "product" key, so removing
        // that key hides plans, products, add-ons and coupons together.
        when (module) {
            "delivery_challan" -> return appFeatures.contains("delivery_challan")
            "plans", "product", "addons", "coupons" -> return appFeatures.contains("product")
            "subscription" -> return appFeatures.contains("subscription")
            "eway_bills" -> return appFeatures.contains("ewaybill")
        }

        // Reached only when the first block had no matching name.
        when (module) {
            "expenses" -> return appFeatures.contains("expense")
            "projects" -> return appFeatures.contains("project")
            "estimates" -> return appFeatures.contains("estimate")
            "recurring_invoices" -> return appFeatures.contains("recurring_invoice")
            "payment_links" -> return appFeatures.contains("payment_links")
        }

        // Last lookup block; "advanced_reporting_tag" is matched against the key
        // "advanced_reporting_tag_enabled".
        when (module) {
            "delivery_challan" -> return appFeatures.contains("delivery_challan")
            "sales_receipt" -> return appFeatures.contains("sales_receipt")
            "tds_tax" -> return appFeatures.contains("tds")
            "locations" -> return appFeatures.contains("locations")
            "account" -> return appFeatures.contains("account")
            "credit_notes" -> return appFeatures.contains("credit_note")
            "payments_received" -> return appFeatures.contains("payments_received")
            "correction_invoice" -> return appFeatures.contains("correction_invoice")
            "bacs" -> return appFeatures.contains("bacs")
            "advanced_reporting_tag" -> return appFeatures.contains("advanced_reporting_tag_enabled")
            "items" -> return appFeatures.contains("item")
            "invoices" -> return appFeatures.contains("invoice")
            "debit_note" -> return appFeatures.contains("debit_note")
            "retail_invoice" -> return appFeatures.contains("retail_invoice")
            "edi_formats" -> return appFeatures.contains("edi_formats")
            "customers" -> return appFeatures.contains("customer")
        }

        // Null or unlisted names end here.
        return false
    }

    /**
     * These single-key helpers add no toggle or permission; hasAccount answers exactly as
     * hasFeature("account") does.
     */
    fun hasInstantInvoice(): Boolean = appFeatures.contains("instant_invoice")

    fun hasAdvancedInventory(): Boolean = appFeatures.contains("advanced_inventory")

    fun hasItemPurchaseInfo(): Boolean = appFeatures.contains("item_purchase_info")

    fun hasItemSalesInfo(): Boolean = appFeatures.contains("item_sales_info")

    fun hasTaxReturns(): Boolean = appFeatures.contains("tax_returns")

    fun hasAccount(): Boolean = appFeatures.contains("account")

    // ===== Customer Features =====

    fun hasMultiCurrencyCustomers(prefs: SharedPreferences): Boolean {
        // Both the plan key and the caller's preference must be present; a missing preference
        // counts as disabled.
        return appFeatures.contains("contactMultiCurrencyEnabled")
                && prefs.getBoolean("is_customer_multi_currency_enabled", false)
    }

    fun hasClientPortal(context: BaseActivity): Boolean {
        // Reads the portal flag from the activity's "ServicePrefs" rather than from a passed-in
        // preferences object. The flag defaults to false, so the portal stays off until it has
        // been created.
        return appFeatures.contains("client_portal")
                && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_portal_created", false)
    }

    // ===== Other Features =====

    fun hasBillReconciliation(prefs: SharedPreferences): Boolean {
        // Same two-part rule as multi-currency, using the preferences object the caller supplies.
        return (appFeatures.contains("bill_reconciliation")
                && prefs.getBoolean("is_bill_reconciliation_enabled", false))
    }

    fun hasEInvoice(context: Context): Boolean {
        // The organization toggle comes from ActivityPrefsUtil.getPrefs, not from "ServicePrefs".
        return appFeatures.contains("einvoice")
                && ActivityPrefsUtil.isEInvoiceEnabled(ActivityPrefsUtil.getPrefs(context))
    }

    // ===== Module Checks =====

    fun isModuleEnabled(context: Context, module: String?): Boolean {
        // Combines the plan check with an organization toggle. Projects, retainer invoices and
        // bill of supply go through isFeatureSupported, so restriction and edition vetoes apply to
        // them; the others use hasFeature. Most toggles default to true, so a missing key leaves
        // the module on. Sales receipts, bill of supply and payment links default to false and
        // need the key set. For example, "estimates" with "estimate" in the set and no
        // "is_estimate_enabled" key returns true.
        return when (module) {
            "delivery_challan" ->
                hasFeature(module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_deliverychallan_enabled", true)
            "subscription", "plans", "product", "addons", "coupons" ->
                hasFeature(module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_subscriptions_module_enabled", true)
            "estimates" ->
                hasFeature(module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_estimate_enabled", true)
            "projects" ->
                isFeatureSupported(context, module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_project_enabled", true)
            "recurring_invoices" ->
                hasFeature(module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_recurring_invoice_enabled", true)
            "sales_receipt" ->
                hasFeature(module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_sales_receipt_enabled", false)
            "credit_notes" ->
                hasFeature(module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_credit_note_enabled", true)
            "retainer_invoices" ->
                isFeatureSupported(context, module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_retainer_inv_enabled", true)
            "bill_of_supply" ->
                isFeatureSupported(context, module)
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_bill_of_supply_enabled", false)
            "payment_links" ->
                hasFeature("payment_links")
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_payment_links_enabled", false)
            "debit_note" ->
                when (ActivityPrefsUtil.getVersion(context)) {
                    // In the India edition the debit note depends on the feature key alone, with
                    // no organization toggle.
                    Version.india ->
                        hasFeature("debit_note")

                    // These editions follow the same key-only rule as India.
                    Version.uae, Version.saudiarabia,
                    Version.kuwait, Version.qatar,
                    Version.bahrain, Version.oman,
                    Version.kenya, Version.southafrica ->
                        hasFeature("debit_note")

                    // The global edition also requires the customer debit note preference, which
                    // defaults to false. Any edition not listed gets false.
                    Version.global ->
                        hasFeature("debit_note")
                                && ActivityPrefsUtil.getPrefs(context).getBoolean(
                            "is_customer_debit_note_enabled", false
                        )

                    else -> false
                }

            else -> false
        }
    }

    /**
     * Adds PermissionChecker.checkAccess to the enable check, and its permission entity names
     * differ from the module names (for example "credit_notes" uses "creditnote"). "expenses",
     * "time_entries" and "eway_bills" delegate to canUseModule, so their access follows the use
     * rules. Invoices and credit notes also require ModuleUtil to report "items" enabled.
     * "bill_of_supply" calls this method again for "invoices", and that branch does not recurse
     * further.
     */
    fun canAccessModule(context: Context, module: String?): Boolean {
        // Each branch is an && chain evaluated left to right, so permission lookups run only after
        // the feature checks pass. "retail_invoice" additionally requires one of nine listed
        // editions before the retail-prefs rule is applied.
        when (module) {
            "expenses" ->
                return canUseModule(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "expense"
                )

            "projects" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "project_permission"
                )

            "estimates" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "estimate"
                )

            "credit_notes" ->
                return ModuleUtil.isModuleEnabled(context, "items")
                        && hasFeature(module)
                        && PermissionChecker.checkAccess(
                    context,
                    "creditnote"
                )

            "recurring_invoices" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "invoice"
                )

            "time_entries" ->
                return canUseModule(context, "projects")

            "payment_links" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "customer_payments_permission"
                )

            "eway_bills" ->
                return canUseModule(context, module)

            "retainer_invoices" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "retainer_invoice"
                )

            "subscription" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "subscription_permission"
                )

            "plans" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "plan_permission"
                )

            "product" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "products_permission"
                )

            "coupons" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "coupon_permission"
                )

            "addons" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "addon_permission"
                )

            "invoices" ->
                return (ModuleUtil.isModuleEnabled(context, "items")
                        && hasFeature(module)
                        && PermissionChecker.checkAccess(
                    context,
                    "invoice"
                ))

            "correction_invoice" ->
                return hasFeature(module)
                        && PermissionChecker.checkAccess(context, "invoice")

            "items" ->
                return hasFeature(module)
                        && PermissionChecker.checkAccess(context, "item")

            "customers" ->
                return hasFeature(module)
                        && PermissionChecker.checkAccess(
                    context, "customer_permission"
                )

            "payments_received" ->
                return hasFeature(module) && PermissionChecker.checkAccess(
                    context,
                    "customer_payments_permission"
                )

            "account" ->
                return hasFeature(module)
                        && PermissionChecker.checkAccess(
                    context,
                    "accounts_permission"
                )

            "delivery_challan" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "delivery_challans"
                )

            "sales_receipt" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkAccess(
                    context,
                    "sales_receipt_permission"
                )

            "retail_invoice" ->
                return hasFeature(module)
                        && (ActivityPrefsUtil.getVersion(context) == Version.india ||
                        ActivityPrefsUtil.getVersion(context) == Version.uae ||
                        ActivityPrefsUtil.getVersion(context) == Version.saudiarabia ||
                        ActivityPrefsUtil.getVersion(context) == Version.bahrain ||
                        ActivityPrefsUtil.getVersion(context) == Version.oman ||
                        ActivityPrefsUtil.getVersion(context) == Version.qatar ||
                        ActivityPrefsUtil.getVersion(context) == Version.kuwait ||
                        ActivityPrefsUtil.getVersion(context) == Version.kenya ||
                        ActivityPrefsUtil.getVersion(context) == Version.southafrica)
                        && if (ActivityPrefsUtil.isRetailPrefsEnabled(ActivityPrefsUtil.getPrefs(context))) {
                    // When retail prefs are on, retail invoices are offered only while the
                    // "invoices" module is off in those prefs.
                    !ActivityPrefsUtil.isModuleEnabledInPrefs(ActivityPrefsUtil.getPrefs(context), "invoices")
                } else {
                    // Without retail prefs, the result is the negation of isRetailAllowed.
                    !ActivityPrefsUtil.isRetailAllowed(context)
                }

            "bill_of_supply" ->
                return isModuleEnabled(context, module)
                        && canAccessModule(context, "invoices")

            else ->
                return false
        }
    }

    /**
     * View checks use PermissionChecker.checkView. Customers, items, invoices, delivery challans
     * and sales receipts need only the feature key, so their organization toggles do not hide them
     * here. The subscription family goes through isModuleEnabled, so its toggle does apply. The
     * file-related names also need file upload enabled in the activity prefs.
     */
    fun canViewModule(context: BaseActivity, module: String?): Boolean {
        // Each case and its permission entity are listed in full; a module missing from this list
        // cannot be viewed through this method even when canAccessModule allows it.
        when (module) {
            "customers" ->
                return hasFeature(module)
                        && PermissionChecker.checkView(
                    context,
                    "customer_permission"
                )
            "items" ->
                return hasFeature(module)
                        && PermissionChecker.checkView(context, "item")
            "invoices", "correction_invoice" ->
                return hasFeature(module)
                        && PermissionChecker.checkView(context, "invoice")
            "delivery_challan" ->
                return hasFeature(module)
                        && PermissionChecker.checkView(
                    context,
                    "delivery_challans"
                )
            "sales_receipt" ->
                return hasFeature(module)
                        && PermissionChecker.checkView(
                    context,
                    "sales_receipt_permission"
                )
            "folder_files", "folders", "all_files", "inbox", "receipt_inbox", "uploaded_bills" -> return (hasFeature(module)
                    && ActivityPrefsUtil.isFileUploadEnabled(ActivityPrefsUtil.getPrefs(context)))

            "plans" ->
                return isModuleEnabled(context, module) && PermissionChecker.checkView(
                    context,
                    "plan_permission"
                )
            "product" ->
                return isModuleEnabled(context, module) && PermissionChecker.checkView(
                    context,
                    "products_permission"
                )
            "addons" ->
                return isModuleEnabled(context, module) && PermissionChecker.checkView(
                    context,
                    "addon_permission"
                )
            "coupons" ->
                return isModuleEnabled(context, module) && PermissionChecker.checkView(
                    context,
                    "coupon_permission"
                )
            "subscription" ->
                return isModuleEnabled(context, module) && PermissionChecker.checkView(
                    context,
                    "subscription_permission"
                )
            else ->
                return false
        }
    }

    /**
     * Create checks use PermissionChecker.checkCreate. Recurring and retainer invoices are checked
     * against the "invoice" entity, not an entity of their own. Credit notes need the "items"
     * module enabled plus their own toggle. Items, customers and invoices skip any toggle and use
     * only hasFeature.
     */
    fun canCreateModule(context: Context, module: String?): Boolean {
        // Unlisted modules, such as projects or expenses, return false from the else branch.
        when (module) {
            "estimates" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(
                    context,
                    "estimate"
                )
            "recurring_invoices" ->
                return (isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(context, "invoice"))
            "credit_notes" ->
                return ModuleUtil.isModuleEnabled(context, "items")
                        && isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(
                    context,
                    "creditnote"
                )
            "retainer_invoices" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(
                    context,
                    "invoice"
                )
            "items" ->
                return hasFeature(module)
                        && PermissionChecker.checkCreate(context, "item")
            "customers" ->
                return hasFeature(module)
                        && PermissionChecker.checkCreate(
                    context,
                    "customer_permission"
                )
            "invoices", "correction_invoice" ->
                return hasFeature(module)
                        && PermissionChecker.checkCreate(context, "invoice")
            "delivery_challan" ->
                return (isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(
                    context,
                    "delivery_challans"
                ))
            "sales_receipt" ->
                return (isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(context,
                    "sales_receipt_permission"))
            "plans" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(context, "plan_permission")
            "product" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(context, "products_permission")
            "addons" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(context, "addon_permission")
            "coupons" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(context, "coupon_permission")
            "subscription" ->
                return isModuleEnabled(context, module)
                        && PermissionChecker.checkCreate(context, "subscription_permission")
            else ->
                return false
        }
    }

    /**
     * Use checks use PermissionChecker.checkUse, with three exceptions. Projects pass when time
     * tracking is on even without the project permission. "time_entries" is answered exactly as
     * "projects". "eway_bills" needs edition support plus use rights on at least one of invoices,
     * credit notes or delivery challans. For example, a user who may use only delivery challans
     * still qualifies for e-way bills.
     */
    fun canUseModule(context: Context, feature: String?): Boolean {
        // The parameter is a module name in the same spelling the other dispatchers use, despite
        // being called feature.
        when (feature) {
            "items" ->
                return hasFeature(feature)
                        && PermissionChecker.checkUse(context, "item")
            "invoices" ->
                return hasFeature(feature)
                        && PermissionChecker.checkUse(context, "invoice")
            "credit_notes" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "creditnote")
            "customers" ->
                return hasFeature(feature)
                        && PermissionChecker.checkUse(
                    context,
                    "customer_permission"
                )
            "estimates" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "estimate")
            "expenses" -> {
                // Without the "expense" key the answer is false, whatever the permissions or time
                // tracking say.
                if (hasFeature(feature)) {
                    // A user with the expense use permission is allowed outright.
                    return if (PermissionChecker.checkUse(context, "expense")) {
                        true
                    } else {
                        // Without that permission, access still comes through time tracking, but
                        // only when "should_restrict_expense_time_sheet" is explicitly false. It
                        // defaults to true, so a missing key denies.
                        ActivityPrefsUtil.isTimeTrackingEnabled(context) && !ActivityPrefsUtil.getPrefs(
                            context
                        ).getBoolean("should_restrict_expense_time_sheet", true)
                    }
                }
                // Reached only when the feature key is absent.
                return false
            }

            "payments_received" ->
                return hasFeature(feature)
                        && PermissionChecker.checkUse(
                    context,
                    "customer_payments_permission"
                )
            "projects" ->
                return (isModuleEnabled(context, feature)
                        && (PermissionChecker.checkUse(context, "project_permission")
                        || ActivityPrefsUtil.isTimeTrackingEnabled(context)))
            "recurring_invoices" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "invoice")
            "retainer_invoices" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "invoice")
            "time_entries" ->
                return canUseModule(context, "projects")
            "eway_bills" ->
                return (isFeatureSupported(context, feature)
                        && (canUseModule(context, "invoices") || canUseModule(
                    context,
                    "credit_notes"
                ) || canUseModule(
                    context,
                    "delivery_challan"
                )))
            "delivery_challan" ->
                return (isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context,
                    "delivery_challans"))
            "sales_receipt" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(
                    context,
                    "sales_receipt_permission"
                )
            "plans" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "plan_permission")
            "product" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "products_permission")
            "addons" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "addon_permission")
            "coupons" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "coupon_permission")
            "subscription" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "subscription_permission")
            "payment_links" ->
                return isModuleEnabled(context, feature)
                        && PermissionChecker.checkUse(context, "customer_payments_permission")
            "receipt_inbox" ->
                return appFeatures.contains("document")
                        && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("can_view_documents", false)
                        && (!ActivityPrefsUtil.shouldCheckAddonSupport(context)
                        || ActivityPrefsUtil.getPrefs(context).getBoolean("is_addon_supported", false))
                        // application id check, fixed at build time
                        && "com.zoho.zsm" == "com.zoho.books"
            else ->
                return false
        }
    }

    // ===== Special Permission / Utility Checks =====

    fun canViewCustomerStatement(context: BaseActivity): Boolean {
        // Three conditions are required: item use rights, the customers feature, and the
        // "statement" sub-permission under "customer_permission".
        return canUseModule(context, "items")
                && hasFeature("customers")
                && PermissionChecker.checkSubPermission(
            context,
            "customer_permission",
            "statement"
        )
    }

    /**
     * JvmStatic for Java callers. The result requires both hasFeature("vendors") and the
     * "statement" sub-permission under "vendor_permission".
     */
    @JvmStatic
    fun canViewVendorStatement(context: BaseActivity): Boolean {
        return FeatureAccess.hasFeature("vendors")
                && PermissionChecker.checkSubPermission(
            context,
            "vendor_permission",
            "statement"
        )
    }

    fun canFileGstOnline(context: BaseActivity): Boolean {
        // Offered only to tax-registered India edition organizations that have the key. It turns
        // false once isGstOnlineFiled reports the filing done.
        return appFeatures.contains("gst_online_filing")
                && ActivityPrefsUtil.getVersion(context) == Version.india
                && ActivityPrefsUtil.isTaxRegistered(context)
                && !ActivityPrefsUtil.isGstOnlineFiled(ActivityPrefsUtil.getPrefs(context))
    }

    fun canUseWarehouses(context: Context): Boolean {
        // Reads "ServicePrefs" and delegates the whole decision.
        return isWarehouseAllowedByPrefs(context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))
    }

    fun isWarehouseAllowedByPrefs(prefs: SharedPreferences): Boolean {
        // The && binds tighter than ||, so the rule reads as (warehouses key and warehouses
        // allowed) or location enabled. For example, with location enabled the result is true even
        // when the "warehouses" key is missing.
        return (appFeatures.contains("warehouses")
                && ActivityPrefsUtil.isWarehouseAllowed(prefs)
                || (LocationKeyHelper.isLocationEnabled()))
    }

    /**
     * The database is queried only when the item category toggle is on; otherwise the answer is
     * false without any query.
     */
    @JvmStatic
    fun canShowItemCategories(context: Context): Boolean {
        // Starts false, so a disabled toggle returns false.
        var isItemCategoriesAllowed = false
        // The toggle defaults to false, so categories stay hidden until it is set.
        if (context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_item_category_enabled", false)) {
            // Looks up the item permission row for the current company from
            // CompanyUtil.getCompanyId.
            val dbAccessor: DatabaseAccessor = DatabaseAccessor(context)
            // May return null, which is handled below by keeping the allowed default.
            val cursor: Cursor? = dbAccessor.getCursor(
                "user_permission",
                "entity=? AND companyID=?",
                arrayOf(
                    "item",
                    CompanyUtil.getCompanyId()
                )
            )
            // Allowed unless a stored permission row says otherwise
            isItemCategoriesAllowed = true
            // A null cursor leaves the allowed value set just above in place.
            if (cursor != null) {
                // With no rows for this company the default stays true.
                if (cursor.count > 0) {
                    // Only the first row is read; any further rows are ignored.
                    cursor.moveToFirst()
                    // A positive value allows categories and zero denies them.
                    isItemCategoriesAllowed = cursor
                        .getInt(cursor.getColumnIndex("can_show_item_categories")) > 0
                }
                // Closed only on the non-null path, after its value has been read.
                cursor.close()
            }
        }
        // Returns false when the toggle is off. When it is on, returns true unless a stored row
        // holds a zero.
        return isItemCategoriesAllowed
    }

    /**
     * Both document preferences default to true, so missing keys allow documents whenever the
     * "document" key is present.
     */
    @JvmStatic
    fun canViewDocuments(context: Context): Boolean {
        // Opens the same "ServicePrefs" file twice to read the two flags.
        return (appFeatures.contains("document")
                && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("can_view_documents", true)
                && context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("can_show_documents", true)
                // application id check, fixed at build time
                && "com.zoho.zsm".equals("com.zoho.inventory").not())
    }

    /**
     * Whether the English invoice features for the India and US editions apply
     * (not in demo mode, English language, invoice access).
     */
    fun isIndianEnglishUser(context: Context): Boolean {
        // The demo flag is read from "DemoPrefs" only on the first call and kept in
        // DemoDataUtil.demoModeCache. Later changes to "DemoPrefs" are not seen while the cache
        // holds a value.
        if (DemoDataUtil.demoModeCache == null) {
            // A missing key counts as not in demo mode.
            DemoDataUtil.demoModeCache =
                context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        // Passes only when demo mode is off, the language starts with "en" (so "en" and "en-IN"
        // both pass), invoices are accessible, and the edition is India or US.
        return ((!DemoDataUtil.demoModeCache!!)
             && ("com.zoho.zsm" == "com.zoho.books"
                || "com.zoho.zsm" == "com.zoho.invoice")
             && ActivityPrefsUtil.getLanguage(context).startsWith("en")
             && (util.FeatureAccess.canAccessModule(context, "invoices"))
             && (ActivityPrefsUtil.getVersion(context) == Version.india || ActivityPrefsUtil.getVersion(context) == Version.us)
        )
    }

    /**
     * Exact match on "enabled". A missing key yields the empty default and any other status value
     * also gives false.
     */
    @JvmStatic
    fun isIciciEnabled(context: BaseActivity): Boolean =
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("icici_status", "") == "enabled"

    /**
     * JvmStatic wrapper so Java callers can reach ActivityPrefsUtil.isServiceAllowed with just a
     * context.
     */
    @JvmStatic
    fun isServiceAllowedForPrefs(context: Context): Boolean {
        // Uses the prefs from ActivityPrefsUtil.getPrefs, not "ServicePrefs".
        return ActivityPrefsUtil.isServiceAllowed(ActivityPrefsUtil.getPrefs(context))
    }

    /**
     * Works from the preferences object alone, so it needs no context.
     */
    @JvmStatic
    fun isRetainerTaxEnabled(prefs: SharedPreferences): Boolean {
        // The edition is read from the same preferences passed in, not from a context.
        val version = ActivityPrefsUtil.getVersionFromPrefs(prefs)
        // Needs the supported flag (default false), the allowed check, and one of four editions.
        // For example, an India edition organization gets false even with both flags set.
        return (prefs.getBoolean("is_retainer_tax_supported", false)
                && ActivityPrefsUtil.isRetainerTaxAllowed(prefs)
                && (version == Version.global || version == Version.global_moss || version == Version.uk || version == Version.germany)
        )
    }

}
