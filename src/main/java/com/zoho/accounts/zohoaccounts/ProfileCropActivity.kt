/*
 * Loads a remote profile image using the current user's token and shows it in a crop view, where
 * the user confirms or cancels. The image URL comes from the imageUrl intent extra. Both the URL
 * and the token are asserted non-null, so the activity fails at start without them. A load failure
 * returns RESULT_CANCELED_CODE and finishes the activity, while the confirm and cancel taps are
 * handed to separate click listeners.
 */
package com.zoho.accounts.zohoaccounts

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.zsm.R
import photoloader.ImageData
import photoloader.PhotoLoader
import photoloader.PhotoLoader.PhotoFetchCallBack

internal class ProfileCropActivity : AppCompatActivity() {
    private val imageLoader = PhotoLoader()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is why the inset listener below must pad the root view.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        setContentView(R.layout.activity_profile_crop)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.parent_view)
        ) { view, insets ->
            // Keep the content clear of the system bars while drawing edge to edge
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val sendImage = findViewById<ImageView>(R.id.send_image)
        val cancelImage = findViewById<ImageView>(R.id.cancel_image)
        val cropView = findViewById<PhotoCropView>(R.id.crop_profile_ui)

        val url = intent.getStringExtra("imageUrl")!!
        val token: String = (IAMOAuth2SDK.getInstance(this) as IAMOAuth2SDKImpl).run { currentUser?.token }!!
        val img = ImageData(url, token)
        val photoFetchCallBack: PhotoFetchCallBack = object : PhotoFetchCallBack {
            override fun response(bitmap: Bitmap?) {
                // The bitmap may be null and is passed on to the crop view without a check.
                cropView.setBitmap(bitmap)
            }
            override fun error(exception: ImageErrorCodes) {
                // The launching intent is returned as the result data.
                setResult(RESULT_CANCELED_CODE, intent)
                finish()
            }
        }
        imageLoader.loadPhoto(this, img, photoFetchCallBack)
        sendImage.setOnClickListener(CropConfirmClickListener(cropView, this))
        cancelImage.setOnClickListener(DialogClickListener(this, 0))
    }

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED, which is also 0.
         */
        const val RESULT_CANCELED_CODE = 0
    }
}
