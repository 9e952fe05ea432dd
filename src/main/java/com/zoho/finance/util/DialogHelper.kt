package com.zoho.finance.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R

/**
 * Builds (does not show) the plain alert dialogs of the app: a message with one button, or a
 * message with a positive button that runs its listener and a negative one that only closes.
 */
object DialogHelper {

    fun createAlertDialog(
        positiveButtonResId: Int,
        negativeButtonResId: Int,
        context: Context,
        positiveListener: DialogInterface.OnClickListener?,
        message: String?
    ): AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(positiveButtonResId, positiveListener)
        .setNegativeButton(negativeButtonResId, null)
        .create()

    fun buildAlertDialog(
        positiveButtonResId: Int,
        negativeButtonResId: Int,
        context: Context,
        positiveListener: DialogInterface.OnClickListener?,
        message: String?
    ): AlertDialog = createAlertDialog(positiveButtonResId, negativeButtonResId, context, positiveListener, message)

    fun createConfirmationDialog(
        positiveButtonResId: Int,
        negativeButtonResId: Int,
        context: Context,
        positiveListener: DialogInterface.OnClickListener?,
        message: String?
    ): AlertDialog = createAlertDialog(positiveButtonResId, negativeButtonResId, context, positiveListener, message)

    /** [message] with one button, which runs [listener] (when given) and closes the dialog. */
    fun createMessageDialog(
        context: Context,
        message: String?,
        buttonResId: Int = R.string.zohoinvoice_android_common_ok,
        listener: DialogInterface.OnClickListener? = null
    ): AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(buttonResId, listener)
        .create()

    fun createAlertDialog(
        context: Context,
        message: String?,
        buttonResId: Int,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog = createMessageDialog(context, message, buttonResId, listener)

    fun getAlertDialog(context: Context, message: String?): AlertDialog = createMessageDialog(context, message)

    fun showAlert(context: Context, message: String?): AlertDialog = createMessageDialog(context, message)

    fun createErrorDialog(context: Context, message: String?): AlertDialog = createMessageDialog(context, message)

    fun showErrorDialog(context: Context, message: String?): AlertDialog = createMessageDialog(context, message)
}
