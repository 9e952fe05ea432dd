package com.zoho.invoice.common.barcodeScan

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * This callback handles the return from the settings screen, where the ActivityResult itself is
 * not used.
 */
class PermissionResultCallback(val host: BarcodePermissionFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        //Checks all required permissions exist after returning from settings page
        result as ActivityResult
        // If the permission is still missing, nothing changes and the permission screen stays in
        // place.
        if (host.hasCameraPermission()) {
            host.showCompletedAnimation(isTerms = false)
        }
    }
}
