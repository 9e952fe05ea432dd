package com.zoho.finance.util

import android.content.Context
import com.zoho.finance.util.getPermissionDetails
import com.zoho.finance.util.hasCameraPermission
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.requestPermissions
import com.zoho.finance.util.showFragmentPermissionDialog
import com.zoho.finance.util.showPermissionDialog
import androidx.fragment.app.Fragment

/** The permission functions of PermissionUtilsKt.kt, as some screens call them through an object. */
object PermissionUtils {
    fun hasCameraPermission(context: Context?): Boolean = com.zoho.finance.util.hasCameraPermission(context)

    fun hasStoragePermission(context: Context?): Boolean = com.zoho.finance.util.hasStoragePermission(context)

    fun showPermissionDialog(purpose: Int, mInstance: Any, requestCode: Int? = null) =
        com.zoho.finance.util.showPermissionDialog(purpose, mInstance, requestCode)

    fun showFragmentPermissionDialog(purpose: Int, fragment: Fragment) =
        com.zoho.finance.util.showFragmentPermissionDialog(purpose, fragment)

    internal fun getPermissionDetails(purpose: Int, context: Context?): HashMap<String, Any> =
        com.zoho.finance.util.getPermissionDetails(purpose, context)
}

/** The same object under the name of the file that holds the functions, as other screens call it. */
typealias PermissionUtilsKt = PermissionUtils

/** The storage permission steps of the attachment screens. */
object PermissionUtil {
    fun hasStoragePermission(context: Context?): Boolean = com.zoho.finance.util.hasStoragePermission(context)

    /** Asks for the permission of [purpose] (0 is storage) for [activity]. */
    fun requestStoragePermission(purpose: Int, activity: android.app.Activity) =
        com.zoho.finance.util.requestPermissions(purpose, activity)
}
