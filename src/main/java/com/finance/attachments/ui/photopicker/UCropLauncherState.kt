/*
 * Exposes the crop launcher's mutable inputs and the launchCrop action that requests a launch.
 */
package com.finance.attachments.ui.photopicker

import android.net.Uri
import androidx.compose.runtime.MutableState

data class UCropLauncherState(
	val sourceUri: MutableState<String?>,
	val destinationUri: MutableState<Uri>,
	val requestCode: MutableState<Int>,
	val shouldLaunch: MutableState<Boolean>,
	val launchCrop: () -> Unit
)
