/*
 * Shows the trial and subscription dialogs and starts the plan changes they lead to. extendTrial
 * and moveToFreePlan either open a dialog or screen directly, or show the shared progressDialog
 * and send a request through ZIApiController. In the listener callback they dismiss that dialog,
 * then show the server's message or an error. showTrialExpiredDialog and
 * showSubscriptionExpiredDialog inflate the same trial_expired_layout, make different parts of it
 * visible and pass the AlertDialog to each click listener so the listener can close it.
 * openUpgradePage and moveToFreePlan use InvoiceUtil.shouldShowInAppSubscription to choose between
 * the in-app subscription screen and a fallback.
 */
package com.zoho.invoice.util

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.finance.views.RobotoRegularButton
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.modules.contact.openingbalance.presentation.OpeningBalanceActionClickListener
import com.zoho.invoice.settings.BaseSettingsActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.zsm.R
import util.ContactSupportClickListener
import util.DismissOnCancelListener
import util.LogEventClickListener
import util.TrackEventClickListener

object TrialDialogs {
    /**
     * Every caller shares this dialog. It is created on the first showProgressDialog call with
     * that call's context and reused afterwards. The API callbacks dismiss it but never set it
     * back to null.
     */
    @JvmField
    var progressDialog: ProgressDialog? = null

    /**
     * Requests a trial extension, or shows a contact support dialog when the trial was already extended
     *
     * @param context Current context
     * @param withTrialExpiredListener whether the cancel button gets a [TrialExpiredClickListener]
     */
    @JvmStatic
    fun extendTrial(context: Context, withTrialExpiredListener: Boolean) {
        // is_trial_extended is written only after a successful extension request, so a failed
        // request leaves the next call free to try again.
        val servicePrefs = context.getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        )
        if (servicePrefs.getBoolean("is_trial_extended", false)) {
            // Without the flag, the cancel button is given null as its listener.
            val dialogClickListener = if (withTrialExpiredListener) TrialExpiredClickListener(context) else null
            val message = context.getString(R.string.trial_support_extend)
            DialogUtils.showAlertDialogWithResIds(context, title = "", message = message, positiveButtonId = R.string.zohoinvoice_android_contact_us, negativeButtonId = R.string.zohoinvoice_android_common_cancel, positiveListener = TrialExtendRequestListener(context), negativeListener = dialogClickListener)
            // Returning here keeps a second extension request from being sent once the trial has
            // already been extended.
            return
        }
        // The progress dialog is shown before the request and dismissed in whichever callback
        // runs.
        showProgressDialog(context)
        val apiController = ZIApiController(context, object : ApiResponseListener {
            override fun notifyErrorResponse(requestId: Int?, errorObject: Any?, tag: String) {
                val errorHolder = errorObject as ResponseHolder
                try {
                    // dismiss can throw when the dialog's view is no longer attached to the window
                    // manager. The exception is swallowed so the error dialog is still shown.
                    progressDialog?.dismiss()
                } catch (_: Exception) {
                }
                ErrorDialogHandler.showError(context, errorHolder.errorCode, errorHolder.message)
            }

            override fun notifySuccessResponse(requestId: Int?, responseHolder: Any?) {
                val response = responseHolder as ResponseHolder
                try {
                    progressDialog?.dismiss()
                } catch (_: Exception) {
                }
                AnalyticsTracker.trackEvent("extend_trial", "settings")
                val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                // Once this is stored, the next call takes the already-extended branch above.
                // plan_code is overwritten with 6 at the same time.
                SharedPreferencesUtil.putPreference(prefs, "is_trial_extended", true)
                SharedPreferencesUtil.putPreference(prefs, "plan_code", 6)
                DialogUtils.showMessageDialog(context = context, message = response.message)
            }

        })
        // The outcome of the request is delivered through the listener above rather than returned
        // from this method.
        apiController.sendRequest(195)
    }

    /**
     * Show progress dialog
     *
     * @param context current context
     */
    @JvmStatic
    fun showProgressDialog(context: Context) {
        // Any exception from creating or showing the dialog is swallowed, for example one caused
        // by a finished activity's context, so the caller may end up with no dialog shown.
        try {
            // The dialog is built once. Later calls reuse the dialog created with the first
            // caller's context and only call show again.
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context).apply {
                    setMessage(context.getString(R.string.zohoinvoice_android_common_loding_message))
                }
            }
            progressDialog?.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Show trial expired dialog
     *
     * @param context current context
     */
    @JvmStatic
    fun showTrialExpiredDialog(context: Context) {
        val alertLayout =
            LayoutInflater.from(context).inflate(R.layout.trial_expired_layout, null)
        // The dialog is created before the views are filled in so each click listener below can be
        // given the alert to dismiss.
        val alert = androidx.appcompat.app.AlertDialog.Builder(context).setView(alertLayout).create()
        val message = context.getString(R.string.zb_trial_expired_message)
        alertLayout?.findViewById<TextView>(R.id.message)?.text = message
        alertLayout?.findViewById<TextView>(R.id.upgrade)?.visibility = View.VISIBLE
        alertLayout?.findViewById<LinearLayout>(R.id.trial_free_plan_layout)?.visibility =
            View.VISIBLE
        alertLayout?.findViewById<ImageView>(R.id.close_icon)?.visibility = View.VISIBLE

        // App id check; always true in this build
        if ("com.zoho.zsm" == "com.zoho.zsm") {
            // Hides the free-plan button and widens the extend button to fill the row.
            alertLayout?.findViewById<RobotoRegularButton>(R.id.move_to_free_plan)?.visibility =
                View.GONE
            alertLayout?.findViewById<RobotoRegularButton>(R.id.extend_trail)?.layoutParams?.width =
                LinearLayout.LayoutParams.MATCH_PARENT
        }
        alertLayout?.findViewById<Button>(R.id.extend_trail)
            ?.setOnClickListener(ContactAddressScreen(context, alert, 1))
        alertLayout.findViewById<TextView>(R.id.upgrade)
            ?.setOnClickListener(DialogDismissClickListener(context, alert, 1))
        alertLayout.findViewById<TextView>(R.id.move_to_free_plan)?.setOnClickListener(
            OpeningBalanceActionClickListener(2, context, alert)
        )
        alertLayout.findViewById<ImageView>(R.id.close_icon)
            ?.setOnClickListener(DismissDialogClickListener(alert, 1))
        val contactSupport = alertLayout.findViewById<TextView>(R.id.contact_support)
        contactSupport?.apply {
            val spannableStringBuilder = SpannableStringBuilder()
            // Kotlin evaluates arguments left to right. start is read from the still-empty builder
            // as 0, then the end argument appends the contact-us text and returns the new length.
            // The underline therefore covers exactly that text; for a 10-character string the span
            // runs from 0 to 10.
            spannableStringBuilder.setSpan(
                UnderlineSpan(),
                spannableStringBuilder.length,
                spannableStringBuilder.append(context.getString(R.string.zohoinvoice_android_contact_us)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = spannableStringBuilder
            // This uses the fully qualified listener from the openingbalance package, not the
            // util.ContactSupportClickListener imported at the top, which
            // showSubscriptionExpiredDialog uses.
            setOnClickListener(
                com.zoho.invoice.modules.contact.openingbalance.presentation.ContactSupportClickListener(1, context, alert)
            )
        }
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        alert.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Taps outside the dialog don't close it. The back key still can, because cancelable is
        // left at its default.
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    /**
     * Show subscription expired dialog
     *
     * @param context current context
     * @param info subscription expired message
     * @param dismissEvent passed to the cancel listener
     * @param eventName analytics event logged when the dialog is shown
     */
    @JvmStatic
    @JvmOverloads
    fun showSubscriptionExpiredDialog(
        context: Context,
        info: String = context.getString(R.string.zb_subscription_expired_info),
        dismissEvent: String = "",
        eventName: String = "show_subscription_expired_dialog"
    ) {
        val alertLayout =
            LayoutInflater.from(context).inflate(R.layout.trial_expired_layout, null)
        val alert = androidx.appcompat.app.AlertDialog.Builder(context).setView(alertLayout).create()
        // Swaps the icon and title so the shared layout reads as a subscription notice instead of
        // the trial one.
        alertLayout.findViewById<ImageView>(R.id.layout_icon).setImageResource(R.drawable.expire_icon)
        alertLayout.findViewById<TextView>(R.id.title)?.text =
            context.getString(R.string.zb_subscription_expired)
        alertLayout.findViewById<TextView>(R.id.message)?.text = info
        // Shows upgrade_free_plan_layout here, where showTrialExpiredDialog shows
        // trial_free_plan_layout instead.
        alertLayout.findViewById<LinearLayout>(R.id.upgrade_free_plan_layout)?.visibility = View.VISIBLE

        // App id check; always true in this build
        if ("com.zoho.zsm" == "com.zoho.zsm") {
            alertLayout.findViewById<RobotoRegularButton>(R.id.move_to_free_plan_btn)?.visibility = View.GONE
            alertLayout.findViewById<RobotoRegularButton>(R.id.upgrade_btn)?.layoutParams?.width =
                LinearLayout.LayoutParams.MATCH_PARENT
        }
        // Both buttons get eventName and the alert, so the same name is used on button clicks as
        // in the tracking call made when the dialog is shown.
        alertLayout.findViewById<TextView>(R.id.upgrade_btn)?.setOnClickListener(
            TrackEventClickListener(context, eventName, alert)
        )
        alertLayout.findViewById<TextView>(R.id.move_to_free_plan_btn)
            ?.setOnClickListener(LogEventClickListener(context, eventName, alert))
        // A cancel listener runs only when the dialog is cancelled, for example by the back key,
        // not when one of the button listeners calls dismiss on it.
        alert.setOnCancelListener(DismissOnCancelListener(dismissEvent, context))
        val contactSupport = alertLayout.findViewById<TextView>(R.id.contact_support)
        // The text is underlined the same way as in showTrialExpiredDialog, but the click goes to
        // the util listener imported at the top.
        contactSupport?.apply {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.setSpan(
                UnderlineSpan(),
                spannableStringBuilder.length,
                spannableStringBuilder.append(context.getString(R.string.zohoinvoice_android_contact_us)).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = spannableStringBuilder
            setOnClickListener(ContactSupportClickListener(context, alert))
        }
        alert.show()
        // The event is tracked after show, so it is logged only when show returns normally.
        AnalyticsTracker.trackEvent(eventName, "settings")
    }

    /**
     * Opens the subscription page, or the upgrade info page when in-app purchase isn't supported
     *
     * @param context current activity context
     * @param source log source
     */
    @JvmStatic
    fun openUpgradePage(context: Context, source: String) {
        // The user needs in-app subscription to be available and must not be a mobile signup; a
        // user with no recorded signup mode counts as eligible. For example, signup mode
        // mobile_signup sends the user to the info page even when in-app subscription is
        // available.
        if (InvoiceUtil.shouldShowInAppSubscription() &&
            (!PreferenceUtil.hasSignupMode(context)
                    || PreferenceUtil.getSignupMode(context) != "mobile_signup")
        ) {
            AnalyticsTracker.trackEventWithProperties("subscription_page",
                "settings", hashMapOf("source" to source))
            val intent = Intent(context, BaseSettingsActivity::class.java)
            intent.putExtra("entity", 198)
            intent.putExtra("source", source)
            context.startActivity(intent)
            return
        }
        // This branch logs a fixed source value and drops the source the caller passed in.
        AnalyticsTracker.trackEventWithProperties("upgrade_info", "settings", hashMapOf("source" to "in_app_purchase_not_supported"))
        val intent = Intent(context, InfoActivity::class.java)
        intent.putExtra("is_upgrade_faq", true)
        context.startActivity(intent)
    }

    /**
     * Move to a free plan.
     *
     * @param context Current context
     * @param source analytics source
     */
    @JvmStatic
    fun moveToFreePlan(context: Context, source: String) {
        // With in-app subscription, the move happens on the subscription screen, opened with
        // show_free_plan_as_default set; otherwise the request is sent to the server directly.
        if (InvoiceUtil.shouldShowInAppSubscription()) {
            val map = hashMapOf("source" to source)
            AnalyticsTracker.trackEventWithProperties("move_to_free_plan",
                "settings", map
            )

            val intent = Intent(context, BaseSettingsActivity::class.java)
            // Uses the same entity value and source extra as openUpgradePage, so both open
            // BaseSettingsActivity the same way.
            intent.putExtra("entity", 198)
            intent.putExtra("show_free_plan_as_default", true)
            intent.putExtra("source", source)
            context.startActivity(intent)
            return
        }

        // Follows the same progress-dialog and callback pattern as extendTrial, but no preferences
        // are written on success.
        showProgressDialog(context)
        val apiController = ZIApiController(context, object : ApiResponseListener {
            override fun notifyErrorResponse(requestId: Int?, errorObject: Any?, tag: String) {
                val errorHolder = errorObject as ResponseHolder
                try {
                    progressDialog?.dismiss()
                } catch (_: Exception) {
                }
                ErrorDialogHandler.showError(context, errorHolder.errorCode, errorHolder.message)
            }

            override fun notifySuccessResponse(requestId: Int?, responseHolder: Any?) {
                val response = responseHolder as ResponseHolder
                try {
                    progressDialog?.dismiss()
                } catch (_: Exception) {
                }
                DialogUtils.showMessageDialog(context, response.message)

                // The organization edition is read when the success callback runs, not when the
                // request is sent.
                val hashMap = HashMap<String, String>()
                hashMap["organization_edition"] = PreferenceUtil.getOrganizationEdition(context).toString()
                AnalyticsTracker.trackEventWithProperties("Move_To_Free_Plan", "settings", hashMap)
            }
        })
        apiController.sendRequest(495)
    }
}
