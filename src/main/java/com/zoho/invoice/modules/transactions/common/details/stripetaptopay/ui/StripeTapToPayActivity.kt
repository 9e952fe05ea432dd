package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.LocaleConfig
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector.StripeTapToPayProvider
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.state.StripeTransactionDetail
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import taptopay.StripeTapToPayEvent

/**
 * Collects an invoice's payment by tapping a card on the phone (Stripe Terminal's tap-to-pay reader). Opened from the
 * invoice details with the "stripe_transaction_detail" extra; answers RESULT_OK once the payment went through.
 */
@AndroidEntryPoint
class StripeTapToPayActivity : Hilt_StripeTapToPayActivity() {

    val viewModel: StripeTapToPayViewModel by viewModels()

    /** String resources of the alerts the screen shows. */
    val alertMessageFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Whether this device can take a tapped card (NFC, Android 11 or later). */
    val screenConfig by lazy { TapToPayScreenConfig(StripeTapToPayProvider(applicationContext).isTapToPayAvailable()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detail = intent.getSerializableExtra("stripe_transaction_detail") as StripeTransactionDetail?
        if (savedInstanceState == null) {
            viewModel.setTransaction((detail ?: StripeTransactionDetail()).mapToStripeUIState())
        }
        tokenProvider?.activity = this
        setContent { StripeTapToPayScreenContent(this) }
    }

    /** Finds the phone's tap-to-pay reader; [ReaderDiscoveryListener] connects it at the terminal location. */
    fun discoverReaders() {
        if (!StripeTapToPayProvider(applicationContext).isTapToPayAvailable()) {
            alertMessageFlow.tryEmit(R.string.zb_enable_nfc_on_device_desc)
            return
        }
        viewModel.updateEvent(StripeTapToPayEvent.Loading)
        try {
            if (!Terminal.isInitialized()) {
                val provider = TokenProvider(this)
                tokenProvider = provider
                Terminal.init(applicationContext, LogLevel.NONE, provider, object : TerminalListener {}, null, LocaleConfig.CardLanguagePreferenceIfAvailable)
            }
            tokenProvider?.activity = this
            Terminal.getInstance().discoverReaders(
                DiscoveryConfiguration.TapToPayDiscoveryConfiguration(false), ReaderDiscoveryListener(this), DiscoveryCallback(this)
            )
        } catch (e: TerminalException) {
            viewModel.updateEvent(StripeTapToPayEvent.Error(e.errorMessage, false))
        }
    }

    /** Collect: the server starts the transaction, then the reader collects its payment intent. */
    fun onConfirmClicked() {
        viewModel.createPaymentIntent { data -> runOnUiThread(RetrievePaymentIntentRunnable(this, data)) }
    }

    /** A failed payment is tried again with the connected reader; a failed connection looks for the reader again. */
    fun retryPayment() {
        val event = viewModel.paymentEvent.value
        if (event is StripeTapToPayEvent.Error && event.retryPaymentIntent) onConfirmClicked() else discoverReaders()
    }

    /** Tells how a card payment is taken by tapping the card on the phone. */
    fun showInformationDialog(context: Context) {
        DialogUtils.showTitledMessageDialog(context, context.getString(R.string.zb_tap_to_pay), R.string.zb_tap_to_pay_info_desc)
    }

    /** Mails the failed step's message to support. */
    fun reportError() {
        val event = viewModel.paymentEvent.value
        InvoiceUtil.sendEmailToSupport(R.string.zb_tap_to_pay, this, (event as? StripeTapToPayEvent.Error)?.message)
    }

    fun onPaymentEvent(event: StripeTapToPayEvent) {
        if (event is StripeTapToPayEvent.Success) setResult(Activity.RESULT_OK)
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            viewModel.disconnectTerminal()
            if (tokenProvider?.activity === this) tokenProvider?.activity = null
        }
    }

    private class TokenProvider(activity: StripeTapToPayActivity) : ConnectionTokenProvider {
        private val appContext: Context = activity.applicationContext
        var activity: StripeTapToPayActivity? = activity

        override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
            val activity = activity
            if (activity == null) {
                callback.onFailure(ConnectionTokenException(appContext.getString(R.string.zf_common_error_try_again_message)))
                return
            }
            activity.lifecycleScope.launch {
                val token = activity.viewModel.fetchConnectionToken()
                if (token != null) callback.onSuccess(token)
                else callback.onFailure(ConnectionTokenException(activity.getString(R.string.zf_common_error_try_again_message)))
            }
        }
    }

    private class DiscoveryCallback(private val activity: StripeTapToPayActivity) : Callback {
        override fun onSuccess() = Unit
        override fun onFailure(e: TerminalException) = activity.viewModel.updateEvent(StripeTapToPayEvent.Error(e.errorMessage, false))
    }

    companion object {
        @JvmField
        val stabilityFlags = 0

        /** Token provider handed to the terminal singleton; it serves the screen that is currently open. */
        private var tokenProvider: TokenProvider? = null
    }
}
