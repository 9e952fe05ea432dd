package com.zoho.invoice.modules.users.ui

import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.email.User
import com.zoho.invoice.modules.users.model.Role

/**
 * Drives the invite/edit user screen: loads the user (or, when inviting, a blank one) with the
 * roles it may be given, and the countries of the mobile number field.
 */
class InviteUserPresenter : BasePresenter<UserListView>(), ApiResponseListener {

    var user: User? = null
    var entityID: String = ""
    var isEdit = false
    private var roles: ArrayList<Role>? = null

    class UserEditPage {
        var user: User? = null
        var roles: ArrayList<Role>? = null
    }

    class CountriesResponse {
        var countries: ArrayList<Country>? = null
    }

    class UserResponse {
        var user: User? = null
    }

    fun getRoles(): ArrayList<Role>? = roles

    /** An invite may pick the person from the organisation's contacts. */
    fun isPeopleSearchEnabled(): Boolean = true

    /** The numbers the user may be reached at: the one stored, then the account's own. */
    fun getMobileNumbers(user: User): List<String> =
        listOfNotNull(user.mobile, user.iamContactMobile).filter { it.isNotBlank() }.distinct()

    /** The user's edit page (for a new invite, a blank user) with the roles. */
    fun getUserDetails() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendGETRequest(USERS, entityID, action = "editpage")
    }

    /** Sends the user to the Kenyan eTIMS register. */
    fun pushToEinvoice() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendPOSTRequest(USER_ACTION, entityID, action = "einvoice/push")
    }

    /** Sends the invitation (POST users) or, editing, saves the user (PUT users/{id}). */
    fun saveUser(name: String?, email: String?, roleId: String?, mobile: String?) {
        val json = org.json.JSONObject().put("name", name).put("email", email).put("role_id", roleId)
        if (!mobile.isNullOrBlank()) json.put("mobile", mobile)
        mView?.showProgressBar(true)
        // A person picked for an invite (entityID is their people id) is sent as a new user, as a blank invite is.
        mAPIRequestController.sendPostPutRequest(USER_ACTION, if (isEdit) entityID else "", dataHash = hashMapOf("JSONString" to json.toString()))
    }

    /** The form's Send/Save (the toolbar's): the screen's fields go to [saveUser]. */
    fun handleSubmit() {
        (mView as? InviteUserFragment)?.submitForm()
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        when (requestCode) {
            COUNTRIES -> mView?.showCountries(ResponseJsonExtractor.extract<CountriesResponse>(response).countries)
            USERS -> {
                val page = ResponseJsonExtractor.extract<UserEditPage>(response)
                user = page.user ?: User()
                page.roles?.let { roles = it }
                mView?.hideProgressBar()
            }
            else -> {
                // A saved, deleted or pushed user: the server's word is shown.
                ResponseJsonExtractor.extract<UserResponse>(response).user?.let { user = it }
                mView?.showProgressBar(false)
                mView?.showMessage(response.message ?: "")
                // A sent invitation or a saved user closes the screen, and the list shows it.
                if (response.dataHash?.containsKey("JSONString") == true) mView?.showEmptyState()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    companion object {
        /** GET users/{id}/editpage (the users list's id). */
        const val USERS = 151
        const val COUNTRIES = 387
        /** POST users (an invitation), PUT users/{id} (a saved user), POST users/{id}/<action> (the same id marks a super admin). */
        const val USER_ACTION = 322
    }
}
