/*
 * On any button of the dialog, starts a support email from the fragment's activity, with the
 * preview error details text filled in with the file's name.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import java.io.File

class FilePreviewErrorDialogListener(
    private val fragment: BaseTransactionsFragment,
    private val file: File
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = InvoiceUtil.sendSupportEmail(
        fragment.getMActivity(),
        fragment.getString(R.string.zohofinance_preview_error_details, file.name)
    )
}
