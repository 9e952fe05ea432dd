/*
 * Hosts a WebView that takes the user through a payment gateway's authorization page and turns the
 * gateway's redirect into a configuration request. onCreate loads the url extra and installs
 * ZBWebViewClient. When a navigation starts with the URI from resolveRedirectUri, setUpStripe
 * copies the redirect's query parameters into a StripeGateway and POSTs them through
 * ZIApiController. The reply arrives in notifySuccessResponse or notifyErrorResponse, which
 * dismiss the shared progressDialog. On success the activity sets a per-gateway flag in
 * ServicePrefs and finishes with RESULT_OK.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import com.android.volley.Request
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.integration.StripeGateway
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

import org.json.JSONException

class WebviewActivity : BaseActivity(), ApiResponseListener {
    /**
     * Set in onCreate; setUpStripe in the inner client reads it, so it must exist before any page
     * starts.
     */
    lateinit var wv: WebView
    var pageTitle: String? = null
    var mActionBar: ActionBar? = null
    /**
     * Filled lazily by resolveRedirectUri and then reused for every later navigation check.
     */
    var redirectUri: String? = null
    lateinit var ziApiController: ZIApiController
    /**
     * Read from the paymentGatewayName extra; it picks the redirect rule and names the preference
     * flag, so "square" gives square_status.
     */
    var paymentGatewayName: String? = null

    // Redirect URL the gateway returns to after authorization; cached once resolved
    private fun resolveRedirectUri(): String {
        if (TextUtils.isEmpty(redirectUri)) {
            redirectUri = if (paymentGatewayName.equals("square", ignoreCase = true)) {
                val dcBaseDomain = CompanyUtil.getDcBaseDomain()
                "https://" + APIUtil.getDomainPrefix(null) +
                    (if (dcBaseDomain.length == 0) "zoho.com" else CompanyUtil.getDcBaseDomain()) + "/SquareConnect.do"
            } else {
                Uri.parse(intent.getStringExtra("url")).getQueryParameter("redirect_uri")
            }
        }
        // Requires a resolved value: if the url extra has no redirect_uri parameter, the result
        // stays null and !! throws.
        return redirectUri!!
    }

    /**
     * Failures while dismissing the dialog are reported as non-fatals and never stop the error
     * handling below.
     */
    override fun notifyErrorResponse(num: Int?, obj: Any?, requestTag: String) {
        val responseHolder = obj as ResponseHolder?
        try {
            val progressDialog1 = progressDialog
            if (progressDialog1 != null && progressDialog1.isShowing) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
        // obj must be a non-null ResponseHolder; its code and message go to the base class's
        // network error handling.
        handleNetworkError(responseHolder!!.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(num: Int?, obj: Any?) {
        val responseHolder = obj as ResponseHolder?
        try {
            val progressDialog1 = progressDialog
            if (progressDialog1 != null && progressDialog1.isShowing) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
        val hashMap = HashMap<String, String?>()
        // The gateway name goes into the analytics event, as an empty string when it is null.
        hashMap["gateway"] = paymentGatewayName ?: ""
        InvoiceUtil.logAnalyticsEvent(getString(R.string.ga_category_settings), getString(R.string.ga_action_configured_paymentgateway), hashMap)
        Toast.makeText(this, responseHolder?.message, Toast.LENGTH_SHORT).show()
        val str2 = paymentGatewayName
        // The flag is written only for a non-empty name, under the key name + "_status".
        if (str2 != null && str2.length > 0) {
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean(paymentGatewayName + "_status", true).apply()
        }
        // This reuses the launching intent, so its original extras such as url and title travel
        // back alongside the two added ones.
        val intent = intent
        intent.putExtra("paymentGatewayName", paymentGatewayName)
        intent.putExtra("isConfigured", true)
        // The caller reads "paymentGatewayName" and "isConfigured" from this
        // intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        // setTheme must come before super.onCreate for the theme to apply to this window.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(bundle)
        setContentView(R.layout.signup)
        val stringExtra = intent.getStringExtra("url")
        pageTitle = intent.getStringExtra("title")
        paymentGatewayName = intent.getStringExtra("paymentGatewayName")
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        val supportBar = supportActionBar
        mActionBar = supportBar
        // The bar's title is hidden; the label view below shows pageTitle, or the app name when
        // pageTitle is null or empty.
        supportBar?.setDisplayShowTitleEnabled(false)
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        // The dialog is shown before the first page loads; ZBWebViewClient shows it again at each
        // page start and dismisses it when a page finishes.
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(getString(R.string.zohoinvoice_android_common_loading))
        try {
            progressDialog?.show()
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
        val textView = findViewById<TextView>(R.id.label)
        textView?.text = if (TextUtils.isEmpty(pageTitle)) getString(R.string.app_name) else pageTitle
        // The controller is built with this activity as its listener, so replies arrive in the
        // notify methods above.
        ziApiController = ZIApiController(applicationContext, this)
        wv = findViewById(R.id.webview)
        // Loaded pages may run scripts and use DOM storage.
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        wv.webChromeClient = AlertWebChromeClient()
        wv.webViewClient = ZBWebViewClient()
        // Without a url extra, nothing is loaded.
        if (stringExtra != null) {
            wv.loadUrl(stringExtra)
        }
        wv.requestFocus(View.FOCUS_DOWN)
        // Back presses are routed to wv.goBack(), and the toolbar's home button finishes the
        // activity.
        registerBackPressCallback {
            wv.goBack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    inner class AlertWebChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return super.onJsAlert(view, url, message, result)
        }
    }

    inner class ZBWebViewClient : WebViewClient() {

        /**
         * Runs after every page, including the redirect page that setUpStripe stops; exceptions
         * from dismiss are reported, not thrown.
         */
        override fun onPageFinished(view: WebView, url: String) {
            try {
                progressDialog?.dismiss()
            } catch (e2: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                    SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e2, "throwable", e2, null)
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The match is by prefix, so the resolved URI followed by ?code=… counts as a
            // redirect. Both branches show the dialog, but only a redirect sends the configuration
            // request.
            if (url.startsWith(resolveRedirectUri())) {
                try {
                    progressDialog?.show()
                } catch (e2: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                        SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e2, "throwable", e2, null)
                    }
                }
                setUpStripe(url)
            } else {
                try {
                    progressDialog?.show()
                } catch (e3: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                        SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e3, "throwable", e3, null)
                    }
                }
            }
        }

        /**
         * Absent state or code parameters become null, while the error fields are set only when
         * present, so otherwise they keep the StripeGateway defaults.
         */
        fun setUpStripe(url: String) {
            val uriParse = Uri.parse(url)
            val stripeGateway = StripeGateway()
            stripeGateway.state = uriParse.getQueryParameter("state")
            stripeGateway.code = uriParse.getQueryParameter("code")
            stripeGateway.gateway_name = paymentGatewayName
            if (uriParse.getQueryParameter("error") != null) {
                stripeGateway.error = uriParse.getQueryParameter("error")
            }
            if (uriParse.getQueryParameter("error_description") != null) {
                stripeGateway.error_description = uriParse.getQueryParameter("error_description")
            }
            val hashMap = HashMap<String, Any>()
            try {
                hashMap["raw_json"] = stripeGateway.constructJsonString()
            } catch (unused: JSONException) {
                // The request is still sent, without the gateway data
            }
            // The request is sent as a high-priority foreground request with the gateway JSON
            // under raw_json, or with an empty map if building the JSON failed.
            ziApiController.sendPOSTRequest(328, "", "", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", hashMap, "")
            // This stops the redirect page from loading once its parameters have been captured.
            wv.stopLoading()
        }

        /**
         * A redirect URL is handled here and its loading is cancelled, so onPageStarted does not
         * run setUpStripe again for it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request becomes the string "null", which fails the prefix test and falls
            // through to the default handling.
            if (request?.url.toString().startsWith(resolveRedirectUri())) {
                setUpStripe(request?.url.toString())
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
