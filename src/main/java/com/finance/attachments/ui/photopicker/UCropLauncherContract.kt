/*
 * Wraps the uCrop screen as an activity result contract, and its result is the cropped output Uri.
 * The crop intent is built from the source and destination held in two Compose states, read at
 * launch time rather than at construction. Free-style cropping is enabled, and control and toolbar
 * colours come from app resources.
 */
package com.finance.attachments.ui.photopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.UCrop
import com.zoho.zsm.R

internal class UCropLauncherContract(
    private val sourceUri: MutableState<String?>,
    private val destinationUri: MutableState<Uri?>
) : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // Both states must already be set when launch is called, since a null source or
        // destination throws here; the source is kept as a string and parsed back into a Uri.
        val sourceUri = Uri.parse(sourceUri.value!!)
        val destinationUri = destinationUri.value!!

        return UCrop.of(sourceUri, destinationUri)
            .withOptions(
                UCrop.Options().apply {
                    setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.accent_color))
                    setToolbarColor(ContextCompat.getColor(context, R.color.grey_theme_color))
                    setToolbarWidgetColor(ContextCompat.getColor(context, R.color.text_white))
                    setFreeStyleCropEnabled(true)
                }
            )
            .getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any result other than RESULT_OK, cancel included, yields null; on success the returned
        // intent is required to be non-null.
        return if (resultCode == Activity.RESULT_OK)
            UCrop.getOutput(intent!!)
        else null
    }
}
