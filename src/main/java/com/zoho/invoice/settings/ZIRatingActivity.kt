/*
 * An open rating screen built on the shared rating activity. It posts written feedback to the
 * server and logs rating actions under the app_rating analytics group. onCreate sets the theme,
 * registers itself as the callbacks, and builds the API controller and a non-cancelable
 * ProgressDialog before super.onCreate, so these lateinit fields exist before any submission.
 * Submitting shows the dialog and sends request 464, and whichever API callback arrives dismisses
 * it. Success closes the screen with a toast of the server message; failure closes it after
 * e-mailing the typed feedback to support.
 */
package com.zoho.invoice.settings

import android.app.ProgressDialog
import android.content.Context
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
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.invoice.util.getAppTheme
import com.zoho.rating.RatingActivity
import com.zoho.zsm.R
import org.json.JSONObject
import parser.ResponseParser

@StabilityInferred(parameters = 0)
open class ZIRatingActivity : RatingActivity(), RatingActivity.RatingCallbacks, ApiResponseListener {

    /**
     * Created in onCreate with this activity as its response listener, so results land in the
     * notify callbacks below.
     */
    lateinit var mAPIRequestController: ZIApiController
    /**
     * Built in onCreate; showing and dismissing it are each wrapped in try/catch, and failures go
     * to reportException.
     */
    lateinit var progressDialog: ProgressDialog

    override fun getRegularTypeface(): Typeface = CompanyUtil.getRobotoRegularTypeface(this)
    override fun getMediumTypeface(): Typeface = CompanyUtil.getRobotoMediumTypeface(this)
    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    override fun getRatingTitle(): String {
        return ""
    }

    override fun submitRating(text: String, storeRedirect: Boolean) {
        if (storeRedirect && "com.zoho.zsm" == "com.zoho.invoice") {
            return finish()
        }
        try {
            // If showing the dialog throws, the exception is reported and the request is still
            // sent.
            progressDialog.show()
        } catch (e: Exception) { reportException(e) }
        // Only the typed text becomes feedback parameters, with an empty second value; the result
        // comes back through the listener callbacks.
        val params = TransactionJsonBuilder.feedbackParams(this, text, "")
        mAPIRequestController.sendRequest(464, dataHash = params)
    }

    override fun notifyErrorResponse(responseCode: Int?, responseObject: Any?, requestTag: String) {
        // The feedback could not be posted, so it is sent by e-mail instead
        val loginId = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("login_id", "")
        dismissProgress()
        // The subject carries the app name, the login id, a fixed version string and the device's
        // Android release.
        val subHeader = getString(R.string.feedback_common_subject, getAppName(), loginId, "2.3.0", Build.VERSION.RELEASE)
        val feedbackText = findViewById<EditText>(R.id.feedback_et).text.toString()
        // The button tag is optional; without one, an empty string is passed to the feedback
        // details.
        val feedbackTag = findViewById<TextView>(R.id.send_feedback_btn).tag?.toString() ?: ""
        sendEmail(subHeader, CompanyUtil.getRatingFeedbackDetails(this, feedbackText, feedbackTag), InvoiceUtil.getSupportEmail(this))
        finish()
    }

    /**
     * Both API callbacks call this before finishing; a dismiss failure is reported instead of
     * thrown.
     */
    fun dismissProgress() {
        try {
            progressDialog.dismiss()
        } catch (e: Exception) { reportException(e) }
    }

    override fun notifySuccessResponse(responseCode: Int?, responseObject: Any?) {
        // The success payload must be a ResponseHolder; its JSON string is parsed to get the
        // message for the toast.
        val responseHolder = responseObject as ResponseHolder
        dismissProgress()
        Toast.makeText(this, ResponseParser().parse(JSONObject(responseHolder.jsonString)).message, Toast.LENGTH_SHORT)
            .show()
        finish()
    }

    override fun reportException(e: Exception) {
        // Records a non-fatal only when the app delegate exists and diagnostics are permitted;
        // otherwise nothing is logged.
        BaseAppDelegate.instance?.let { appDelegateInstance ->
            if (appDelegateInstance.diagnosticsPermitted) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }

    override fun trackRating(
        rating: Int,
        properties: HashMap<String, String>
    ) {
        // Turns the base class's action code into an event name. For example, 4 logs rate_close
        // and 12 logs in_app_rating_error, while an unlisted code such as 10 logs
        // rate_okay_send_feedback.
        val analyticsData = when (rating) {
            1 -> Pair("app_rating", "rate_good")
            2 -> Pair("app_rating", "rate_bad")
            3 -> Pair("app_rating", "rate_okay")
            5 -> Pair("app_rating", "rate_dont_ask")
            6 -> Pair("app_rating", "rate_not_now")
            7 -> Pair("app_rating", "rate_us")
            8 -> Pair("app_rating", "rate_good_send_feedback")
            9 -> Pair("app_rating", "rate_bad_send_feedback")
            4 -> Pair("app_rating", "rate_close")
            11 -> Pair("app_rating", "in_app_rating_shown")
            12 -> Pair("app_rating", "in_app_rating_error")
            else -> Pair("app_rating", "rate_okay_send_feedback")
        }
        // The event name goes first, the app_rating group second, and the properties map is
        // forwarded unchanged.
        AnalyticsTracker.trackEvent(analyticsData.second, analyticsData.first, properties)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bankbiz theme maps to its own rating style; grey and any other theme value use the
        // grey style.
        setTheme(getAppTheme(this).let { theme ->
            when(theme) {
                "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Rating_Dialog
                "grey_theme" -> R.style.Grey_Theme_For_Rating_Dialog
                else -> R.style.Grey_Theme_For_Rating_Dialog
            }
        })
        callbacks = this
        mAPIRequestController = ZIApiController(applicationContext, this)
        // Created before super.onCreate so the lateinit field is set before submitRating can show
        // it.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
            setCancelable(false)
        }
        super.onCreate(savedInstanceState)
    }
}
