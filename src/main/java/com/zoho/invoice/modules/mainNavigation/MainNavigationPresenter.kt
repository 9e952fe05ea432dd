package com.zoho.invoice.modules.mainNavigation

import android.content.SharedPreferences
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.OrgDetails
import database.DatabaseAccessor
import util.FeatureAccess

/**
 * Holds what the home screen works with: the organizations of the user (read from the local
 * cache that the sign-in flow filled), the feature flags of the organization, and the request
 * controller through which a restored store purchase is sent (request 199).
 */
class MainNavigationPresenter(
    apiRequestController: ZIApiController,
    databaseAccessor: DatabaseAccessor,
    sharedPreferences: SharedPreferences,
) : BasePresenter<MainNavigationView>(), ApiResponseListener {

    var orgList: ArrayList<OrgDetails>? = null

    init {
        mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)
        mDataBaseAccessor = databaseAccessor
        mSharedPreference = sharedPreferences
    }

    /**
     * Reads the organizations again from the cache, so a switch lists what the last fetch stored.
     */
    fun loadOrgList(): ArrayList<OrgDetails>? {
        val cursor = mDataBaseAccessor?.getCursor("org_list") ?: return orgList
        val list = ArrayList<OrgDetails>()
        cursor.use {
            while (it.moveToNext()) {
                list.add(OrgDetails(it))
            }
        }
        orgList = list
        return list
    }

    fun isFeatureEnabled(feature: String): Boolean = FeatureAccess.hasFeature(feature)

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        when (requestCode) {
            199 -> {
                mSharedPreference?.let { SharedPreferencesUtil.putPreference(it, "inapp_acknowledged", true) }
                mView?.onPurchaseRestored(responseHolder.message)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.onRequestFailed(responseHolder.errorCode, responseHolder.message)
    }
}
