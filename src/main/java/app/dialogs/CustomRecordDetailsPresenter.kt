package app.dialogs

import android.content.SharedPreferences
import android.os.Bundle
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import database.DatabaseAccessor
import records.CMRecordDetailsResponse

/**
 * Presenter of a custom module record's details: reads the record ("entity_id" of the module
 * "sub_module") and the module's custom buttons, deletes the record, runs a custom button on it and
 * fetches its PDF. The record name and the file action survive a recreation.
 */
class CustomRecordDetailsPresenter(
    arguments: Bundle?,
    apiRequestController: ZIApiController,
    databaseAccessor: DatabaseAccessor,
    sharedPreference: SharedPreferences,
    savedInstanceState: Bundle?,
) : BasePresenter<CustomModuleRecordsView>(), ApiResponseListener {

    private val arguments: Bundle? = arguments
    var moduleApiName: String? = arguments?.getString("sub_module")
    var recordName: String? = savedInstanceState?.getString("record_name") ?: arguments?.getString("record_name")

    /** What is done with the fetched PDF ("print_pdf" prints it, anything else saves it). */
    var action: String = savedInstanceState?.getString("action") ?: ""
    var recordDetails: CMRecordDetailsResponse.ModuleDetails? = null
    private var customButtons: ArrayList<CustomButton>? = null
    private var selectedButton: CustomButton? = null

    /** The record shown; the list pane clears it once the record is deleted. */
    val recordId: String?
        get() = arguments?.getString("entity_id")

    /** The record's id and its module's api name, as the delete confirmation (DialogActionListener) names them. */
    val moduleId: String? get() = recordId
    val entityName: String? get() = moduleApiName

    init {
        mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)
        mDataBaseAccessor = databaseAccessor
        mSharedPreference = sharedPreference
    }

    fun getItem(): CMRecordDetailsResponse.ModuleDetails? = recordDetails

    /** Picks the custom button of the toolbar item [menuItemId]. */
    fun setItem(menuItemId: Int) {
        selectedButton = customButtons?.firstOrNull { it.menuItemID == menuItemId }
    }

    fun getCustomButtons(): ArrayList<CustomButton>? = customButtons

    /** Reads the record and its module's custom buttons; without a record the empty state shows. */
    fun loadDetails() {
        val id = recordId
        if (id.isNullOrEmpty()) {
            mView?.updateViewVisibility(false, false)
            return
        }
        mView?.updateViewVisibility(true, true)
        mAPIRequestController.sendGETRequest(33, id, "&formatneeded=true", dataHash = hashMapOf("entity" to "record"), module = moduleApiName)
        if (customButtons == null) {
            mAPIRequestController.sendGETRequest(33, "", "&entity=$moduleApiName", dataHash = hashMapOf("entity" to "custom_buttons"), module = "custombuttons/meta")
        }
    }

    fun deleteRecord() {
        val id = recordId ?: return
        mView?.updateViewVisibility(true, true)
        mAPIRequestController.sendDeleteRequest(420, id, dataHash = hashMapOf("entity" to "record"), module = moduleApiName)
    }

    /** Runs the picked custom button on this record (509). */
    fun runCustomFunctionForButtonClicked() {
        val button = selectedButton ?: return
        val id = recordId ?: return
        if (!button.entityIDs.contains(id)) button.entityIDs.add(id)
        val body = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(button)
        mView?.updateViewVisibility(true, true)
        mAPIRequestController.sendRequest(509, button.custombuttonId ?: "", "", dataHash = hashMapOf("json" to body))
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        val entity = holder.dataHash?.get("entity")
        when {
            requestCode == 33 && entity == "custom_buttons" -> {
                val buttons = BaseAppDelegate.gson.fromJson(holder.jsonString, CustomButtonsMeta::class.java)?.customButtons ?: arrayListOf()
                // The toolbar items of the buttons come after the menu's own ids.
                buttons.forEachIndexed { index, button -> button.menuItemID = CUSTOM_BUTTON_MENU_ID + index }
                customButtons = buttons
                mView?.updateViewVisibility(recordDetails == null, true)
            }
            requestCode == 33 -> {
                recordDetails = BaseAppDelegate.gson.fromJson(holder.jsonString, CMRecordDetailsResponse::class.java)?.details
                recordDetails?.record_name?.let { recordName = it }
                if (recordDetails == null) mView?.updateViewVisibility(false, false) else mView?.setupTabs()
            }
            requestCode == 420 -> {
                holder.message?.let { mView?.showToast(it) }
                recordDetails = null
                mView?.refreshAfterDelete()
            }
            requestCode == 509 -> {
                mView?.updateViewVisibility(false, true)
                val result = BaseAppDelegate.gson.fromJson(holder.jsonString, ExecuteCustomButtonResponse::class.java)
                mView?.showCustomButtonResult(result?.message ?: holder.message)
            }
            requestCode == 323 -> {
                mView?.updateViewVisibility(false, true)
                mView?.onActionSelected(
                    holder.dataHash?.get("filePath") as? String,
                    holder.dataHash?.get("fileUri") as? String,
                    holder.dataHash?.get("action") as? String ?: action,
                )
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mView?.updateViewVisibility(false, recordDetails != null)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }

    /** The answer of custombuttons/meta. */
    class CustomButtonsMeta {
        @SerializedName("custombuttons")
        var customButtons: ArrayList<CustomButton>? = null
    }

    companion object {
        const val CUSTOM_BUTTON_MENU_ID = 1000
    }
}
