/*
 * Looks up a GSTIN through the API and asks the user to confirm the name registered for it.
 * validateGstin rejects blank input with a toast, shows the listener's progress bar and sends
 * request 415 carrying the GSTIN. On success the response is parsed into GSTINDetailsObj, and when
 * gstin_data is present a dialog shows the chosen name, with an optional update line. Its OK
 * button is handled by ConfirmClickListener. Errors hide the progress bar and go to
 * ErrorDialogHandler.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor.extractJson
import com.zoho.invoice.model.settings.misc.GSTINDetailsObj
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import databinding.GstinValidationLayoutBinding

/**
 * showUpdateOption decides whether the dialog adds a line offering to update details with the
 * found name. Assign listener before calling validateGstin, because every call on it is skipped
 * while it is null.
 */
class GstinValidator(mContext: BaseActivity, val showUpdateOption: Boolean) {
    var listener: ValidationListener? = null
    val mContext: Context = mContext

    interface ValidationListener {
        fun showProgressBar(show: Boolean)
        fun onGstinEntered(gstin: String?)
    }
    fun validateGstin(gstin: String?) {
        if (gstin.isNullOrBlank()) {
            Toast.makeText(mContext, R.string.gstin_mandatory_message, Toast.LENGTH_SHORT).show()
            return
        }
        // Progress is hidden again on error, and on success whether or not gstin_data is present.
        listener?.showProgressBar(show = true)
        // With gstin "X" the extra parameter becomes "&gstin=X" and is passed as additionalParams
        // to request type 415. The value is inserted exactly as given, with no encoding here.
        val uri = "&gstin=$gstin"
        ZIApiController(mContext, object : ApiResponseListener {
            override fun notifySuccessResponse(requestType: Int?, responseObj: Any?) {
                // extractJson ignores its other arguments and returns the holder's jsonString. If
                // that string is null it throws NullPointerException with the message "json".
                val responseDetails = (responseObj as ResponseHolder).extractJson("json", GSTINDetailsObj::class.java, "classOfT", "json")
                val gstinDetails = BaseAppDelegate.gson.fromJson(responseDetails, GSTINDetailsObj::class.java).gstin_data
                if(gstinDetails != null){
                    val dialogBinding = GstinValidationLayoutBinding.inflate(LayoutInflater.from(mContext))
                    val dialogBuilder = AlertDialog.Builder(mContext)
                    dialogBuilder.setView(dialogBinding.root)

                    // The trade name is used when StringUtils accepts it, otherwise the business
                    // name. That one name goes into the message, the update line and
                    // ConfirmClickListener.
                    val name = if(StringUtils.isValidString(gstinDetails.trade_name)) gstinDetails.trade_name else gstinDetails.business_name
                    val message = SpannableStringBuilder()

                    val messageColor = ContextCompat.getColor(mContext, R.color.zf_icon_color)
                    val colorSpan = ForegroundColorSpan(messageColor)
                    // The colour span covers only the localized message text, so the space and the
                    // name appended after it keep the default colour.
                    val start = message.length
                    message.append(mContext.getString(R.string.gstin_dialog_message))
                    message.setSpan(colorSpan, start, message.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    message.append(" ")

                    message.append(name)
                    val confirmationMessage = SpannedString(message)
                    dialogBinding.message.text = confirmationMessage
                    if(showUpdateOption){
                        dialogBinding.updateGstinDetails.visibility = View.VISIBLE
                        val updateMessage = SpannableStringBuilder()
                        updateMessage.append(mContext.getString(R.string.zb_banking_Update))
                        updateMessage.append(" ")
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        // start1 is taken after the update label and its space are appended. For
                        // the name "Acme" only those four characters are bold, and the trailing
                        // message stays plain.
                        val start1 = updateMessage.length
                        updateMessage.append(name)
                        updateMessage.setSpan(boldSpan, start1, updateMessage.length, SPAN_INCLUSIVE_EXCLUSIVE)
                        updateMessage.append(" ")
                        updateMessage.append(mContext.getString(R.string.update_gstin_details_message))
                        dialogBinding.updateGstinDetails.text = SpannedString(updateMessage)
                    }else dialogBinding.updateGstinDetails.visibility = View.GONE

                    val dialog = dialogBuilder.create()

                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, mContext.getString(
                        R.string.zohoinvoice_android_common_ok), ConfirmClickListener(this@GstinValidator, dialogBinding, name))
                    // A failure to show the dialog is swallowed. Because the progress call sits
                    // outside the try, the bar is still hidden.
                    try {
                        dialog.show()
                    } catch (e: Exception) {
                    }
                    listener?.showProgressBar(show = false)
                } else {
                    listener?.showProgressBar(show = false)
                }
            }

            override fun notifyErrorResponse(requestType: Int?, responseObj: Any?, requestTag: String) {
                val holder = responseObj as ResponseHolder
                listener?.showProgressBar(show = false)
                ErrorDialogHandler.showError(mContext, holder.errorCode, holder.message)
            }
        }).sendRequest(415, additionalParams = uri)
    }
}
