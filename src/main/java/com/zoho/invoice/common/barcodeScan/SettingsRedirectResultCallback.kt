/*
 * Reacts to the result of the camera permission request. It ignores the returned map and checks
 * the permission on the host instead. If the permission is granted, it plays the completion
 * animation. The first refusal only sets hasRequestedPermission, and any later refusal sends the
 * user to the app's system settings page through settingsLauncher.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.zoho.zsm.R

class SettingsRedirectResultCallback(val host: BarcodePermissionFragment) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        result as Map<String, Boolean>
        when {
            host.hasCameraPermission() -> host.showCompletedAnimation(isTerms = false)
            host.hasRequestedPermission -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", host.requireActivity().packageName, null) // Set the app's package as the data for the intent.
                }
                //Opens the app's settings screen
                try {
                    // If no activity can handle the settings intent, launch throws
                    // ActivityNotFoundException, and a short toast is shown instead.
                    host.settingsLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        host.requireContext(),
                        host.getString(R.string.unable_to_open_settings),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // This is the first attempt to request permission
                host.hasRequestedPermission = true
            }
        }
    }
}
