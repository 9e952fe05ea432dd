/*
 * Handles a dialog button press by choosing its action from `type` and ignoring which button was
 * pressed. Type 0 finishes the activity of an AddOrEditTransporterFragment. Any other type calls
 * `applyPriceBookToItems(0)` on a BaseTransactionsFragment. If the fragment is some other class,
 * the click does nothing.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.content.DialogInterface
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class ActionDialogClickListener(private val activity: BaseFragment,private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                (activity as? AddOrEditTransporterFragment)?.let{
                    it.mActivity.finish()
                }
            }
            else -> {
                (activity as? BaseTransactionsFragment)?.let{
                    it.applyPriceBookToItems(0)
                }
            }
        }
    }
}
