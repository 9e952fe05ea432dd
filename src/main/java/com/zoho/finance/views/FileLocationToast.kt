package com.zoho.finance.views

import android.content.Context

/** Tells where a downloaded file was saved (the message, then its path). */
object FileLocationToast {
    @JvmStatic
    fun show(context: Context, message: String, filePath: String?) {
        MessageUtil.showLocationInfo(context, message, filePath ?: "")
    }
}
