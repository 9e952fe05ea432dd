// Stand-in for the sign-in SDK's photo loader (com.zoho.accounts, not to be had): fetches an image
// URL with the user's access token on a background thread and hands the decoded bitmap, or the
// reason it failed, to the callback on the main thread.
package photoloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import java.net.HttpURLConnection
import java.net.URL

/** An image to load: its URL and the access token the request carries. */
class ImageData(val url: String, val token: String)

class PhotoLoader {

    interface PhotoFetchCallBack {
        fun response(bitmap: Bitmap?)
        fun error(exception: ImageErrorCodes)
    }

    fun loadPhoto(context: Context, image: ImageData, callback: PhotoFetchCallBack) {
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching {
                val connection = URL(image.url).openConnection() as HttpURLConnection
                connection.setRequestProperty("Authorization", "Bearer " + image.token)
                try {
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            }
            mainHandler.post {
                result.fold(
                    onSuccess = { bitmap ->
                        if (bitmap != null) callback.response(bitmap) else callback.error(ImageErrorCodes.DECODE_ERROR)
                    },
                    onFailure = { callback.error(ImageErrorCodes.NETWORK_ERROR) },
                )
            }
        }.start()
    }
}
