/*
 * Handles the click on the preview-error dialog by sending a support email whose message includes
 * the name of the file that could not be previewed.
 */
package attachments

import android.content.DialogInterface
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import java.io.File

class PreviewErrorListener(
    val owner: AttachmentHandler,
    val sourceFile: File
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = owner.context
        val message = context.getString(R.string.zohofinance_preview_error_details, sourceFile.name)
        InvoiceUtil.sendSupportEmail(context, message)
    }
}
