/*
 * A rating screen built on a shared rating activity. It supplies fonts, the app name and a title,
 * logs each rating action under the new_ui_rating analytics group, and posts written feedback to
 * the server. onCreate registers itself as the rating callbacks and creates the API controller
 * before super.onCreate, so both are ready when the base class starts. A submission shows a
 * blocking progress dialog and sends request 464. The controller then calls back into this
 * activity: on success it shows a toast with the server message and closes, and on failure it
 * e-mails the typed feedback to support.
 */
package com.zoho.invoice.settings

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.invoice.util.getAppTheme
import com.zoho.rating.RatingActivity
import com.zoho.zsm.R
import org.json.JSONObject
import parser.ResponseParser

@StabilityInferred(parameters = 0)
class NewUIRatingActivity : RatingActivity(), RatingActivity.RatingCallbacks, ApiResponseListener {

    /**
     * Created in onCreate and used only by submitRating; its responses come back to this activity,
     * which is passed as the listener.
     */
    lateinit var mAPIRequestController: ZIApiController

    override fun getRegularTypeface(): Typeface = CompanyUtil.getRobotoRegularTypeface(this)
    override fun getMediumTypeface(): Typeface = CompanyUtil.getRobotoMediumTypeface(this)
    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    override fun getRatingTitle(): String {
        return getString(R.string.zb_new_ui_rating_title)
    }

    override fun trackRating(
        rating: Int,
        properties: HashMap<String, String>
    ) {
        // Maps the base class's rating action code to an event name. For example, 8 logs
        // rate_good_send_feedback, and an unlisted code such as 10 falls to
        // rate_okay_send_feedback.
        val analyticsData = when (rating) {
            1 -> Pair("new_ui_rating", "rate_good")
            2 -> Pair("new_ui_rating", "rate_bad")
            3 -> Pair("new_ui_rating", "rate_okay")
            5 -> Pair("new_ui_rating", "rate_dont_ask")
            6 -> Pair("new_ui_rating", "rate_not_now")
            7 -> Pair("new_ui_rating", "rate_us")
            8 -> Pair("new_ui_rating", "rate_good_send_feedback")
            9 -> Pair("new_ui_rating", "rate_bad_send_feedback")
            4 -> Pair("new_ui_rating", "rate_close")
            11 -> Pair("new_ui_rating", "in_app_rating_shown")
            12 -> Pair("new_ui_rating", "in_app_rating_error")
            else -> Pair("new_ui_rating", "rate_okay_send_feedback")
        }
        // The event name goes first and the group second; the caller's properties map is passed
        // through as the event properties.
        AnalyticsTracker.trackEvent(analyticsData.second, analyticsData.first, analyticsData.let { properties })
    }

    override fun submitRating(text: String, storeRedirect: Boolean) {
        setLoading(true)
        // Builds feedback parameters from the typed text with an empty second value. The reply
        // arrives in notifySuccessResponse or notifyErrorResponse, and both hide the loader and
        // finish.
        val params = TransactionJsonBuilder.feedbackParams(this, text, "")
        mAPIRequestController.sendRequest(464, dataHash = params)
    }

    override fun notifyErrorResponse(responseCode: Int?, responseObject: Any?, requestTag: String) {
        // The feedback could not be posted, so it is sent by e-mail instead
        val loginId = PreferenceUtil.getLoginId(PreferenceUtil.getServicePreferences(this))
        setLoading(false)
        // The subject is formatted with the app name, the login id, a fixed version string and the
        // device's Android release.
        val subHeader = getString(R.string.feedback_common_subject, getAppName(), loginId, "2.3.0", Build.VERSION.RELEASE)
        // Reads the feedback text and the send button's tag straight from the base layout; a
        // missing tag becomes an empty string.
        val feedbackText = findViewById<EditText>(R.id.feedback_et).text.toString()
        val feedbackTag = findViewById<TextView>(R.id.send_feedback_btn).tag?.toString() ?: ""
        sendEmail(subHeader, CompanyUtil.getRatingFeedbackDetails(this, feedbackText, feedbackTag), InvoiceUtil.getSupportEmail(this))
        finish()
    }

    override fun notifySuccessResponse(responseCode: Int?, responseObject: Any?) {
        // The success payload is cast to ResponseHolder, and its JSON is parsed for the message
        // shown in the toast.
        val responseHolder = responseObject as ResponseHolder
        setLoading(false)
        Toast.makeText(this, ResponseParser().parse(JSONObject(responseHolder.jsonString)).message, Toast.LENGTH_SHORT)
            .show()
        finish()
    }

    fun setLoading(isLoading: Boolean) {
        // Any exception from the dialog utility is reported rather than thrown, so a failed show
        // or hide does not stop sending the request or finishing.
        try {
            DialogUtils.showProgressDialog(this, isLoading, R.string.zohoinvoice_android_common_loding_message, false)
        } catch (e: Exception) { reportException(e) }
    }

    override fun reportException(e: Exception) {
        // Non-fatals are recorded only when an app delegate instance exists and diagnostics are
        // permitted; otherwise the exception is dropped.
        BaseAppDelegate.instance?.let { appDelegateInstance ->
            if (appDelegateInstance.diagnosticsPermitted) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bankbiz theme gets its own rating style, and grey and every other theme value share
        // the grey style.
        setTheme(getAppTheme(this).let { theme ->
            when(theme) {
                "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Rating_Dialog
                "grey_theme" -> R.style.Grey_Theme_For_Rating_Dialog
                else -> R.style.Grey_Theme_For_Rating_Dialog
            }
        })
        // Set before super.onCreate so the base rating activity has its callbacks when it
        // initialises.
        callbacks = this
        mAPIRequestController = ZIApiController(applicationContext, this)
        super.onCreate(savedInstanceState)
    }
}
