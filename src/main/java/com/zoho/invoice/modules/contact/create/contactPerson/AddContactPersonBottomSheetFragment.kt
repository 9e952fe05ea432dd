/*
 * Collects a contact person's name and mobile number for a WhatsApp share and reports the saved
 * person back to its caller. Arguments read in onViewCreated decide the mode: the country-code
 * (WhatsApp Business) flag, PDF versus link sharing, the entity or module, and the payment link
 * details. The form can be filled by hand or from the device's contact picker. Three network
 * answers arrive in notifySuccessResponse: the saved person (103), a downloaded PDF (566) and a
 * preview message (688). The PDF and preview answers each end in a WhatsApp share and close the
 * sheet.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.databinding.AddContactPersonBottomSheetBinding
import attachments2.AttachmentHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.handler.dialog.DialogClickListener
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.model.payments.paymentLink.WhatsAppPreviewResponse
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ContextHelper
import com.zoho.invoice.util.PreferenceUtil
import dialog.BundleKeys
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Adds a contact person (name and mobile, typed or picked from the device's contacts) to the
 * contact of a WhatsApp share, then shares the link or PDF to that number. For WhatsApp Business
 * ("is_whatsapp_business_add_contact_person") the number needs its country code and the sheet only
 * saves the person. The saved person goes back as the "contact_person_bottomsheet_frag_key" result.
 */
class AddContactPersonBottomSheetFragment : BaseBottomSheetFragment(), ApiResponseListener,
    AttachmentHelper.AttachmentCallback {

    /**
     * Null once the view is destroyed, so every binding?. call after that does nothing.
     */
    var binding: AddContactPersonBottomSheetBinding? = null

    /**
     * The person being added; starts empty and is filled before the save.
     */
    var contactPerson: ContactPerson? = ContactPerson()
    var isCountryCodeRequired = false
    var isContactSaved = false
    var isPdfShare = false
    var entity: String? = null
    var url: String? = null
    var transactionNumber = ""
    var paymentLinks: PaymentLinks? = null

    var apiController: ZIApiController? = null
    var attachmentHelper: AttachmentHelper? = null

    /**
     * Registered as a property initializer, so it exists before the fragment starts, which
     * registerForActivityResult needs. The result is used only when the picker returns RESULT_OK
     * together with a URI; a cancelled pick leaves the form as it is.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { fillFromContact(it) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddContactPersonBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            isCountryCodeRequired = getBoolean("is_whatsapp_business_add_contact_person", false)
            isPdfShare = getBoolean("is_pdf_share", false)
            // Callers pass the type under "entity" or "module"; "entity" wins when both are
            // present.
            entity = getString("entity") ?: getString("module")
            url = getString("url")
            transactionNumber = getString("transaction_number", "") ?: ""
            paymentLinks = getSerializable("payment_link_details") as? PaymentLinks
        }
        // The country code is pre-filled only on a first creation, so a restored form keeps
        // whatever the user had typed.
        if (isCountryCodeRequired && savedInstanceState == null) {
            binding?.mobileNumberEditText?.setText(PreferenceUtil.getPhoneCountryCode(mActivity))
        }
        binding?.closeButton?.setOnClickListener(TaggedClickListener(this, 0))
        binding?.pickContactButton?.setOnClickListener(DialogClickListener(this, 1))
        binding?.saveButton?.setOnClickListener(WhatsAppShareClickListener(this))
        // The controller sends its answers back to this sheet's notifySuccessResponse and
        // notifyErrorResponse.
        apiController = ZIApiController(mActivity, this)
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // The save button is disabled while a request runs, so it cannot be sent twice.
        binding?.saveButton?.isEnabled = !show
    }

    fun openContactPicker() {
        contactPickerLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
    }

    /** The picked contact's name (split at its first space) and number fill the form. */
    private fun fillFromContact(uri: Uri) {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        mActivity.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(0)?.trim() ?: ""
                binding?.firstNameEditText?.setText(name.substringBefore(' '))
                // Example: "Ana Maria Lopez" gives first name "Ana" and last name "Maria Lopez",
                // and "Ana" alone leaves the last name empty. Spaces are stripped from the number,
                // so "+1 555 0100" becomes "+15550100".
                binding?.lastNameEditText?.setText(if (name.contains(' ')) name.substringAfter(' ').trim() else "")
                binding?.mobileNumberEditText?.setText(cursor.getString(1)?.replace(" ", ""))
            }
        }
    }

    /** The number as WhatsApp takes it: the organization's country code and the person's digits. */
    private fun whatsAppNumber(): String =
        PreferenceUtil.getPhoneCountryCode(mActivity).removePrefix("+") +
            (contactPerson?.getMobileNumberForWhatsapp(
                PreferenceUtil.getPhoneCountryCode(mActivity),
                PreferenceUtil.getCountryIsoCode(mActivity)
            ) ?: "")

    fun openAndShareViaWhatsApp(phoneNumber: String) {
        lifecycleScope.launch {
            ContextHelper.shareViaWhatsApp(false, null, url, mActivity, phoneNumber, paymentLinks, null)
            dismiss()
        }
    }

    /** Storage access is there: the transaction's PDF is fetched to share it. */
    override fun downloadPdf(entity: String) {
        showProgressBar(true)
        // Request 566 fetches the transaction named by the "entity_id" argument as a file called
        // "<transactionNumber>.pdf", for example "INV-0001.pdf". The API path comes from the
        // sheet's entity.
        apiController?.downloadFile(
            566, arguments?.getString("entity_id") ?: "", ".pdf", "", "$transactionNumber.pdf", null,
            module = APIUtil.getApiPathForModule(this.entity ?: ""), additionalParams = "&accept=pdf"
        )
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // The share may have closed the sheet before the save's answer came.
        if (!isAdded) return
        // Expects a ResponseHolder for every request code handled below.
        response as ResponseHolder
        when (requestCode) {
            103 -> {
                // The saved person is taken from the answer's "contact_person" object when
                // present. An empty or missing object falls back to the person as it was typed.
                val saved = JSONObject(response.jsonString ?: "{}").optJSONObject("contact_person")?.let {
                    BaseAppDelegate.gson.fromJson(it.toString(), ContactPerson::class.java)
                } ?: contactPerson
                setFragmentResult("contact_person_bottomsheet_frag_key", bundleOf(BundleKeys.CONTACT_PERSON to saved))
                // Without a share to run, the sheet is done once the person is saved.
                if (isCountryCodeRequired) {
                    showProgressBar(false)
                    dismiss()
                }
            }
            566 -> {
                showProgressBar(false)
                val fileUri = response.dataHash?.get("fileUri") as? String
                lifecycleScope.launch {
                    // When the share does not go through, the downloaded file is deleted. The
                    // sheet is dismissed either way.
                    if (!ContextHelper.shareViaWhatsApp(true, fileUri?.let { Uri.parse(it) }, null, mActivity, whatsAppNumber(), null, null)) {
                        ContextHelper.deleteFile(response.dataHash?.get("filePath") as? String)
                    }
                    dismiss()
                }
            }
            688 -> {
                showProgressBar(false)
                // The message body from the preview answer goes into the share together with the
                // payment link details.
                val message = ResponseJsonExtractor.extract<WhatsAppPreviewResponse>(response).data?.message_body
                lifecycleScope.launch {
                    ContextHelper.shareViaWhatsApp(false, null, null, mActivity, whatsAppNumber(), paymentLinks, message)
                    dismiss()
                }
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        if (!isAdded) return
        showProgressBar(false)
        // After a failed save (103) the person counts as unsaved again.
        if (requestCode == 103) isContactSaved = false
        response as ResponseHolder
        mActivity.handleNetworkError(response.errorCode, response.message)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as on a cancelled request, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        // 2 is the contacts permission of the picker; 1 and 40 the storage permission of the PDF.
        when (requestCode) {
            2 -> if (granted) openContactPicker()
            1, 40 -> attachmentHelper?.onPermissionResult()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
