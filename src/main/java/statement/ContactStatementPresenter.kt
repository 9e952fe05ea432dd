package statement

import android.content.SharedPreferences
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.datetemplate.DateTemplateObject
import database.DatabaseAccessor
import dialog.BundleKeys

/**
 * Logic of the contact statement sheet: the contact (and the contact of the other type it is linked
 * with), the date ranges and filters the sheet offers, the date templates (request 177) and the
 * statement PDF (request 381).
 */
class ContactStatementPresenter(
    arguments: Bundle?,
    apiController: ZIApiController,
    sharedPreferences: SharedPreferences,
    databaseAccessor: DatabaseAccessor
) : BasePresenter<StatementView>(), ApiResponseListener {

    var contactId: String? = arguments?.getString("contact_id")

    /** "customer", "vendor" or "both". */
    var contactType: String? = arguments?.getString(BundleKeys.CONTACT_TYPE)
        ?: arguments?.getString(BundleKeys.CONTACT_TYPE_KEY)

    var isLinkedWithContact: Boolean = arguments?.getBoolean("isLinkedWithContact", false) ?: false

    var associatedContactId: String? = arguments?.getString("associatedContactID")

    var dateRangeMap = CustomHashMap<String, String>()

    var filterByMap = CustomHashMap<String, String>()

    var dateTemplates: DateTemplateList? = null

    /** What is done with the statement once it is saved: "download" or "preview". */
    var action: String = "download"

    /** The preview button names the action under this name; it is the same value as [action]. */
    var requestedAction: String
        get() = action
        set(value) {
            action = value
        }

    init {
        mAPIRequestController = apiController
        mSharedPreference = sharedPreferences
        mDataBaseAccessor = databaseAccessor
        apiController.setNetworkCallback(this)
    }

    /** The organisation's branches (locations), as stored. */
    @Suppress("UNCHECKED_CAST")
    fun getLocationDetails(): ArrayList<LocationDetails>? =
        CommonDatabaseAccessor.getDataList(mDataBaseAccessor, "branches") as? ArrayList<LocationDetails>

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            177 -> {
                val json = ResponseJsonExtractor.extractJson(holder, "json", DateTemplateObject::class.java, "classOfT", "json")
                dateTemplates = BaseAppDelegate.gson.fromJson(json, DateTemplateObject::class.java)?.results
                mView?.showProgressBar(false)
                mView?.updateDateRange()
            }
            381 -> {
                mView?.showProgressBar(false)
                val dataHash = holder.dataHash
                val fileUri = dataHash?.get("fileUri") as? String
                if (fileUri != null) {
                    mView?.onFileActionRequested(dataHash["filePath"] as? String, fileUri, action)
                }
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder.errorCode, holder.message)
    }
}
