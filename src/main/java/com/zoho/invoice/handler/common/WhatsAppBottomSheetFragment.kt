/*
 * Shows a bottom sheet that lists a transaction's contacts who have mobile numbers and shares the
 * transaction through WhatsApp to the chosen contact. onCreateView binds the layout by hand.
 * onViewCreated then reads the arguments, builds the contact rows and wires the clicks, and only
 * at its end creates the API controller that downloadPdf and the response callbacks depend on. The
 * verify button copies the selected mobile into entityNumber and hands off to sendWithCountryCode.
 * Request 566 returns a downloaded PDF to share and request 688 a preview message body; both go
 * through ContextHelper.shareViaWhatsApp, log an analytics event on success and close the sheet.
 */
package com.zoho.invoice.handler.common

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import attachments2.AttachmentHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.model.payments.paymentLink.WhatsAppPreviewResponse
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ContextHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.zsm.R
import app.databinding.SheetHeaderBinding
import app.databinding.WhatsAppBottomSheetBinding
import formatting.ColoredTextFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.trim

/**
 * ZIApiController reports back through notifySuccessResponse and notifyErrorResponse because of
 * ApiResponseListener, and AttachmentHelper.AttachmentCallback is what supplies the downloadPdf
 * override.
 */
class WhatsAppBottomSheetFragment : BaseBottomSheetFragment(), ApiResponseListener,
    AttachmentHelper.AttachmentCallback {

    /**
     * Set only in onCreateView once every required view is found; every use goes through ?., so
     * calls made before binding do nothing.
     */
    var binding: WhatsAppBottomSheetBinding? = null

    /**
     * Created in onViewCreated; until then showProgress does nothing.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Set in onViewCreated to the primary contact that has a mobile number; if several are primary
     * the last one wins, and if none is, it stays null and the share gets an empty number.
     */
    var selectedContact: ContactPerson? = null
    /**
     * Selected mobile with "+" removed and trimmed, set when verify is tapped; for example
     * "+14155550100" becomes "14155550100".
     */
    var entityNumber: String? = null
    /**
     * False shares the link and true shares the PDF; only onShareTypeClick changes it.
     */
    var isPdfShare = false
    var isPdfAvailable = false
    var url: String? = null
    var moduleName = ""
    var entityId: String? = null
    var transactionNumber = ""
    var contacts: ArrayList<ContactPerson>? = null
    var paymentLinks: PaymentLinks? = null

    /**
     * Created at the end of onViewCreated with this fragment as listener; while it is null,
     * downloadPdf sends no request.
     */
    var apiController: ZIApiController? = null
    /**
     * Receives request code 40 results from both the permission and activity callbacks; those
     * results are dropped while it is null.
     */
    var permissionRequester: AttachmentHelper? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Recolours the background in place only when it is a GradientDrawable; any other background,
     * or a null view, is left as it is.
     */
    fun tintBackground(view: RobotoRegularTextView?, color: Int) {
        (view?.background as? GradientDrawable)?.setColor(color)
    }

    /**
     * Highlights the tapped option with the accent background and white text and resets the other
     * to the neutral background and value colour; ids other than the two share options are
     * ignored.
     */
    fun onShareTypeClick(view: View) {
        val id = view.id
        if (id == R.id.whatsapp_share_link_tv) {
            isPdfShare = false
            tintBackground(binding?.whatsappShareLinkTv, ContextCompat.getColor(mActivity, mActivity.getAccentColorRes()))
            binding?.whatsappShareLinkTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            tintBackground(binding?.whatsappSharePdfTv, ContextCompat.getColor(mActivity, R.color.sort_order_bg_color))
            binding?.whatsappSharePdfTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
        } else if (id == R.id.whatsapp_share_pdf_tv) {
            isPdfShare = true
            tintBackground(binding?.whatsappSharePdfTv, ContextCompat.getColor(mActivity, mActivity.getAccentColorRes()))
            binding?.whatsappSharePdfTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            tintBackground(binding?.whatsappShareLinkTv, ContextCompat.getColor(mActivity, R.color.sort_order_bg_color))
            binding?.whatsappShareLinkTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // id always holds the view being looked up and moves on as each one is found, so the first
        // missing view leaves id pointing at it for the exception below. bottom_sheet and
        // contact_list_container_layout are only checked for presence and are not kept.
        val view = inflater.inflate(R.layout.contacts_list_selection_bottom_sheet, container, false)
        // Tracks the view being looked up so a missing one can be named in the error
        var id = R.id.bottom_sheet
        if (ViewBindings.findChildViewById<InsetAwareNestedScrollView>(view, R.id.bottom_sheet) != null) {
            id = R.id.contact_list_container
            val contactListContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.contact_list_container)
            if (contactListContainer != null) {
                id = R.id.contact_list_container_layout
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.contact_list_container_layout) != null) {
                    // The inflated root must be a LinearLayout; any other root type throws
                    // ClassCastException here.
                    val root = view as LinearLayout
                    id = R.id.share_type_layout
                    val shareTypeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.share_type_layout)
                    if (shareTypeLayout != null) {
                        id = R.id.title_layout
                        val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                        if (titleView != null) {
                            val titleLayout = SheetHeaderBinding.bind(titleView)
                            id = R.id.verify_number
                            val verifyNumber = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.verify_number)
                            if (verifyNumber != null) {
                                id = R.id.whatsapp_share_link_tv
                                val shareLinkTv = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.whatsapp_share_link_tv)
                                if (shareLinkTv != null) {
                                    id = R.id.whatsapp_share_pdf_tv
                                    val sharePdfTv = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.whatsapp_share_pdf_tv)
                                    if (sharePdfTv != null) {
                                        binding = WhatsAppBottomSheetBinding(
                                            root,
                                            contactListContainer,
                                            shareTypeLayout,
                                            titleLayout,
                                            verifyNumber,
                                            shareLinkTv,
                                            sharePdfTv
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, so the message names the resource of the view that
        // was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every argument is optional: missing strings become null or "", and a contacts or payment
        // link value of the wrong type becomes null through as?.
        arguments?.apply {
            isPdfAvailable = getBoolean("is_pdf_available", false)
            url = getString("url")
            entityId = getString("entity_id")
            transactionNumber = getString("transaction_number", "") ?: ""
            @Suppress("UNCHECKED_CAST")
            contacts = getSerializable("contacts") as? ArrayList<ContactPerson>
            moduleName = getString("module") ?: ""
            paymentLinks = getSerializable("payment_link_details") as? PaymentLinks
        }

        // Without a PDF the share choice is hidden and a link-only title is shown; otherwise both
        // options appear with the link highlighted, matching isPdfShare's false default.
        if (!isPdfAvailable) {
            binding?.whatsappShareLinkTv?.visibility = View.GONE
            binding?.whatsappSharePdfTv?.visibility = View.GONE
            binding?.shareTypeLayout?.visibility = View.GONE
            binding?.titleLayout?.titleText?.text = mActivity.getString(R.string.zb_share_link_via_whatsapp)
        } else {
            binding?.whatsappShareLinkTv?.visibility = View.VISIBLE
            binding?.whatsappSharePdfTv?.visibility = View.VISIBLE
            binding?.shareTypeLayout?.visibility = View.VISIBLE
            binding?.titleLayout?.titleText?.text = mActivity.getString(R.string.share_link_via_whatsapp)
            tintBackground(binding?.whatsappShareLinkTv, ContextCompat.getColor(mActivity, mActivity.getAccentColorRes()))
            binding?.whatsappShareLinkTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            tintBackground(binding?.whatsappSharePdfTv, ContextCompat.getColor(mActivity, R.color.sort_order_bg_color))
            binding?.whatsappSharePdfTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
        }

        // Touching outside does not cancel it, so it stays up until showProgress(false) runs in a
        // response callback.
        progressDialog = ProgressDialog(mActivity).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
            setCanceledOnTouchOutside(false)
        }

        // Clears earlier rows so that creating the view again does not duplicate contacts.
        binding?.contactListContainer?.removeAllViews()

        // Contacts without a mobile number get no row.
        contacts?.forEachIndexed { i, person ->
            if (!person.mobile.isNullOrEmpty()) {
                val name = "${person.first_name} ${person.last_name}"
                val number = person.mobile
                @Suppress("DEPRECATION")
                val layout = mActivity.layoutInflater.inflate(R.layout.contact_list, null) as LinearLayout
                val contactName = layout.findViewById<TextView>(R.id.contact_person_name)
                val contactNumber = layout.findViewById<TextView>(R.id.contact_phone_number)
                val imgView1 = layout.findViewById<ImageView>(R.id.cp_img1)
                val imgView2 = layout.findViewById<ImageView>(R.id.cp_img2)

                // The row id is the contact's index in contacts, skipped entries included; for
                // example, with contacts [no mobile, has mobile] the only row gets id 1.
                layout.id = i

                // Elvis binds tighter than <=, so this reads (size ?: 0) <= 1. size counts all
                // contacts, including those without a row, so a lone row still shows its divider
                // when another contact has no mobile.
                if (contacts?.size ?: 0 <= 1) {
                    layout.findViewById<View>(R.id.cp_divider_view).visibility = View.INVISIBLE
                } else {
                    layout.findViewById<View>(R.id.cp_divider_view).visibility = View.VISIBLE
                }

                // The name joins the first and last names with a space, so two blank parts leave "
                // ", which trims to empty and hides the name view.
                if (name.trim().isNotEmpty()) {
                    contactName.visibility = View.VISIBLE
                    contactName.text = name.trim()
                } else {
                    contactName.visibility = View.GONE
                }

                contactNumber.text = number?.trim()

                // A primary contact starts selected and gets the animated primary image; every
                // other contact gets a plain placeholder.
                if (person.is_primary_contact) {
                    selectedContact = contacts?.get(i)
                    ColoredTextFormatter.setPrimaryContactImage(mActivity, imgView2, imgView1, EmptyAnimatorListener())
                } else {
                    imgView1.setImageResource(R.drawable.ic_empty_person)
                }

                layout.setOnClickListener(
                    WhatsAppContactClickListener(
                        this,
                        layout
                    )
                )

                // A failed addView shows a toast and skips that row; the loop carries on with the
                // remaining contacts.
                try {
                    binding?.contactListContainer?.addView(layout)
                } catch (e: Exception) {
                    Toast.makeText(
                        mActivity,
                        mActivity.getString(R.string.item_add_exception_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        binding?.titleLayout?.closeButton?.setOnClickListener {
            dismiss()
        }

        // The share runs in lifecycleScope because sendWithCountryCode suspends.
        binding?.verifyNumber?.setOnClickListener {
            entityNumber = selectedContact?.mobile?.replace("+", "")?.trim()
            lifecycleScope.launch {
                sendWithCountryCode()
            }
        }

        // Without a PDF the options are hidden and get no click listeners, so isPdfShare stays
        // false.
        if (isPdfAvailable) {
            binding?.whatsappShareLinkTv?.setOnClickListener {
                onShareTypeClick(it)
            }

            binding?.whatsappSharePdfTv?.setOnClickListener {
                onShareTypeClick(it)
            }
        }

        apiController = ZIApiController(mActivity, this)
    }

    fun showProgress(isToBeVisible: Boolean) {
        if (isToBeVisible) {
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * Downloads the entity's PDF under request code 566 and names it after the transaction number,
     * for example "INV-001.pdf"; entityId must be set or !! throws. The reply arrives in
     * notifySuccessResponse or notifyErrorResponse, and both hide the dialog shown here.
     */
    override fun downloadPdf(entity: String) {
        showProgress(true)
        apiController?.downloadFile(
            566, entityId!!, ".pdf", "",
            transactionNumber + ".pdf", null,
            module = APIUtil.getApiPathForModule(moduleName), additionalParams = "&accept=pdf"
        )
    }

    /**
     * Both callbacks hide the progress first and expect a ResponseHolder; any other response type
     * throws ClassCastException.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        showProgress(false)
        response as ResponseHolder
        // For 566 the downloaded file's URI is shared. If the share does not succeed, the file at
        // filePath is deleted. dismiss() runs right after launching the share, without waiting for
        // it.
        if (requestCode == 566) {
            val filePath = response.dataHash?.get("filePath") as? String
            val fileUri = response.dataHash?.get("fileUri") as? String
            lifecycleScope.launch {
                val result = ContextHelper.shareViaWhatsApp(isPdfShare, Uri.parse(fileUri), null, mActivity, entityNumber ?: "", null, null)
                if (result) {
                    trackShareClick(true)
                } else {
                    ContextHelper.deleteFile(filePath)
                }
            }
            dismiss()
        } else if (requestCode == 688) {
            // For 688 the preview's message body is shared together with the payment links, and
            // the sheet closes only after the share returns.
            val message = ResponseJsonExtractor.extract<WhatsAppPreviewResponse>(response).data?.message_body

            lifecycleScope.launch {
                val result = ContextHelper.shareViaWhatsApp(isPdfShare, null, null, mActivity, entityNumber ?: "", paymentLinks, message)
                if (result) {
                    trackShareClick(false)
                }
                dismiss()
            }
        }

    }

    /**
     * Hides the progress and lets the activity report the error code and message.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        showProgress(false)
        response as ResponseHolder
        mActivity.handleNetworkError(response.errorCode, response.message)
    }

    /** The text a link share carries: the payment link when there is one, else the transaction's url. */
    fun getPlainOrEncodedTextMessage(): String? = paymentLinks?.url ?: url

    /**
     * Shares [message] through WhatsApp with the typed number (entityNumber, country code included);
     * the sheet closes afterwards. Runs its share on the main thread whatever thread calls it.
     */
    suspend fun saveMobileNumberWithCountryCode(message: String?) {
        withContext(Dispatchers.Main) {
            val result = ContextHelper.shareViaWhatsApp(false, null, url, mActivity, entityNumber ?: "", paymentLinks, message)
            if (result) {
                trackShareClick(false)
            }
            dismiss()
        }
    }

    /**
     * Estimates, invoices and payment links each send their own event; any other module sends a
     * generic share_click tagged with its API path. For example, an invoice PDF share sends
     * invoice_share_click with shared_content "PDF" and the stored country code.
     */
    fun trackShareClick(isPdf: Boolean) {
        val metaMap = hashMapOf("shared_content" to if (isPdf) "PDF" else "Link")
        metaMap["country_code"] = PreferenceUtil.getCountryCode(mActivity)
        when (moduleName) {
            "estimates" -> AnalyticsTracker.trackEvent("estimate_share_click", "whatsapp", metaMap)
            "invoices" -> AnalyticsTracker.trackEvent("invoice_share_click", "whatsapp", metaMap)
            "payment_links" -> AnalyticsTracker.trackEvent("payments_link_share_click", "whatsapp", metaMap)
            else -> {
                metaMap["entity"] = APIUtil.getApiPathForModule(moduleName)
                AnalyticsTracker.trackEvent("share_click", "whatsapp", metaMap)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 40 results go to permissionRequester, and every result still reaches the base
        // class.
        if (requestCode == 40) {
            permissionRequester?.onPermissionResult()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results with code 40 are passed on the same way as permission results.
        if (requestCode == 40) {
            permissionRequester?.onPermissionResult()
        }
    }
}
