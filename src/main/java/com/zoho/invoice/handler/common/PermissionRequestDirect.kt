package com.zoho.invoice.handler.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

// After a denial only the app's settings page can grant a permission: the snackbar's action opens it.
private fun appSettingsIntent(context: Context) =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

/** Opens the app's settings page from the host (activity or fragment), which gets [requestCode] back on return. */
@Suppress("DEPRECATION")
fun Any.launchPermissionRequestDirect(requestCode: Int, context: Context) {
    val intent = appSettingsIntent(context)
    when (this) {
        is AppCompatActivity -> startActivityForResult(intent, requestCode)
        is Fragment -> startActivityForResult(intent, requestCode)
        else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Opens the app's settings page; the host's permission launcher can't start it, so it is opened from [context]. */
fun Any.launchPermissionRequestDirect(launcher: ActivityResultLauncher<Array<String>>, context: Context) {
    context.startActivity(appSettingsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
