/*
 * Runs the payment gateway edit screen. In onViewCreated it builds a PaymentGatewayPresenter, and
 * handleMessage turns the presenter's numbered messages into loading state, dialogs or a result
 * for PaymentGatewayEditActivity. Field values are encrypted by JavaScript in a WebView page, so
 * setWebView must load encrypt.html and install EncryptionChromeClient before encryptField is
 * called. The page sends each result back through an alert, which is written into the presenter's
 * account summary. The identifier from the latest encryptField call decides which alert calls
 * submitData.
 */
package app.paymentgateway.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.InfoOrPaymentGatewayClickListener
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

open class PaymentGatewayEditFragment : BaseFragment(), MessageHandler {

    /**
     * Null until onViewCreated, so every call through it is null-safe and does nothing before
     * then.
     */
    var presenter: PaymentGatewayPresenter? = null
    /**
     * Holds the identifier passed to the latest encryptField call; only the alert carrying it
     * submits.
     */
    private var identifier: String? = null
    var mInterface: PaymentGatewayEditView? = null
    /**
     * Stays null until setWebView, and until then encryptField does nothing.
     */
    private var webView: WebView? = null

    /**
     * Codes not listed fall to the else branch, which expects obj to be a ResponseHolder and shows
     * its message.
     */
    final override fun handleMessage(message: Int?, obj: Any?) {
        when (message) {
            2 -> {
                mInterface?.setLoading(true)
            }

            3 -> {
                mInterface?.setLoading(false)
            }

            5 -> {
                // Message 5 must carry a ResponseHolder, or this cast throws ClassCastException.
                val responseHolder = obj as ResponseHolder
                mActivity.handleNetworkError(
                    responseHolder.errorCode,
                    responseHolder.message
                )
            }

            6 -> {
                val dataBundle = obj as? Bundle
                // A missing bundle or key gives an empty string, which is handled as plain
                // success.
                val message = dataBundle?.getString("message").orEmpty()
                if (message.isNotEmpty()) {
                    // A non-empty message is shown in a dialog, and onSuccess is not called.
                    DialogUtils.showDialogWithPlaceholder(
                        mActivity, "", message,
                        R.string.button_ok, InfoOrPaymentGatewayClickListener(this, 1), false
                    )
                } else {
                    mInterface?.onSuccess()
                }
            }

            7 -> {
                val intent = Intent()
                intent.putExtra(
                    "paymentGatewayName",
                    presenter?.paymentGatewayName
                )
                // Sends the gateway name and an update flag back; the host must be a
                // PaymentGatewayEditActivity or the cast fails.
                intent.putExtra("updateDisplay", true)
                (activity as PaymentGatewayEditActivity).setResult(Activity.RESULT_OK, intent)
                (activity as PaymentGatewayEditActivity).finish()
            }

            else -> {
                DialogUtils.showDialogWithPlaceholder(
                    mActivity, "", (obj as ResponseHolder).message,
                    R.string.button_ok, InfoOrPaymentGatewayClickListener(this, 1), false
                )
            }
        }
    }

    companion object {
        /** The gateway's delete confirmation, asked on the given setup screen (the screens' shared form). */
        @JvmStatic
        fun showConfirmDialog(fragment: PaymentGatewayEditFragment, message: String) = fragment.showConfirmDialog(message)
    }

    /**
     * OK runs DeleteConfirmListener, which deletes the account through the presenter; Cancel has
     * no listener.
     */
    fun showConfirmDialog(message: String) {
        DialogUtils.showAlertDialogWithResIds(
            mActivity,
            "",
            message,
            R.string.button_ok,
            R.string.zohoinvoice_android_common_cancel,
            DeleteConfirmListener(this),
            null,
            false
        )
    }

    /**
     * The encrypted result comes back later, through EncryptionChromeClient.onJsAlert.
     */
    fun encryptField(field: String, identifier: String) {
        this.identifier = identifier
        // The field is escaped before it goes into the script: a'b is written as 'a\'b'.
        // Backslashes are doubled first, so the ones added for quotes are not doubled again.
        webView?.loadUrl(
            "javascript:encryptFieldWithIdentifire(' " +
                    presenter?.encryptionKey + " ',' " + presenter?.encryptionIv +
                    " ','" + escapeForJsString(field) + "','" + identifier + "')"
        )
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private fun escapeForJsString(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'")

    fun setWebView(webView: WebView) {
        this.webView = webView
        // JavaScript must be on, because the encryption runs in the page's script.
        webView.settings?.javaScriptEnabled = true
        this.webView?.loadUrl("file:///android_asset/html/encrypt.html")
        // Alerts from the page carry the encrypted values, so without this client they never reach
        // onJsAlert.
        this.webView?.webChromeClient = EncryptionChromeClient()
        this.webView?.webViewClient = WebViewClient()
    }

    fun closeScreen() {
        (activity as PaymentGatewayEditActivity).finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the attachView done in onViewCreated.
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // A new presenter is built each time the view is created, reading the private ServicePrefs
        // preferences.
        presenter = PaymentGatewayPresenter(
            ZIApiController(mActivity),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        ).apply {
            paymentGatewayName = arguments?.getString("paymentGatewayName", "") ?: ""
            // The status key is the gateway name plus _status, so the name x gives x_status; it
            // defaults to false.
            isStatusEnabled = mSharedPreference.getBoolean("${paymentGatewayName}_status", false)
            attachView(this@PaymentGatewayEditFragment)
            // Account details are fetched only when the presenter holds none yet.
            if (this.accountDetails == null) {
                getAccountDetails()
            }
        }
    }

    inner class EncryptionChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // The page reports each encrypted value as "<value>identifire<field identifier>"
            val tokens = message.split("identifire".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // For "abcidentifirepassword_field1" the tokens are abc and password_field1, so abc is
            // stored as passwordField1.
            if (!TextUtils.isEmpty(message)) {
                val identifier = tokens[1]
                val value = tokens[0]
                // Any other identifier leaves the summary unchanged but can still trigger the
                // submit below.
                when (identifier) {
                    "password_field1" -> {
                        presenter?.accountSummary?.passwordField1 = value
                    }

                    "password_field2" -> {
                        presenter?.accountSummary?.passwordField2 = value
                    }

                    "passwordField3" -> {
                        presenter?.accountSummary?.passwordField3 = value
                    }
                }
                // When several fields are encrypted, submitting waits for the alert of the field
                // passed last to encryptField.
                if (identifier == this@PaymentGatewayEditFragment.identifier) {
                    presenter?.submitData()
                }
            }
            // Cancelling the result and returning true marks the alert as handled here, so the
            // WebView shows no dialog.
            result.cancel()
            return true
        }
    }
}
