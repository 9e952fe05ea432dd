/*
 * Keeps the state of the revenue-recognition form and handles API callbacks for it. The click
 * listener fills the name, date and allocation fields before it builds the result bundle. Rules
 * are cached from the "revenue_recognition_rules" table, either on demand by getRules or on a
 * success response with status 425. That response also records the default rule's name and shows
 * it when no rule name is set. The two allocation-method converters map between raw and formatted
 * arrays by position among the first three entries.
 */
package app.address2

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.invoice.base.BasePresenter
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.items.RevenueRecognitionRule

class RevenueRecognitionPresenter : BasePresenter<RevenueRecognitionView>(), ApiResponseListener {

    var ruleName: String? = null

    var startDate: String? = null

    var endDate: String? = null

    var allocationMethod: String? = null

    lateinit var resultBundle: Bundle

    var defaultRuleName: String? = null

    var selectedName: String? = null


    /**
     * Renaming the JVM getter stops it from clashing with the explicit getRules() function below.
     */
    @get:JvmName("rulesValue")
    var rules: ArrayList<RevenueRecognitionRule>? = null

    // Loads the rules from the local database when they are not cached yet
    fun getRules(): ArrayList<RevenueRecognitionRule>? {
        // An empty list counts as not cached, so an empty table is read again on every call.
        if (rules.isNullOrEmpty()) {
            rules = CommonDatabaseAccessor.loadList(mDataBaseAccessor, "revenue_recognition_rules")
        }
        return rules
    }

    fun toFormattedAllocationMethod(
        allocationMethodArray: Array<String>,
        allocationMethodFormattedArray: Array<String>
    ): String {
        // An allocationMethod equal to the third raw entry gives the third formatted entry; null
        // or any other value gives "". Both arrays need at least three entries once the earlier
        // branches fail to match.
        return when (allocationMethod) {
            allocationMethodArray[0] -> allocationMethodFormattedArray[0]
            allocationMethodArray[1] -> allocationMethodFormattedArray[1]
            allocationMethodArray[2] -> allocationMethodFormattedArray[2]
            else -> ""
        }
    }

    override fun notifyErrorResponse(status: Int?, errorBody: Any?, requestTag: String) {
        // The error body must be a ResponseHolder, or this cast throws before the progress bar is
        // hidden.
        val response: ResponseHolder = errorBody as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    override fun notifySuccessResponse(status: Int?, responseHolder: Any?) {
        when (status) {
            // No other status is handled, so other responses change nothing here.
            425 -> {
                rules = CommonDatabaseAccessor.loadList(mDataBaseAccessor, "revenue_recognition_rules")
                // Stays null when no loaded rule is marked default.
                defaultRuleName = rules?.firstOrNull { it.is_default == true }?.name
                if (ruleName.isNullOrEmpty()) {
                    mView?.showDefaultRule()
                }
                mView?.showProgressBar(false)
            }
        }
    }

    companion object {
        fun toRawAllocationMethod(
            allocationMethodArray: Array<String>,
            allocationMethodFormattedArray: Array<String>,
            allocationMethodFormmatedName: String?
        ): String {
            // This is the reverse of toFormattedAllocationMethod: the second formatted entry maps
            // to the second raw entry, and unmatched or null input gives "".
            return when (allocationMethodFormmatedName) {
                allocationMethodFormattedArray[0] -> allocationMethodArray[0]
                allocationMethodFormattedArray[1] -> allocationMethodArray[1]
                allocationMethodFormattedArray[2] -> allocationMethodArray[2]
                else -> ""
            }
        }
    }

}
