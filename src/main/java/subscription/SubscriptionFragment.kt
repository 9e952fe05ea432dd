/*
 * Shows the organization's current subscription, hosts the plan purchase screen and sends store
 * purchases for server-side validation. onViewCreated builds a SubscriptionPresenter wired to a
 * ZIApiController, attaches this fragment as its view, requests license details and shows the
 * spinner. Results come back through the ReportCallbacks overrides: onLicenseLoaded fills the
 * paid-plan card, and onRefresh creates the PlanPurchaseHandler that every billing action goes
 * through. A purchase under validation is kept in the presenter's pendingPurchase, and if it is
 * still set at onDestroy it is handed to a WorkManager job.
 */
package subscription

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.billingclient.api.Purchase
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.AnalyticsUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.invoice.workmanager.SubscribeWorker
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import model.PlanDetails
import org.json.JSONObject
import app.databinding.PlanResponseData
import app.databinding.CurrentPlanBinding
import util.PlanPurchaseHandler

class SubscriptionFragment : BaseFragment(), ReportCallbacks {

    /**
     * Set in onCreateView; every later access uses safe calls, so nothing happens while it is
     * null.
     */
    var binding: PlanResponseData? = null
    /**
     * Stays null until onRefresh runs, so the menu items and the manage button do nothing before
     * then.
     */
    var billingHelper: PlanPurchaseHandler? = null
    /**
     * Assigned in onViewCreated; onDestroy and the callbacks read it, so it must be assigned
     * before they run.
     */
    lateinit var mPresenter: SubscriptionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlanResponseData.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Ids 0 and 1 added here are the ones matched in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.zohoinvoice_android_contact_us)
                .setIcon(R.drawable.ic_contact_support)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.restore_purchase)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
    }

    /**
     * Every item falls through to the superclass call, so the return value does not show whether
     * an item was handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                // Contact passes false and restore passes true to the same dialog. Diagnostics
                // failures are swallowed so that a contact tap never crashes the screen.
                billingHelper?.showExistingPurchaseDialog(false)
                try {
                    billingHelper?.sendDiagnostics()
                } catch (e: Exception) {
                }
            }

            1 -> {
                billingHelper?.showExistingPurchaseDialog(true)
            }

            android.R.id.home -> mActivity.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initializing Presenter instance
        val controller = ZIApiController(mActivity)
        val preferences = ActivityPrefsUtil.getPreferences(mActivity)
        // Inside apply, this is the presenter, so the presenter itself is registered as the
        // controller's network callback.
        mPresenter = SubscriptionPresenter().apply {
            mAPIRequestController = controller
            mAPIRequestController?.setNetworkCallback(this)
            mSharedPreference = preferences
            bundle = arguments
            version = ActivityPrefsUtil.getVersion(mSharedPreference)
        }
        // Attached only after every presenter field is set.
        mPresenter.attachView(this)

        // Setting up the toolbar for the current screen
        binding?.toolbar?.label?.text = getString(R.string.subscription)
        mActivity.setSupportActionBar(binding?.toolbar?.toolbar)
        mActivity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        // Loading the License Details for the current organization
        mPresenter.getLicenseDetails()
        // Shows the progress bar and hides subscriptionLayout while the license request is in
        // flight.
        setLoading(true)
        setHasOptionsMenu(true)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
    }

    /**
     * The first call runs PlanValueSupplier and caches its result. The nullable cast lets null
     * through but throws ClassCastException for any other type.
     */
    fun getContentBinding() = contentBinding.value as CurrentPlanBinding?
    private val contentBinding: Lazy<Any?> = lazy(PlanValueSupplier(this))
    /**
     * The !! throws NullPointerException if CompanyUtil returns no typeface.
     */
    fun getMediumTypeface(): Typeface = CompanyUtil.getMediumTypeface(mActivity)!!
    fun getRegularTypeface(): Typeface = CompanyUtil.getRegularTypeface(mActivity)!!

    fun getPrimaryColor(): Int = ContextCompat.getColor(mActivity, getAccentColorRes(mActivity))

    @SuppressLint("SetTextI18n")
    override fun onLicenseLoaded(license: LicenseDetails?) {
        license?.let { licenseDetails ->
            if (licenseDetails.paidUser) {
                getContentBinding()?.organizationName?.text = ActivityPrefsUtil.getOrganizationName(mActivity)
                getContentBinding()?.organizationId?.text = "${getString(R.string.organization_id)}: ${ActivityPrefsUtil.getOrganizationId(mActivity)}"
                getContentBinding()?.currentPlanName?.text = licenseDetails.planName
                // Keeps the text before the first space, so "A B" becomes "A". A value with no
                // space is shown whole.
                getContentBinding()?.nextBillingDate?.text = licenseDetails.nextPaymentDate?.split(" ")?.get(0)
                // The codes "MONT" and "YEAR" map to localized labels; any other pay period is
                // shown raw.
                getContentBinding()?.billingCycle?.text = when (licenseDetails.payPeriod) {
                    "MONT" -> getString(R.string.monthly)
                    "YEAR" -> getString(R.string.zb_reporting_period_yearly)
                    else -> licenseDetails.payPeriod
                }
                binding?.root?.setBackgroundColor(resources.getColor(R.color.white))
                getContentBinding()?.manageSubscription?.setOnClickListener {
                    billingHelper?.showExistingPurchaseDialog(true)
                }
                getContentBinding()?.contactSupport?.setOnClickListener {
                    contactSupport(licenseDetails.planName)
                }
                // Clears the toolbar menu, removing the contact and restore items for paid users.
                binding?.toolbar?.toolbar?.menu?.clear()
                getContentBinding()?.scrollView?.visibility = View.VISIBLE
            }
        }
    }

    // Validating purchase in backend
    fun sendPurchaseValidation(purchaseDetails: Purchase) {
        // Stored so that onDestroy can retry validation if the screen closes first.
        mPresenter.pendingPurchase = purchaseDetails
        // Only the first product of the purchase is sent; an empty product list throws here.
        val planCode = purchaseDetails.products[0]
        val signature = purchaseDetails.signature
        val receiptData = purchaseDetails.originalJson
        val json = JSONObject()
        json.put("plan_code", planCode)
        json.put("receipt_signature", signature)
        val jsonData = json.toString()
        // The request carries a "json" string holding plan_code and receipt_signature, plan_code
        // again at top level, and the store's originalJson nested under form_data as receipt_data.
        val postData = HashMap<String, Any>()
        postData["json"] = jsonData
        postData["plan_code"] = planCode
        val formData = HashMap<String, Any>()
        formData["receipt_data"] = receiptData
        postData["form_data"] = formData
        mPresenter.validatePurchase(postData)
        // Goes through the presenter's view reference rather than calling this fragment directly.
        mPresenter.mView?.setLoading(true)
    }

    /**
     * source is used only for the feedback email, with null sent as ""; the analytics source is
     * always "purchase_screen".
     */
    fun contactSupport(source: String?) {
        val additionalData = HashMap<String, String>()
        additionalData["source"] = "purchase_screen"
        AnalyticsTracker.trackEvent("contact_support", "in_app_purchase", additionalData)
        InvoiceUtil.sendFeedbackEmail(mActivity, source ?: "", true)
    }

    /**
     * The work request needs a connected network and is tagged "validate_purchase", so it can run
     * after this fragment is gone. Its keys differ from the ones used in sendPurchaseValidation.
     */
    fun validatePurchase(purchase: Purchase) {
        val data = Data.Builder()
                .putString("plan_code", purchase.products[0])
                .putString("purchase_signature", purchase.signature)
                .putString("purchase_json", purchase.originalJson)
                .build()
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val planSubscriptionWorkerTask = OneTimeWorkRequest.Builder(SubscribeWorker::class.java).addTag("validate_purchase").setConstraints(constraints).setInputData(data).build()
        WorkManager.getInstance(mActivity).enqueue(planSubscriptionWorkerTask)
    }

    fun switchToFreePlan() {
        mPresenter.moveToFreePlan()
    }


    /**
     * The progress bar and subscriptionLayout are always shown one at a time.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.progress?.progressBar?.visibility = View.VISIBLE
            binding?.subscriptionLayout?.visibility = View.GONE
        } else {
            binding?.progress?.progressBar?.visibility = View.GONE
            binding?.subscriptionLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * source and the free-plan flag come from the fragment arguments held by the presenter.
     */
    fun trackPurchaseEvent(action: String, source: String?) {
        val additionalData = HashMap<String, String>()
        additionalData["source"] = mPresenter.bundle?.getString("source") ?: ""
        if (mPresenter.bundle?.getBoolean("show_free_plan_as_default", false) == true) {
            additionalData["action"] = "Move_To_Free_Plan"
        }
        val orgCurrency = ActivityPrefsUtil.getOrgCurrencyCode(mActivity)
        when (action) {
            "empty_plans_received_from_play_store" -> {
                AnalyticsTracker.trackEvent("empty_plans_from_play_store", "in_app_purchase", additionalData)
            }

            "in_app_purchase_allowed" -> {
                // Fires only for a non-empty store currency that differs from the org's; for
                // example "USD" against an org currency of "INR" is tracked, while "INR" against
                // "INR" is not.
                if (!source.isNullOrEmpty() && source.length > 0 && source != orgCurrency) {
                    additionalData["play_store_currency_code"] = source
                    additionalData["org_currency_code"] = orgCurrency
                    AnalyticsTracker.trackEvent("allowed_currency_difference", "in_app_purchase", additionalData)
                }
            }

            "in_app_purchase_restricted" -> {
                additionalData["play_store_currency_code"] = source ?: ""
                additionalData["org_currency_code"] = orgCurrency
                AnalyticsTracker.trackEvent("restricted_currency_difference", "in_app_purchase", additionalData)
            }
        }
        // A restricted purchase either moves the org to the free plan or goes to onMessage, which
        // finishes the activity for this action.
        if (action == "in_app_purchase_restricted") {
            if (mPresenter.bundle?.getBoolean("show_free_plan_as_default", false) == true) {
                switchToFreePlan()
            } else {
                onMessage(action)
            }
        }
    }

    /**
     * The dialog's OK button finishes the activity.
     */
    override fun onError(stage: String?, message: String) {
        DialogUtils.showDialogWithPlaceholder(mActivity, "", message, R.string.zohoinvoice_android_common_ok, DialogInterface.OnClickListener { _, _ ->
            mActivity.finish()
        }, false)
        AnalyticsUtil.trackPurchaseStatus(mActivity, stage, mPresenter.bundle?.getString("source"))
        // Purchases are reloaded and the first one's acknowledgment is read. An empty list counts
        // as acknowledged, but a null billingHelper leaves this false and the not-acknowledged
        // event is tracked.
        var isPurchaseAcknowledged = false
        billingHelper?.apply {
            loadPurchases()
            isPurchaseAcknowledged = if (purchases != null && purchases?.size!! > 0 && purchases?.get(0) != null) purchases?.get(0)!!.isAcknowledged else true
        }
        if (isPurchaseAcknowledged) {
            SharedPreferencesUtil.putPreference(mPresenter.mSharedPreference, "inapp_acknowledged", true)
        } else {
            val additionalData = HashMap<String, String>()
            // stage is recorded under the plan_code key.
            additionalData["plan_code"] = stage ?: ""
            additionalData["source"] = "settings_screen"
            AnalyticsTracker.trackEvent("purchase_not_acknowledged", "in_app_purchase", additionalData)
        }
    }

    /**
     * As in onError, OK closes the whole activity.
     */
    override fun onWarning(message: String) {
        DialogUtils.showDialogWithPlaceholder(mActivity, "", message, R.string.zohoinvoice_android_common_ok, DialogInterface.OnClickListener {
            dialog: DialogInterface?, which: Int -> mActivity.finish() },
                false)
    }

    override fun onMessage(source: String) {
        // Only "restricted_domain" adds the company domain, and only when it is not empty; other
        // sources send just the source.
        val additionalData = if (source == "restricted_domain") {
            val additionalData = HashMap<String, String>()
            additionalData["source"] = source
            val domain = CompanyUtil.getDomain()
            if (domain.isNotEmpty()) {
                additionalData["domain"] = domain
            }
            additionalData
        } else {
            hashMapOf("source" to source)
        }
        AnalyticsTracker.trackEvent("web_app_purchase_info_request", "in_app_purchase", additionalData)
        // Opens the upgrade FAQ screen, and also tracks the "upgrade_info" event.
        val intent = Intent(mActivity, InfoActivity::class.java)
        intent.putExtra("is_upgrade_faq", true)
        val info = HashMap<String, String>()
        info["source"] = source
        AnalyticsTracker.trackEvent("upgrade_info", "settings", info)
        mActivity.startActivity(intent)
        // Only these three sources close this screen; for any other source the user comes back
        // here from the info screen.
        if (source == "restricted_domain" || source == "in_app_purchase_restricted" || source == "invalid_scope") {
            mActivity.finish()
        }
    }

    override fun onStatusChanged(retryPolicy: Int, message: String) {
        // Forwards retry policy and message to analytics with a fixed "purchase_screen" source.
        AnalyticsUtil.trackPurchaseError(mActivity, retryPolicy, message, "purchase_screen")
    }

    override fun onRefresh() {
        // Without a binding, no purchase handler is created and billing actions stay inert.
        val planViewContainer: LinearLayout = binding?.subscriptionLayout ?: return
        val bundle = Bundle().apply {
            // True only when the application id is neither of the two listed ids.
            putBoolean("has_free_plan", BuildConfig.APPLICATION_ID != "com.zoho.invoice" && BuildConfig.APPLICATION_ID != "com.zoho.zsm")
            val freePlanDetails = PlanDetails().apply {
                title = "Free"
                price = "0"
                planCode = "free_plan"
                // The presenter's triple supplies the transaction limits (first), supported
                // features (second) and display index (third).
                val triple = mPresenter.getPlanFeatures("free_plan")
                transactionLimitList = triple.first
                supportedFeatureList = triple.second
                index = triple.third
                isPreferredPlan = false
            }
            putSerializable("free_plan_details", freePlanDetails)
            putBoolean("show_free_plan_as_default", mPresenter.bundle?.getBoolean("show_free_plan_as_default", false) ?: false)
        }
        // Creates a new handler on every call and replaces any earlier one.
        billingHelper = PlanPurchaseHandler(this, mActivity, planViewContainer, bundle)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Retries validation only when in-app purchase is supported and a purchase is still
        // pending.
        if (ActivityPrefsUtil.isInAppPurchaseSupported(mActivity)) {
            // Checking whether mandatory purchase verification is pending
            if (mPresenter.pendingPurchase != null) {
                try {
                    validatePurchase(mPresenter.pendingPurchase!!)
                } catch (e: Exception) {
                    // If enqueueing fails, the exception goes to Apptics non-fatals when enabled;
                    // a failure while recording is only logged.
                    val applicationDiagData = JSONObject().apply {
                        put("source", "validate_purchase")
                        put("plan_code", mPresenter.pendingPurchase?.products?.get(0) ?: "")
                    }
                    try {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) {
                            AppticsNonFatals.record(e, applicationDiagData)
                        }
                    } catch (exe: Exception) {
                        exe.message?.let { BaseAppDelegate.logDebug("analyticsLog", it) }
                    }
                }
            }
        }
        billingHelper?.apply {
            // The connection is ended only when ready.
            if (billingClient.isReady) {
                billingClient.endConnection()
            }
        }
        // Detached last, after the pending purchase has been read from the presenter.
        mPresenter.detachView()
    }

    override fun onResult(status: Int?, requestId: String?) {
        // A null status throws here because of the !!.
        mActivity.handleNetworkError(status!!, requestId)
    }

}
