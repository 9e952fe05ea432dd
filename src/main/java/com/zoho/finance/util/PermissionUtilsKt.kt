package com.zoho.finance.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.zsm.R

/**
 * Returns a hashmap of data required to show an AlertDialog UI informing the user about a permission
 * @param purpose kind of permission: 0 storage, 1 contacts, 2 location, 3 camera,
 * 4 camera and storage, 5 physical activity, any other value storage
 * @param context can be an Activity
 * @return a [HashMap] containing a title [String], a description [String], a permission [Array] to prompt for the required one
 * and a request code [Int]
 */
internal fun getPermissionDetails(purpose: Int, context: Context?): HashMap<String, Any> {
    // Every branch fills all four keys, and the callers cast these values without checking them.
    val detailsMap = HashMap<String, Any>()
    // From Android 11 on, camera with storage only asks for the camera
    val safePurpose = if(purpose == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 3 else purpose
    // Every branch force-unwraps context, so a null context throws here whatever the purpose is.
    when(safePurpose) {
        0 -> {
            detailsMap["title"] = context!!.getString(R.string.storage_permission_title)
            detailsMap["description"] = context.getString(R.string.storage_permission_desc)
            detailsMap["permissions"] = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            detailsMap["request_code"] = 1
        }
        1 -> {
            detailsMap["title"] = context!!.getString(R.string.contact_permission_title)
            detailsMap["description"] = context.getString(R.string.contact_permission_desc)
            detailsMap["permissions"] = arrayOf(Manifest.permission.READ_CONTACTS)
            detailsMap["request_code"] = 2
        }
        2 -> {
            detailsMap["title"] = context!!.getString(R.string.location_permission_title)
            detailsMap["description"] = context.getString(R.string.location_permission_desc)
            detailsMap["permissions"] = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            // Android 12 and above also ask for coarse location, and Android 10 adds
            // background location to fine.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                detailsMap["permissions"] = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
            } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                detailsMap["permissions"] = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            detailsMap["request_code"] = 3
        }
        3 -> {
            detailsMap["title"] = context!!.getString(R.string.camera_permission_title)
            detailsMap["description"] = context.getString(R.string.camera_permission_desc)
            detailsMap["permissions"] = arrayOf(Manifest.permission.CAMERA)
            detailsMap["request_code"] = 4
        }
        4 -> {
            detailsMap["title"] = context!!.getString(R.string.camera_storage_permission_title)
            detailsMap["description"] = context.getString(R.string.camera_storage_permission_desc)
            detailsMap["permissions"] = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Camera with storage shares request code 1 with storage, so results for the two
            // cannot be told apart by code.
            detailsMap["request_code"] = 1
        }
        5 -> {
            detailsMap["title"] = context!!.getString(R.string.physical_activity_permission_title)
            detailsMap["description"] = context.getString(R.string.physical_activity_permission_desc)
            detailsMap["permissions"] = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
            detailsMap["request_code"] = 5
        }
        else -> {
            // An unknown purpose falls back to the storage details and request code 1.
            detailsMap["title"] = context!!.getString(R.string.storage_permission_title)
            detailsMap["description"] = context.getString(R.string.storage_permission_desc)
            detailsMap["permissions"] = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            detailsMap["request_code"] = 1
        }
    }
    return detailsMap
}

/**
 * Checks for permission for camera
 * @param context context to check the permission with
 * @return a [Boolean] indicating whether camera permission has been granted or not
 */
fun hasCameraPermission(context: Context?) = ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/**
 * Checks for permission for storage
 * @param context context to check the permission with
 * @return a [Boolean] indicating whether storage permission has been granted or the device runs Android 11 or above
 */
fun hasStoragePermission(context: Context?) = ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * Displays an AlertDialog UI informing the user about a permission
 * @param purpose kind of permission, see [getPermissionDetails]
 * @param mInstance can be an Activity or a Fragment
 * @param requestCode request code to use instead of the default one of the purpose
 */
fun showPermissionDialog(purpose: Int, mInstance: Any, requestCode: Int? = null) {
    val isActivity = mInstance is AppCompatActivity
    // Anything that is not an AppCompatActivity is cast to Fragment, so another type throws, and a
    // detached fragment throws on its null context.
    val context = if(isActivity) mInstance as Context else (mInstance as Fragment).context!!
    val alertDialog = AlertDialog.Builder(context)
    alertDialog.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
    val details = getPermissionDetails(purpose, context)
    val purposeTitle = details["title"] as String
    val msg = details["description"] as String
    val permissions = details["permissions"] as Array<String>
    // A requestCode given by the caller overrides the default one for the purpose.
    val dialogRequestCode = requestCode ?: details["request_code"] as Int
    if (isActivity) {
        // The permissions are only requested when the user presses proceed, and cancel just closes
        // the dialog.
        alertDialog.setPositiveButton(R.string.proceed, AppCompatPermissionListener(mInstance as Activity, permissions, dialogRequestCode))
    } else {
        alertDialog.setPositiveButton(R.string.proceed, FragmentPermissionListener(mInstance as Fragment, permissions, dialogRequestCode))
    }
    val dialog = alertDialog.create()
    // The message and title are set on the built dialog, not on the builder, before it is shown.
    dialog.setMessage(msg)
    dialog.setTitle(purposeTitle)
    dialog.show()
}

/**
 * Requests the permissions of the given purpose without showing a dialog
 */
fun requestPermissions(purpose: Int, activity: Activity) {
    val details = getPermissionDetails(purpose, activity)
    val permissions = details["permissions"] as Array<String>
    val requestCode = details["request_code"] as Int
    // Shows no explanation first, so the system prompt appears at once.
    ActivityCompat.requestPermissions(activity, permissions, requestCode)
}

/**
 * Displays an AlertDialog UI informing the user about a permission for an [Activity]
 */
@Deprecated("Pass permissionLauncher as argument")
fun showActivityPermissionDialog(purpose: Int, activity: Activity) {
    val alertDialog = AlertDialog.Builder(activity)
    alertDialog.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
    val details = getPermissionDetails(purpose, activity)
    val purposeTitle = details["title"] as String?
    val msg = details["description"] as String?
    val permissions = details["permissions"] as Array<String>
    val requestCode = details["request_code"] as Int
    alertDialog.setPositiveButton(R.string.proceed, DeprecatedActivityPermissionListener(activity, permissions, requestCode))
    val dialog = alertDialog.create()
    dialog.setMessage(msg)
    dialog.setTitle(purposeTitle)
    dialog.show()
}

/**
 * Displays an AlertDialog UI informing the user about a permission for a [Fragment]
 */
@Deprecated("Pass permissionLauncher as argument")
fun showFragmentPermissionDialog(purpose: Int, fragment: Fragment) {
    // activity is force-unwrapped, so this throws when the fragment is not attached.
    val alertDialog = AlertDialog.Builder(fragment.activity!!)
    alertDialog.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
    val details = getPermissionDetails(purpose, fragment.context)
    val purposeTitle = details["title"] as String?
    val msg = details["description"] as String?
    val permissions = details["permissions"] as Array<String>
    val requestCode = details["request_code"] as Int
    alertDialog.setPositiveButton(R.string.proceed, DeprecatedFragmentPermissionListener(fragment, permissions, requestCode))
    val dialog = alertDialog.create()
    dialog.setMessage(msg)
    dialog.setTitle(purposeTitle)
    dialog.show()
}
