/*
 * Stores a crop request's source, destination and request code in UCropLauncherState, then raises
 * its launch flag.
 */
package com.finance.attachments.ui

import android.net.Uri
import com.finance.attachments.ui.photopicker.UCropLauncherState

class CropResultCallback(
    private val cropper: UCropLauncherState,
) : Function3<String, Uri, Int, Unit> {
    override fun invoke(sourceUri: String, destinationUri: Uri, requestCode: Int) {
        cropper.sourceUri.value = sourceUri
        cropper.destinationUri.value = destinationUri
        cropper.requestCode.value = requestCode
        // Set last, so the other three values are in place when shouldLaunch turns true.
        cropper.shouldLaunch.value = true
    }
}
