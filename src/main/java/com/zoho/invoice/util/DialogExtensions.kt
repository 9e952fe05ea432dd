package com.zoho.invoice.util

import android.content.Context
import android.content.DialogInterface

/** [message] (a text or a string resource id) in a dialog with one button; see DialogUtils. */
fun Context.showMessageDialog(message: Any?) = DialogUtils.showMessageDialog(this, message)

/** An error [message] in a dialog with one button. */
fun Context.showErrorDialog(message: String?) = showMessageDialog(message)

/** A message with a positive and a negative button named by string resources; see DialogUtils. */
fun showAlertDialogWithResIdsDefaults(
    context: Context,
    title: String,
    message: String,
    positiveButtonId: Int,
    negativeButtonId: Int,
    positiveListener: DialogInterface.OnClickListener,
    negativeListener: DialogInterface.OnClickListener?
) = DialogUtils.showAlertDialogWithResIds(context, title, message, positiveButtonId, negativeButtonId, positiveListener, negativeListener)

@JvmName("showAlertDialogWithResIdsDefaultsOn")
fun Context.showAlertDialogWithResIdsDefaults(
    title: String,
    message: String,
    positiveButtonId: Int,
    negativeButtonId: Int,
    positiveListener: DialogInterface.OnClickListener,
    negativeListener: DialogInterface.OnClickListener?
) = showAlertDialogWithResIdsDefaults(this, title, message, positiveButtonId, negativeButtonId, positiveListener, negativeListener)
