package app.attachment

import android.view.View
import android.widget.Toast
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView
import com.zoho.zsm.R

/** The attachment preview screen's image could not be loaded: the loading indicator goes and the user is told. */
class AttachmentErrorHandler(private val activity: AttachmentView) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        activity.findViewById<View>(R.id.attachment_progress)?.visibility = View.GONE
        Toast.makeText(activity, R.string.attachment_preview_error, Toast.LENGTH_SHORT).show()
    }
}
