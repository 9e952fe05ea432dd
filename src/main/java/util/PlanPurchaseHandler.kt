/*
 * Connects a subscription screen to Google Play Billing and shows either the plan layout or an
 * error layout, depending on whether the plans' products can be queried. Construction inflates the
 * layout, builds the BillingClient and starts the connection. The setup callback then queries
 * subscription product details for each plan that has a code, and the details callback switches
 * the screen state. Purchase outcomes arrive in onPurchasesUpdated, which forwards a successful
 * purchase to the fragment for validation or explains the failure in a dialog. Every support path
 * appends to one shared log and sends it through sendDiagnostics, together with any earlier
 * purchases.
 */
package util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.PendingPurchasesParams
import com.google.android.material.tabs.TabLayout
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.DialogHelper
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R
import model.PlanDetails
import subscription.SubscriptionFragment
import java.util.TreeMap

/**
 * Serves as the purchase-update listener for its own BillingClient and as the presenter for
 * PlanDetailsFragment; the layout passed in is cleared and given the inflated plan screen as its
 * only child.
 */
class PlanPurchaseHandler(val view: SubscriptionFragment, val activity: BaseActivity,
                          layout: LinearLayout, arg: Bundle): PurchasesUpdatedListener, PlanDetailsFragment.PlanPresenter {
    /**
     * Plans taken from the fragment's presenter once billing setup succeeds; each non-empty
     * planCode becomes a subscription product to query.
     */
    private var plans = ArrayList<PlanDetails>()
    /**
     * Plans grouped by integer tier; the setup callback queries product details only while this
     * map is empty.
     */
    private var plansByTier = TreeMap<Int, ArrayList<PlanDetails>>()
    /**
     * Cached previous purchases, where null means not loaded yet; showExistingPurchaseDialog and
     * sendDiagnostics then try loadPurchases first.
     */
    var purchases : List<com.android.billingclient.api.Purchase>? = null

    /**
     * True from a successful setup callback until a disconnect; loadPurchases does nothing while
     * it is false.
     */
    var billingReady = false;
    lateinit var billingClient: BillingClient
    var hasFreePlan = false
    var showFreePlanAsDefault = false;
    var freePlan: PlanDetails? = null
    lateinit var rootView: LinearLayout
    /**
     * Last failing billing code, 0 (BillingResponseCode.OK) until a setup or product query fails;
     * it picks the support log text and decides whether showErrorState tracks an analytics event.
     */
    var billingResponseCode = 0
    /**
     * Diagnostic text shared by all support paths; nothing in this class clears it, so each report
     * carries every earlier entry.
     */
    val log = StringBuilder()

    /**
     * The query result may arrive off the main thread, so the view change is posted through
     * runOnUiThread.
     */
    private val purchaseListener = object: ProductDetailsResponseListener {
        override fun onProductDetailsResponse(result: BillingResult, productDetailsResult: QueryProductDetailsResult) {
            val productDetailsList = productDetailsResult.productDetailsList
            activity.runOnUiThread {
                // An OK response with no products is still shown as an error, but
                // billingResponseCode is set to 0, so no analytics event is tracked and the
                // support log reports the plan as not available.
                if (result.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                    showErrorState(false)
                } else {
                    billingResponseCode = result.responseCode
                    showErrorState(true)
                }
            }
        }
    }
    /**
     * Support button on the error layout. A nonzero code, for example 3, logs the unreachable line
     * followed by "[BillingResponse - 3]", while 0 logs the plan-not-available text; the log is
     * then sent.
     */
    private val contactSupportClickListener = View.OnClickListener {
        if (billingResponseCode != 0) {
            log.append("\n\n\n").append("Playstore service is unreachable.").append("\n").append("[BillingResponse - ").append(
                billingResponseCode
            ).append("]").append("\n")
        } else {
            log.append(activity.getString(R.string.zf_plan_not_available)).append("\n")
        }
        sendDiagnostics()
    }

    private val billingStateListener = object : BillingClientStateListener {
        /**
         * Called by the Play Billing library when the connection to Google Play is established.
         */
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val responseCode = billingResult.responseCode
            // 0 is BillingResponseCode.OK; any other code is kept for the support log and the
            // error layout is shown.
            if (responseCode == 0) {
                billingReady = true
                if (plansByTier.isNullOrEmpty()) {
                    // A null plan list from the presenter becomes empty, which leads to the error
                    // layout below.
                    plans = view.mPresenter.supportedPlans ?: arrayListOf()
                    val productList = ArrayList<QueryProductDetailsParams.Product>()
                    for (i in 0 until plans.size) {
                        val productId = plans[i].planCode
                        // Plans without a code are skipped rather than sent as empty product ids.
                        if (!productId.isNullOrEmpty()) {
                            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("subs").build())
                        }
                    }
                    if (productList.isNotEmpty()) {
                        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                        // The result arrives in purchaseListener.
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, purchaseListener)
                    } else {
                        // With no product to query, the error layout appears; no failure event is
                        // tracked unless an earlier failure already set billingResponseCode.
                        showErrorState(true)
                    }
                }
            } else {
                billingResponseCode = responseCode
                showErrorState(true)
            }
        }
        /**
         * Called by the Play Billing library when the connection to Google Play is lost.
         */
        override fun onBillingServiceDisconnected() {
            // Only clears the flag and starts no new connection, so loadPurchases stays a no-op
            // until another successful setup.
            billingReady = false
        }
    }

    /**
     * Order matters. rootView is inflated before the connection starts because the billing
     * callbacks call showErrorState on it, and billingClient is assigned before startConnection
     * because the setup callback uses it for the product query.
     */
    init {
        hasFreePlan = arg.getBoolean("has_free_plan");
        if(hasFreePlan) {
            freePlan = arg.getSerializable("free_plan_details") as PlanDetails?
            showFreePlanAsDefault = arg.getBoolean("show_free_plan_as_default");
        }
        rootView = activity.layoutInflater.inflate(R.layout.inapp_pricing_plans_layout, layout, false) as LinearLayout
        rootView.findViewById<TextView>(R.id.error_message).typeface = view.getRegularTypeface()
        rootView.findViewById<TabLayout>(R.id.plans_tab_layout).setSelectedTabIndicatorColor(view.getPrimaryColor())
        rootView.findViewById<TabLayout>(R.id.plans_tab_layout).setTabTextColors(ContextCompat.getColor(activity, R.color.zfPrimaryTextColor), view.getPrimaryColor())
        val supportBtn = rootView.findViewById<Button>(R.id.contact_support)
        supportBtn.typeface = view.getRegularTypeface()
        supportBtn.setOnClickListener(contactSupportClickListener)
        layout.removeAllViews()
        layout.addView(rootView)
        // Loading stays on until showErrorState runs from a billing callback.
        view.setLoading(true)
        // Registers this object for purchase updates; the Play Billing library requires pending
        // purchases to be enabled before build.
        billingClient = BillingClient.newBuilder(activity).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        billingClient.startConnection(billingStateListener)
    }

    /**
     * Maps each purchase result code to one outcome. Success forwards the first purchase for
     * validation; every other code shows a dialog whose support button appends a code-specific
     * line ending in "[BillingResponse - <code>]" to the log and sends diagnostics.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode: Int = billingResult.responseCode
        val context = activity
        val message: String
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first purchase in the list is validated; a null list is logged as
                // invalid right away, and the dialog's restore button sends diagnostics.
                if (purchases != null) {
                    view.sendPurchaseValidation(purchases[0])
                } else {
                    log.append("Invalid purchase response from Playstore").append("\n").append("[BillingResponse - ").append(responseCode).append("]")
                    message = context.getString(R.string.purchase_problem_associating)
                    DialogHelper.createAlertDialog(
                        R.string.restore_purchase, R.string.zohoinvoice_android_common_cancel, context,
                        DialogInterface.OnClickListener { _, _ -> run {
                            sendDiagnostics()
                        }}, message
                    ).show()
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                message = context.getString(R.string.user_cancelled_purchase)
                val contactSupportListener = DialogInterface.OnClickListener { _, _ -> run {
                    log.append("Purchase Cancelled By User")
                    log.append("\n")
                    log.append("[BillingResponse - ").append(responseCode).append("]")
                    sendDiagnostics()
                }}
                val dismissListener = DismissClickListener()
                // Built directly so that Contact us is the positive button and OK the negative
                // one, which only closes.
                AlertDialog.Builder(context).setMessage(message).create().let { alertDialog ->
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_contact_us), contactSupportListener)
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.zohoinvoice_android_common_ok), dismissListener)
                    alertDialog.show()
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                message = context.getString(R.string.purchase_already_done)
                DialogHelper.createAlertDialog(
                    R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, context,
                    DialogInterface.OnClickListener { _, _ ->
                        run {
                            log.append("The user has already subscribed from Playstore.")
                            log.append("\n")
                            log.append("[BillingResponse - ").append(responseCode).append("]")
                            sendDiagnostics()
                        }
                    }, message
                ).show()
            }
            BillingClient.BillingResponseCode.ERROR -> {
                message = context.getString(R.string.purchase_problem)
                DialogHelper.createAlertDialog(
                    R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, context,
                    DialogInterface.OnClickListener { _, _ -> run {
                        log.append("Playstore service is unreachable. Please try to upgrade through our web application")
                        log.append("\n")
                        log.append("[BillingResponse - ").append(responseCode).append("]")
                        sendDiagnostics()
                    }}, message
                ).show()
            }
            // Both transient codes share one dialog and the same log text.
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                message = context.getString(R.string.network_error_try_again)
                val contactSupportListener = DialogInterface.OnClickListener { _, _ ->
                    log.append("Service currently Unavailable.")
                    log.append("\n")
                    log.append("[BillingResponse - ").append(responseCode).append("]")
                    sendDiagnostics()
                }
                val okListener = OkClickListener()
                AlertDialog.Builder(context).setMessage(message).create().let { alertDialog ->
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_contact_us), contactSupportListener)
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.zohoinvoice_android_common_ok), okListener)
                    alertDialog.show()
                }
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                message = context.getString(R.string.purchase_problem)
                DialogHelper.createAlertDialog(
                    R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, context,
                    DialogInterface.OnClickListener { _, _ ->
                        run {
                            log.append("The selected plan is currently unavailable.")
                            log.append("\n")
                            log.append("[BillingResponse - ").append(responseCode).append("]")
                            sendDiagnostics()
                        }
                    }, message
                ).show()
            }
            else -> {
                // Any code not matched above gets the generic problem dialog; blank lines separate
                // its log line from earlier entries.
                message = context.getString(R.string.purchase_problem)
                DialogHelper.createAlertDialog(
                    R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, context,
                    DialogInterface.OnClickListener { _, _ ->
                        run {
                            log.append("\n\n\n")
                            log.append("Problem in subscribing through Google play. Upgrade through Web Application.")
                            log.append("\n")
                            log.append("[BillingResponse - ").append(responseCode).append("]")
                            sendDiagnostics()
                        }
                    }, message
                ).show()
            }
        }
    }

    /**
     * Fills the purchases cache through IAPUtil only when billing is ready; otherwise purchases
     * keeps its current value.
     */
    fun loadPurchases() {
        if (billingReady) {
            purchases = IAPUtil.queryPreviousPurchases(billingClient)
        }
    }

    /**
     * Picks a dialog by the number of cached purchases: one is checked against the zuid and org_id
     * stored in ServicePrefs, several offer support, and none reports that nothing was found.
     * needToShow gates display only in the one- and zero-purchase cases; with several purchases
     * the dialog is always shown.
     */
    fun showExistingPurchaseDialog(needToShow: Boolean) {
        if (purchases == null) {
            loadPurchases()
        }
        // A cache that is still null after the load attempt counts as zero purchases.
        val previousPurchases = if (purchases != null) purchases!!.size else 0
        val context: Context = activity
        val message: String
        if (previousPurchases == 1) {
            val dialog: Dialog
            // A null first entry shows the already-purchased dialog at once and returns before the
            // needToShow check.
            if (purchases!![0] == null) {
                message = context.getString(R.string.purchase_already_done)
                DialogHelper.createAlertDialog(R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, context,
                    DialogInterface.OnClickListener { _, _ -> run {
                        log.append("\n\n\n")
                        log.append("Subscribed in another organization. Org id is ")
                        sendDiagnostics()
                    }
                    }, message).show()
                return
            } else {
                val accountId = purchases!![0].accountIdentifiers?.obfuscatedAccountId
                val orgId = purchases!![0].accountIdentifiers?.obfuscatedProfileId
                val zuid = context.getSharedPreferences("ServicePrefs", 0).getString("zuid", "")
                val currentOrgId = context.getSharedPreferences("ServicePrefs", 0).getString("org_id", "")

                // Counted as another organization's purchase only when both identifiers are
                // present and either one differs. For example, accountId A matching zuid A but
                // orgId O1 against current org O2 lands here, while a purchase missing either
                // identifier goes to the restore path.
                if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(orgId) && (!accountId.equals(zuid) || !orgId.equals(currentOrgId))) { /* Subscribed in other organization. */
                    message = context.getString(R.string.purchase_already_done)
                    dialog = DialogHelper.createAlertDialog(R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, context,
                        DialogInterface.OnClickListener { _, _ -> run {
                            log.append("\n\n\n")
                            log.append("Subscribed in another organization. Org id is ")
                            sendDiagnostics()
                        }
                        }, message)
                } else { /* Valid purchase */
                    // Purchases without identifiers can still be restored, but they are counted in
                    // analytics.
                    if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(orgId)) {
                        AnalyticsTracker.trackEvent("old_purchase_without_accountID", "in_app_purchase")
                    }
                    message = context.getString(R.string.restore_purchase_request)
                    dialog = DialogHelper.createAlertDialog(R.string.restore_purchase, R.string.zohoinvoice_android_common_cancel, context,
                        DialogInterface.OnClickListener { _, _ -> run {
                            view.sendPurchaseValidation(purchases!![0])
                        }
                        }, message)
                }
            }
            // The dialog is built in both branches but shown only on request.
            if (needToShow) {
                dialog.show()
            }
        } else if (previousPurchases > 1) {
            message = context.getString(R.string.purchase_alert)
            val dialog = DialogHelper.createAlertDialog(R.string.zohoinvoice_android_contact_us,
                R.string.zohoinvoice_android_common_cancel, context, DialogInterface.OnClickListener { _, _ -> run {
                    sendDiagnostics()
                }}, message)
            try {
                dialog.show()
            } catch (e: Exception) {
                // Failures while showing the dialog are ignored
            }

        } else if (previousPurchases == 0 && needToShow) {
            message = context.getString(R.string.no_purchase_available)
            val dialog = DialogHelper.createAlertDialog(R.string.zohoinvoice_android_contact_us,
                R.string.zohoinvoice_android_common_ok, context, DialogInterface.OnClickListener { _, _ -> run {
                    sendDiagnostics()
                }}, message)
            try {
                dialog.show()
            } catch (e: Exception) {
                // Failures while showing the dialog are ignored
            }
        }
    }

    /**
     * Appends each cached purchase's string form and signature to the log and passes the whole
     * text to the fragment's contactSupport. Because diagnostics is the same builder as log, the
     * purchase entries stay in the log and appear again in later reports.
     */
    fun sendDiagnostics() {
        if (purchases == null) {
            loadPurchases()
        }
        val list = purchases
        val diagnostics = log
        for (i in 0 until (list?.size ?: 0)) {
            diagnostics.append("\nPurchase Data : ").append(i).append("\n")
                .append(list!![i].toString())
            diagnostics.append("\n\n").append("\nData Signature: ").append(i).append("\n")
                .append(list[i].signature)
        }
        view.contactSupport(diagnostics.toString())
    }

    /**
     * Switches between error_layout and plan_layout and always ends loading; an analytics event is
     * tracked only when billingResponseCode holds a failure code.
     */
    private fun showErrorState(isError: Boolean) {
        if (isError) {
            rootView.findViewById<View>(R.id.error_layout).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.plan_layout).visibility = View.GONE
            if (billingResponseCode != BillingClient.BillingResponseCode.OK) {
                val map = HashMap<String, String>()
                map["error_code"] = billingResponseCode.toString()
                AnalyticsTracker.trackEventWithProperties("billing_client_connection_failed", "in_app_purchase", map)
            }
        } else {
            rootView.findViewById<View>(R.id.error_layout).visibility = View.GONE
            rootView.findViewById<View>(R.id.plan_layout).visibility = View.VISIBLE
        }
        view.setLoading(false)
    }

    companion object {
        /**
         * Returns the first pricing phase of the first subscription offer, or null when the
         * product has no offers, the first offer is null, or that offer has no phases.
         */
        fun getFirstPricingPhase(productDetails: ProductDetails): ProductDetails.PricingPhase? {
            productDetails.subscriptionOfferDetails?.let { offerDetails ->
                if (offerDetails.isNotEmpty() && offerDetails[0] != null) {
                    (offerDetails[0] as ProductDetails.SubscriptionOfferDetails).pricingPhases.pricingPhaseList.let {
                        if (it.isNotEmpty() && it[0] != null) {
                            return@getFirstPricingPhase it[0]
                        }
                    }
                }
            }
            return null
        }
    }

}
