/*
 * Shows a support email with a preview-error message that names the source file, whenever any
 * button of the dialog is clicked.
 */
package app.item.create

import android.content.DialogInterface
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import java.io.File

class FilePreviewErrorListener(
    private val fragment: ItemCreateFragment,
    private val sourceFile: File
) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored, so every button of the dialog sends the same email.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        InvoiceUtil.sendSupportEmail(
            fragment.mActivity,
            fragment.getString(R.string.zohofinance_preview_error_details, sourceFile.name)
        )
    }
}
