/*
 * Reports whether the running build's application id equals one fixed package name.
 */
package com.zoho.invoice.util

import com.zoho.zsm.BuildConfig

object AppFlavorUtil {

    fun isZohoBooks(): Boolean {
        return BuildConfig.APPLICATION_ID == "com.zoho.books"
    }

}
