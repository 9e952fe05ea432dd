/*
 * Launches the mail action when built with R.id.edit; any other action id makes the click proceed
 * with the fragment's pending action instead.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.zsm.R

internal class EditOrDismissClickListener(private val action: Int, private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (action == R.id.edit) {
            fragment.launchMailAction()
        } else {
            fragment.proceedWithAction()
        }
    }
}
