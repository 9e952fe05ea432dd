/*
 * Runs CRM searches for contacts or accounts and an import-then-load flow through the shared API
 * controller, reporting to a CrmContactView. Each request carries a numeric tag, and the
 * controller calls back into the notify methods with that tag, which picks the parsing and view
 * events. Search results are kept in searchResults for the view to read, and a response under tag
 * 166 or 167 triggers a follow-up request under tag 441 whose contact is what reaches the view.
 */
package app.subscription.preview

import app.response.dispatch.JsonParserFactory
import android.content.SharedPreferences
import app.subscription.ui.CrmContactView
import com.zoho.invoice.clientapi.core.ZIApiController
import database.DatabaseAccessor
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.contact.ContactDetailsObj
import modules.subscription.model.CRMData
import modules.subscription.model.CRMImportData
import modules.subscription.model.CRMSearchData
import java.net.URLEncoder

class CrmContactSyncPresenter(
    apiRequestController: ZIApiController,
    dataBaseAccessor: DatabaseAccessor,
    sharedPreferences: SharedPreferences
) : BasePresenter<CrmContactView>(), ApiResponseListener {

    init {
        mAPIRequestController = apiRequestController
        // Registering this presenter as the network callback is what routes every response from
        // the controller back to the two notify methods below.
        mAPIRequestController.setNetworkCallback(this)
        mDataBaseAccessor = dataBaseAccessor
        mSharedPreference = sharedPreferences
    }

    /**
     * Null until the first search response arrives; each later one replaces the whole list rather
     * than appending to it.
     */
    var searchResults: ArrayList<CRMData>? = null

    fun getContactSyncType(): String {
        return mSharedPreference.getString("crm_contact_sync_type", "") as String
    }

    /**
     * Text and column are URL-encoded into the query; the response arrives under tag 165 in
     * notifySuccessResponse.
     */
    fun searchContacts(text: String, searchColumn: String) {
        mAPIRequestController.sendGETRequest(165, "",
                "&search_text=${URLEncoder.encode(text, "UTF-8")}&search_column=${URLEncoder.encode(searchColumn, "UTF-8")}",
                module = "contacts")
    }

    /** Searches the CRM accounts by name; the results arrive under tag 165 like the contacts'. */
    fun searchAccounts(text: String) {
        mAPIRequestController.sendGETRequest(165, "",
                "&search_text=${URLEncoder.encode(text, "UTF-8")}",
                module = "accounts")
    }

    override fun notifyErrorResponse(urlTagId: Int?, response: Any?, requestTag: String) {
        (response as ResponseHolder).let {
            // A response that is not a ResponseHolder fails the cast with ClassCastException; with
            // no attached view the error is dropped.
            mView?.onError(it.errorCode, it.message)
        }
    }

    override fun notifySuccessResponse(urlTagId: Int?, response: Any?) {
        (response as ResponseHolder).let {
            when (urlTagId) {
                // CRM contact search results
                165 -> {
                    this.searchResults = BaseAppDelegate.gson.fromJson(it.jsonString, CRMSearchData::class.java).data
                    // The list is stored before the view is told, so it can read searchResults
                    // when handling these events, which fire in this order.
                    mView?.onEvent(3, null)
                    mView?.onEvent(1, null)
                }

                // CRM contact imported; load the created contact's details
                166,
                167 -> {
                    val contactDetailsObj = BaseAppDelegate.gson
                            .fromJson(it.jsonString, CRMImportData::class.java)
                    val contactId = contactDetailsObj.data.contact_id
                    // The view is not notified here; it hears of the import only after this second
                    // request returns under tag 441.
                    mAPIRequestController.sendGETRequest(441, contactId,
                            "&formatneeded=true")
                }

                441 -> {
                    val contactDetailsObj = JsonParserFactory.createParser("customers", ContactDetailsObj::class.java).fromJson(it.jsonString, ContactDetailsObj::class.java)
                    val contactDetails = contactDetailsObj.contact
                    mView?.onEvent(3, null)
                    mView?.onEvent(4, contactDetails)
                }
            }
        }
    }

}
