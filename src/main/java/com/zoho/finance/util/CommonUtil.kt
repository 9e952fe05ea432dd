package com.zoho.finance.util

import android.content.Context

/** Checks shared by the finance screens. */
object CommonUtil {
    /** True when the device has a network connection. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = CompanyUtil.isNetworkAvailable(context)
}
