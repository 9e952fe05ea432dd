/*
 * Presents project invoice settings. It wires the network controller, database accessor and
 * preferences into the base presenter and registers itself as the controller's callback. A
 * successful response is parsed with Gson into ProjectSettingsObj. Its placeholder lists are made
 * non-null and its view type, view type placeholder and tax lists are emptied, and then the view
 * is told to clear. The placeholder getters query the database by the current settings' view_type,
 * so their criteria depend on a response having set projectInvoiceSettings first.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.database.CommonDatabaseAccessor.Companion.getList
import com.zoho.invoice.model.projects.ProjectInvoiceSettings
import com.zoho.invoice.model.projects.ProjectSettingsObj
import com.zoho.invoice.model.projects.ViewTypeDetails
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.util.PreferenceUtil
import app.tax.TaxRegistrationUtils
import android.content.SharedPreferences
import com.zoho.invoice.clientapi.core.ZIApiController
import database.DatabaseAccessor

class ProjectSettingsPresenter(apiRequestController: ZIApiController, dataBaseAccessor: DatabaseAccessor, sharedPreferences: SharedPreferences) : BasePresenter<CreateHandlerView>(), ApiResponseListener {

    /**
     * The base fields are set before registration, so responses arriving through this presenter
     * find the accessor and preferences in place.
     */
    init {
        mAPIRequestController = apiRequestController
        mDataBaseAccessor = dataBaseAccessor
        mSharedPreference = sharedPreferences
        mAPIRequestController.setNetworkCallback(this)
    }

    var projectInvoiceSettings: ProjectInvoiceSettings? = null
    var viewTypeId: String? = null
    var itemNamePlaceholderNames = arrayListOf<String>()
    var itemDescPlaceholderNames = arrayListOf<String>()
    /**
     * Loaded lazily from the database on the first read. If the query returns null or a value that
     * fails the cast, the field stays null and the query runs again on the next read.
     */
    var viewTypes: ArrayList<ViewTypeDetails>? = null
        get() {
            if (field == null) {
                field = mDataBaseAccessor.getList("project_view_types") as? ArrayList<ViewTypeDetails>
            }
            return field
        }
    var viewTypesLoaded = false

    /**
     * Returns true only when the stored version is none of the GCC or VAT versions and none of us,
     * canada, australia or india.
     */
    fun isOtherRegion(): Boolean {
        val region = PreferenceUtil.getVersion(mSharedPreference)
        return !TaxRegistrationUtils.isGccVersion(region) && !TaxRegistrationUtils.isVatVersion(region)
                && region != Version.us && region != Version.canada && region != Version.australia
                && region != Version.india
    }

    /**
     * With no settings loaded, addCriteria is null. The same applies to the description
     * placeholders below.
     */
    fun getItemNamePlaceholders(): ArrayList<ViewTypePlaceHolderDetails>? {
        return mDataBaseAccessor.getList("project_item_name_placeholders",
            addCriteria = projectInvoiceSettings?.view_type?.toString()) as? ArrayList<ViewTypePlaceHolderDetails>
    }

    fun getItemDescPlaceholders(): ArrayList<ViewTypePlaceHolderDetails>? {
        return mDataBaseAccessor.getList("project_item_desc_placeholders",
            addCriteria = projectInvoiceSettings?.view_type?.toString()) as? ArrayList<ViewTypePlaceHolderDetails>
    }

    /**
     * extra must be a ResponseHolder, or the cast throws. The progress bar is hidden only after
     * the error has been passed to the view.
     */
    override fun notifyErrorResponse(responseID: Int?, extra: Any?, requestTag: String) {
        val responseHolder = extra as ResponseHolder
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
        mView?.showProgressBar(false)
    }

    override fun notifySuccessResponse(responseID: Int?, extra: Any?) {
        val responseHolder = extra as ResponseHolder
        val jsonString = responseHolder.jsonString
        val projectSettingsObj = BaseAppDelegate.gson.fromJson(jsonString, ProjectSettingsObj::class.java)
        projectInvoiceSettings = projectSettingsObj.projectsettings

        // Null placeholder lists are replaced with empty ones, so readers see an empty list rather
        // than null.
        if(projectInvoiceSettings?.item_name_placeholders == null) {
            projectInvoiceSettings?.item_name_placeholders = arrayListOf()
        }
        if(projectInvoiceSettings?.item_desc_placeholders == null) {
            projectInvoiceSettings?.item_desc_placeholders = arrayListOf()
        }
        // These safe calls do nothing when the parsed settings or the list are null.
        projectInvoiceSettings?.view_types?.clear()
        projectInvoiceSettings?.view_types_placeholders?.clear()
        projectInvoiceSettings?.taxes?.clear()
        // The form is filled only after the settings are normalised above.
        mView?.clearData()
    }
}
