package app.paymentgateway.ui

import android.content.SharedPreferences
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.settings.misc.Currency
import org.json.JSONObject

/**
 * Sets up, edits and removes one online payment gateway (settings/paymentgateways/<name>). The
 * screen (a MessageHandler, PaymentGatewayEditFragment) hears: 2 / 3 loading started / ended,
 * 5 a failed request (its ResponseHolder), 6 saved (a bundle with the server's message), 7 removed.
 * The gateway's secrets reach accountSummary encrypted with the key and IV the settings answer
 * gives.
 */
class PaymentGatewayPresenter(
    apiRequestController: ZIApiController,
    sharedPreferences: SharedPreferences
) : BasePresenter<MessageHandler>(), ApiResponseListener {

    var paymentGatewayName: String = ""

    val gatewayName: String
        get() = paymentGatewayName

    /** Whether the gateway is set up for the organisation (kept under "<name>_status"). */
    var isStatusEnabled: Boolean = false

    val isEnabled: Boolean
        get() = isStatusEnabled

    /** The gateway's saved settings, once loaded. */
    var accountDetails: JSONObject? = null

    val isEditMode: Boolean
        get() = isStatusEnabled

    var accountSummary: GatewayAccountSummary? = GatewayAccountSummary()

    val accountListProvider = GatewayAccountListProvider()

    /** The account being edited and the currencies it may take, as the Forte form names them. */
    val paymentGateway: GatewayAccountSummary?
        get() = accountSummary

    val organizationCurrency: GatewayAccountListProvider
        get() = accountListProvider

    /** The same, as the PayTabs form names them; acName is the account name the gateway was saved with. */
    val gatewayDetails: GatewayAccountSummary?
        get() = accountSummary

    val acListProvider: GatewayAccountListProvider
        get() = accountListProvider

    val acName: String?
        get() = accountSummary?.get("account_name")

    var encryptionKey: String? = null
    var encryptionIv: String? = null

    init {
        mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreferences
    }

    private val path: String
        get() = "settings/paymentgateways/$paymentGatewayName"

    fun getAccountDetails() {
        mView?.handleMessage(2, null)
        mAPIRequestController.sendGETRequest(GATEWAY_REQUEST, dataHash = hashMapOf(ACTION to LOAD), module = path)
    }

    /** Saves the gateway with the form's values (accountSummary). */
    fun submitData() {
        val summary = accountSummary ?: return
        mView?.handleMessage(2, null)
        val data = hashMapOf<String, Any?>(ACTION to SAVE, "json" to summary.toJson().toString())
        if (isStatusEnabled) {
            mAPIRequestController.sendPUTRequest(GATEWAY_REQUEST, dataHash = data, module = path)
        } else {
            mAPIRequestController.sendPOSTRequest(GATEWAY_REQUEST, dataHash = data, module = path)
        }
    }

    fun deleteAccount() {
        mView?.handleMessage(2, null)
        mAPIRequestController.sendDeleteRequest(GATEWAY_REQUEST, dataHash = hashMapOf(ACTION to DELETE), module = path)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        when (holder.dataHash?.get(ACTION)) {
            LOAD -> {
                val json = holder.jsonString?.let { runCatching { JSONObject(it) }.getOrNull() }
                val account = json?.optJSONObject(paymentGatewayName) ?: json?.optJSONObject("payment_gateway")
                accountDetails = account ?: JSONObject()
                accountSummary = GatewayAccountSummary().apply { fill(account) }
                json?.optJSONObject("encryption_details")?.let {
                    encryptionKey = it.optString("key")
                    encryptionIv = it.optString("iv")
                }
                val gson = BaseAppDelegate.gson
                json?.optJSONArray("currencies")?.let {
                    accountListProvider.currencies = gson.fromJson(it.toString(), object : TypeToken<ArrayList<Currency>>() {}.type)
                }
                json?.optJSONArray("accounts")?.let {
                    accountListProvider.accounts = gson.fromJson(it.toString(), object : TypeToken<ArrayList<Account>>() {}.type)
                }
                json?.optJSONArray("countries")?.let {
                    accountListProvider.countries =
                        gson.fromJson(it.toString(), object : TypeToken<ArrayList<GatewayAccountListProvider.GatewayCountry>>() {}.type)
                }
                mView?.handleMessage(3, null)
                (mView as? PaymentGatewayEditFragment)?.mInterface?.setupViews()
            }
            SAVE -> {
                setStatus(true)
                mView?.handleMessage(3, null)
                mView?.handleMessage(6, Bundle().apply { putString("message", holder.message) })
            }
            DELETE -> {
                setStatus(false)
                mView?.handleMessage(3, null)
                mView?.handleMessage(7, null)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.handleMessage(3, null)
        mView?.handleMessage(5, response as? ResponseHolder ?: ResponseHolder())
    }

    private fun setStatus(enabled: Boolean) {
        isStatusEnabled = enabled
        mSharedPreference.edit().putBoolean("${paymentGatewayName}_status", enabled).apply()
    }

    companion object {
        /** settings/paymentgateways (its own route; the path carries the gateway's name). */
        const val GATEWAY_REQUEST = 37
        private const val ACTION = "gateway_action"
        private const val LOAD = "load"
        private const val SAVE = "save"
        private const val DELETE = "delete"
    }
}
