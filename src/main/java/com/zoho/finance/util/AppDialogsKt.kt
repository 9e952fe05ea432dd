package com.zoho.finance.util

import android.content.Context
import android.content.DialogInterface
import com.zoho.finance.common.BaseAppDelegate

/**
 * show app dialog
 * @param context
 * @param id dialog id
 * @param listener [DialogInterface.OnClickListener]
 * @param message [String]
 */
fun showAppDialog(id: Int, context: Context, listener: DialogInterface.OnClickListener? = null, message: String?) {
    // Nothing happens when no BaseAppDelegate instance is present.
    BaseAppDelegate.instance?.showDialog(context, id, message, listener)
}
