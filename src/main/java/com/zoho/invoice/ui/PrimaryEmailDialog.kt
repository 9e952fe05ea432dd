/*
 * Builds and shows a non-cancelable dialog from set_primary_email_alert that quotes orgEmail in
 * its message and offers resend, mark-primary and close controls. The activity field must be
 * assigned before showPrimaryEmailDialog runs, because the context, inflater and strings all come
 * from it. The method looks up each required child view in turn and throws with the name of the
 * first one missing. After the views are found it styles them, bolds the quoted email, and
 * schedules a delayed runnable on a Handler. Each button listener receives that handler, the
 * runnable, the dialog and this object.
 */
package com.zoho.invoice.ui

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.databinding.DetailRowBinding
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class PrimaryEmailDialog {
    /**
     * Both fields are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAlertClickCoupler: PrimaryEmailAlertListener
    lateinit var activity: EmailTransactionActivity

    /**
     * Actions a host implements to react to the dialog's controls.
     */
    interface PrimaryEmailAlertListener {
        fun addPrimaryEmailClick()

        fun cancelClick()

        fun resendInvite(emailId: String, email: String)

        fun savePrimaryEmail(emailId: String, email: String)

        fun setAsPrimaryEmail(emailId: String, email: String)

        fun useCurrentEmailClick()
    }

    /**
     * orgEmail is quoted in the message and passed with orgEmailId to the resend and mark-primary
     * listeners. isContactDetails decides whether the mark-primary row is visible.
     */
    fun showPrimaryEmailDialog(orgEmail: String, orgEmailId: String, isContactDetails: Boolean) {
        val primaryEmailDialog = Dialog(activity)
        val inflate = activity.layoutInflater.inflate(R.layout.set_primary_email_alert, null, false)
        // i holds the id currently being looked up, so when a lookup returns null the thrown
        // message names that view.
        var i = R.id.alert_primary_email_message
        val alertPrimaryEmailMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.alert_primary_email_message)
        if (alertPrimaryEmailMessage != null) {
            i = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<ImageView>(inflate, R.id.close_button)
            if (closeButton != null) {
                i = R.id.info_tv1
                val infoTv1 = ViewBindings.findChildViewById<TextView>(inflate, R.id.info_tv1)
                if (infoTv1 != null) {
                    i = R.id.mark_as_primary_button
                    val markAsPrimaryButton = ViewBindings.findChildViewById<RobotoRegularTextView>(inflate, R.id.mark_as_primary_button)
                    if (markAsPrimaryButton != null) {
                        i = R.id.mark_primary_layout
                        val markPrimaryLayout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.mark_primary_layout)
                        if (markPrimaryLayout != null) {
                            i = R.id.resend_invite
                            val resendInvite = ViewBindings.findChildViewById<TextView>(inflate, R.id.resend_invite)
                            if (resendInvite != null) {
                                i = R.id.resend_invite_layout
                                val resendInviteLayout = ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.resend_invite_layout)
                                if (resendInviteLayout != null) {
                                    // The binding groups the root and the found views so the
                                    // delayed runnable below can reach them.
                                    val detailRowBinding = DetailRowBinding(inflate as LinearLayout, alertPrimaryEmailMessage, closeButton, markAsPrimaryButton, markPrimaryLayout, resendInvite)
                                    primaryEmailDialog.setContentView(inflate)
                                    // Because the dialog is not cancelable, back presses and
                                    // outside touches do not dismiss it.
                                    primaryEmailDialog.setCancelable(false)
                                    val window = primaryEmailDialog.window
                                    if (window != null) {
                                        // A transparent window background lets the layout's own
                                        // background show instead of the default dialog frame.
                                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    }
                                    val window2 = primaryEmailDialog.window
                                    if (window2 != null) {
                                        // This runs after setContentView so the window exists.
                                        window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                    }
                                    // The views are configured after show(). They belong to the
                                    // content view that is already set, so the changes still
                                    // appear.
                                    primaryEmailDialog.show()
                                    // The mark-primary option appears
                                    // only when called from contact details.
                                    markPrimaryLayout.visibility = if (isContactDetails) View.VISIBLE else View.GONE
                                    val resendLabel = activity.getString(R.string.zohoinvoice_resend_verification_email)
                                    resendInvite.setText(InvoiceUtil.underlineText(resendLabel))
                                    val closeIcon: Drawable? = ContextCompat.getDrawable(activity, R.drawable.ic_zf_close)
                                    if (closeIcon != null) {
                                        // SRC_ATOP tints the opaque pixels of the close icon with
                                        // the semi-transparent black and keeps the icon's shape.
                                        closeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_semi_transparent), PorterDuff.Mode.SRC_ATOP)
                                    }
                                    closeButton.setImageDrawable(closeIcon)
                                    val primaryEmailMsg = activity.getString(R.string.zohoinvoice_android_mark_primary_message, orgEmail)
                                    // The span starts at the first double quote in the formatted
                                    // string, so the resource text must quote the email. With no
                                    // quote, indexOf returns -1 and setSpan throws.
                                    val indexOfFirst = primaryEmailMsg.indexOf("\"")
                                    val spannablePEMsg = SpannableString(primaryEmailMsg)
                                    val styleSpanBOLD = StyleSpan(Typeface.BOLD)
                                    val styleSpanFONT = StyleSpan(ViewCompat.MEASURED_STATE_MASK)
                                    // The span covers the quote and the email, e.g. quote at 10
                                    // and a 13-character email give the range 10 to 24.
                                    spannablePEMsg.setSpan(styleSpanBOLD, indexOfFirst, orgEmail.length + indexOfFirst + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    spannablePEMsg.setSpan(styleSpanFONT, indexOfFirst, orgEmail.length + indexOfFirst + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    alertPrimaryEmailMessage.setText(spannablePEMsg)
                                    // Handler() binds to the current thread's Looper, so this must
                                    // run on a thread that has one, such as the main thread.
                                    val mHandler = Handler()
                                    val mRunnable = androidx.profileinstaller.InstallerTask(detailRowBinding, 2)
                                    // Every listener gets the same handler and runnable, so it can
                                    // cancel this callback before its 10000 ms delay ends.
                                    mHandler.postDelayed(mRunnable, 10000L)
                                    resendInvite.setOnClickListener(ResendInviteClickListener(mHandler, mRunnable, primaryEmailDialog, this, orgEmailId, orgEmail))
                                    markAsPrimaryButton.setOnClickListener(SetPrimaryEmailClickListener(mHandler, mRunnable, primaryEmailDialog, this, orgEmailId, orgEmail))
                                    closeButton.setOnClickListener(UseCurrentEmailCloseButtonListener(mHandler, mRunnable, primaryEmailDialog, this))
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the saved id into a readable
        // name for the exception.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
