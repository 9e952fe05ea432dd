/*
 * Hosts a startup screen that loads the user's organizations, fetches account settings, and then
 * either routes to a home activity or stops on a blocking dialog or banner. Network replies arrive
 * in notifySuccessResponse or notifyErrorResponse, keyed by request code. Each success starts the
 * next request: 51 leads to 388, which leads to 463, whose handler checks saved preferences in a
 * fixed order before opening the home screen. RuntimeFlags.enabled, set on a 463 success, lets a
 * later onCreate skip the chain. The progress bar stays visible from the first request until 463
 * succeeds or an error arrives.
 */
package com.zoho.books.sdk.home

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import app.banner.BannerFinishClickListener
import app.banner.BannerResultCallback
import app.banner.DismissDialogClickListener
import app.banner.DismissDialogRetryClickListener
import app.banner.MigrationBannerClickListener
import app.banner.PlanBannerFragment
import app.banner.ShowStepsClickListener
import app.banner.RuntimeFlags
import databinding.BannerBinding

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.launcher.OtherAppOrganizationsActivity
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.sdk.model.EncryptionData
import com.zoho.invoice.modules.common.list.DialogClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.IntentUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TrialDialogs
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.invoice.util.linkifyAnnotation

import com.zoho.zsm.R

import database.DatabaseAccessor

import modules.organization.ui.CreateOrgActivity

class ZohoBooksBannerActivity : BaseActivity(), ApiResponseListener {
    var binding: BannerBinding? = null

    var apiController: ZIApiController? = null
    /**
     * The launcher is registered in a property initializer, so it exists before the activity
     * starts, as registerForActivityResult requires. Results from the organization screens it
     * opens go to BannerResultCallback.
     */
    val organizationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BannerResultCallback(this)
    )


    /**
     * Does nothing while binding is null, which is the case before onCreate inflates the layout.
     */
    override fun setProgressDialogVisible(visible: Boolean) {
        if (visible) {
            binding?.progress?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progress?.progressBar?.visibility = View.GONE
        }
    }

    fun fetchOrganizationList() {
        // The bar shown here is not hidden by the 51 reply. It stays up until the 463 reply or an
        // error response.
        setProgressDialogVisible(true)
        apiController?.sendRequest(51, "", "&detailedlist=true&formatneeded=true")
    }

    fun fetchAccountSettings() {
        apiController?.sendRequest(388, "", "&formatneeded=true")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the window is created with it.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)

        binding = BannerBinding.inflate(layoutInflater)
        val view = binding?.root
        setContentView(view)

        apiController = ZIApiController(applicationContext, this)
        binding?.toolbar?.title = getString(R.string.bankbiz_name)
        setSupportActionBar(findViewById(R.id.zb_banner_toolbar))

        // The toolbar title set above is kept on the binding, but the action bar is told not to
        // draw its own title.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // When the plan banner fragment posts a result under this key, request 432 is sent. Its
        // success restarts the chain through fetchAccountSettings, so the checks in the 463 branch
        // run again.
        supportFragmentManager.setFragmentResultListener(
            "zb_plan_banner",
            this
        ) { _, _ ->
            showAndCloseProgressDialogBox(true)
            apiController?.sendRequest(432)
        }
        // Once a 463 reply has set the flag, a new instance goes straight to the home screen
        // without any network calls.
        if (!RuntimeFlags.enabled) {
            fetchOrganizationList()
        } else {
            openHomeScreen()
        }
    }

    fun openHomeScreen() {
        val startTime = System.currentTimeMillis()
        // Kotlin's nullable equals returns false when the extra is missing, so a null destination
        // opens VendorFundTransferActivity.
        val intent = if (this.intent.getStringExtra("destination")
                .equals("business_dashboard", ignoreCase = true)
        ) {
            Intent(this, MainNavigationActivity::class.java)
        } else {
            Intent(this, VendorFundTransferActivity::class.java)
        }
        // The banner finishes itself after starting the target, so it does not stay under the home
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    fun showPrivacyDialog() {
        val dialogBuilder = AlertDialog.Builder(this, R.style.custom_icici_dialog_style)
        val inflater = this.layoutInflater
        val privacyDialogView = inflater.inflate(R.layout.privacy_dialogscreen, null)

        dialogBuilder.setView(privacyDialogView)

        val accessDataButton = privacyDialogView.findViewById<TextView>(R.id.access_your_data_btn)
        val maybeLaterButton = privacyDialogView.findViewById<TextView>(R.id.maybe_later_btn)

        val alertDialog = dialogBuilder.create()
        // The dialog cannot be dismissed by back or outside taps, so it closes only through one of
        // its two buttons.
        alertDialog.setCancelable(false)
        accessDataButton.setOnClickListener(MigrationBannerClickListener(alertDialog, this))
        maybeLaterButton.setOnClickListener(
            DialogClickListener(
                1, this, alertDialog
            )
        )
        alertDialog.show()
    }

    fun showUnverifiedUserDialog(isVerificationFlow: Boolean, isRestricted: Boolean) {
        val v = LayoutInflater.from(this).inflate(R.layout.unverified_user_warning_dialog, null)
        val verifyMsgTV = v.findViewById<TextView>(R.id.verify_account_msg)
        val contactSupportMsgTV = v.findViewById<TextView>(R.id.contact_support_msg)
        val resendEmailTV = v.findViewById<TextView>(R.id.resend_verification_email_button)
        val emailVerifiedTV = v.findViewById<TextView>(R.id.email_verified_button)
        val emailVerifiedTV2 = v.findViewById<TextView>(R.id.email_verified_button2)
        val closeButton = v.findViewById<ImageView>(R.id.close_button)
        val steps = v.findViewById<TextView>(R.id.note)

        val loginID = InvoiceUtil.getUserLoginId(this)
        val msgTV1 = getString(R.string.zohoinvoice_verify_email_info)
        val msgTV2 = getString(R.string.zohoinvoice_verify_email_info2)
        val msgSpannable = SpannableString("$msgTV1\n$loginID $msgTV2")
        msgSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            msgTV1.length,
            msgTV1.length + loginID!!.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        verifyMsgTV.text = msgSpannable

        var btnResend: String
        // In the verification flow the button shows the steps label, and the separator and
        // no-email info are hidden. Otherwise it offers to resend the email.
        if (isVerificationFlow) {
            btnResend = "<u>" + getString(R.string.zohoinvoice_steps_to_verify) + "</u>"
            steps.visibility = View.VISIBLE
            v.findViewById<View>(R.id.separator_line).visibility = View.GONE
            v.findViewById<View>(R.id.no_email_info_layout).visibility = View.GONE
        } else {
            btnResend = "<u>" + getString(R.string.zohoinvoice_resend_verification_email) + "</u>"
        }

        val emailId = loginID
        // Tapping the contact-support link builds a support email whose subject includes the app
        // version, the login ID and the SDK level. If the package lookup fails, the version falls
        // back to a fixed placeholder string.
        val linkClickListener = object : ClickableSpan() {
            override fun onClick(view: View) {
                val context: Context = this@ZohoBooksBannerActivity
                val versionName = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    "Version Name"
                }
                val subject = context.getString(
                    R.string.zohofinance_android_contact_subject,
                    "Example Finance Suite", versionName,
                    context.getString(R.string.zohofinance_android_contact_account_verification),
                    emailId,
                    Build.VERSION.SDK_INT.toString()
                )
                IntentUtil.sendFeedbackEmail(context, subject, context.getString(R.string.zohofinance_account_verification))
            }

            // Overriding without super sets only the underline, so the link keeps the text's own
            // colour instead of the link colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }

        contactSupportMsgTV?.text = linkifyAnnotation(
            this, linkClickListener,
            R.string.zohoinvoice_banbiz_no_verification_email_steps, "contact_support"
        )
        // Without LinkMovementMethod, taps on the clickable span would not reach onClick.
        contactSupportMsgTV?.movementMethod = LinkMovementMethod.getInstance()

        if (isRestricted){
            if (isVerificationFlow) {
                emailVerifiedTV2.visibility = View.VISIBLE
                emailVerifiedTV.visibility = View.GONE
            } else {
                emailVerifiedTV.visibility = View.VISIBLE
                emailVerifiedTV2.visibility = View.GONE
            }
            closeButton.visibility = View.GONE
        }

        resendEmailTV.text = Html.fromHtml(btnResend)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(v)
        if (isVerificationFlow || isRestricted)
            dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.create()
        try {
            alertDialog.show()
            // The dismissed flag is written only if show() did not throw. Any exception from
            // either step is swallowed. The 463 branch reads this flag to decide whether to toast
            // before showing the dialog again.
            val preferences: SharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putBoolean("user_verification_dialog_dismissed", true)
            editor.apply()
        } catch (e: Exception) {
        }
        // Listeners are attached after the dialog is created so the dismiss and finish handlers
        // receive the same AlertDialog instance.
        resendEmailTV.setOnClickListener(ShowStepsClickListener(isVerificationFlow, this))
        emailVerifiedTV.setOnClickListener(DismissDialogClickListener(alertDialog, this))
        emailVerifiedTV2.setOnClickListener(DismissDialogRetryClickListener(alertDialog, this))
        closeButton.setOnClickListener(
            BannerFinishClickListener(
                isVerificationFlow,
                this,
                alertDialog
            )
        )
    }

    override fun notifyErrorResponse(
        requestCode: Int?,
        data: Any?,
        requestTag: String
    ) {
        // The cast throws if data is not a ResponseHolder. The progress bar is hidden before
        // branching, so it is off in both outcomes.
        val responseHolder = data as ResponseHolder
        setProgressDialogVisible(false)
        // Error code -5001 opens the unverified dialog in its verification, restricted form
        // instead of the generic network error handling.
        if (responseHolder.errorCode == -5001) {
            showUnverifiedUserDialog(true, true)
            return
        }
        handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(
        requestCode: Int?,
        data: Any?
    ) {
        val responseHolder = (data as ResponseHolder)
        when (requestCode) {
            51 -> {
                val listOfOrgDetails = CommonDatabaseAccessor.queryTable(
                    DatabaseAccessor(this), "org_list"
                ) as ArrayList<OrgDetails>
                // If the list is empty, the else branch sends the user to organization setup
                // through organizationLauncher.
                if (StringUtils.isNotEmptyList(listOfOrgDetails)) {
                    var orgToSelect: OrgDetails? = null
                    val isVendorAppLink = TextUtils.isEmpty("")
                    // orgToSelect is overwritten on every pass and the loop breaks on the first
                    // match. The result is therefore the first organization meeting the condition,
                    // such as the default one, or else the last in the list.
                    for (orgDetails in listOfOrgDetails) {
                        orgToSelect = orgDetails
                        if ((!isVendorAppLink && orgDetails.companyID.equals("", ignoreCase = true)) || orgDetails.isDefaultOrg) {
                            break
                        }
                    }
                    orgToSelect?.let {
                        ActivityPrefsUtil.saveOrganization(this, it, false)
                    }
                    InvoiceUtil.applyOrgLocale(this)

                    // The settings request is sent right after saving the organization and locale,
                    // because its reply (388) drives the rest of the chain.
                    fetchAccountSettings()
                    val keys = APIUtil.getExtraFields(ActivityPrefsUtil.getVersion(this))
                    var keyParams: String
                    // If building the keys parameter throws, the error is recorded as a non-fatal
                    // only when Apptics is enabled. The parameter then falls back to "&keys="
                    // followed by the keys value's string form.
                    try {
                        keyParams = CompanyUtil.buildKeysParam("&keys=", keys)
                    } catch (error: Exception) {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) {
                            AppticsNonFatals.recordNonFatal(error, null)
                        }
                        keyParams = "&keys=$keys"
                    }

                    // This class has no success branch for 465 or 295, so replies to these two
                    // requests are ignored here.
                    apiController?.sendRequest(
                        465, additionalParams = keyParams
                    )
                    apiController?.sendRequest(295)
                } else {
                    val intent = if ("com.zoho.zsm" == "com.zoho.books") {
                        Intent(this, OtherAppOrganizationsActivity::class.java)
                    } else {
                        Intent(this, CreateOrgActivity::class.java)
                            .putExtra("isFromSignup", true)
                    }
                    // The empty-organization event is tracked after the setup screen is launched.
                    organizationLauncher.launch(intent)
                    AnalyticsTracker.trackEvent(
                        "Empty_Organization",
                        "Setup_Error"
                    )
                }
            }

            388 -> {
                apiController?.sendRequest(463)
            }

            432 -> {
                showAndCloseProgressDialogBox(false)
                fetchAccountSettings()
            }

            463 -> {
                setProgressDialogVisible(false)
                // The !! throws if apiController is null, although onCreate assigns it before any
                // request is sent.
                val encryptionData = apiController!!
                    .getResultObjfromJson(responseHolder.jsonString, EncryptionData::class.java)
                    .data
                // Setting the flag here means a later onCreate skips the fetch, whichever screen
                // this branch ends on.
                RuntimeFlags.enabled = true
                val sharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                // The default is true, so a missing preference counts as verified and skips the
                // dialog.
                val isVerifiedUser = sharedPreferences.getBoolean("is_verified_user", true)
                if (!isVerifiedUser) {
                    val isRestrictedUser = sharedPreferences.getBoolean("bankbiz_unverified_user_restrict", false)
                    val areWeShowingSteps = sharedPreferences.getBoolean("user_verification_dialog_dismissed", false)
                    // The toast appears only if a verification dialog has been shown before. The
                    // dialog then opens in its non-verification form.
                    if (areWeShowingSteps)
                        Toast.makeText(this, getString(R.string.bankbiz_account_not_verified_info), Toast.LENGTH_SHORT).show()
                    showUnverifiedUserDialog(false, isRestricted = isRestrictedUser)
                    return
                }
                // The checks below run in order, and each one that applies shows its own UI and
                // returns. The order is: plan banner (only for organizations not on the new flow),
                // privacy dialog, trial expiry, subscription expiry. Only when none apply does the
                // home screen open.
                val newFlowBankBizOrg = sharedPreferences.getBoolean("is_bankbiz_new_flow_for_org", false)

                if (!newFlowBankBizOrg) {
                    val canPolicyBannerShow = sharedPreferences.getBoolean("can_show_bankbiz_plan_migration_banner", false)
                    if (canPolicyBannerShow) {
                        // replace swaps out anything already in the container, so a repeated 463
                        // reply leaves a single banner fragment.
                        val fragment = PlanBannerFragment()
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.container, fragment)
                            .commit()
                        return
                    }
                }
                val shouldShowPrivacyDialog = ActivityPrefsUtil.shouldShowPrivacyDialog(this)
                if (shouldShowPrivacyDialog) {
                    showPrivacyDialog()
                    return
                }

                if (ActivityPrefsUtil.isTrialExpired(this)) {
                    TrialDialogs.showTrialExpiredDialog(this)
                    return
                }

                if (ActivityPrefsUtil.isSubscriptionExpired(this)) {
                    TrialDialogs.showSubscriptionExpiredDialog(
                        this,
                        dismissEvent = intent.getStringExtra("business_dashboard").orEmpty()
                    )
                    return
                }
                openHomeScreen()
            }
        }
    }

    /**
     * finish after the default handling makes sure the banner closes on back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
