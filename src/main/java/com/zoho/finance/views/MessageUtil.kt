package com.zoho.finance.views

import android.content.Context
import android.widget.Toast

/** Short notices shown to the user. */
object MessageUtil {
    /** Tells where a saved file went: the message followed by the file's path. */
    @JvmStatic
    fun showLocationInfo(context: Context, message: String, filePath: String) {
        Toast.makeText(context, message + filePath, Toast.LENGTH_LONG).show()
    }
}
