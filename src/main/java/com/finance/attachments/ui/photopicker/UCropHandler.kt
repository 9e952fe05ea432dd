/*
 * Keeps the crop source, destination, request code and a launch flag in saveable Compose state,
 * copies each into a SavedStateHandle, and starts a UCrop activity from them. Callers set the URIs
 * and request code, then call launchCrop. An effect launches the crop once both URIs are set, then
 * clears the flag. The cropped Uri and the current request code reach onImageCropped through
 * CropResultHandler.
 */
package com.finance.attachments.ui.photopicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yalantis.ucrop.UCrop

@Composable
fun rememberUCropLauncher(
	onImageCropped: (Uri, Int) -> Unit
): UCropLauncherState {
	val onError: (String) -> Unit = { }
	val viewModel: CropViewModel = viewModel()

	// Each value comes first from the copy rememberSaveable saved, then from the handle, and
	// otherwise from a default such as Uri.EMPTY or 0.
	val sourceUri = rememberSaveable {
		mutableStateOf(viewModel.savedStateHandle.get<String>("sourceUri"))
	}

	val destinationUri = rememberSaveable {
		mutableStateOf(viewModel.savedStateHandle.get<Uri>("destinationUri") ?: Uri.EMPTY)
	}

	val requestCode = rememberSaveable {
		mutableStateOf(viewModel.savedStateHandle.get<Int>("requestCode") ?: 0)
	}

	val shouldLaunch = rememberSaveable {
		mutableStateOf(viewModel.savedStateHandle.get<Boolean>("shouldLaunch") ?: false)
	}

	// Keep the saved state handle in sync with the current values
	LaunchedEffect(sourceUri.value) {
		viewModel.savedStateHandle["sourceUri"] = sourceUri.value
	}

	LaunchedEffect(destinationUri.value) {
		viewModel.savedStateHandle["destinationUri"] = destinationUri.value
	}

	LaunchedEffect(requestCode.value) {
		viewModel.savedStateHandle["requestCode"] = requestCode.value
	}

	LaunchedEffect(shouldLaunch.value) {
		viewModel.savedStateHandle["shouldLaunch"] = shouldLaunch.value
	}

	// Builds the crop intent from the current source and destination
	val contract = object :
		ActivityResultContract<Unit, Uri?>() {

		override fun createIntent(
			context: Context,
			input: Unit
		): Intent {
			return UCrop
				.of(sourceUri.value.orEmpty().toUri(), destinationUri.value)
				.getIntent(context)
		}

		// A missing result intent yields null, which CropResultHandler treats as a failure;
		// resultCode is not checked.
		override fun parseResult(
			resultCode: Int,
			intent: Intent?
		): Uri? =
			intent?.let { UCrop.getOutput(it) }
	}

	// The MutableState itself is passed, so the request code is read when the result arrives, not
	// when this is remembered.
	val resultCallback = remember(onImageCropped, requestCode, onError) {
		CropResultHandler(onError, onImageCropped, requestCode)
	}

	val launcher = rememberLauncherForActivityResult(
		contract = contract,
		onResult = resultCallback
	)

	// Re-runs when the flag or either URI changes, so calling launchCrop before the destination is
	// set still launches once it is set; clearing the flag stops a second launch.
	LaunchedEffect(shouldLaunch.value, sourceUri.value, destinationUri.value) {
		if (shouldLaunch.value) {
			val source = sourceUri.value?.toUri()
			val destination = destinationUri.value
			if (source != null && source != Uri.EMPTY && destination != Uri.EMPTY) {
				launcher.launch(Unit)
				shouldLaunch.value = false
			}
		}
	}

	val launchCropAction = remember(shouldLaunch) {
		{ shouldLaunch.value = true }
	}

	return UCropLauncherState(
		sourceUri = sourceUri,
		destinationUri = destinationUri,
		requestCode = requestCode,
		shouldLaunch = shouldLaunch,
		launchCrop = launchCropAction
	)
}
