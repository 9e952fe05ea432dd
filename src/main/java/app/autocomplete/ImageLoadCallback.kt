package app.autocomplete

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback

/**
 * Swaps a row's placeholder for the user photo once Picasso has loaded it. On an error the
 * placeholder stays and the photo stays hidden.
 */
class ImageLoadCallback(private val photo: ImageView, private val placeHolder: View) : Callback {

    override fun onSuccess() {
        photo.visibility = View.VISIBLE
        placeHolder.visibility = View.GONE
    }

    override fun onError(e: Exception?) {
        photo.visibility = View.GONE
        placeHolder.visibility = View.VISIBLE
    }
}
