/*
 * Dialog button handler that finishes the activity hosting a transaction form, whichever button
 * was pressed.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

class CloseDialogClickListener(val fragment: BaseTransactionsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (fragment.presenter.shouldReturnResult) {
            val returnIntent = Intent()
            // A caller waiting for a result gets RESULT_CANCELED with the presenter's module under
            // "entity" before the activity closes.
            returnIntent.putExtra("entity", fragment.presenter.module)
            fragment.mActivity.setResult(Activity.RESULT_CANCELED, returnIntent)
        }
        fragment.mActivity.finish()
    }
}
