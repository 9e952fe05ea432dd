/*
 * Runs a bottom-sheet form that registers e-way bill credentials. It fetches an encryption modulus
 * and exponent, encrypts the user name and password inside a local web page, and saves the
 * encrypted pair with a PUT request. onViewCreated builds the controller, loads the page and sends
 * the GET tagged 463. notifySuccessResponse then stores the key parts and reveals the form.
 * encryptField hands each value to the page, and EncryptionWebChromeClient catches the page's
 * alert, stores the result in settings and, on the password, sends the PUT tagged 16, whose
 * success posts a fragment result under "key" and closes the sheet.
 */
package com.zoho.invoice.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.databinding.EmailFormBinding
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.sdk.model.EncryptionData
import com.zoho.invoice.model.settings.tax.EwayBillSettings
import com.zoho.invoice.modules.transactions.common.details.LoginFormClickListener
import com.zoho.zsm.R
import org.json.JSONObject

/**
 * Acts both as the sheet and as the API listener for its own requests.
 */
class EwayBillRegisterFragment : BaseBottomSheetFragment(), ApiResponseListener {

    lateinit var apiController: ZIApiController
    lateinit var progressDialog: ProgressDialog
    /**
     * Key parts from the 463 response, which encryptField concatenates into the script; before
     * that response arrives the script carries the text null.
     */
    var modulus: String? = null
    var exponent: String? = null
    /**
     * Set only when onCreateView finds every required view, so all later access goes through safe
     * calls.
     */
    var binding: EmailFormBinding? = null
    /**
     * Read from the fragment arguments; onJsAlert writes the encrypted user name and password into
     * it, and the PUT body is built from those two fields.
     */
    var settings: EwayBillSettings? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return EwayBillRegisterDialog(mActivity, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.ewaybill_register_fragment, container, false)
        // missingId always holds the ID being looked up, so a failed lookup names exactly that
        // view; for example, a layout without password_et fails with that resource name.
        var missingId = R.id.gstin_no_et
        val nameInput = ViewBindings.findChildViewById<EditText>(view, R.id.gstin_no_et)
        if (nameInput != null) {
            missingId = R.id.password_et
            val passwordInput = ViewBindings.findChildViewById<EditText>(view, R.id.password_et)
            if (passwordInput != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    missingId = R.id.root_scroll_view
                    val attachmentsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_scroll_view)
                    if (attachmentsLayout != null) {
                        missingId = R.id.save_btn
                        val submitButton = ViewBindings.findChildViewById<Button>(view, R.id.save_btn)
                        if (submitButton != null) {
                            missingId = R.id.username_et
                            val usernameInput = ViewBindings.findChildViewById<EditText>(view, R.id.username_et)
                            if (usernameInput != null) {
                                missingId = R.id.webView
                                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                                if (webView != null) {
                                    // The binding needs a LinearLayout root, and the cast throws
                                    // if the inflated root is of another type.
                                    val root = view as LinearLayout
                                    binding = EmailFormBinding(
                                        root,
                                        nameInput,
                                        passwordInput,
                                        progressBar,
                                        attachmentsLayout,
                                        submitButton,
                                        usernameInput,
                                        webView
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller reports back to this fragment through the ApiResponseListener callbacks
        // below.
        apiController = ZIApiController(mActivity.applicationContext, this)
        // Precondition: the arguments must carry an EwayBillSettings under this key, because the
        // cast throws when it is absent.
        settings = arguments?.getSerializable("ewayBillSettings") as EwayBillSettings
        progressDialog = ProgressDialog(mActivity).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
        }

        binding?.submitButton?.setOnClickListener(LoginFormClickListener(1, this))
        // JavaScript must be enabled for the encryption page, since encryptField calls a function
        // the page defines.
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.loadUrl("file:///android_asset/html/encrypt.html")
        // Encryption results come back as JavaScript alerts, so this client is where they arrive.
        binding?.webView?.webChromeClient = EncryptionWebChromeClient()
        binding?.webView?.webViewClient = WebViewClient()

        // The form stays hidden behind the spinner until the key parts arrive, so nothing can be
        // encrypted without them.
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.attachmentsLayout?.visibility = View.INVISIBLE
        apiController.sendGETRequest(463)
    }

    override fun notifyErrorResponse(
        serviceCode: Int?,
        responseObject: Any?,
        requestTag: String,
    ) {
        // Any exception from dismissing the dialog is reported as a non-fatal, when the app
        // delegate has reporting enabled, instead of escaping the callback.
        try {
            progressDialog.dismiss()
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.a(e, null)
            }
        }

        // Errors are expected as a ResponseHolder, whose code and message go to the activity's
        // shared network-error handling.
        val responseheader = responseObject as ResponseHolder
        mActivity.handleNetworkError(responseheader.errorCode, responseheader.message)
    }

    override fun notifySuccessResponse(serviceCode: Int?, responseObject: Any?) {
        val responseHolder = responseObject as ResponseHolder
        when (serviceCode) {
            // Parses the response into EncryptionData and keeps its exponent and modulus for
            // encryptField. It then fills the registration number from settings and swaps the
            // spinner for the form.
            463 -> {
                val encryptionData =
                    apiController.getResultObjfromJson(
                        responseHolder.jsonString,
                        EncryptionData::class.java
                    ).data
                exponent = encryptionData.exponent
                modulus = encryptionData.modulus
                settings?.let {
                    binding?.nameInput?.setText(it.taxRegNumber)
                }
                binding?.progressBar?.visibility = View.GONE
                binding?.attachmentsLayout?.visibility = View.VISIBLE
            }
            // The credentials were saved: the progress dialog closes, an empty result under "key"
            // reaches any listener registered on the parent fragment manager, and the sheet
            // dismisses itself.
            16 -> {
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.a(e, null)
                    }
                }
                parentFragmentManager.setFragmentResult("key", bundleOf())
                dismiss()
            }
        }
    }

    // Asks the bundled encrypt.html page to encrypt the value; the page reports the result through an alert.
    fun encryptField(message: String, identifire: String) {
        // JSONObject.quote turns the message and identifier into valid JavaScript string literals,
        // so quotes and backslashes in them don't break the call; the page later alerts the
        // encrypted value joined to the identifier.
        val script = "encryptFieldWithIdentifire(' " + modulus + " ',' " + exponent + " '," +
                JSONObject.quote(message) + "," + JSONObject.quote(identifire) + ")"
        binding?.webView?.evaluateJavascript(script, null)
    }

    /**
     * Turns each alert from the encryption page into a stored credential instead of a visible
     * dialog.
     */
    inner class EncryptionWebChromeClient : WebChromeClient() {

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            // The alert text is "<encrypted value>identifire<field name>".
            val regex = Regex("identifire")
            // Splitting on the marker and then dropping trailing empty pieces gives the same
            // result as Java's String.split. For example, "abcidentifirepassword" gives [abc,
            // password], and a trailing marker still leaves two pieces. An empty message has no
            // non-empty piece, so resultArray stays empty.
            val splitArray = message.split(regex)
            val resultArray = mutableListOf<String>()
            for (i in splitArray.indices.reversed()) {
                if (splitArray[i].isNotEmpty()) {
                    resultArray.addAll(splitArray.subList(0, i + 1))
                    break
                }
            }
            val finalSplitArray = resultArray.toTypedArray()

            // Only an alert that splits into exactly two pieces is accepted; anything else,
            // including an empty alert, goes to the error branch.
            if (!TextUtils.isEmpty(message) && finalSplitArray.size == 2) {
                val identifier = finalSplitArray[1]
                val encryptedMessage = finalSplitArray[0]
                when (identifier) {
                    "user_name" -> settings?.ewayBillUserName = encryptedMessage
                    "password" -> {
                        // The PUT reads ewayBillUserName from settings, so the user name alert
                        // must be handled before the password alert, or the body carries whatever
                        // user name settings already held.
                        settings?.password = encryptedMessage

                        val params = HashMap<String, Any>()
                        val jsonArray = mapOf(
                            "ewaybill_username" to settings?.ewayBillUserName,
                            "ewaybill_password" to settings?.password,
                        )
                        // Both fields travel as one JSON string under the json parameter.
                        params["json"] = JSONObject(jsonArray).toString()
                        try {
                            progressDialog.show()
                        } catch (e: Exception) {
                            val appDelegate = BaseAppDelegate.instance
                            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                AppticsNonFatals.a(e, null)
                            }
                        }
                        apiController.sendPUTRequest(
                            16,
                            dataHash = params
                        )
                    }
                }
            } else {
                // The raw alert text is attached as source to a non-fatal report, and a toast
                // tells the user that encryption failed.
                val jsontest = JSONObject()
                jsontest.put("source", message)
                val ex = Exception()
                try {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.a(ex, jsontest)
                    }
                } catch (e1: Exception) {
                    val errorMessage = e1.message.orEmpty()
                    BaseAppDelegate.Companion.isDebugBuild()
                }

                Toast.makeText(
                    mActivity.applicationContext,
                    getString(R.string.zohoinvoice_android_problem_with_encryption),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Cancelling the JsResult completes the alert on the page side, and returning true
            // tells the WebView not to show its own alert dialog.
            result.cancel()
            return true
        }
    }
}
