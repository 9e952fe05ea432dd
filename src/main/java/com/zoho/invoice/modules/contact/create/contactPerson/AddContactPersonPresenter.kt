package com.zoho.invoice.modules.contact.create.contactPerson

import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.ActivityPrefsUtil

/**
 * Presenter of the contact person form (AddContactPersonFragment). A person of an existing contact
 * is saved on the server (369 adds, 427 updates, under contacts/contactpersons); without a contact
 * (a contact still being created) the person goes back to the caller as it is.
 */
class AddContactPersonPresenter : BasePresenter<ContactPersonView>(), ApiResponseListener {

    var isAddMode: Boolean = true
    /** Where the form was opened from ("from_contact_details", "from_transaction_email" ...). */
    var source: String = ""
    var isCustomer: Boolean = true
    var contactId: String? = null
    var contactPerson: ContactPerson? = null
    var module: String? = null
    var isCommunicationChannelEnabled: Boolean = false
    var countries: ArrayList<*>? = null

    /** The organisation shares transactions over WhatsApp. */
    val isWhatsAppAllowed: Boolean
        get() = ActivityPrefsUtil.isWhatsappSupported(mSharedPreference)

    /** The organisation has SMS credits or an SMS integration. */
    val isSmsAllowed: Boolean
        get() = mSharedPreference.getBoolean("is_sms_free_credits_availed", false) ||
            mSharedPreference.getBoolean("is_purchased_credits_once", false) ||
            mSharedPreference.getBoolean("is_sms_integration_enabled", false)

    class CountriesResponse {
        var countries: ArrayList<Country>? = null
    }

    class ContactPersonResponse {
        @SerializedName("contact_person")
        var contactPerson: ContactPerson? = null
    }

    fun saveContactPerson() {
        val person = contactPerson ?: return
        val id = contactId
        if (id.isNullOrEmpty()) {
            mView?.onContactPersonLoaded(person)
            return
        }
        val body = hashMapOf("json" to person.constructJSONString(id), "contact_id" to id)
        mView?.showProgressBar(true)
        if (isAddMode) {
            mAPIRequestController.sendRequest(369, "", "", dataHash = body, module = "contacts/contactpersons")
        } else {
            mAPIRequestController.sendRequest(427, person.contact_person_id, "", dataHash = body, module = "contacts/contactpersons")
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        mView?.showProgressBar(false)
        when (requestCode) {
            387 -> countries = BaseAppDelegate.gson.fromJson(holder.jsonString, CountriesResponse::class.java)?.countries
            369, 427 -> {
                val saved = BaseAppDelegate.gson.fromJson(holder.jsonString, ContactPersonResponse::class.java)?.contactPerson
                mView?.onContactPersonSaved()
                mView?.onContactPersonLoaded(saved ?: contactPerson)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
