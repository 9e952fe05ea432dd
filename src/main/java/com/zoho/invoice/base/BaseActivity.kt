/*
 * Provides a shared base for activities that builds one ProgressDialog in onCreate and reuses it
 * through the show and close helpers. Results that arrive through the receiver callback close that
 * dialog, and for code 2 the error is passed to handleNetworkError, whose overloads all hand off
 * to ErrorDialogHandler. The organization locale is applied on creation and again half a second
 * after each resume. Other helpers run an action only outside demo mode, show or hide the soft
 * keyboard, show leave/stay confirmations and sign the user out.
 */
package com.zoho.invoice.base

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.base.ProgressDialogActivity
import com.zoho.zsm.R
import demo.DemoSignupBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity : ProgressDialogActivity(), DetachableResultReceiver.ResultCallback {

    /**
     * Uses the string behind additionalInfoMessage as the contact support source, so the caller
     * must pass a valid string resource ID.
     */
    open fun handleNetworkError(errorCode: Int, error: String?, showContactSupport: Boolean, @StringRes additionalInfoMessage: Int) {
        ErrorDialogHandler.showError(
            context = this,
            errorCode = errorCode,
            errorMessage = error,
            hasContactSupport = showContactSupport,
            contactSupportSource = getString(additionalInfoMessage)
        )
    }

    /**
     * When called with only a code and message, Kotlin picks the two-argument overload below
     * instead, because it needs no default values; this variant is used only when a label or
     * listener is given.
     */
    open fun handleNetworkError(
        errorCode: Int,
        error: String?,
        positiveButtonLabel: Int = R.string.zohoinvoice_android_common_ok,
        positiveButtonClickListener: DialogInterface.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        ErrorDialogHandler.showError(
            context = this,
            errorCode = errorCode,
            errorMessage = error,
            positiveButtonStringID = positiveButtonLabel,
            dialogListener = positiveButtonClickListener,
            onDismissListener = dismissListener
        )
    }

    /**
     * Passes the optional list of error details to the dialog; a null array gives the same call as
     * the plain overload.
     */
    open fun handleNetworkError(errorCode: Int, error: String?, errorInfoArray: Array<String>? = null) {
        ErrorDialogHandler.showError(
            context = this,
            errorCode = errorCode,
            errorMessage = error,
            errorList = errorInfoArray
        )
    }

    /**
     * onReceiveResult calls this overload, so a subclass that overrides it changes how receiver
     * errors are shown.
     */
    open fun handleNetworkError(errorCode: Int, error: String?) {
        ErrorDialogHandler.showError(context = this, errorCode = errorCode, errorMessage = error)
    }

    /**
     * Checks if the current organization is in demo mode.
     */
    fun checkForDemoOrgAndProceed(isFromUserInteraction: Boolean = false, proceed: Function0<Unit>) {
        // The demo flag is read from preferences only once, and later calls reuse the cached
        // value, so a change to the stored preference after the first read is not seen here.
        if (com.zoho.util.DemoDataUtil.demoModeCache == null) {
            val prefs = getSharedPreferences("DemoPrefs", android.content.Context.MODE_PRIVATE)
            com.zoho.util.DemoDataUtil.demoModeCache = prefs.getBoolean("is_demo_mode", false)
        }
        // In demo mode the signup bottom sheet is shown and proceed is never invoked; for example,
        // with is_demo_mode true the action is skipped entirely.
        if (com.zoho.util.DemoDataUtil.demoModeCache!!) {
            val fragmentManager = supportFragmentManager
            val bundle = android.os.Bundle().apply {
                putBoolean("isFromUserAction", isFromUserInteraction)
            }
            val bottomSheet = DemoSignupBottomSheet()
            bottomSheet.setArguments(bundle)
            bottomSheet.show(fragmentManager, "DemoSignupBottomSheet")
        } else {
            proceed()
        }
    }

    /**
     * With no view given, the currently focused view is used, and when nothing has focus the call
     * does nothing.
     */
    fun hideKeyboard(view: View? = null) {
        if (view == null) {
            val currentFocus = currentFocus
            if (currentFocus != null) {
                val imm = getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                // Keeps the soft keyboard hidden when the window next gains focus.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                return
            }
            return
        }
        val imm2 = getSystemService("input_method") as InputMethodManager
        imm2.hideSoftInputFromWindow(view.windowToken, 0)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * The stored demo crash flag sends the user to MainActivity and finishes this activity, but
     * the rest of onCreate still runs afterwards.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        val servicePrefs = getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)
        val isDemoCrashed = servicePrefs.getBoolean("is_demo_crashed", false)
        if (isDemoCrashed) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This flag is a process-wide static setting, not one tied to this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        InvoiceUtil.applyOrgLocale(this)
        // Must run after the progress dialog helpers' owner exists; until this line the inherited
        // progressDialog field has not been set here.
        initProgressDialog()
    }

    /**
     * Only codes 2 and 3 are handled, and any other result code is ignored with the dialog left as
     * it is.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            2 -> {
                // A missing bundle or a missing errorCode both give -1.
                val errorCode = resultData?.getInt("errorCode", -1) ?: -1
                val errorMessage = resultData?.getString("errormessage")
                showAndCloseProgressDialogBox(false)
                handleNetworkError(errorCode, errorMessage)
            }
            3 -> {
                showAndCloseProgressDialogBox(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After a 500 ms delay the work switches back to the main thread, because applying the
        // locale touches the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            withContext(Dispatchers.Main) {
                try {
                    // Setting org locale
                    BaseAppDelegate.getInstance()
                    InvoiceUtil.applyOrgLocale(this@BaseActivity)
                } catch (e: Exception) {
                    // The exception is recorded as a non-fatal only when an app instance exists
                    // and diagnostics are permitted; otherwise it is dropped.
                    val app = BaseAppDelegate.instance
                    if (app != null && app.diagnosticsPermitted) {
                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                    }
                }
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
    }

    /**
     * Registers a back press callback tied to this activity's lifecycle.
     */
    fun registerBackPressCallback(onBackPressed: () -> Unit) {
        // Each call adds another callback, and the dispatcher invokes the most recently added
        // enabled one, so repeated registration stacks handlers.
        onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    /**
     * Whether the bottom inset is applied to the content.
     */
    open fun shouldApplyContentBottomInset(): Boolean = true

    /** Signs the user out (the message, when given, is shown first) and, with restart, starts the app again. */
    fun logout(restart: Boolean, message: String?) {
        // A null or empty message skips the toast.
        if (!message.isNullOrEmpty()) {
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show()
        }
        InvoiceUtil.logOutUser(this, restart)
        // When restart is true the activity is left open here, and the restart is left to
        // logOutUser.
        if (!restart) finish()
    }

    @Deprecated(message = "Kindly use showOrHideProgressDialog")
    fun showAndCloseProgressDialogBox(show: Boolean) {
        // Any exception from showing or dismissing is swallowed, so callers never see a failure,
        // and a null dialog makes either call a no-op.
        try {
            if (show) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows an exit confirmation dialog with "Leave" and "Stay" options.
     */
    fun showExitConfirmationDialog(exitConfirmationListener: DialogInterface.OnClickListener) {
        val title = ""
        val message = getString(R.string.zb_exit_confirmation_message)
        // Only the Leave button has a listener, and Stay just closes the dialog.
        DialogUtils.showAlertDialogWithResIds(
            context = this,
            title = title,
            message = message,
            positiveButtonId = R.string.zb_leave,
            negativeButtonId = R.string.zb_stay,
            positiveListener = exitConfirmationListener,
            negativeListener = null
        )
    }

    /**
     * Unlike hideKeyboard, this leaves the window's soft input mode unchanged.
     */
    fun showKeyboard(view: View? = null) {
        if (view == null) {
            val currentFocus = currentFocus
            if (currentFocus != null) {
                val imm = getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT)
                return
            }
            return
        }
        // An explicit view gets the keyboard only if it accepts focus; if requestFocus fails,
        // nothing is shown.
        if (view.requestFocus()) {
            val imm2 = getSystemService("input_method") as InputMethodManager
            imm2.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Shows a standardized exit confirmation dialog.
     */
    fun showNewExitConfirmationDialog(
        positiveListener: (Function0<Unit>),
        negativeListener: (Function0<Unit>) = {},
        dismissListener: (Function0<Unit>) = {}
    ) {
        val title = getString(R.string.zb_leave_this_page)
        val message = getString(R.string.zb_leave_this_page_desc)
        val positiveTitle = getString(R.string.zb_leave)
        val negativeTitle = getString(R.string.zb_stay)
        // The close icon reports through dismissListener, and the defaults make the negative and
        // close actions no-ops.
        com.zoho.invoice.util.DialogUtils.showTwoButtonWarningDialog(
            context = this,
            message = message,
            title = title,
            positiveButton = positiveTitle,
            negativeButton = negativeTitle,
            positiveListener = positiveListener,
            negativeListener = negativeListener,
            closeIconClick = dismissListener
        )
    }

    /**
     * Shows or hides the progress dialog based on the boolean value passed.
     *
     * @param show boolean to indicate whether to show or hide the dialog.
     * @param message The string resource ID for the message displayed in the progress dialog.
     * @param isCancellable Set the dialog cancellable or not.
     */
    fun showOrHideProgressDialog(show: Boolean, message: Int = R.string.zohoinvoice_android_common_loding_message, isCancellable: Boolean = false) {
        // Goes through DialogUtils rather than this activity's own progressDialog field, so it
        // does not control the dialog toggled by showAndCloseProgressDialogBox.
        DialogUtils.showProgressDialog(this, show, message, isCancellable)
    }

    /**
     * Shows or hides the progress dialog created for this activity.
     */
    open fun setProgressDialogVisible(show: Boolean) {
        // Open so subclasses can swap in their own indicator, while the default uses the
        // activity's ProgressDialog.
        showAndCloseProgressDialogBox(show)
    }

    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
            // Touches outside the dialog do not cancel it; back-press cancel is left at the
            // ProgressDialog default.
            setCanceledOnTouchOutside(false)
        }
    }
}
