package com.finance.attachments.ui

import android.net.Uri
import com.finance.attachments.ui.photopicker.UCropLauncherState

/** Launch helpers of the attachment pickers. */
object AttachmentPickerHelper {

    /** Crops the image at [sourceUri] into [destinationUri] through [cropLauncher]; [requestCode] comes back with the result. */
    fun launchCrop(sourceUri: String, destinationUri: Uri, requestCode: Int, cropLauncher: UCropLauncherState) {
        cropLauncher.sourceUri.value = sourceUri
        cropLauncher.destinationUri.value = destinationUri
        cropLauncher.requestCode.value = requestCode
        cropLauncher.launchCrop()
    }
}
