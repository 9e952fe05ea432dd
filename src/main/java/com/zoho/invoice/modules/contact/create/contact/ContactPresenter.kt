package com.zoho.invoice.modules.contact.create.contact

import android.content.SharedPreferences
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.util.PreferenceUtil
import dialog.BundleKeys

/**
 * Presenter of the contact create / edit form: holds the contact being edited, reads an existing
 * contact (request 441) and saves it as a new contact (77) or over the existing one (445).
 */
class ContactPresenter(
    apiRequestController: ZIApiController,
    sharedPreference: SharedPreferences,
    bundle: Bundle?
) : BasePresenter<ContactCreateFragment>(), ApiResponseListener {

    /** "customers" or "vendors": the list the contact belongs to. */
    val entity: String = bundle?.getString("entity") ?: "customers"

    /** Id of the contact being edited; null while a new contact is created. */
    var contactId: String? = bundle?.getString("entity_id")

    var contactDetails: ContactDetails? =
        bundle?.getSerializable(BundleKeys.CONTACT_DETAILS) as? ContactDetails ?: ContactDetails().apply {
            contact_type = if (bundle?.getString("entity") == "vendors") "vendor" else "customer"
        }

    /** "customers" or "vendors", as the tax preference reads it. */
    val contactType: String get() = entity

    /** Set by the opener when the organisation's taxes are computed automatically (no tax to pick then). */
    val isTaxAutomationSupported: Boolean = bundle?.getBoolean("is_tax_automation_supported") == true

    /** The W-9 document picked for a vendor, sent with the save. */
    var attachmentDetails: AttachmentDetails? = null

    val isEdit: Boolean
        get() = !contactId.isNullOrEmpty()

    init {
        mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreference
    }

    fun isCustomer(): Boolean = entity == "customers"

    fun getVersion(): Version = PreferenceUtil.getVersion(mSharedPreference)

    /** Reads the contact to edit when only its id was handed over. */
    fun loadContact() {
        val id = contactId
        if (!id.isNullOrEmpty() && contactDetails?.contact_id == null) {
            mView?.setProgressBarVisible(true)
            mAPIRequestController.sendRequest(441, id, "&formatneeded=true")
        }
    }

    fun saveContact() {
        val details = contactDetails ?: return
        val params = hashMapOf("json" to BaseAppDelegate.gson.toJson(details))
        mView?.setProgressBarVisible(true)
        if (isEdit) {
            mAPIRequestController.sendRequest(445, contactId, "", dataHash = params)
        } else {
            mAPIRequestController.sendRequest(77, "", "", dataHash = params)
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder
        mView?.setProgressBarVisible(false)
        when (requestCode) {
            441 -> {
                contactDetails = BaseAppDelegate.gson.fromJson(holder?.jsonString, ContactDetailsObj::class.java)?.contact
                    ?: contactDetails
                mView?.refreshView()
                mView?.let { it.view?.post(AddTextWatcherRunnable(it)) }
            }
            77, 445 -> {
                val saved = BaseAppDelegate.gson.fromJson(holder?.jsonString, ContactDetailsObj::class.java)?.contact
                AnalyticsTracker.trackEvent(if (requestCode == 77) "create_contact" else "update_contact", entity)
                mView?.onContactSaved(saved ?: contactDetails, holder?.message)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mView?.setProgressBarVisible(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
