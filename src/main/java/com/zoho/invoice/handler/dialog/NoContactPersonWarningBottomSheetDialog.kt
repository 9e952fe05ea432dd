/*
 * Bottom sheet that lets the user either add a contact person or share a document over WhatsApp
 * anyway. Sharing takes one of two request paths: a GET for a message preview under request code
 * 688, or a PDF download under 566 when the PDF option is checked. Both answers come back through
 * the ApiResponseListener callbacks. If the sheet is resumed, the matching preview opens at once.
 * Otherwise the result is parked in pendingResult and replayed from onResume, so apiController
 * must be built in onViewCreated before either button can fire.
 */
package com.zoho.invoice.handler.dialog

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.model.payments.paymentLink.WhatsAppPreviewResponse
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.WhatsappShareBinding
import attachments2.AttachmentHelper
import kotlinx.coroutines.launch
import app.navigation.ModuleNavigator.openModuleWithDefaults

class NoContactPersonWarningBottomSheetDialog :
    BaseBottomSheetFragment(),
    AttachmentHelper.AttachmentCallback,
    ApiResponseListener {

    /**
     * View binding for the sheet layout; set in onCreateView, so every later access goes through
     * safe calls.
     */
    var binding: WhatsappShareBinding? = null

    var progressDialog: ProgressDialog? = null

    var apiController: ZIApiController? = null

    var module: String? = null

    var paymentLink: PaymentLinks? = null

    var presenter: AttachmentHelper? = null

    // A response received while the dialog is not resumed; handled in onResume
    private var pendingResult: WhatsappShareRequest? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.whatsapp_alert_layout, container, false).also {
            binding = WhatsappShareBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here rather than at construction because it needs the attached activity and uses
        // this sheet as its response listener.
        apiController = ZIApiController(mActivity, this)
        progressDialog = ProgressDialog(mActivity).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
            setCanceledOnTouchOutside(false)
        }

        module = arguments?.getString("module")
        // Payment link details are read only for the payment_links module, or for invoices whose
        // arguments carry them; the safe cast leaves null for any other stored type.
        if (module == "payment_links" || (module == "invoices" && arguments?.containsKey("payment_link_details") == true)) {
            paymentLink = arguments?.getSerializable("payment_link_details") as? PaymentLinks
        }

        binding?.add?.setOnClickListener {
            // Closing first keeps this sheet from staying open behind the contact person form.
            dismissNowIfActive()
            openModuleWithDefaults(
                this,
                "contact_persons_form"
            )
        }

        binding?.shareViaWhatsapp?.setOnClickListener {
            // The PDF path skips the analytics event and the preview request; its own response
            // arrives under code 566.
            if (binding?.sharePdf?.isChecked == true) {
                downloadPdf(module ?: "")
                return@setOnClickListener
            }

            val map: java.util.HashMap<String, String> = hashMapOf()
            map["src"] = module ?: ""
            AnalyticsTracker.trackEventWithParams("share_via_whatsapp_clicked", "whatsapp", map)

            showProgressBar(true)

            val apiPath = APIUtil.getApiPathForModule(module)
            // Payment links are fetched by their own id key, every other module by entity_id.
            val entityId = if (module == "payment_links") {
                arguments?.getString("payment_link_id")
            } else {
                arguments?.getString("entity_id")
            }

            // The response for code 688 lands in notifySuccessResponse, which hides the progress
            // dialog shown above.
            ApiRequestHelper.sendGetRequest(
                apiController!!,
                688,
                entityId,
                "",
                module = apiPath
            )
        }

        binding?.header?.closeDilaog?.setOnClickListener {
            dismissNowIfActive()
        }

        // Assigned exactly once in each branch below, so it can stay a val.
        val dialogDescription: String?
        val title = when (module) {
            "estimates" ->
                ActivityPrefsUtil.getEstimateLabel(mActivity)

            else ->
                getString(R.string.zb_common_Invoice)
        }

        val requiredTitle = StringUtils.formatTitle(title)


        // Payment links swap the generic details block for a layout filled from paymentLink, and
        // name the payment link instead of the formatted module title.
        if (module == "payment_links") {
            binding?.paymentLinkDetails?.visibility = View.GONE
            binding?.paymentLinkLayout?.visibility = View.VISIBLE
            binding?.paymentLinkNumber?.text = paymentLink?.payment_link_number
            binding?.paymentLinkAmount?.text = paymentLink?.payment_amount
            binding?.plLink?.text = paymentLink?.url
            binding?.plExpiryDate?.text = paymentLink?.expiry_time_formatted

            dialogDescription = getString(
                R.string.zohoinvoice_android_whatsapp_warning_desc,
                getString(R.string.app_name),
                getString(R.string.zohoinvoice_payment_link)
            )

            binding?.moduleTitle?.text = dialogDescription
        } else {
            dialogDescription = getString(
                R.string.zohoinvoice_android_whatsapp_warning_desc,
                getString(R.string.app_name),
                requiredTitle
            )

            binding?.moduleTitle?.text = dialogDescription

        }

        binding?.header?.titleText?.text = getString(R.string.share_link_via_whatsapp)
        // Drawable alpha runs from 0 to 255, so 30 draws the button background at roughly 12
        // percent opacity.
        binding?.add?.background?.alpha = 30

        val map: HashMap<String, String> = HashMap()
        map["src"] = module ?: ""
        AnalyticsTracker.trackEventWithParams("no_cp_warning_shown", "whatsapp", map)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        // Only a resumed sheet opens the preview directly. Otherwise the progress dialog is left
        // showing until onResume hides it, and a later response overwrites an earlier pending one.
        if (isResumed) {
            showProgressBar(false)
            when (requestCode) {
                566 -> {
                    responseHolder.dataHash?.let { data ->
                        val fileUri = data["fileUri"] as? String
                        val filePath = data["filePath"] as? String
                        // Launched in lifecycleScope so the work is cancelled if the sheet is
                        // destroyed.
                        lifecycleScope.launch { openWhatsAppPDFPreview(fileUri, filePath) }
                    }
                }

                688 -> {
                    // The preview JSON is pulled from the holder and parsed with the shared Gson
                    // instance; only the message body is kept.
                    val json = ResponseJsonExtractor.extractJson(
                        responseHolder,
                        "json",
                        WhatsAppPreviewResponse::class.java,
                        "classOfT",
                        "json"
                    )
                    val response = BaseAppDelegate.gson.fromJson(
                        json,
                        WhatsAppPreviewResponse::class.java
                    )
                    val message = response.data?.message_body
                    lifecycleScope.launch { openWhatsAppPreview(message) }
                }
            }
        } else {
            when (requestCode) {
                566 -> {
                    responseHolder.dataHash?.let { data ->
                        pendingResult = WhatsappShareRequest.WhatsappPDFRequest(
                            data["fileUri"] as? String,
                            data["filePath"] as? String
                        )
                    }
                }

                688 -> {
                    val json = ResponseJsonExtractor.extractJson(
                        responseHolder,
                        "json",
                        WhatsAppPreviewResponse::class.java,
                        "classOfT",
                        "json"
                    )
                    val response = BaseAppDelegate.gson.fromJson(
                        json,
                        WhatsAppPreviewResponse::class.java
                    )
                    val message = response.data?.message_body
                    pendingResult = WhatsappShareRequest.WhatsappPreview(message)

                }
            }
        }
    }

    /**
     * Errors are handled only while the sheet is attached; one that arrives after detach is
     * dropped rather than deferred like a success.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        if (isAdded) {
            showProgressBar(false)
            val responseHolder = response as ResponseHolder
            mActivity.handleNetworkError(responseHolder.errorCode, responseHolder.message)
        }
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() = false

    /** Closes the sheet at once, unless it is gone already or its state is saved. */
    private fun dismissNowIfActive() {
        // dismissNow commits synchronously, which the fragment manager rejects once state is
        // saved, hence both checks.
        if (isAdded && !isStateSaved) dismissNow()
    }

    /**
     * Uses entity_id and module straight from the arguments, a missing id becoming empty; the file
     * is requested with the pdf accept parameter and answers under code 566.
     */
    override fun downloadPdf(entity: String) {
        showProgressBar(true)
        apiController?.let { contr ->
            val id = arguments?.getString("entity_id") ?: ""
            val fileName = "${arguments?.getString("file_name")}.pdf"
            contr.downloadFile(
                566,
                id,
                ".pdf",
                "",
                fileName,
                module = APIUtil.getApiPathForModule(arguments?.getString("module")),
                additionalParams = "&accept=pdf"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays a result that arrived while the sheet was not resumed, then clears it so it runs
        // only once.
        pendingResult?.let { result ->
            showProgressBar(false)
            when (result) {
                is WhatsappShareRequest.WhatsappPDFRequest -> {
                    lifecycleScope.launch { openWhatsAppPDFPreview(result.fileURI, result.filePath) }
                }

                is WhatsappShareRequest.WhatsappPreview -> {
                    lifecycleScope.launch { openWhatsAppPreview(result.message) }
                }
            }
            pendingResult = null
        }
    }


    fun showProgressBar(show: Boolean) {
        when {
            show -> progressDialog?.show()
            else -> progressDialog?.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for request code 40 go to the attachment presenter when one is set; super still
        // runs so other handlers see the result.
        when (requestCode) {
            40 -> {
                presenter?.handleRequestResult()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Same forwarding as the permission result, applied after the base class has handled the
        // activity result.
        when (requestCode) {
            40 -> {
                presenter?.handleRequestResult()
            }

        }
    }

}
