/*
 * Dialog click listener that finishes the fragment's host activity, whichever button was pressed.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.DialogInterface

class DismissAndFinishListener(private val fragment: BaseTransactionsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mActivity.finish()
    }
}
