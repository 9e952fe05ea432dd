package com.zoho.finance.util

import android.content.Context

/** The permission functions of PermissionUtilsKt.kt, as some screens call them through an object. */
object PermissionUtils {
    fun hasCameraPermission(context: Context?): Boolean = com.zoho.finance.util.hasCameraPermission(context)

    fun hasStoragePermission(context: Context?): Boolean = com.zoho.finance.util.hasStoragePermission(context)

    fun showPermissionDialog(purpose: Int, mInstance: Any, requestCode: Int? = null) =
        com.zoho.finance.util.showPermissionDialog(purpose, mInstance, requestCode)

    internal fun getPermissionDetails(purpose: Int, context: Context?): HashMap<String, Any> =
        com.zoho.finance.util.getPermissionDetails(purpose, context)
}
