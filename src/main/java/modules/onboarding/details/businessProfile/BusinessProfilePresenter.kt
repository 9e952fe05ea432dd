/*
 * Drives an onboarding screen for the organisation's business profile. It fetches the organisation
 * details once (request 70), then fills the industry list from the local database, falling back to
 * the industries request (530) and reading the database again when that succeeds. Saving posts the
 * chosen industry (527) and the invoice settings (265), and each success sets its own flag. The
 * main activity is opened only once both flags are set, and errors from any request go straight to
 * the view.
 */
package modules.onboarding.details.businessProfile

import android.content.SharedPreferences
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.settings.OrgDetailsResponseParser
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.organization.OrganizationObj
import database.DatabaseAccessor
import businessprofile.BusinessProfileView
import com.zoho.zsm.R
import org.json.JSONObject
import java.io.Serializable

class BusinessProfilePresenter(apiRequestController: ZIApiController, dataBaseAccessor: DatabaseAccessor, prefs: SharedPreferences, savedBundle: Bundle?) : BasePresenter<BusinessProfileView>(), Serializable, ApiResponseListener {

    internal var mOrganization: OrgDetails? = null
    internal var mIndustries: ArrayList<CommonDetails>? = null
    /**
     * Set only when the settings response (265) succeeds.
     */
    private var isSettingsUpdated: Boolean = false
    /**
     * Set only when the organisation save (527) succeeds.
     */
    private var isOrgUpdated: Boolean = false
    /**
     * Set as soon as the 527 post is sent, which stops saveBillingModelDetails from posting the
     * organisation a second time.
     */
    private var isOrgSaveSent: Boolean = false

    init {
        mAPIRequestController = apiRequestController
        // Registers this presenter as the callback, so responses to every request sent through
        // this controller reach notifySuccessResponse or notifyErrorResponse.
        mAPIRequestController.setNetworkCallback(this)
        mDataBaseAccessor = dataBaseAccessor
        mSharedPreference = prefs
    }

    fun getDropDownDetails(){
        mView?.setContentVisible(false)
        loadIndustries()
    }

    fun getIndustryType(): String{
        return mOrganization?.industryType ?: ""
    }

    fun getOrgDetails() {
        // The organisation is fetched only while none is held; later calls go straight to loading
        // industries.
        if (mOrganization == null) {
            mView?.setContentVisible(true)
            // 70: organization details
            ApiRequestHelper.sendGetRequest(mAPIRequestController, 70, getOrgId(), "&formatneeded=true")
        } else {
            getDropDownDetails()
        }
    }

    fun getPreviousInvoicingOption(): String {
        return mOrganization?.previousInvoicingOption ?: ""
    }

    /**
     * Falls back to an empty string when no organisation id is stored.
     */
    fun getOrgId() = mSharedPreference.getString("org_id", "") as String

    fun loadIndustries(skipApiCall: Boolean = false) {
        // The database is read only while the list is null or empty, so a list that is already
        // loaded is kept.
        if(mIndustries?.size ?: 0 == 0) {
            mIndustries = CommonDatabaseAccessor.queryList(mDataBaseAccessor, "industries", "companyID=?", arrayOf(getOrgId())) as ArrayList<CommonDetails>
        }
        // After a 530 success this is called with skipApiCall true, so an empty database shows an
        // empty list instead of requesting again in a loop.
        if (mIndustries?.size ?: 0 == 0 && !skipApiCall) {
            mView?.setIndustryLoading(true)
            // 530: industries list
            ApiRequestHelper.sendGetRequest(mAPIRequestController, 530, additionalParams = "&formatneeded=true")
        }
        else{
            mView?.loadIndustries()
        }
    }

    override fun notifyErrorResponse(apiConstant: Int?, response: Any?, requestTag: String) {
        // Assumes every error response arrives as a ResponseHolder.
        val responseHolder = response as ResponseHolder;
        mView?.showError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(apiConstant: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        var orgJson: String
        when(apiConstant) {
            530 -> {
                loadIndustries(true)
            }
            70 -> {
                val orgDetailsResponseParser = OrgDetailsResponseParser()
                orgDetailsResponseParser.responseHolder = com.zoho.invoice.clientapi.response.ResponseHolder()
                val orgCompanies = orgDetailsResponseParser.parse(JSONObject(responseHolder.jsonString))
                // Takes the first company of the parsed list as the organisation, then moves on to
                // the industry list.
                mOrganization = orgCompanies.companyList[0] as OrgDetails
                getDropDownDetails()
            }
            527 -> {
                orgJson = ResponseJsonExtractor.extractJson(responseHolder, "json", OrganizationObj::class.java, "classOfT", "json")
                val org = BaseAppDelegate.gson.fromJson(orgJson, OrganizationObj::class.java)
                // Replaces the held organisation with the copy the server returned after saving.
                mOrganization = org.organization
                isOrgUpdated = true
                mView?.showMessage(org.message.orEmpty())
                // Whichever of 527 and 265 succeeds second opens the main activity.
                if (isSettingsUpdated && isOrgUpdated) {
                    mView?.launchMainActivity()
                }
            }
            265 ->{
                // The progress bar is hidden here on the settings response only, not on the
                // organisation response.
                mView?.showProgressBar(false)
                isSettingsUpdated = true
                if(isOrgUpdated)
                mView?.launchMainActivity()
            }
        }
    }

    fun saveOrgBusinessTypeInfo(company: OrgDetails){
        val body = mutableMapOf<String, Any?>()
        body["industry_type"] = company.industryType
        val jsonObject = JSONObject(body)
        val map = HashMap<String, String>()
        map["json"] = jsonObject.toString()

        ApiRequestHelper.sendPostRequest(mAPIRequestController, 527, getOrgId(), dataHash  = map)
        isOrgSaveSent = true
        mView?.showProgressBar(true)
    }

    fun updateSettings(position: Int){
        val body = mutableMapOf<String, Any>()
        body["is_show_invoice_setup"] = "false"
        // Only positions 2 and 3 turn subscriptions on; for example, position 1 sends false.
        body["is_subscriptions_enabled"] = position == 2 || position == 3
        val jsonObject = JSONObject(body)
        val map = HashMap<String, String>()
        map["json"] = jsonObject.toString()

        ApiRequestHelper.sendPostRequest(mAPIRequestController, 265, dataHash  = map)

    }

    /** Saves the industry picked from the loaded industries (by its position) as the organisation's. */
    fun saveBusinessIndustry(position: Int) {
        // If no organisation is held yet, an empty one is created and kept so that later saves
        // reuse it.
        val company = mOrganization ?: OrgDetails().also { mOrganization = it }
        // A position outside the loaded list gives a null industry type instead of throwing.
        company.industryType = mIndustries?.getOrNull(position)?.text
        saveOrgBusinessTypeInfo(company)
    }

    /**
     * Saves the billing model the user chose (one of the pin model texts): subscriptions are turned on
     * for the subscription-based model (position 2) and for subscriptions with one-time sales (3).
     * The profile is done once both the organisation (527) and the settings (265) are saved, so an
     * organisation whose save hasn't been sent (no industry picked) is saved with them.
     */
    fun saveBillingModelDetails(pinModel: String) {
        mOrganization?.previousInvoicingOption = pinModel
        val context = BaseAppDelegate.getInstance()
        // Maps the chosen text to a position. For example, the subscription-with-one-time-sales
        // text gives 3, which turns subscriptions on, and any unmatched text gives 1.
        val position = when (pinModel) {
            context.getString(R.string.zb_pin_model_subscription_based_sales) -> 2
            context.getString(R.string.zb_pin_model_subscription_one_time) -> 3
            else -> 1
        }
        mView?.showProgressBar(true)
        // If the industry was already saved, the organisation is not posted again, and only the
        // settings request follows.
        if (!isOrgSaveSent) mOrganization?.let { saveOrgBusinessTypeInfo(it) }
        updateSettings(position)
    }
}
