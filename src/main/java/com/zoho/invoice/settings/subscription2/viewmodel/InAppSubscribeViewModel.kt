/*
 * Backs the in-app subscription screen: it fetches the server's plan list and current plan,
 * connects to Play Billing, asks the store for the matching subscription products and turns them
 * into plan cards grouped by display index in uiState. getPlanListFromServer has to run first,
 * because its success sets the plan list that the store query reads and builds the billingClient
 * that refreshPurchases and the store query use. billingReady turns true only after that store
 * query, so purchase lookups wait for it. Results reach the UI through uiState (loading, cards,
 * current plan, message source), dialogState (success and failure dialogs) and navigationEventFlow
 * (one-off screen moves), while validatePurchase sends a store purchase to the server and then
 * arms a fresh plan-list fetch.
 */
package com.zoho.invoice.settings.subscription2.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.gson.Gson
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.settings.subscription.CurrentSubscriptionObj
import com.zoho.invoice.model.settings.subscription.SubscriptionObj.SubscriptionData as SubscriptionPlanObj
import com.zoho.invoice.settings.subscription2.repo.InAppSubscribeRepo
import com.zoho.invoice.util.AnalyticsUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.BundleKeys
import billing.PurchaseIdentityMapper
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PlanDetails
import subscription.ui.InAppSubscribeUiState
import subscription.ui.PlanDetailsUiState
import util.IAPUtil

/**
 * Injected by Hilt; extends AndroidViewModel so validatePurchase can reach the application context
 * for purchase tracking.
 */
@HiltViewModel
class InAppSubscribeViewModel @Inject constructor(
    private val repo: InAppSubscribeRepo,
    val prefRepo: AppPreferences,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Built only inside a successful plan-list fetch, so reading it earlier throws;
     * refreshPurchases guards its use with billingReady.
     */
    lateinit var billingClient: BillingClient
    /**
     * Store purchases last read by refreshPurchases; null until the first read, and
     * handlePreviousPurchases and validatePurchase decide from its size and first entry.
     */
    var purchases: List<Purchase>? = null
    /**
     * Store products returned for the server plans; set by handleProductResult and searched by
     * product ID in getProductDetails.
     */
    private var productDetailsList: ArrayList<ProductDetails>? = null
    /**
     * Plans from the server's plan list; each plan code becomes one store product ID in the store
     * query.
     */
    private var planDetailsList: ArrayList<PlanDetails>? = null
    private val _uiState = MutableStateFlow(InAppSubscribeUiState())
    /**
     * Screen state the UI collects; each update in this class copies the previous state and
     * changes only the named fields.
     */
    val uiState: MutableStateFlow<InAppSubscribeUiState> get() = _uiState
    /**
     * Turns true only after billing setup reports OK and the store query has finished, and false
     * when the service disconnects.
     */
    private val billingReady = mutableStateOf(false)
    var selectedPlanCode: String = ""
    private val _dialogState = MutableStateFlow<DialogState?>(null)
    /**
     * Null until the first dialog; as a StateFlow it skips a value equal to the current one, so
     * setting an identical DialogState twice does not show the dialog again.
     */
    val dialogState: MutableStateFlow<DialogState?> = _dialogState

    /**
     * A dialog request: status is a success or failure key, message the text to show, and
     * isPreviousPurchase marks the results of handlePreviousPurchases, which use errorCode 0 to 3
     * to tell their cases apart.
     */
    data class DialogState(
        val status: String,
        val message: String = "",
        // Play Billing ERROR response code
        val errorCode: Int = 6,
        val isPreviousPurchase: Boolean = false
    )

    /**
     * Has no replay, so an event emitted while nothing collects navigationEventFlow is dropped
     * rather than kept for a later collector.
     */
    private val navigationEvents = MutableSharedFlow<NavigationState>()
    val navigationEventFlow = navigationEvents

    /**
     * A one-off screen move: event names the target, source gives the reason shown there and
     * message carries text such as the support details.
     */
    data class NavigationState(
        val event: String,
        val source: String? = null,
        val message: String? = null
    )

    /**
     * Lets getPlanListFromServer run only once until validatePurchase sets it again after a
     * confirmed purchase.
     */
    private val planListFetchPending = mutableStateOf(true)

    /**
     * Does nothing before billing is ready; otherwise it replaces purchases with the store's
     * answer and shows the restore option only when at least one purchase came back.
     */
    fun refreshPurchases() {
        if (billingReady.value) {
            purchases = IAPUtil.queryPreviousPurchases(billingClient)
            showRestorePurchase.value = !purchases.isNullOrEmpty()
        }
    }

    /** Whether the store holds a purchase of this app that can be restored. */
    val showRestorePurchase = mutableStateOf(false)

    /** The plans the server offers in the app, once the plan list has been fetched. */
    val planList: List<PlanDetails>? get() = planDetailsList

    /** The plan whose features page opens next. */
    fun setSelectedPlanToExplore(planCode: String) {
        selectedPlanCode = planCode
    }

    /** The current plan's code; empty while the current plan is not loaded. */
    fun getSubscriptionPlanDetails(): String =
        uiState.value.currentSubscriptionObj?.data?.currentPlanDetails?.getOrNull(0)?.licensedetails?.planCode.orEmpty()

    fun getOrgDateFormat(): String = prefRepo.dateFormat

    fun getOrgCurrencyFormatted(): String = prefRepo.currency

    /** The store's product of a plan, once the store has answered. */
    fun getProductDetails(planCode: String): ProductDetails? = productDetailsList?.find { it.productId == planCode }

    fun getProductDetailsList(): ArrayList<ProductDetails>? = productDetailsList

    /** Fetches the current plan again, so the screen shows the licence the server holds. */
    fun checkSubscriptionStatus() = getPlanDetailsFromServer()

    /**
     * Collects the plan-list flow, which reports loading, success or error. On success it also
     * starts the current-plan fetch, keeps the offered plans and, when billing is not ready,
     * builds and connects a billing client; the context given here is the one that client is built
     * with.
     */
    fun getPlanListFromServer(context: Context) {
        if (planListFetchPending.value) {
            viewModelScope.launch {
                repo.getPlanList().collectLatest { result: ApiResult<SubscriptionPlanObj> ->
                    when (result) {
                        is ApiResult.ApiSuccess -> {
                            // Started before the plan list is stored, so the current plan is
                            // fetched alongside the billing setup that follows.
                            getPlanDetailsFromServer()
                            planDetailsList = result.data?.supported_plans
                            if (!billingReady.value) {
                                val builder = BillingClient.newBuilder(context)
                                // Store purchase updates from this client go to
                                // purchaseUpdateListener, which is given this view model.
                                builder.setListener(purchaseUpdateListener)
                                // Pending one-time purchases are enabled on the client as well as
                                // subscriptions.
                                builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                                builder.enableAutoServiceReconnection()
                                billingClient = builder.build()
                                billingClient.startConnection(object : BillingClientStateListener {
                                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                                        // Response code 0 is Play Billing's OK; any other setup
                                        // result leaves billingReady false and loads no store
                                        // products.
                                        if (billingResult.responseCode == 0) {
                                            viewModelScope.launch {
                                                // The store query runs only when no products are
                                                // held yet, and billingReady becomes true only after
                                                // it returns, so refreshPurchases stays a no-op
                                                // until the plan cards exist.
                                                if (productDetailsList.isNullOrEmpty()) {
                                                    getAvailablePlansFromPlayStore()
                                                }
                                                billingReady.value = true
                                            }
                                        }
                                    }

                                    override fun onBillingServiceDisconnected() {
                                        // Marks billing unusable so refreshPurchases stops
                                        // touching the client.
                                        billingReady.value = false
                                    }
                                })
                            }
                            AnalyticsTracker.trackEvent(
                                "plan_list_fetch_success",
                                "in_app_purchase"
                            )
                        }

                        is ApiResult.ApiLoading -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }

                        is ApiResult.ApiError -> {
                            // Each server error code picks a message source and dialog; every
                            // branch ends loading except 9137, which hands loading to the
                            // current-plan fetch.
                            when (result.code) {
                                9136 -> {
                                    val source = "restricted_domain"
                                    // Only the ZSM build reports this instead of moving to the free plan
                                    if ("com.zoho.zsm" != "com.zoho.zsm") {
                                        moveToFreePlan()
                                        _uiState.update { it.copy(isLoading = true) }
                                    } else {
                                        // Ends loading and records restricted_domain as the
                                        // message source before the navigation event opens the web
                                        // purchase info with that same source.
                                        _uiState.update {
                                            it.copy(
                                                isLoading = false,
                                                msgSource = source
                                            )
                                        }
                                        navigationEvents.emit(
                                            NavigationState("web_app_purchase_info_request", source)
                                        )
                                    }
                                }

                                9137 -> {
                                    // This code shows no dialog; it only loads the current plan.
                                    getPlanDetailsFromServer()
                                }

                                9142 -> {
                                    val source = "purchaseAlreadyAssociated"
                                    // Only the ZSM build reports this instead of moving to the free plan
                                    if ("com.zoho.zsm" != "com.zoho.zsm") {
                                        moveToFreePlan()
                                        _uiState.update { it.copy(isLoading = true) }
                                    } else {
                                        // Records purchaseAlreadyAssociated as the message source
                                        // and shows the server's message in a failure dialog.
                                        _uiState.update {
                                            it.copy(
                                                isLoading = false,
                                                msgSource = source
                                            )
                                        }
                                        _dialogState.value =
                                            DialogState(BundleKeys.FAILURE, result.message)
                                    }
                                }

                                23 -> {
                                    val source = "paymentScopesNotAvailable"
                                    // The paymentScopesNotAvailable source is kept in state next
                                    // to the failure dialog with the server's message.
                                    _uiState.update { it.copy(isLoading = false, msgSource = source) }
                                    _dialogState.value =
                                        DialogState(BundleKeys.FAILURE, result.message)
                                }

                                else -> {
                                    _uiState.update { it.copy(isLoading = false) }
                                    _dialogState.value =
                                        DialogState(BundleKeys.FAILURE, result.message)
                                }
                            }
                            // Every error is logged with its code as text, whichever branch
                            // handled it.
                            AnalyticsTracker.trackEvent(
                                "plan_list_fetch_failure",
                                "in_app_purchase",
                                hashMapOf("errorCode" to result.code.toString())
                            )
                        }
                    }
                }
            }
            // Cleared as soon as the collection is launched, not when it ends, so a repeat call
            // while the fetch runs or after it fails does nothing until validatePurchase sets the
            // flag again.
            planListFetchPending.value = false
        }
    }

    /**
     * Loads the licence the server holds: success stores it in uiState, where
     * getSubscriptionPlanDetails and onContactSupportClick read it, and an error ends loading and
     * shows the server's message.
     */
    private fun getPlanDetailsFromServer() {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            repo.getCurrentPlanDetails().collectLatest { result: ApiResult<CurrentSubscriptionObj> ->
                when (result) {
                    is ApiResult.ApiSuccess -> {
                        _uiState.update { it.copy(isLoading = false, currentSubscriptionObj = result.data) }
                    }
                    is ApiResult.ApiError -> {
                        _uiState.update { it.copy(isLoading = false) }
                        _dialogState.value = DialogState(BundleKeys.FAILURE, result.message)
                    }
                    is ApiResult.ApiLoading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }

    /**
     * Asks the server to move the org to the free plan; each result the flow sends ends loading,
     * whatever its kind.
     */
    private fun moveToFreePlan() {
        viewModelScope.launch {
            repo.moveToFreePlan().collectLatest { _ ->
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    // Shows the web purchase info when in-app purchase is not allowed for the org
    private fun restrictInAppPurchase(status: String) {
        // Launched because emitting a navigation event suspends while a collector is handling the
        // previous one.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = false, msgSource = status) }
            navigationEvents.emit(NavigationState("web_app_purchase_info_request", status))
        }
    }

    /**
     * Builds one subscription product query per server plan, waits for the store's reply and hands
     * it to handleProductResult; any exception ends loading and shows its message in a failure
     * dialog.
     */
    private suspend fun getAvailablePlansFromPlayStore() {
        try {
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            planDetailsList?.forEach { planDetails ->
                val productBuilder = QueryProductDetailsParams.Product.newBuilder()
                // A plan without a code is still queried, with an empty product ID.
                productBuilder.setProductId(planDetails.planCode ?: "")
                // The product type of Play Billing subscriptions.
                productBuilder.setProductType("subs")
                productList.add(productBuilder.build())
            }
            val paramsBuilder = QueryProductDetailsParams.newBuilder()
            paramsBuilder.setProductList(productList)
            @Suppress("SENSELESS_COMPARISON")
            if (productList == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            val queryProductDetailsParams = paramsBuilder.build()
            // The callback API is bridged to a suspend call: the deferred completes in the
            // callback, and await resumes here with the billing result and product list.
            val productDetailsResult = withContext(Dispatchers.IO) {
                // Waits for the product details callback of the billing client
                val deferred = CompletableDeferred<ProductDetailsResult>()
                billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, result ->
                    deferred.complete(ProductDetailsResult(billingResult, result.productDetailsList)) }
                deferred.await()
            }
            Gson().toJson(productDetailsResult)
            // Runs back on the caller's context after the IO block.
            handleProductResult(productDetailsResult)
        } catch (exception: Exception) {
            _uiState.update { it.copy(isLoading = false) }
            _dialogState.emit(DialogState(BundleKeys.FAILURE, exception.message.toString()))
        }
    }

    /**
     * Reports the state of earlier store purchases through a failure dialog with
     * isPreviousPurchase set; errorCode 0 means none, 1 means more than one, 2 means one purchase
     * tied to another user or organization, and 3 means one purchase that matches or carries no
     * account IDs.
     */
    fun handlePreviousPurchases() {
        // Reads the store first only when nothing is cached; with billing not ready this keeps the
        // old value, so a null list counts as zero purchases.
        if (purchases.isNullOrEmpty()) refreshPurchases()
        when(purchases?.size ?: 0) {
            1 -> {
                val acId = purchases?.get(0)?.accountIdentifiers?.obfuscatedAccountId
                val refId = purchases?.get(0)?.accountIdentifiers?.obfuscatedProfileId
                // Both IDs must be present for the comparison; for example a purchase with a
                // matching account ID but another organization's profile ID gets errorCode 2 and
                // stops here.
                if(!acId.isNullOrEmpty() &&
                    !refId.isNullOrEmpty()){
                        if(acId != PurchaseIdentityMapper.map(prefRepo.userId)
                            || refId != PurchaseIdentityMapper.map(prefRepo.organizationId)) {
                        viewModelScope.launch {
                            _dialogState.emit(
                                DialogState("failure",
                                    errorCode = 2,
                                    isPreviousPurchase = true)
                            )
                        }
                        return
                    }

                }
                // Purchases without account IDs are logged before falling through to errorCode 3.
                if(acId.isNullOrEmpty() ||
                    refId.isNullOrEmpty()) {
                    AnalyticsTracker.trackEvent("old_purchase_without_accountID",
                        "in_app_purchase")
                }
                viewModelScope.launch {
                    _dialogState.emit(
                        DialogState("failure", errorCode = 3, isPreviousPurchase = true))
                }
            }
            0 -> {
                viewModelScope.launch {
                    _dialogState.emit(
                        DialogState("failure", errorCode = 0, isPreviousPurchase = true))
                }
            }
            else -> {
                viewModelScope.launch {
                    _dialogState.emit(
                        DialogState("failure", errorCode = 1, isPreviousPurchase = true))
                }
            }
        }
    }

    /**
     * Stores the store's products and, when billing answered OK with products for a non-empty
     * server plan list, either builds the plan cards or, if the store currency differs from the
     * org currency, blocks in-app purchase. A non-OK answer shows an Empty Plans failure dialog;
     * an OK answer with an empty list shows and logs nothing here.
     */
    fun handleProductResult(productDetailsResult: ProductDetailsResult) {
        val billingResult = productDetailsResult.billingResult
        productDetailsList = productDetailsResult.productDetailsList as ArrayList<ProductDetails>
        if(billingResult.responseCode == 0 && productDetailsList != null && StringUtils.isNotEmptyList(planDetailsList) && (productDetailsList?.size?: 0) > 0) {
            // Only the first product's first offer and first pricing phase decide the currency for
            // all plans; for example a store code of INR against an org currency of USD sends
            // every plan to the restricted path.
            val currencyCode = productDetailsList?.get(0)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
            val orgCurrency = prefRepo.currency
            if (currencyCode.equals(orgCurrency)) {
                // A TreeMap keeps the card groups sorted by their index key in ascending order.
                val planDetailsUiStateList = TreeMap<Int, ArrayList<PlanDetailsUiState>>()
                for(planDetails in productDetailsList!!){
                    // Each card shows the first pricing phase of its first offer.
                    val pricingPhase = planDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                    val planId = planDetails.productId
                    // Plan cards are only defined for the ZSM build
                    val plansDetailsUiState = when ("com.zoho.zsm") {
                        "com.zoho.books" -> PlanDetailsUiState()
                        "com.zoho.invoice" -> PlanDetailsUiState()
                        "com.zoho.invoice" -> PlanDetailsUiState()
                        "com.zoho.zsm" -> {
                            // Texts, display index and colors for a plan come from AnalyticsUtil
                            // by product ID; the colors are read under the textColor and bgColor
                            // keys.
                            val planFeatures = AnalyticsUtil.getPlanFeatures(planId)
                            val planColors = AnalyticsUtil.getPlanColors(planId ?: "")
                            val textColor = planColors["textColor"]
                            val bgColor = planColors["bgColor"]
                            // Only the standard and premium product IDs, monthly or yearly, get a
                            // filled card; any other ID gets a default card.
                            when (planId) {
                                "com.zoho.billing.standard.monthly", "com.zoho.billing.standard.yearly" -> {
                                    PlanDetailsUiState(
                                        planId = planId,
                                        title = R.string.zb_standard,
                                        description = (planFeatures?.first?.get(0) as? String),
                                        price = pricingPhase?.priceAmountMicros?.toFloat(),
                                        priceFormatted = pricingPhase?.formattedPrice,
                                        backgroundColor = bgColor,
                                        textColor = textColor,
                                        index = (planFeatures?.third as? Int),
                                        currencyCode = pricingPhase?.priceCurrencyCode,
                                        featureIcons = arrayListOf(
                                            Pair(
                                                R.drawable.zb_3_users,
                                                "3 Users"
                                            ),
                                            Pair(
                                                R.drawable.zb_brand_customisation,
                                                "Brand Customisation"
                                            ),
                                            Pair(
                                                R.drawable.zb_multi_currency,
                                                "Multi-currency"
                                            )
                                        )
                                    )
                                }

                                "com.zoho.billing.premium.monthly", "com.zoho.billing.premium.yearly" -> {
                                    PlanDetailsUiState(
                                        planId = planId,
                                        title = R.string.zb_premium,
                                        description = (planFeatures?.first?.get(0) as? String),
                                        price = pricingPhase?.priceAmountMicros?.toFloat(),
                                        priceFormatted = pricingPhase?.formattedPrice,
                                        backgroundColor = bgColor,
                                        textColor = textColor,
                                        index = (planFeatures?.third as? Int),
                                        currencyCode = pricingPhase?.priceCurrencyCode,
                                        featureIcons = arrayListOf(
                                            Pair(
                                                R.drawable.zb_10_users,
                                                "10 Users"
                                            ),
                                            Pair(
                                                R.drawable.zb_advanced_billing,
                                                "Advanced Billing"
                                            ),
                                            Pair(
                                                R.drawable.zb_automation,
                                                "Automations"
                                            )
                                        )
                                    )
                                }

                                else -> PlanDetailsUiState()
                            }
                        }

                        else -> PlanDetailsUiState()
                    }
                    // Cards with no index go under key 0; for example, if both standard products
                    // get index 1, key 1 holds their two cards in store order.
                    val key = (plansDetailsUiState.index ?: 0)
                    if (planDetailsUiStateList.containsKey(key)) {
                        planDetailsUiStateList[key]?.add(plansDetailsUiState)
                    } else {
                        planDetailsUiStateList[key] = arrayListOf(plansDetailsUiState)
                    }
                    // The state is refreshed after each product with the same map, so the UI sees
                    // the groups fill one product at a time.
                    _uiState.update {
                        it.copy(
                            planDetailsUiStateList = planDetailsUiStateList
                        )
                    }
                }
            } else {
                val playStoreCurrencyCode = productDetailsList?.get(0)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                // The subject selects the restricted branch, which logs both currencies and sends
                // an empty string when the store gave no code.
                when("in_app_purchase_restricted"){
                    "empty_plans_received_from_play_store" -> {
                        AnalyticsTracker.trackEvent("empty_plans_from_play_store", "in_app_purchase", hashMapOf())
                    }
                    "in_app_purchase_allowed" -> {
                        if (!playStoreCurrencyCode.isNullOrEmpty() && playStoreCurrencyCode != orgCurrency) {
                            AnalyticsTracker.trackEvent("allowed_currency_difference", "in_app_purchase",
                                hashMapOf("play_store_currency_code" to playStoreCurrencyCode, "org_currency_code" to orgCurrency))
                        }
                    }
                    "in_app_purchase_restricted" -> {
                        AnalyticsTracker.trackEvent("restricted_currency_difference", "in_app_purchase",
                            hashMapOf("play_store_currency_code" to (playStoreCurrencyCode ?: ""), "org_currency_code" to orgCurrency))
                    }
                }

                // The restricted status ends loading, becomes the message source and opens the web
                // purchase info.
                when("in_app_purchase_restricted"){
                    "in_app_purchase_restricted" -> restrictInAppPurchase("in_app_purchase_restricted")
                }
            }
        } else {
            if(billingResult.responseCode != 0) {
                _uiState.update { it.copy(isLoading = false) }
                viewModelScope.launch {
                    // Launched because emit on the dialog flow is a suspend call.
                    _dialogState.emit(DialogState(BundleKeys.FAILURE, "Empty Plans"))
                }
                AnalyticsTracker.trackEvent(
                    "empty_plans_received_from_play_store",
                    "in_app_purchase"
                )
            }
        }
    }


    /**
     * Asks the screen to open the store, where the subscription is cancelled outside the app.
     */
    fun onCancelPlanClick() {
        //store call
        viewModelScope.launch {
            navigationEvents.emit(NavigationState("open_store"))
        }
    }

    /**
     * Builds the support text from the first current plan's name, code and status, each empty when
     * missing; a message passed in replaces that text entirely.
     */
    fun onContactSupportClick(message: String? = null) {
        val code = uiState.value.currentSubscriptionObj?.data?.currentPlanDetails?.get(0)?.licensedetails;
        var userMsg = StringBuilder()
        userMsg.append("\nPurchase Data : \nPlan Name    : ").append(code?.planName ?: "")
            .append("\nPlan code    : ").append(code?.planCode ?: "")
            .append("\nPlan Status  : ").append(code?.status ?: "")
        val infoMsg = message ?: userMsg.toString()
        viewModelScope.launch {
            navigationEvents.emit(NavigationState(
                event = "contact_support",
                message = infoMsg))
        }
    }

    /**
     * Sends a store purchase to the server; on success the first value of the result pair is shown
     * in the success dialog and tracked as the plan code, and on error a failure dialog shows the
     * server's message.
     */
    fun validatePurchase(purchaseDetails: Purchase) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            repo.validatePurchase(purchaseDetails).collectLatest { result: ApiResult<Pair<String, String>> ->
                when(result) {
                    is ApiResult.ApiSuccess -> {
                        // Re-arms getPlanListFromServer so the next call loads plans and licence
                        // again after the purchase.
                        planListFetchPending.value = true
                        _uiState.update { it.copy(isLoading = true) }
                        _dialogState.value =
                            DialogState("success", result.data.first)
                        val contextApp = this@InAppSubscribeViewModel.getApplication<Application>().applicationContext
                        AnalyticsUtil.trackPurchase(contextApp, result.data.first, null)
                        // Refreshed before the acknowledgement check below, so that check reads
                        // the store's latest purchases.
                        refreshPurchases()
                        // Clearing the preference cache and logging success are done together on
                        // every path that is not an unacknowledged first purchase.
                        fun clearCacheAndTrackSuccess() {
                            this@InAppSubscribeViewModel.prefRepo.clearCache()
                            AnalyticsTracker.trackEvent("validate_purchase_success",
                                "in_app_purchase")
                        }
                        // No purchases, or an acknowledged first one, clears the cache; an
                        // unacknowledged first purchase is only logged with the plan code and
                        // keeps the cache.
                        if(purchases != null && purchases!!.size > 0) {
                            if(purchases!!.get(0) != null) {
                                if(purchases!!.get(0)?.isAcknowledged ?: false) {
                                    clearCacheAndTrackSuccess()
                                } else {
                                    AnalyticsTracker.trackEvent("purchase_not_acknowledged",
                                    "in_app_purchase", hashMapOf("plan_code" to result.data.first))
                            }
                        } else {
                                clearCacheAndTrackSuccess()
                            }
                        } else {
                            clearCacheAndTrackSuccess()
                        }
                    }
                    is ApiResult.ApiLoading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is ApiResult.ApiError -> {
                        // Loading ends and a failure dialog shows the server's message before the
                        // failure is logged.
                        _uiState.update { it.copy(isLoading = false) }
                        _dialogState.value =
                            DialogState("failure", result.message)
                        AnalyticsTracker.trackEvent(
                            "validate_purchase_failure",
                            "in_app_purchase"
                        )
                    }
                }
            }
        }
    }

    /**
     * Created with the view model and passed to every billing client built in
     * getPlanListFromServer, so store purchase updates reach this instance.
     */
    private val purchaseUpdateListener = InAppPurchaseUpdateListener(this)
}
