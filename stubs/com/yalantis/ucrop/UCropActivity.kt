// Stand-in for uCrop's crop screen (com.yalantis.ucrop, not served by the registries here): shows
// the source image with Done and Cancel; Done writes the whole image, as JPEG, to the destination
// URI and returns it (RESULT_OK); Cancel returns RESULT_CANCELED. It has no crop frame of its own.
// The app's manifest must declare it.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

class UCropActivity : Activity() {
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        bitmap = source?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
        if (bitmap == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val image = ImageView(this).apply {
            setImageBitmap(bitmap)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val cancel = Button(this).apply {
            text = getString(android.R.string.cancel)
            setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        val done = Button(this).apply {
            text = getString(android.R.string.ok)
            setOnClickListener { save() }
        }
        val buttons = LinearLayout(this).apply {
            gravity = Gravity.END
            addView(cancel)
            addView(done)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
    }

    private fun save() {
        val destination: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val written = destination != null && bitmap != null && try {
            contentResolver.openOutputStream(destination)?.use { bitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, it) } == true
        } catch (e: Exception) {
            false
        }
        if (written) {
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
