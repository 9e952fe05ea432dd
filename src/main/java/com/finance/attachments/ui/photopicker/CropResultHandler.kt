/*
 * Passes a non-null crop result Uri, along with the current request code, to onImageCropped; a
 * null Uri sends a fixed message to errorHandler instead.
 */
package com.finance.attachments.ui.photopicker

import android.net.Uri
import androidx.compose.runtime.MutableState

class CropResultHandler(
	private val errorHandler: (String) -> Unit,
	private val onImageCropped: (Uri, Int) -> Unit,
	private val requestCode: MutableState<Int>
) : (Uri?) -> Unit {
	override fun invoke(uri: Uri?) {
		if (uri != null) {
			onImageCropped(uri, requestCode.value)
		} else {
			errorHandler("Cropping failed or cancelled")
		}
	}
}
