// Stand-in for the uCrop image crop library (com.yalantis.ucrop, not served by the registries
// here): builds the intent for UCropActivity, which writes the picked image to the destination,
// and reads the cropped image's URI back from the result.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var options: Options? = null

    fun withOptions(options: Options): UCrop {
        this.options = options
        return this
    }

    fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
            .apply { options?.let { putExtra(EXTRA_FREE_STYLE, it.freeStyleCrop) } }

    fun start(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(getIntent(activity), requestCode)
    }

    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(getIntent(context), requestCode)
    }

    /** How the crop screen looks and behaves. */
    class Options {
        var activeControlsWidgetColor: Int = 0
            private set
        var toolbarColor: Int = 0
            private set
        var toolbarWidgetColor: Int = 0
            private set
        var freeStyleCrop: Boolean = false
            private set
        var statusBarColor: Int = 0
            private set

        fun setStatusBarColor(color: Int) {
            statusBarColor = color
        }

        fun setActiveControlsWidgetColor(color: Int) {
            activeControlsWidgetColor = color
        }

        fun setToolbarColor(color: Int) {
            toolbarColor = color
        }

        fun setToolbarWidgetColor(color: Int) {
            toolbarWidgetColor = color
        }

        fun setFreeStyleCropEnabled(enabled: Boolean) {
            freeStyleCrop = enabled
        }
    }

    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_FREE_STYLE = "com.yalantis.ucrop.FreeStyleCrop"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        /** The URI of the cropped image in a result intent, or null. */
        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
