package cylarel

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.States
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import taxauthoritymodel.CylaRelResponse
import java.util.ArrayList

/**
 * Presenter for the tax authority form; it receives API callbacks and routes each result by its
 * request code to the view.
 */
class CylaRelFormPresenter : BasePresenter<CylaRelView>(), ApiResponseListener {
    var cylaRel : TaxAuthority? = null
    var states : ArrayList<CommonDetails>? = null
    lateinit var mode : String
    var isEdit : Boolean = false
    lateinit var version: Version

    /** The authority as it was loaded (or blank for a new one), to tell whether the form changed. */
    private var loadedJson: String? = null

    /** Loads the authority being edited (request 510); the form is filled from the answer. */
    fun getCylaRel() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendGETRequest(510, mode)
    }

    /** Loads the states an authority may be of (request 386, US only). */
    fun getAvailableStates() {
        mView?.showStateLoading(true)
        mAPIRequestController.sendGETRequest(386)
    }

    /** Whether the authority differs from the one the form was opened with. */
    fun isFormModified(): Boolean {
        val current = BaseAppDelegate.gson.toJson(cylaRel ?: TaxAuthority())
        return current != (loadedJson ?: BaseAppDelegate.gson.toJson(TaxAuthority()))
    }

    fun closeScreen() {
        mView?.closeScreen()
    }

    /** The edit screen's menu action: deletes the authority (request 420, with its entity and id, as CylaRelClickListener sends it). */
    fun onItemsOptionClicked() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendDeleteRequest(420, mode, dataHash = hashMapOf("entity_id" to mode, "entity" to "tax_authority"), module = "settings/taxauthorities")
    }

    /** Creates the authority, or saves the one being edited (request 511). */
    fun createCylaRel() {
        mView?.showProgressBar(true)
        val json = BaseAppDelegate.gson.toJson(cylaRel ?: TaxAuthority())
        mAPIRequestController.sendPostPutRequest(511, mode, dataHash = hashMapOf("JSONString" to json))
    }

    override fun notifyErrorResponse(integer: Int?, o: Any?, requestTag: String) {
        // The cast assumes every error payload is a ResponseHolder; any other type throws
        // ClassCastException.
        val responseHolder = o as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(integer: Int?, o: Any?) {
        val responseHolder = o as ResponseHolder
        // Request codes that are not listed here are ignored silently.
        when (integer) {
            510 -> {
                val json = responseHolder.jsonString
                val genericResponse = BaseAppDelegate.gson.fromJson(json,
                    CylaRelResponse::class.java)
                // Loading an authority replaces any held one before the form is filled from it.
                cylaRel = genericResponse.getCylaRel()
                loadedJson = BaseAppDelegate.gson.toJson(cylaRel)
                mView?.populateForm()
            }

            386 -> {
                val json = responseHolder.jsonString
                // The state list is replaced in full on each response, so a stale list never mixes
                // with a new one.
                states = BaseAppDelegate.gson.fromJson(json,
                    States::class.java).states
                mView?.populateStateSpinner()
            }

            511 -> {
                AnalyticsTracker.trackEvent(
                    if (isEdit) "edit" else "create",
                    "tax_authority"
                )
                mView?.showMessage(responseHolder.message)
                mView?.closeScreen()
            }

            420 -> {
                AnalyticsTracker.trackEvent(
                    "delete",
                    "tax_authority"
                )
                mView?.showMessage(responseHolder.message)
                mView?.closeScreen()
            }

        }
    }
}
