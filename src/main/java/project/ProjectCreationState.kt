package project

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.settings.misc.Currency
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Presenter of the project creation screen (CreateProjectActivity): the project being added or
 * edited, its custom fields, the customer and the currencies, and the answers of the requests the
 * screen sends through [mAPIRequestController]: 393 the project's edit page, 8 the currencies,
 * 60 the save.
 */
class ProjectCreationState : BasePresenter<ProjectView>(), ApiResponseListener {

    var projectId: String? = null
    var source: String? = null
    var contactId: String? = null
    var isAddMode = true

    /** Set when a task or user of the project was added or removed on the screen. */
    var isTaskAndUserChanged = false

    val isDataChanged: Boolean
        get() = isTaskAndUserChanged

    var projectDetails: ProjectDetails? = null
    var customFields: ArrayList<CustomField>? = null
    var customer: ContactDetails? = null
    var currencies: ArrayList<Currency>? = null

    /** The custom field whose attachment is being picked, -1 when none. */
    var attachmentCustomFieldIndex = -1

    /** The rows of the task and user lists last picked for removal. */
    var taskPosition = 0
    var userPosition = 0

    val selectedTaskIndex: Int?
        get() = taskPosition

    val selectedUserIndex: Int?
        get() = userPosition

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val json = JSONObject((response as ResponseHolder).jsonString ?: "{}")
        when (requestCode) {
            393 -> {
                json.optJSONObject("project")?.let { projectDetails = parseProject(it) }
                if (projectDetails == null) projectDetails = ProjectDetails()
                customFields = json.optJSONArray("custom_fields")?.let {
                    BaseAppDelegate.gson.fromJson<ArrayList<CustomField>>(it.toString(), object : TypeToken<ArrayList<CustomField>>() {}.type)
                } ?: projectDetails?.customFields
                mView?.showProgressBar(false)
                if (!isAddMode) mView?.bindProjectDetails()
                mView?.setupCustomFields()
            }
            8 -> {
                json.optJSONArray("currencies")?.let {
                    currencies = BaseAppDelegate.gson.fromJson<ArrayList<Currency>>(it.toString(), object : TypeToken<ArrayList<Currency>>() {}.type)
                }
                mView?.notifySuccessResponse(requestCode, response)
            }
            60 -> {
                json.optJSONObject("project")?.let { projectDetails = parseProject(it) }
                mView?.showProgressBar(false)
                mView?.finishWithResult()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder.errorCode, holder.message)
    }

    private fun parseProject(json: JSONObject): ProjectDetails =
        BaseAppDelegate.gson.fromJson(json.toString(), ProjectDetails::class.java)
}
