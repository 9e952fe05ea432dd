/*
 * Turns an error code and message from a request or sign-in into a response for the user: a
 * dialog, a support or upgrade prompt, a logout, or a jump to another screen. showError is the
 * dispatcher: each branch of its when handles one group of codes and returns, and codes not listed
 * fall to a generic dialog. The generic dialog lists errorList items, offers support, or shows the
 * plain message. showErrorWithDefaults and handleErrorResponse lead simpler callers into
 * showError, and several codes share showAccountVerificationDialog. Many branches record an
 * analytics event before acting, and the organization-error branch keeps a flag in AppFlags so
 * that screen opens once.
 */
package com.zoho.invoice.handler.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.launcher.OrganizationErrorMessageActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TrialDialogs
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import demo.DemoSignupBottomSheet
import dialog.AppFlags

object ErrorDialogHandler {

    /**
     * The defaults let callers pass only a code and a message. dialogListener and
     * onDismissListener reach only the network-code branches and the generic fallback, and
     * positiveButtonStringID is used only for -5005.
     */
    fun showError(context: Context, errorCode: Int, errorMessage: String?, errorList: Array<String>? = null,
                  hasContactSupport: Boolean = false, contactSupportSource: String = "",
                  positiveButtonStringID: Int = R.string.zohoinvoice_android_common_ok, dialogListener: DialogInterface.OnClickListener? = null,
                  onDismissListener: DialogInterface.OnDismissListener? = null) {
        // Every branch ends in return, so each call produces one response; any code not listed
        // below is handled by else.
        when (errorCode) {
            -5008, -5007 -> {
                DialogUtils.showDialogWithPlaceholder(context, "", context.getString(R.string.zohoinvoice_android_common_networkError_serverconnect), R.string.zohoinvoice_android_common_ok, dialogListener, dismissListener = onDismissListener)
                return
            }
            -5006 -> {
                DialogUtils.showDialogWithPlaceholder(context, "", context.getString(R.string.zf_common_error_try_again_message), R.string.zohoinvoice_android_common_ok, dialogListener, dismissListener = onDismissListener)
                return
            }
            -5005 -> {
                DialogUtils.showDialogWithPlaceholder(context, "", context.getString(R.string.zohoinvoice_android_common_networkProblem), positiveButtonStringID, dialogListener, dismissListener = onDismissListener)
                return
            }
            -4 -> {
                // Any exception from building or showing this dialog is swallowed, so this code
                // can end with nothing on screen.
                try {
                    DialogUtils.showDialogWithPlaceholder(context, "", errorMessage?:"", R.string.zb_contact_support, InvalidRequestClickListener(context, errorCode, errorMessage))
                } catch (e: Exception) {
                }
                return
            }
            -3 -> {
                // For -3 the choice rests on errorMessage matched against IAM error descriptions:
                // three of them force a logout, the network and unconfirmed-user descriptions get
                // their own dialogs, and any other text is shown as it is.
                if (errorMessage == IAMErrorCodes.no_user.getDescription() || errorMessage == IAMErrorCodes.invalid_mobile_code.getDescription() || errorMessage == IAMErrorCodes.inactive_refreshtoken.getDescription()) {
                    InvoiceUtil.checkAndLogout(context)
                } else if (errorMessage == IAMErrorCodes.NETWORK_ERROR.getDescription()) {
                    DialogUtils.showMessageDialog(context, context.getString(R.string.zohoinvoice_android_common_networkProblem))
                } else if (errorMessage == IAMErrorCodes.unconfirmed_user.getDescription()) {
                    showAccountVerificationDialog(context, errorMessage, errorCode, true)
                } else {
                    DialogUtils.showMessageDialog(context, errorMessage)
                }
                // Whichever response was chosen, the failure is tracked under iam_token_fetch;
                // errorMessage.toString() records a null message as "null".
                val eventProps = HashMap<String, String>()
                eventProps["error"] = errorMessage.toString()
                // Reading from the SDK instance, cast included, may throw; any exception is
                // swallowed and is_one_auth_user is simply left out of the event.
                try {
                    val isOneAuthUser = (IAMOAuth2SDK.a.a(context) as IAMOAuth2SDKImpl).m?.b ?: false
                    if (isOneAuthUser) {
                        eventProps["is_one_auth_user"] = "true"
                    }
                } catch (e: Exception) {
                }
                AnalyticsTracker.trackEvent("failure", "iam_token_fetch", eventProps)
                return
            }
            // Codes 14 and 57 track the message, sending an empty string when it is null, and then
            // log out without showing a dialog.
            14, 57 -> {
                val eventProps = HashMap<String, String>(1)
                eventProps["failure"] = errorMessage ?: ""
                AnalyticsTracker.trackEvent("logout", "invalid_token", eventProps)
                InvoiceUtil.checkAndLogout(context)
                return
            }
            41 -> {
                showAccountVerificationDialog(context, errorMessage, errorCode, true)
                return
            }
            41111 -> {
                DialogUtils.showAlertDialogWithResIds(context, "", context.getString(R.string.finance_plus_add_user), R.string.reLogin, R.string.zohoinvoice_android_common_cancel, DialogActionClickListener(context, 0), null)
                return
            }
            1025 -> {
                // The verification prompt appears only when the ServicePrefs flag
                // can_show_mobile_verification_banner is true (default false); otherwise the plain
                // message is shown.
                if (context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("can_show_mobile_verification_banner", false)) {
                    val eventProps = HashMap<String, String>()
                    eventProps["error"] = errorMessage.toString()
                    AnalyticsTracker.trackEvent("mobile_number_verification_info", "settings", eventProps)
                    DialogUtils.showAlertDialogWithResIds(context, context.getString(R.string.zohoinvoice_mobile_number_verification_title), context.getString(R.string.zohoinvoice_mobile_number_verification_dialog_msg), R.string.zohoinvoice_android_account_verification_button, R.string.zohoinvoice_android_common_ok, MobileVerifyListener(context), null)
                } else {
                    DialogUtils.showMessageDialog(context, errorMessage)
                }
                return
            }
            6018, 6041, 9017 -> {
                // The organization error screen is opened only once and replaces the current task
                if (!AppFlags.isOrgErrorShown) {
                    val organizationErrorMessageIntent = Intent(context, OrganizationErrorMessageActivity::class.java)
                    organizationErrorMessageIntent.putExtra("errormessage", errorMessage)
                    // FLAG_ACTIVITY_NEW_TASK lets this start work even when context is not an
                    // Activity, such as an application context.
                    organizationErrorMessageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(organizationErrorMessageIntent)
                    // The flag is set right after the start, so later errors with these codes skip
                    // the whole block.
                    AppFlags.isOrgErrorShown = true
                    // Only an Activity can call finishAffinity, which finishes it and the
                    // activities below it in the task that share its affinity, leaving the error
                    // screen on its own.
                    if (context is Activity) {
                        context.finishAffinity()
                    }
                }
                return
            }
            6042 -> {
                // Inside this branch errorCode is 6042, so the last argument is false and the
                // dialog shows errorMessage instead of the fixed verification text.
                showAccountVerificationDialog(context, errorMessage, errorCode, errorCode == 41)
                return
            }
            -10380 -> {
                // The sheet gets an empty Bundle as arguments; context must be an
                // AppCompatActivity here, since the cast is needed for its supportFragmentManager.
                val demoSignUpBottomSheet = DemoSignupBottomSheet()
                val bundle = Bundle()
                demoSignUpBottomSheet.arguments = bundle
                demoSignUpBottomSheet.show((context as AppCompatActivity).supportFragmentManager, "DemoSignupBottomSheet")
                return
            }
            9136 -> {
                val eventProps = HashMap<String, String>()
                eventProps["source"] = "subscription_disabled"
                AnalyticsTracker.trackEvent("upgrade_info", "settings", eventProps)
                // Code 9136 shows no dialog at all: it tracks the event and opens InfoActivity
                // with is_upgrade_faq set to true.
                val upgradeFAQIntent = Intent(context, InfoActivity::class.java)
                upgradeFAQIntent.putExtra("is_upgrade_faq", true)
                context.startActivity(upgradeFAQIntent)
                return
            }
            9142 -> {
                DialogUtils.showAlertDialogWithResIds(context, "", errorMessage ?: "", R.string.zohoinvoice_android_upgrade, R.string.zohoinvoice_android_common_cancel, UpgradeInfoClickListener(context), null)
                return
            }
            -5004 -> {
                // The positive button resets the integration through RevokeTokenClickListener; the
                // negative one leads to support through InvalidCodeSupportClickListener.
                DialogUtils.showAlertDialogWithResIds(context, context.getString(R.string.zohoinvoice_sdk_invalid_code_title), context.getString(R.string.zohoinvoice_sdk_invalid_code_support), R.string.zohoinvoice_sdk_reset_integration, R.string.zb_contact_support,
                    RevokeTokenClickListener(),
                    InvalidCodeSupportClickListener(context))
                return
            }
            -5003 -> {
                DialogUtils.showAlertDialogWithResIds(context, context.getString(R.string.zohoinvoice_sdk_invalid_code_title), context.getString(R.string.zohoinvoice_sdk_invalid_client_support), R.string.zb_contact_support, R.string.zohoinvoice_android_common_cancel,
                    InvalidClientDialogListener(context),
                    CancelClickListener())
                return
            }
            4000, 4307, 6000, 9206, 36414, 103001, 103002 -> {
                // The upgrade button label depends on whether in-app subscription is offered, and
                // every upgrade dialog below reuses it.
                val upgradeButtonStringID = if (InvoiceUtil.shouldShowInAppSubscription()) R.string.zohoinvoice_android_upgrade_title else R.string.zohoinvoice_android_upgrade
                val title: String
                // Only admins can act on plan errors; others are asked to contact their admin
                if (!PreferenceUtil.isAdmin(context)) {
                    DialogUtils.showMessageDialog(context, errorMessage + context.getString(R.string.zohoinvoice_android_contact_admin))
                    return
                }
                // This path applies only to 103001 when the build's application id equals the
                // compared value. A three-button dialog is shown when moving to the free plan is
                // allowed; otherwise the choice is upgrade or trial extension.
                if (errorCode == 103001 && BuildConfig.APPLICATION_ID == "com.zoho.books") {
                    if (PreferenceUtil.canMoveToFreePlan(context)) {
                        DialogUtils.showThreeButtonDialog(context, "", errorMessage ?: "", upgradeButtonStringID,
                            R.string.trial_extperiod, R.string.move_to_free_plan, ApiFailureClickListener(context), ContextDialogClickListener(context), DialogActionListener(context, 0))
                    } else {
                        DialogUtils.showAlertDialogWithResIds(context, "", errorMessage ?: "", upgradeButtonStringID,
                            R.string.trial_extperiod, UpgradePlanClickListener(context, 0), ContextClickListener(context))
                    }
                } else if (PreferenceUtil.shouldContactSupportToUpgrade(context)) {
                    // The contact-support check comes before the 103002 and default cases, so when
                    // it holds those codes never reach the subscription-expired or upgrade
                    // dialogs.
                    DialogUtils.showAlertDialogWithResIds(context, "", errorMessage ?: "", R.string.zb_contact_support, R.string.zohoinvoice_android_common_cancel, GrowPlanLimitClickListener(context, errorCode), null)
                } else if (errorCode == 103002 && BuildConfig.APPLICATION_ID == "com.zoho.books") {
                    // A null errorMessage falls back to a fixed subscription-expired text.
                    TrialDialogs.showSubscriptionExpiredDialog(context, errorMessage ?: context.getString(R.string.zb_subscription_expired_info))
                } else {
                    // 103001 reaches this point only on other builds and gets an empty title; e.g.
                    // code 4000 is shown under the upgrade title instead.
                    if (errorCode == 103001) {
                        title = ""
                    } else {
                        title = context.getString(R.string.zohoinvoice_android_upgrade_title)
                    }
                    DialogUtils.showAlertDialogWithResIds(context, title, errorMessage ?: "", upgradeButtonStringID,
                        R.string.zohoinvoice_android_common_cancel, DismissDialogClickListener(context, 0),
                        null)
                }
                return
            }
            else -> {
                // A non-empty errorList is numbered under the message; e.g. message "Failed" with
                // ["A","B"] gives "Failed \n1. A\n2. B\n".
                if (!errorList.isNullOrEmpty()) {
                    val errorMessageBuilder = StringBuilder()
                    errorMessageBuilder.append(errorMessage + " \n")
                    var count = 1
                    for (item in errorList) {
                        errorMessageBuilder.append("${count++}. $item")
                        errorMessageBuilder.append("\n")
                    }
                    val errorMessageString = errorMessageBuilder.toString()
                    // Only code 110843 gets a dedicated title; every other code shows the list
                    // without one.
                    DialogUtils.showDialogWithPlaceholder(context, if (errorCode == 110843) context.getString(R.string.zb_avalara_sync_failed) else "", errorMessageString, R.string.zohoinvoice_android_common_ok, dialogListener, dismissListener = onDismissListener)
                    return
                }
                // hasContactSupport is checked only when errorList is null or empty, because a
                // list returns first.
                if (hasContactSupport) {
                    DialogUtils.showAlertDialogWithResIds(context, "", errorMessage ?: "", R.string.zb_contact_support, R.string.zohoinvoice_android_common_cancel,
                        AdditionalInfoDialogClickListener(context, contactSupportSource, errorMessage),
                        null)
                    return
                }
                try {
                    // BadTokenException is thrown when the context's window can no longer host a
                    // dialog; it is ignored and nothing is shown.
                    val dialog = AlertDialog.Builder(context).setMessage(errorMessage ?: "").create()
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.zohoinvoice_android_common_ok), dialogListener)
                    dialog.setOnDismissListener(onDismissListener)
                    dialog.show()
                } catch (ignored: WindowManager.BadTokenException) {
                }
                return
            }
        }
    }

    /**
     * [showError] for callers that have only a code and a message. With [titleRes] the message shows
     * under that title; the OK button runs [positiveButtonListener] when one is given.
     */
    fun showErrorWithDefaults(
        context: Context,
        errorCode: Int = 0,
        errorMessage: String? = null,
        titleRes: Int? = null,
        positiveButtonListener: (() -> Unit)? = null,
    ) {
        // A null positiveButtonListener stays null; otherwise the lambda is wrapped as a click
        // listener that ignores the dialog and which arguments.
        val listener = positiveButtonListener?.let { action -> DialogInterface.OnClickListener { _, _ -> action() } }
        // Without titleRes the call goes through showError's code routing. With titleRes that
        // routing is skipped: errorCode is ignored and only a titled message dialog appears.
        if (titleRes == null) {
            showError(context, errorCode, errorMessage, dialogListener = listener)
        } else {
            DialogUtils.showDialogWithPlaceholder(context, context.getString(titleRes), errorMessage.orEmpty(), R.string.zohoinvoice_android_common_ok, listener)
        }
    }

    /** [showError] for a request's error answer; the dialog's button runs [callback] when one is given. */
    fun handleErrorResponse(context: Context, errorCode: Int, errorMessage: String?, callback: DialogInterface.OnClickListener? = null) {
        showError(context, errorCode, errorMessage, dialogListener = callback)
    }

    /**
     * Tracks the error and code under account_verification_info, then shows the verification
     * dialog. If showAccountVerificationMessage is true it uses the fixed verification text,
     * otherwise errorMessage, or an empty string when that is null.
     */
    fun showAccountVerificationDialog(context: Context, errorMessage: String?, errorCode: Int?, showAccountVerificationMessage: Boolean) {
        val eventProps = HashMap<String, String>()
        eventProps["error"] = errorMessage.toString()
        eventProps["error_code"] = errorCode.toString()
        AnalyticsTracker.trackEvent("account_verification_info", "settings", eventProps)
        var accountVerificationMessage = ""
        accountVerificationMessage = if (showAccountVerificationMessage) {
            context.getString(R.string.zohoinvoice_android_account_verification_message)
        } else {
            errorMessage ?: ""
        }
        DialogUtils.showAlertDialogWithResIds(context, context.getString(R.string.zohoinvoice_android_account_verification_title), accountVerificationMessage, R.string.zohoinvoice_android_account_verification_button, R.string.zohoinvoice_android_common_ok, InfoOrPaymentGatewayClickListener(context, 0), null)
    }
}
