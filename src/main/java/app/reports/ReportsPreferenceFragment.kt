/*
 * Builds the reports menu from an XML preference screen, prunes its entries by build string
 * checks, permissions, module access and a stored flag, and sends each tap to a report module. On
 * creation it starts ZInvoiceService with a result receiver and shows a progress dialog. The
 * service's success result fills dateTemplates, which every report opened through
 * openFinancialReport needs. openSalesReport needs cached accounts instead, and when there are
 * none it asks the API for them through request 538 and reopens once they arrive. Service errors
 * with code 14 wipe local data and return to the login screen.
 */
package app.reports

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.android.volley.Request
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.BaseCustomFieldFragment
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import app.navigation.ModuleNavigator
import app.reports.webview.ReportCacheChecker
import database.DatabaseAccessor
import util.FeatureAccess
import permissions.PermissionChecker

/**
 * Serves as the service's result callback (onReceiveResult) and as the API controller's network
 * callback (notifyErrorResponse, notifySuccessResponse), and both paths share progressDialog4.
 */
class ReportsPreferenceFragment : BaseCustomFieldFragment(), DetachableResultReceiver.ResultCallback, ApiResponseListener {
    /**
     * Each listener is created once with the fragment and reused by every preference that shares
     * its role.
     */
    private val sessionExpiredListener = SessionExpiredListener()
    private val mrrArpuClickListener = MrrArpuClickListener()
    private val customerBalanceClickListener = CustomerBalanceClickListener()
    private val subscriptionClickListener = SubscriptionClickListener()
    private val financialClickListener = FinancialClickListener()
    private val salesClickListener = SalesClickListener()
    private lateinit var appContext: Context
    /**
     * One loading dialog covers both the service's date template load and the accounts request.
     * Whichever result arrives dismisses it, and every show or dismiss call ignores exceptions.
     */
    private lateinit var progressDialog4: ProgressDialog
    private lateinit var apiController: ZIApiController
    private lateinit var serviceIntent: Intent
    /**
     * Stays null until the service reports success. While it is null, openFinancialReport shows a
     * loading toast instead of opening anything, and the other openers leave the templates out of
     * the bundle.
     */
    private var dateTemplates: ArrayList<String>? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set first because every listener and callback below reads this lateinit field, and
        // reading it unset would throw.
        appContext = requireActivity().applicationContext
        addPreferencesFromResource(R.xml.reports)

        progressDialog4 = ProgressDialog(activity)
        progressDialog4.setMessage(resources.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog4.setCanceledOnTouchOutside(false)

        serviceIntent = Intent(appContext, ZInvoiceService::class.java)
        // Handler() binds to the current thread's looper, and this method runs on the main thread,
        // so service results reach onReceiveResult there.
        val mReceiver = DetachableResultReceiver(Handler())
        mReceiver.callback = (this)
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        serviceIntent.putExtra("entity", 177)
        // The service starts before the dialog is shown, so its result can arrive at any later
        // point; onReceiveResult guards this with isAdded.
        requireActivity().startService(serviceIntent)

        try {
            // show() can throw when the activity window is not ready. The exception is ignored and
            // loading continues without a visible dialog.
            progressDialog4.show()
        } catch (e: Exception) {
        }

        apiController = ZIApiController(requireActivity())
        // Registering this fragment makes the controller report back through notifySuccessResponse
        // and notifyErrorResponse.
        apiController.setNetworkCallback(this)

        // The cast is nullable, but later lines dereference salesReport with !!, so the XML must
        // contain a category keyed by R.string.sales.
        val salesReport = preferenceScreen.findPreference(getString(R.string.sales)) as PreferenceCategory?
        // Financial and payables reports are only kept in the ledger app build
        if ("com.example.subscriptions" == "com.example.ledger") {
            //Financial Reports
            findPreference<Preference>("balancesheet")!!.onPreferenceClickListener = financialClickListener
            findPreference<Preference>("profit_loss")!!.onPreferenceClickListener = financialClickListener
            findPreference<Preference>("cashflow")!!.onPreferenceClickListener = financialClickListener

            //Payables
            findPreference<Preference>("vendor_balance")!!.onPreferenceClickListener = financialClickListener
            findPreference<Preference>("payments_made")!!.onPreferenceClickListener = financialClickListener
        } else {
            // Each !! requires the category key to exist in the XML; a missing key throws
            // NullPointerException during creation.
            preferenceScreen.removePreference(findPreference<PreferenceCategory>(resources.getString(R.string.financial_reports_title))!!)
            preferenceScreen.removePreference(findPreference<PreferenceCategory>(resources.getString(R.string.zb_con_payables))!!)
        }
        // These entries all go through openFinancialReport, which picks the report by preference
        // title. If the else branch below runs, it replaces the listener on customer_balance with
        // customerBalanceClickListener.
        findPreference<Preference>("sales_customer")!!.onPreferenceClickListener = financialClickListener
        findPreference<Preference>("sales_item")!!.onPreferenceClickListener = financialClickListener
        findPreference<Preference>("sales_person")!!.onPreferenceClickListener = financialClickListener

        //Receivables
        findPreference<Preference>("customer_balance")!!.onPreferenceClickListener = financialClickListener
        findPreference<Preference>("invaging")!!.onPreferenceClickListener = financialClickListener
        findPreference<Preference>("invaging_details")!!.onPreferenceClickListener = financialClickListener
        findPreference<Preference>("payments_received")!!.onPreferenceClickListener = financialClickListener

        //Expense By Category
        findPreference<Preference>("exp_category")!!.onPreferenceClickListener = financialClickListener

        //Projects
        findPreference<Preference>("timesheet_details")!!.onPreferenceClickListener = financialClickListener
        findPreference<Preference>("project_details")!!.onPreferenceClickListener = financialClickListener

        // Worked example: with neither the timesheet_details nor the project_details permission,
        // both children are removed, preferenceCount drops to 0 and the empty category is removed.
        // With one of the two permissions, the category stays with one entry.
        val projectsAndTimesheetsCategory = findPreference<PreferenceCategory>("projects_and_timesheets")
        if (projectsAndTimesheetsCategory != null) {
            // Listeners are attached before the permission checks, so a removed preference keeps
            // its listener but is no longer shown.
            if (!PermissionChecker.hasPermission(requireActivity(), "timesheet_details"))
                projectsAndTimesheetsCategory.removePreference(findPreference<Preference>("timesheet_details")!!)
            if (!PermissionChecker.hasPermission(requireActivity(), "project_details"))
                projectsAndTimesheetsCategory.removePreference(findPreference<Preference>("project_details")!!)
            if (projectsAndTimesheetsCategory.preferenceCount == 0) {
                preferenceScreen.removePreference(projectsAndTimesheetsCategory)
            }
        }

        // Subscription, revenue and churn reports are only kept in the subscriptions app build
        if ("com.example.subscriptions" != "com.example.subscriptions") {
            //Sales Reports
            salesReport!!.removePreference(findPreference<Preference>("sales_by_plan")!!)
            salesReport.removePreference(findPreference<Preference>("sales_by_addon")!!)
            salesReport.removePreference(findPreference<Preference>("sales_by_coupon")!!)

            //Receivables
            val receivablesCategory = preferenceScreen.findPreference<Preference>(getString(R.string.zb_con_receivables)) as PreferenceCategory?
            if (receivablesCategory != null)
                receivablesCategory.removePreference(findPreference<Preference>("bad_debts")!!)

            //Subscriptions Report
            preferenceScreen.removePreference(findPreference<PreferenceCategory>("subscriptions_reports")!!)

            //Revenue Report
            preferenceScreen.removePreference(findPreference<PreferenceCategory>("revenue_reports")!!)

            //Churn Report
            preferenceScreen.removePreference(findPreference<PreferenceCategory>("churn_reports")!!)
        } else {

            //Subscriptions Report
            preferenceScreen.findPreference<Preference>("signups")!!.onPreferenceClickListener = subscriptionClickListener
            preferenceScreen.findPreference<Preference>("activations")!!.onPreferenceClickListener = subscriptionClickListener
            preferenceScreen.findPreference<Preference>("active_customers")!!.onPreferenceClickListener = subscriptionClickListener
            preferenceScreen.findPreference<Preference>("net_cancellations")!!.onPreferenceClickListener = subscriptionClickListener
            preferenceScreen.findPreference<Preference>("subscription_details")!!.onPreferenceClickListener = subscriptionClickListener
            preferenceScreen.findPreference<Preference>("under_risk")!!.onPreferenceClickListener = subscriptionClickListener
            preferenceScreen.findPreference<Preference>("non_renewing_profiles")!!.onPreferenceClickListener = subscriptionClickListener

            //Sales Reports
            preferenceScreen.findPreference<Preference>("sales_by_plan")!!.onPreferenceClickListener = salesClickListener
            preferenceScreen.findPreference<Preference>("sales_by_addon")!!.onPreferenceClickListener = salesClickListener
            preferenceScreen.findPreference<Preference>("sales_by_coupon")!!.onPreferenceClickListener = salesClickListener

            //Receivables
            preferenceScreen.findPreference<Preference>("customer_balance")!!.onPreferenceClickListener = customerBalanceClickListener
            preferenceScreen.findPreference<Preference>("bad_debts")!!.onPreferenceClickListener = salesClickListener

            // sales_item is hidden if either the items module is unavailable or its permission is
            // missing. Each other sales entry depends only on its own permission, and
            // sales_by_coupon has no check here.
            if (!FeatureAccess.canUseModule(requireActivity(), "items") || !PermissionChecker.hasPermission(requireActivity(), "sales_by_item"))
                salesReport!!.removePreference(findPreference<Preference>("sales_item")!!)
            if (!PermissionChecker.hasPermission(requireActivity(), "sales_by_sales_person"))
                salesReport!!.removePreference(findPreference<Preference>("sales_person")!!)
            if (!PermissionChecker.hasPermission(requireActivity(), "sales_by_customer"))
                salesReport!!.removePreference(findPreference<Preference>("sales_customer")!!)
            if (!PermissionChecker.hasPermission(requireActivity(), "sales_by_plan"))
                salesReport!!.removePreference(findPreference<Preference>("sales_by_plan")!!)
            if (!PermissionChecker.hasPermission(requireActivity(), "sales_by_addon"))
                salesReport!!.removePreference(findPreference<Preference>("sales_by_addon")!!)

            // The flag defaults to false, so when it is absent the whole revenue category is
            // removed. Only a stored true attaches mrrArpuClickListener to mrr_arpu_ltv and
            // net_revenue.
            if (!requireActivity()
                            .getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                            .getBoolean("is_mrr_v3_enabled", false)) {
                preferenceScreen.removePreference(findPreference<PreferenceCategory>("revenue_reports")!!)
            } else {
                preferenceScreen.findPreference<Preference>("mrr_arpu_ltv")!!.onPreferenceClickListener = mrrArpuClickListener
                preferenceScreen.findPreference<Preference>("net_revenue")!!.onPreferenceClickListener = mrrArpuClickListener
            }

            if (!PermissionChecker.hasPermission(requireActivity(), "expenses_by_category"))
                preferenceScreen.removePreference(findPreference<Preference>("expense_by_category")!!)

            //Receivables
            val receivablesCategory = preferenceScreen.findPreference<Preference>(getString(R.string.zb_con_receivables)) as PreferenceCategory?
            if (receivablesCategory != null) {
                if (!PermissionChecker.hasPermission(requireActivity(), "customer_balance_summary"))
                    receivablesCategory.removePreference(findPreference<Preference>("customer_balance")!!)
                if (!PermissionChecker.hasPermission(requireActivity(), "ar_aging_summary"))
                    receivablesCategory.removePreference(findPreference<Preference>("invaging")!!)
                if (!PermissionChecker.hasPermission(requireActivity(), "ar_aging_details"))
                    receivablesCategory.removePreference(findPreference<Preference>("invaging_details")!!)
                if (!PermissionChecker.hasPermission(requireActivity(), "customer_payments"))
                    receivablesCategory.removePreference(findPreference<Preference>("payments_received")!!)
            }

            //Subscription Reports
            val subscriptionReportsCategory = preferenceScreen.findPreference<Preference>("subscriptions_reports") as PreferenceCategory?
            if (subscriptionReportsCategory != null && !PermissionChecker.hasPermission(requireActivity(), "active_customers")) {
                subscriptionReportsCategory.removePreference(findPreference<Preference>("active_customers")!!)
            }
        }
    }

    /**
     * Runs when the invalid-session dialog closes by any route, because it is a dismiss listener
     * rather than a button handler.
     */
    private inner class SessionExpiredListener : DialogInterface.OnDismissListener {

        override fun onDismiss(dialog: DialogInterface?) {

            // The local database is wiped before the preferences are cleared and before the login
            // screen is launched.
            DatabaseAccessor(requireActivity().applicationContext).cleanFullDB(true)

            val sharedPreferences = requireActivity().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.clear()
            // commit writes synchronously, so the cleared ServicePrefs are stored before the login
            // activity starts.
            editor.commit()

            val intent = Intent(appContext, GSFragmentActivity::class.java)
            intent.putExtra("is_login", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity, leaving the newly started login screen.
            requireActivity().finishAffinity()
        }
    }

    /**
     * Opens through ModuleNavigator.openModule and does not wait for dateTemplates; when they are
     * null, the bundle simply lacks them.
     */
    private inner class MrrArpuClickListener : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            if (InvoiceUtil.isNetworkConnected(appContext)) {
                val bundleArgs = Bundle()
                // Example: when the preference title equals R.string.netrevenue, this gives
                // report_type "netrevenue" and module "net_revenue". Any other title gives module
                // "revenue_repor" with no report_type.
                val moduleName = if (preference.title == resources.getString(R.string.netrevenue)) {
                    bundleArgs.putString("report_type", "netrevenue")
                    "net_revenue"
                } else {
                    "revenue_repor"
                }
                if (dateTemplates != null) {
                    bundleArgs.putSerializable("dateTemplates", dateTemplates)
                }

                // When the cache checker returns true, the listener stops without navigating.
                if (ReportCacheChecker.interceptOpen(activity, moduleName))
                    return false

                ModuleNavigator.openModule(requireActivity(), moduleName, bundleArgs, null)
            } else
                Toast.makeText(appContext, resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
            // Every path returns false, so the preference library treats the click as not
            // consumed.
            return false
        }
    }

    /**
     * Same flow as FinancialClickListener: a network check, then openFinancialReport with the
     * title.
     */
    private inner class CustomerBalanceClickListener : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            if (InvoiceUtil.isNetworkConnected(appContext))
                openFinancialReport(preference.title.toString())
            else
                Toast.makeText(appContext, resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
            return false
        }
    }

    /**
     * Same flow as FinancialClickListener: a network check, then openFinancialReport with the
     * title.
     */
    private inner class SubscriptionClickListener : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            if (InvoiceUtil.isNetworkConnected(appContext))
                openFinancialReport(preference.title.toString())
            else
                Toast.makeText(appContext, resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
            return false
        }
    }

    /**
     * The title, not the key, picks the report, so the titles in the XML must equal the strings
     * matched in openFinancialReport.
     */
    private inner class FinancialClickListener : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            if (InvoiceUtil.isNetworkConnected(appContext))
                openFinancialReport(preference.title.toString())
            else
                Toast.makeText(appContext, resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
            return false
        }
    }

    /**
     * Differs from the other listeners only in routing to openSalesReport.
     */
    private inner class SalesClickListener : Preference.OnPreferenceClickListener {
        override fun onPreferenceClick(preference: Preference): Boolean {
            if (InvoiceUtil.isNetworkConnected(appContext))
                openSalesReport(preference.title.toString())
            else
                Toast.makeText(appContext, resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
            return false
        }
    }

    /**
     * Matches the displayed title against localized strings. The first matching branch sets
     * moduleName and any extras; a title that matches nothing leaves moduleName and bundleArgs
     * empty.
     */
    private fun openFinancialReport(title: String) {
        var moduleName = ""
        val bundleArgs = Bundle()
        when (title) {
            resources.getString(R.string.balancesheet_title) -> {
                moduleName = "balance_sheet"
            }

            resources.getString(R.string.profit_loss_title) -> {
                moduleName = "profit_loss"
            }

            resources.getString(R.string.cashflow_title) -> {
                moduleName = "cash_flow"
            }

            resources.getString(R.string.zb_rep_salesbycust) -> {
                // salesby carries the same localized string that was used to match the title.
                bundleArgs.putString("salesby", resources.getString(R.string.zb_rep_salesbycust))
                moduleName = "sales_report_by_customer"
            }

            resources.getString(R.string.zb_rep_salesbyitem) -> {
                bundleArgs.putString("salesby", resources.getString(R.string.zb_rep_salesbyitem))
                moduleName = "sales_report_by_item"
            }

            resources.getString(R.string.zb_rep_salesbysp) -> {
                bundleArgs.putString("salesby", resources.getString(R.string.zb_rep_salesbysp))
                moduleName = "sales_report_by_salesperson"
            }

            resources.getString(R.string.zb_rep_customer_balance_summary) -> {
                moduleName = "customer_balance"
            }

            resources.getString(R.string.zb_rep_invaging) -> {
                moduleName = "invoice_aging"
            }

            resources.getString(R.string.zb_rep_invaging_details) -> {
                moduleName = "invoice_aging_details"
            }

            resources.getString(R.string.zohoinvoice_payments_received) -> {
                moduleName = "payment_received"
            }

            resources.getString(R.string.zb_rep_expbycategory) -> {
                moduleName = "expense_by_category"
            }

            resources.getString(R.string.zb_rep_vendorbal) -> {
                moduleName = "vendor_balance"
            }

            resources.getString(R.string.customer_payments_made) -> {
                moduleName = "payment_made"
            }

            resources.getString(R.string.zb_rep_timesheet_details) -> {
                moduleName = "timesheet_details"
            }

            resources.getString(R.string.zb_rep_project_details) -> {
                moduleName = "project_details"
            }

            resources.getString(R.string.zsm_subscription_report_under_risk) -> {
                // The entity ints here and in openSalesReport are put into the bundle for the
                // opened module and used nowhere else in this file.
                bundleArgs.putInt("entity", 41)
                moduleName = "under_risk"
            }

            resources.getString(R.string.zsm_report_non_renewing_profiles) -> {
                bundleArgs.putInt("entity", 283)
                moduleName = "non_renewing_profiles"
            }

            resources.getString(R.string.subscription_details) -> {
                bundleArgs.putInt("entity", 229)
                moduleName = "subscription_details_reports"
            }

            resources.getString(R.string.sign_ups) -> {
                // report_type carries the localized title itself, next to a fixed reportMetrics
                // key; for example, the sign_ups title pairs with "signups".
                bundleArgs.putString("report_type", title)
                bundleArgs.putString("reportMetrics", "signups")
                moduleName = "signup_reports"
            }

            resources.getString(R.string.activations) -> {
                bundleArgs.putString("report_type", title)
                moduleName = "activations"
                bundleArgs.putString("reportMetrics", "activations")
            }

            resources.getString(R.string.zsm_dashboard_customers) -> {
                bundleArgs.putString("report_type", title)
                bundleArgs.putString("reportMetrics", "customers")
                moduleName = "dashboard_customers"
            }

            resources.getString(R.string.net_cancellations) -> {
                bundleArgs.putString("report_type", title)
                bundleArgs.putString("reportMetrics", "cancellations")
                moduleName = "net_cancellations"
            }
        }

        // The cache check runs only for recognized titles. When it returns true, nothing else
        // happens.
        if (moduleName.isNotEmpty() && ReportCacheChecker.interceptOpen(activity, moduleName)) return

        // Templates are required here. Before the service's success result arrives, the user only
        // gets a loading toast and must tap again later.
        if (dateTemplates != null) {
            bundleArgs.putSerializable("dateTemplates", dateTemplates)
            ModuleNavigator.openDetailsModule(requireActivity(), moduleName, bundleArgs, null)
        } else {
            Toast.makeText(appContext, R.string.zb_common_loading, Toast.LENGTH_SHORT).show()
            return
        }
    }

    /**
     * Unlike openFinancialReport, this opens even without dateTemplates, but it needs at least one
     * cached account row for the current company.
     */
    private fun openSalesReport(title: String) {
        var moduleName = ""
        val bundleArgs = Bundle()
        when (title) {
            resources.getString(R.string.zsm_reports_sales_plan) -> {
                bundleArgs.putInt("entity", 2000)
                bundleArgs.putString("report_type", title)
                bundleArgs.putString("reportMetrics", "salesbyplan")
                bundleArgs.putString("headerlabel", getString(R.string.plan_name))
                moduleName = "sales_by_plan"
            }

            resources.getString(R.string.zsm_reports_sales_addon) -> {
                bundleArgs.putInt("entity", 2001)
                bundleArgs.putString("report_type", title)
                bundleArgs.putString("reportMetrics", "salesbyaddon")
                bundleArgs.putString("headerlabel", getString(R.string.zsm_android_addon_name))
                moduleName = "sales_by_addon"
            }

            resources.getString(R.string.zsm_reports_sales_coupon) -> {
                bundleArgs.putInt("entity", 161)
                bundleArgs.putString("report_type", title)
                bundleArgs.putString("reportMetrics", "coupons")
                bundleArgs.putString("headerlabel", getString(R.string.zsm_coupon_couponName))
                moduleName = "sales_by_coupon"
            }

            resources.getString(R.string.zsm_reports_bad_debts) -> {
                bundleArgs.putInt("entity", 2003)
                bundleArgs.putString("report_type", title)
                bundleArgs.putString("reportMetrics", "baddebts")
                bundleArgs.putString("headerlabel", getString(R.string.name))
                moduleName = "bad_debts"
            }
        }

        // Templates are added before the cache check. If they are null, the module opens without
        // them.
        if (dateTemplates != null) {
            bundleArgs.putSerializable("dateTemplates", dateTemplates)
        }
        if (moduleName.isNotEmpty() && ReportCacheChecker.interceptOpen(activity, moduleName)) return

        val dbAccessor = DatabaseAccessor(requireActivity())
        // Reads accounts_list rows whose companyID equals CompanyUtil.getCompanyId(); the result
        // decides whether to open now or fetch first.
        val items = dbAccessor.getObjectArrayFromDB("accounts_list", "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null, "", null, null)
        // A null or empty result triggers the fetch. For example, a company with no cached
        // accounts shows the dialog, sends request 538 and returns without opening.
        if (items == null || items.size <= 0) {
            try {
                progressDialog4.show()
            } catch (e: Exception) {
            }

            // The report is reopened from notifySuccessResponse once the accounts are loaded
            val param: MutableMap<String, String> = HashMap()
            // The title travels as the "type" parameter; notifySuccessResponse reads "type" from
            // dataHash and calls this method again with it.
            param["type"] = title
            apiController.sendGETRequest(538, "", "&formatneeded=true", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", param, "", 0)

            return
        }
        // Reached only when accounts exist, and the cache check has already run above.
        ModuleNavigator.openModule(requireActivity(), moduleName, bundleArgs, null)
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        // The callback can arrive after the fragment is detached, when requireActivity would
        // throw. Result codes other than 2 and 3 are ignored.
        if (isAdded) {
            when (resultCode) {
                // error
                2 -> {
                    try {
                        progressDialog4.dismiss()
                    } catch (e: Exception) {
                    }

                    // Bundle.getInt returns 0 for a missing key, so an error without a code goes
                    // to the generic message branch.
                    val statusCode = resultData.getInt("errorCode")
                    // invalid session: clear local data and go back to login when the dialog closes
                    if (statusCode == 14) {
                        val dialog = AlertDialogFactory.createOkDialog(activity, requireActivity().getString(R.string.zohoinvoice_android_common_invalid_ticket))
                        // The dismiss listener performs the data wipe and the redirect to login
                        // once the user closes this dialog.
                        dialog.setOnDismissListener(sessionExpiredListener)
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                    } else {
                        try {
                            // getString returns null when "errormessage" is absent, and that null
                            // is passed to the dialog as is.
                            val alertDialog = AlertDialogFactory.createOkDialog(activity, resultData.getString("errormessage"))
                            alertDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                    }
                }

                // success
                3 -> {
                    try {
                        progressDialog4.dismiss()
                    } catch (e: Exception) {
                    }

                    // An unchecked cast, so the service must store an ArrayList<String> under this
                    // key. A missing key gives null, and openFinancialReport keeps showing the
                    // loading toast.
                    @Suppress("UNCHECKED_CAST")
                    dateTemplates = resultData.getSerializable("dateTemplates") as ArrayList<String>?
                }
            }
        }
    }

    /**
     * Dismisses the dialog after any failed API request. A message appears only when requestType
     * is non-null and the response is a ResponseHolder; otherwise the failure stays silent.
     */
    override fun notifyErrorResponse(requestType: Int?, responseObject: Any?, requestID: String) {
        try {
            progressDialog4.dismiss()
        } catch (e: Exception) {
        }
        if (requestType != null) {
            try {
                val responseHolder = responseObject as ResponseHolder
                DialogUtils.showMessageDialog(requireActivity(), responseHolder.message)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only request type 538 leads any further; any other successful request just closes the
     * dialog.
     */
    override fun notifySuccessResponse(requestType: Int?, responseObject: Any?) {
        try {
            progressDialog4.dismiss()
        } catch (e: Exception) {
        }
        val responseHolder = responseObject as ResponseHolder
        responseHolder.jsonString
        // request sent from openSalesReport
        if (requestType != null && requestType == 538 && isAdded)
            openSalesReport(responseHolder.dataHash["type"].toString())
    }
}
