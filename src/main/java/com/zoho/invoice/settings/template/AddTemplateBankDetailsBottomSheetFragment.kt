/*
 * Bottom sheet for editing a template's bank information HTML in a WebView and saving it. On first
 * show it fetches the template edit page with request code 652, or restores it from saved state.
 * loadBankInfo then places the HTML in an editable div. getMailContent, exposed to the page's
 * scripts as SCRIPT_INTERFACE, receives the edited content and POSTs it with request code 651.
 * Both requests report back to this fragment as ApiResponseListener. A 651 success refreshes
 * through listener and closes the sheet, and other successes fill templateEditPage and render it.
 */
package com.zoho.invoice.settings.template

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.viewbinding.ViewBindings

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.settings.misc.TemplateEditPage
import com.zoho.invoice.modules.settings.common.ViewClickListener
import com.zoho.zsm.R
import app.databinding.WebViewBinding
import org.json.JSONObject

class AddTemplateBankDetailsBottomSheetFragment : BaseBottomSheetFragment(), ApiResponseListener {
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Holds the views between onCreateView and onDestroyView and is null otherwise, so every
     * access uses safe calls and does nothing once the view is gone.
     */
    var binding: WebViewBinding? = null
    /**
     * Template data from the fetch or from restored state; null means it still has to be fetched.
     */
    private var templateEditPage: TemplateEditPage? = null
    private var thermalType: String? = null
    private var templateId: String? = null
    /**
     * Notified only after a successful save, through refreshPdfView; a null listener just skips
     * that call.
     */
    var listener: SignatureCallback? = null

    private lateinit var mAPIRequestController: ZIApiController

    /**
     * Wraps the bank HTML in a contenteditable div with a minimum height, so the area stays
     * editable even when empty. A null or empty value becomes an empty string rather than the text
     * "null".
     */
    private fun loadBankInfo() {
        binding?.webView?.apply {
            val bankInfoHtml =
                if (TextUtils.isEmpty(templateEditPage?.template?.bankInfoHtml)) {
                    ""
                } else {
                    templateEditPage?.template?.bankInfoHtml
                }
            loadDataWithBaseURL(
                "",
                "<div contenteditable=\"true\" style=min-height:\"100px\">${bankInfoHtml}</div>",
                "text/html",
                "UTF-8",
                null
            )
        }
        binding?.webView?.requestFocus(View.FOCUS_DOWN)
    }

    /**
     * Switches between the progress state and the content state. It is called with true before the
     * fetch, and with false on page finish, on error and after a fetched template loads.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Hides the keyboard so it does not stay over the sheet while the content is hidden.
            mActivity.hideKeyboard()
            binding?.contentLayout?.visibility = View.INVISIBLE
            binding?.emptyText?.visibility = View.INVISIBLE
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.errorText?.visibility = View.GONE
        } else {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.emptyText?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.GONE
            binding?.errorText?.visibility = View.VISIBLE
        }
    }

    /**
     * Exposed to page scripts under SCRIPT_INTERFACE, and a null payload is sent as an empty
     * string. For example, data "<b>X</b>" becomes json={"bank_information_html":"<b>X</b>"}. That
     * is POSTed for templateId with request code 651, and the reply arrives in
     * notifySuccessResponse or notifyErrorResponse.
     */
    @JavascriptInterface
    fun getMailContent(data: String?) {
        val map = mapOf("bank_information_html" to (data ?: ""))
        val requestMap: HashMap<String, String> = HashMap()
        requestMap["json"] = JSONObject(map as Map<*, *>).toString()

        ApiRequestHelper.sendPostRequest(mAPIRequestController, 651, templateId.orEmpty(), null, dataHash = requestMap)
    }

    override fun notifyErrorResponse(
        requestCode: Int?,
        response: Any?,
        requestTag: String
    ) {
        // The cast throws if the response is not a ResponseHolder. Loading is cleared before the
        // error dialog so the sheet does not stay on the spinner.
        val responseHolder = response as ResponseHolder
        setLoading(false)
        ErrorDialogHandler.showError(
            context = mActivity,
            errorCode = responseHolder.errorCode,
            errorMessage = responseHolder.message
        )
    }

    override fun notifySuccessResponse(
        requestCode: Int?,
        response: Any?
    ) {
        val responseHolder = response as ResponseHolder
        // 651 is the save reply. Any other code, such as the 652 fetch from onViewCreated, is
        // handled as the template load.
        when (requestCode) {
            651 -> {
                AnalyticsTracker.trackEvent("add_bank_details_to_template", "settings")
                Toast.makeText(mActivity, responseHolder.message, Toast.LENGTH_SHORT).show()
                listener?.refreshPdfView()
                dismiss()
            }

            else -> {
                // Pulls the template JSON from the response's json parameter and parses it with
                // Gson. Rendering happens before loading is cleared.
                val templateJsonString =
                    ResponseJsonExtractor.extractJson(
                        holder = responseHolder,
                        responseParam = "json",
                        TemplateEditPage::class.java,
                        "classOfT",
                        "json"
                    )
                templateEditPage =
                    BaseAppDelegate.gson.fromJson(
                        templateJsonString,
                        TemplateEditPage::class.java
                    )

                loadBankInfo()
                setLoading(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are looked up one by one and each required one is checked before the binding is
        // built.
        val view =
            inflater.inflate(R.layout.add_template_bank_details_bottom_sheet_fragment, container, false)
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.body_message)
        val title = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bottom_sheet_title)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading_progressbar)
        val notesText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.notes_tv)
        val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_layout)
        val saveButton = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.save_btn)
        val scheduleScrollView =
            ViewBindings.findChildViewById<InsetAwareNestedScrollView>(view, R.id.schedule_root_layout)
        if (webView == null || title == null || progressBar == null || notesText == null || contentLayout == null
            || saveButton == null || scheduleScrollView == null
        ) {
            // Only the first missing view in check order is reported. For example, if both title
            // and save button are absent, the message names bottom_sheet_title.
            val missingViewId = when {
                webView == null -> R.id.body_message
                title == null -> R.id.bottom_sheet_title
                progressBar == null -> R.id.loading_progressbar
                notesText == null -> R.id.notes_tv
                contentLayout == null -> R.id.root_layout
                saveButton == null -> R.id.save_btn
                else -> R.id.schedule_root_layout
            }
            // getResourceName returns the full package:type/entry name, so the exception
            // identifies the exact view.
            val missingId = view.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The root is cast to LinearLayout, so the layout root must be one or this throws
        // ClassCastException.
        val binding = WebViewBinding(view as LinearLayout, webView, progressBar, notesText, contentLayout, saveButton)
        this.binding = binding
        return view
    }

    /**
     * Drops the binding with the view so the fragment holds no views after onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Saving the fetched template lets a recreated sheet skip the network fetch. The key must
     * match the one read in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("templateEditpage", templateEditPage)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments become empty strings, which still go into the fetch query as empty
        // values.
        templateId = arguments?.getString("template_id") ?: ""
        thermalType = arguments?.getString("thermal") ?: ""

        // The bridge and JavaScript are enabled before any content is loaded, so page scripts can
        // reach getMailContent.
        binding?.webView?.addJavascriptInterface(this, "SCRIPT_INTERFACE")
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.requestFocus(View.FOCUS_DOWN)
        // SignInWebViewClient is an inner class so that onPageFinished can call this fragment's
        // setLoading.
        binding?.webView?.webViewClient = SignInWebViewClient()
        binding?.webView?.webChromeClient = JsAlertCancelingChromeClient()
        binding?.errorText?.setOnClickListener(ViewClickListener(this, 2))

        // Must run before the fetch below and before getMailContent, since the lateinit controller
        // throws if read earlier.
        mAPIRequestController = ZIApiController(mActivity, this)

        if (savedInstanceState != null) {
            templateEditPage = savedInstanceState.getSerializable("templateEditpage") as? TemplateEditPage
        }

        // Example query with templateId "42" and an empty thermal type:
        // &template_group=invoice&template_id=42&template_type=.
        if (templateEditPage == null) {
            setLoading(true)
            ApiRequestHelper.sendGetRequest(
                mAPIRequestController,
                652,
                null,
                "&template_group=invoice&template_id=" + templateId + "&template_type=" + thermalType,
                null
            )
        } else {
            loadBankInfo()
        }
    }

    /**
     * Ends the loading state whenever a page finishes loading.
     */
    internal inner class SignInWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            setLoading(false)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Returning true for non-empty http or file URLs stops the WebView from navigating to
            // them, which keeps the editor in place. Other URLs are left to the WebView.
            return !TextUtils.isEmpty(url)
                    && (url.startsWith("http") || url.startsWith("file"))
        }
    }

    internal inner class JsAlertCancelingChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Cancelling and returning true suppresses every JavaScript alert: no dialog appears
            // and the script continues as if it had been dismissed.
            result.cancel()
            return true
        }
    }
}
