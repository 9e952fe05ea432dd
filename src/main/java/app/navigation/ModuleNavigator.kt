/*
 * Maps module keys to screens and fragments, keeping no state between calls. One function builds a
 * create fragment with default arguments. Another turns a tag into a fragment plus an optional
 * fragment tag. openModule and openDetailsModule turn a key into an Intent by checking groups of
 * keys in a fixed order, and hand the first match to NavigationHelper.launchIntent with the
 * caller's bundle, request code and launcher. The WithDefaults functions only merge alternative
 * argument names before calling those two. openModuleInPane sends list requests either to
 * ListNavigator or to NavigationHelper.openListModule.
 */
package app.navigation

import app.address3.AddressFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.vendor.bank.LandeLinDetailsFragment
import cardpayment.CardPaymentFragment
import androidx.core.os.bundleOf
import com.zoho.finance.module.task.base.TaskNavigationActivity
import com.zoho.finance.util.AnalyticsUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.handler.navigation.NavigationHelper
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListActivity
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.ProjectDetailsActivity
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity
import com.zoho.zsm.R
import app.creditnote.CreateCreditNoteFragment
import app.customfield.CustomRecordFragment
import app.challan.CreateDeliveryChallanFragment
import app.dialogs2.EInvoiceUtils
import app.estimate.create.EstimateCreateFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import modules.onboarding.details.businessProfile.BusinessProfileActivity
import modules.product.create.CreateProductActivity
import modules.product.details.CouponDetailsActivity
import modules.product.details.SubscriptionItemDetailsActivity
import modules.reports.balanceSheet.BalanceSheetReportsActivity
import modules.reports.cashFlow.CashFlowReportsActivity
import modules.reports.customerBalance.CustomerBalanceReportActivity
import modules.reports.expense.ExpensesbyCategoryReportActivity
import modules.reports.invoiceAging.CaldeTraActivity
import modules.reports.paymentMade.PaymentMadeReportActivity
import modules.reports.paymentReceived.PaymentReceivedReportActivity
import modules.reports.profitLoss.ProfitandLossReportsActivity
import modules.reports.revenue.NetRevenueReportsActivity
import modules.reports.revenue.RevenueReportActivity
import modules.reports.sales.SalesReportsActivity
import modules.reports.salesReport.SalesReportActivity
import modules.reports.subscription.SubscriptionDetailsReportsActivity
import modules.reports.subscription.SubscriptionReportsActivity
import modules.subscription.create.AddSubscriptionActivity
import payment.CreatePaymentFragment
import app.common2.CreatePaymentLinkFragment
import app.recurring.RecurringInvoiceFragment
import refund.ui.CreateRefundFragment
import app.rendaro.create.CreateRendaRoFragment
import search.SearchFragment
import app.tax.settings.CreateTaxFragment
import cylarel.CreateCylaRelFragment
import taxexemption.TaxExemptionFragment
import app.taxgroup.CreateTaxGroupFragment
import app.listeners2.CreateTransactionFragment
import util.ModuleUtil

/**
 * Entry point for module navigation: builds module fragments and opens
 * the create, details and list screens of a module.
 */
object ModuleNavigator {
    /**
     * Builds the create fragment for a module key without showing it; null means the key has no
     * fragment here. The key is matched in two when blocks, first estimates, recurring invoices
     * and payment links, then the rest, and the first non-null result is returned. A caller's
     * bundle replaces the default arguments as a whole, so no entity key is added to it. With no
     * bundle, most fragments get a bundle holding only entity set to the key, for example "tax"
     * gives entity = "tax".
     */
    @JvmStatic
    fun createModuleFragment(instance: BaseActivity, module: String, bundle: Bundle?): BaseFragment? {
        InvoiceUtil.toContext(instance)
        val fragment: BaseFragment? = when (module) {
            "estimates" -> EstimateCreateFragment().apply {
                arguments = bundle ?: bundleOf("entity" to module)
            }
            "recurring_invoices" -> RecurringInvoiceFragment().apply {
                arguments = bundle ?: bundleOf("entity" to module)
            }
            "payment_links" -> CreatePaymentLinkFragment().apply {
                arguments = bundle ?: bundleOf("entity" to module)
            }
            else -> null
        }
        // A match in the first block returns here, so those three keys never reach the second
        // block.
        if (fragment != null) {
            return fragment
        }

        // Defaults differ per key. charge_customer, search and users get an empty Bundle, while
        // applyRetainers, refund and custom_modules_records keep no arguments at all when bundle
        // is null. The four payment keys share CreatePaymentFragment and differ only by the entity
        // value.
        return when (module) {
            "retainer_payment", "invoice_payment", "payments_received", "customer_advance" ->
                CreatePaymentFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "delivery_challan" ->
                CreateDeliveryChallanFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "sales_receipt", "invoices" ->
                CreateTransactionFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "applyRetainers" ->
                AssociateCreditsFragment().apply { bundle?.let { arguments = it } }
            "charge_customer" ->
                CardPaymentFragment().apply { arguments = bundle ?: Bundle() }
            "tax_authority" ->
                CreateCylaRelFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "refund" ->
                CreateRefundFragment().apply { bundle?.let { arguments = it } }
            "custom_modules_records" ->
                CustomRecordFragment().apply { bundle?.let { arguments = it } }
            "search" ->
                SearchFragment().apply { arguments = bundle ?: Bundle() }
            "credit_notes" ->
                CreateCreditNoteFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "tax_group" ->
                CreateTaxGroupFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "tax" ->
                CreateTaxFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "items" ->
                ItemCreateFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "users" ->
                InviteUserFragment().apply { arguments = bundle ?: Bundle() }
            "retainer_invoices" ->
                CreateRendaRoFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "tax_exemption" ->
                TaxExemptionFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            "customers" ->
                ContactCreateFragment().apply { arguments = bundle ?: bundleOf("entity" to module) }
            else -> null
        }
    }

    /**
     * Resolves a tag into a fragment plus an optional tag for it, or null for an unknown tag. A
     * given bundle becomes the fragment's arguments unchanged; with null the fragment has no
     * arguments.
     */
    @JvmStatic
    fun getTaggedFragment(bundle: Bundle?, tag: String?): Pair<Fragment, String?>? {
        // Stays null for every tag except the line-item one, so callers must accept a null second
        // value in the pair.
        var fragmentTag: String? = null
        val fragment: Fragment? = when (tag) {
            "add_edit_bank_account" -> LandeLinDetailsFragment().apply { bundle?.let { arguments = it } }
            "add_edit_contact_person" -> ContactPersonFragment().apply { bundle?.let { arguments = it } }
            "add_edit_contact_address" -> AddressFragment().apply { bundle?.let { arguments = it } }
            "add_edit_transaction_line_item" -> {
                fragmentTag = "add_line_item_fragment"
                AddLineItemFragment().apply { bundle?.let { arguments = it } }
            }
            else -> null
        }
        if (fragment == null) {
            return null
        }
        return Pair(fragment, fragmentTag)
    }

    /**
     * Opens a module's create screen by trying the key against three groups in order: subscription
     * and report screens, then expense, project and time screens, then transaction and settings
     * screens. Only the first group that yields an Intent is launched. A key in none of them, or
     * an instance that gives no Context, opens nothing and reports nothing. Example: "invoices"
     * misses the first two groups and in the third becomes CreateTransactionActivity with entity =
     * "invoices".
     */
    @JvmStatic
    fun openModule(
        instance: Any,
        module: String,
        bundle: Bundle? = null,
        transactionType: Int? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        val context = InvoiceUtil.toContext(instance)
        // The restriction check runs before any group; when it returns true the call ends without
        // launching anything.
        if (context != null && EInvoiceUtils.showSpainCreationRestriction(context, module, bundle)) {
            return
        }

        // Subscription, product and report screens
        val subscriptionContext = InvoiceUtil.toContext(instance)
        // The instance is turned into a Context for each group; without one this group yields no
        // Intent.
        val subscriptionIntent: Intent? = if (subscriptionContext != null) {
            when (module) {
                "business_profile" -> Intent(subscriptionContext, BusinessProfileActivity::class.java)
                "product" -> Intent(subscriptionContext, CreateProductActivity::class.java)
                "subscription" -> Intent(subscriptionContext, AddSubscriptionActivity::class.java)
                "eway_bills" -> Intent(subscriptionContext, CreateEWayBillActivity::class.java).putExtra("entity", module).apply {
                    // The e-way bill screen is the only one here given a second extra besides
                    // entity.
                    putExtra("source", "edit_e_Way_bill")
                }
                "under_risk", "non_renewing_profiles", "subscription_details_reports" ->
                    Intent(subscriptionContext, SubscriptionDetailsReportsActivity::class.java).putExtra("entity", module)
                "signup_reports", "activations", "dashboard_customers", "net_cancellations" ->
                    Intent(subscriptionContext, SubscriptionReportsActivity::class.java).putExtra("entity", module)
                "revenue_repor" ->
                    Intent(subscriptionContext, RevenueReportActivity::class.java).putExtra("entity", module)
                "sales_by_addon", "sales_by_coupon", "bad_debts", "sales_by_plan" ->
                    Intent(subscriptionContext, SalesReportsActivity::class.java).putExtra("entity", module)
                "net_revenue" ->
                    Intent(subscriptionContext, NetRevenueReportsActivity::class.java).putExtra("entity", module)
                else -> null
            }
        } else {
            null
        }
        if (subscriptionIntent != null) {
            // Bundle, request code and launcher are passed on untouched; NavigationHelper decides
            // how to start the Intent with them.
            NavigationHelper.launchIntent(instance, subscriptionIntent, module, bundle, transactionType, launcher)
            return
        }

        val projectContext = InvoiceUtil.toContext(instance)
        if (projectContext != null && EInvoiceUtils.showSpainCreationRestriction(projectContext, module, bundle)) {
            return
        }

        // Expense, project and time entry screens
        val createContext = InvoiceUtil.toContext(instance)
        val createIntent: Intent? = if (createContext != null) {
            when (module) {
                "expenses" -> if (InvoiceUtil.isNewExpenseFlowEnabled(createContext)) {
                    AnalyticsUtil.trackEvent("src_quick_create", "expense_creation")
                    Intent(createContext, ExpenseActivity::class.java)
                } else {
                    Intent(createContext, ExpenseActivity::class.java).apply {
                        putExtra("mileageTrackingMethod", MileageType.manual)
                    }
                }
                "projects" -> Intent(createContext, CreateProjectActivity::class.java)
                "estimates", "recurring_invoices", "payment_links" ->
                    Intent(createContext, CreateTransactionActivity::class.java).putExtra("entity", module)
                "time_entries" -> Intent(createContext, LogTimeActivity::class.java)
                else -> null
            }
        } else {
            null
        }
        if (createIntent != null) {
            NavigationHelper.launchIntent(instance, createIntent, module, bundle, transactionType, launcher)
            return
        }

        val transactionContext = InvoiceUtil.toContext(instance)
        if (transactionContext != null && EInvoiceUtils.showSpainCreationRestriction(transactionContext, module, bundle)) {
            return
        }

        // Transaction and settings screens
        val settingsContext = InvoiceUtil.toContext(instance)
        val transactionIntent: Intent? = if (settingsContext != null) {
            // Most transaction keys share CreateTransactionActivity and differ only by the entity
            // extra, while the settings keys below start their own screens with no extras.
            when (module) {
                "delivery_challan", "sales_receipt", "charge_customer", "custom_modules_records", "search",
                "credit_notes", "payments_received", "invoice_payment", "retainer_payment", "tax", "items", "users", "retainer_invoices", "invoices",
                "customer_advance", "customers" ->
                    Intent(settingsContext, CreateTransactionActivity::class.java).putExtra("entity", module)
                "account" -> Intent(settingsContext, CreateAccountActivity::class.java)
                "online_payment_gateway_list" -> Intent(settingsContext, OnlinePaymentGatewayListActivity::class.java)
                "templates" -> Intent(settingsContext, ZITemplateViewerActivity::class.java)
                "payment_gateway_details" -> Intent(settingsContext, PaymentGatewayEditActivity::class.java)
                else -> null
            }
        } else {
            null
        }
        // A key with no match in the last group ends the call without any launch.
        if (transactionIntent != null) {
            NavigationHelper.launchIntent(instance, transactionIntent, module, bundle, transactionType, launcher)
            return
        }
    }

    /**
     * Opens the details screen for a module, again trying three groups in order and stopping at
     * the first match. A given launcher starts the screen for a result.
     */
    @JvmStatic
    fun openDetailsModule(instance: Any, module: String, bundle: Bundle? = null, transactionType: Int? = null, launcher: ActivityResultLauncher<Intent>? = null) {
        // Subscription item and report screens
        val context = InvoiceUtil.toContext(instance)
        // Only "subscription" goes to the generic DetailsActivity here; the other keys in this
        // group open report, item or coupon screens. A null Context yields no Intent in this
        // group.
        val subscriptionIntent: Intent? = if (context != null) {
            when (module) {
                "under_risk", "non_renewing_profiles", "subscription_details_reports" ->
                    Intent(context, SubscriptionDetailsReportsActivity::class.java).putExtra("entity", module)
                "addons", "plans" ->
                    Intent(context, SubscriptionItemDetailsActivity::class.java).putExtra("entity", module)
                "signup_reports", "activations", "dashboard_customers", "net_cancellations" ->
                    Intent(context, SubscriptionReportsActivity::class.java).putExtra("entity", module)
                "revenue_repor" ->
                    Intent(context, RevenueReportActivity::class.java).putExtra("entity", module)
                "sales_by_addon", "sales_by_coupon", "bad_debts", "sales_by_plan" ->
                    Intent(context, SalesReportsActivity::class.java).putExtra("entity", module)
                "subscription" ->
                    Intent(context, DetailsActivity::class.java).putExtra("entity", module)
                "coupons" ->
                    Intent(context, CouponDetailsActivity::class.java).putExtra("entity", module)
                "net_revenue" ->
                    Intent(context, NetRevenueReportsActivity::class.java).putExtra("entity", module)
                else -> null
            }
        } else {
            null
        }
        if (subscriptionIntent != null) {
            NavigationHelper.launchIntent(instance, subscriptionIntent, module, bundle, transactionType, launcher)
            return
        }

        // Expense, project and report screens
        val reportContext = InvoiceUtil.toContext(instance)
        val reportIntent: Intent? = if (reportContext != null) {
            // expenses and projects start their own details screens without an entity extra. Every
            // report key below carries its key as entity, which lets one activity serve several
            // reports, as with the three sales_report keys.
            when (module) {
                "expenses" -> Intent(reportContext, ExpenseDetailsActivity::class.java)
                "sales_report_by_customer", "sales_report_by_item", "sales_report_by_salesperson" ->
                    Intent(reportContext, SalesReportActivity::class.java).putExtra("entity", module)
                "payment_received" ->
                    Intent(reportContext, PaymentReceivedReportActivity::class.java).putExtra("entity", module)
                "projects" -> Intent(reportContext, ProjectDetailsActivity::class.java)
                "estimates", "recurring_invoices", "payment_links" ->
                    Intent(reportContext, DetailsActivity::class.java).putExtra("entity", module)
                "payment_made" ->
                    Intent(reportContext, PaymentMadeReportActivity::class.java).putExtra("entity", module)
                "balance_sheet" ->
                    Intent(reportContext, BalanceSheetReportsActivity::class.java).putExtra("entity", module)
                "email" ->
                    Intent(reportContext, EmailTransactionActivity::class.java).putExtra("entity", module)
                "expense_by_category" ->
                    Intent(reportContext, ExpensesbyCategoryReportActivity::class.java).putExtra("entity", module)
                "profit_loss" ->
                    Intent(reportContext, ProfitandLossReportsActivity::class.java).putExtra("entity", module)
                "cash_flow" ->
                    Intent(reportContext, CashFlowReportsActivity::class.java).putExtra("entity", module)
                "invoice_aging" ->
                    Intent(reportContext, CaldeTraActivity::class.java).putExtra("entity", module)
                "customer_balance" ->
                    Intent(reportContext, CustomerBalanceReportActivity::class.java).putExtra("entity", module)
                else -> null
            }
        } else {
            null
        }
        if (reportIntent != null) {
            NavigationHelper.launchIntent(instance, reportIntent, module, bundle, transactionType, launcher)
            return
        }

        // Transaction and settings screens
        val transactionContext = InvoiceUtil.toContext(instance)
        val transactionIntent: Intent? = if (transactionContext != null) {
            when (module) {
                "delivery_challan", "sales_receipt", "custom_modules_records", "credit_notes", "payments_received",
                "items", "retainer_invoices", "invoices", "customers" ->
                    Intent(transactionContext, DetailsActivity::class.java).putExtra("entity", module)
                "sender_email_preference" -> Intent(transactionContext, SenderEmailPreferenceActivity::class.java)
                else -> null
            }
        } else {
            null
        }
        // An unmatched key returns here without launching anything.
        if (transactionIntent == null) {
            return
        }
        NavigationHelper.launchIntent(instance, transactionIntent, module, bundle, transactionType, launcher)
    }

    /**
     * openModule in the forms the screens call it: the instance or fragment, the module (module or
     * moduleName), the arguments (bundle, args or arguments), the request code (transactionType or
     * requestCode) and the result launcher (launcher, resultLauncher or activityLauncher). mask is
     * the default-argument mask of a compiled call and is not used. Without an instance or a
     * module nothing opens.
     */
    @JvmStatic
    fun openModuleWithDefaults(
        instance: Any? = null,
        module: String? = null,
        bundle: Bundle? = null,
        transactionType: Int? = null,
        launcher: ActivityResultLauncher<Intent>? = null,
        mask: Int = 0,
        fragment: Any? = null,
        moduleName: String? = null,
        args: Bundle? = null,
        arguments: Bundle? = null,
        requestCode: Int? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        activityLauncher: ActivityResultLauncher<Intent>? = null,
    ) {
        // Each value takes the first non-null of its alternatives, so instance wins over fragment
        // and module over moduleName. Example: with instance null, fragment f, moduleName "items",
        // args b and requestCode 3, the call becomes openModule(f, "items", b, 3, null).
        val target = instance ?: fragment ?: return
        val key = module ?: moduleName ?: return
        // bundle is preferred to args and args to arguments; launcher is preferred to
        // resultLauncher and resultLauncher to activityLauncher.
        openModule(target, key, bundle ?: args ?: arguments, transactionType ?: requestCode, launcher ?: resultLauncher ?: activityLauncher)
    }

    /**
     * openDetailsModule in the forms the screens call it; requestCode stands for transactionType
     * and paneLauncher for launcher, and mask is not used. A null module opens nothing.
     */
    @JvmStatic
    fun openDetailsModuleWithDefaults(
        instance: Any,
        module: String?,
        bundle: Bundle? = null,
        transactionType: Int? = null,
        launcher: ActivityResultLauncher<Intent>? = null,
        mask: Int = 0,
        requestCode: Int? = null,
        paneLauncher: ActivityResultLauncher<Intent>? = null,
    ) {
        if (module == null) {
            return
        }
        // transactionType takes precedence over requestCode and launcher over paneLauncher; a
        // value given only under the second name is still passed on.
        openDetailsModule(instance, module, bundle, transactionType ?: requestCode, launcher ?: paneLauncher)
    }

    /**
     * Opens the sign-up from the sign-in screen; source names the screen that asked (for the
     * analytics). The bundle carries no sign-up data yet.
     */
    @JvmStatic
    fun openSignUp(bundle: Bundle?, source: String, instance: Any) {
        // The event is tracked on every call, even when the instance is not a GSFragmentActivity
        // and so no sign-up starts.
        AnalyticsUtil.trackEvent("open_sign_up", source)
        (instance as? GSFragmentActivity)?.startSignup()
    }

    /**
     * Opens a module in the main screen's list area. The to-do key bypasses the list and starts
     * TaskNavigationActivity directly. For other keys it decides whether an entity bundle or a
     * side-pane details fragment is needed. With neither, ListNavigator.openList gets the caller's
     * bundle; otherwise NavigationHelper.openListModule gets both together with the caller's
     * bundle.
     */
    @JvmStatic
    fun openModuleInPane(bundle: Bundle?, module: String, instance: Any) {
        if (module == "todo") {
            // Without a Context the to-do screen is not opened and nothing else is tried; the
            // caller's bundle is not passed to it.
            val context = InvoiceUtil.toContext(instance) ?: return
            context.startActivity(Intent(context, TaskNavigationActivity::class.java))
            return
        }

        // Only these three keys get a list bundle, which holds entity set to the key.
        val listBundle: Bundle? = if (module == "product" || module == "subscription" || module == "eway_bills") {
            bundleOf("entity" to module)
        } else {
            null
        }

        // An activity counts only if it is a MainNavigationActivity, either directly or as the
        // host of a fragment instance. Any other instance gives null, which rules out the details
        // pane below.
        val activity: AppCompatActivity? = if (instance is AppCompatActivity) {
            instance as? MainNavigationActivity
        } else {
            (instance as? Fragment)?.activity as? MainNavigationActivity
        }
        // Product and subscription details open beside the list when the details pane is shown
        val detailsFragment: Fragment? =
            if (activity?.findViewById<FrameLayout>(R.id.details_container) != null &&
                (module == "subscription" || module == "product")
            ) {
                // The details fragment is built from the key alone; the caller's bundle is not
                // given to it.
                ModuleUtil.createModuleFragment(null, module)
            } else {
                null
            }

        // Examples: "invoices" leaves both null and goes to ListNavigator. "eway_bills" gets a
        // list bundle but no details fragment. "product" on a screen that has details_container
        // gets both.
        if (listBundle == null && detailsFragment == null) {
            ListNavigator.openList(bundle, module, instance)
            return
        }
        NavigationHelper.openListModule(instance, module, listBundle, detailsFragment, bundle)
    }
}

/** Opens a module's details screen from this fragment. */
fun BaseFragment.openDetailsModuleWithDefaults(module: String, bundle: Bundle? = null) {
    // Passes this fragment as the instance; transactionType and launcher stay null.
    ModuleNavigator.openDetailsModule(this, module, bundle)
}

/** Opens a module's create screen from this fragment, for a result when a launcher is given. */
fun BaseFragment.openModuleWithDefaults(module: String, bundle: Bundle? = null, launcher: ActivityResultLauncher<Intent>? = null) {
    // No request code is passed, so the launcher is the only result-related value that reaches
    // launchIntent.
    ModuleNavigator.openModule(this, module, bundle, null, launcher)
}
