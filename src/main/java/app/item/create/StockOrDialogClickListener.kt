/*
 * Handles two unrelated clicks through untyped targets. TYPE_OPENING_STOCK copies an opening stock
 * field onto the batch rows. Any other type opens the subscription file picker and cancels the
 * dialog.
 */
package app.item.create

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R
import modules.subscription.create.EditSubscriptionFragment

/**
 * Fragment, View and Dialog all implement View.OnCreateContextMenuListener, so extraTarget can
 * carry either an ItemCreateFragment or a Dialog, depending on actionType.
 */
class StockOrDialogClickListener(
    private val target: Any,
    private val extraTarget: View.OnCreateContextMenuListener,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            TYPE_OPENING_STOCK -> {
                val customView = target as View
                val itemCreateFrag = extraTarget as ItemCreateFragment
                ItemCreateFragment.setTextOnBatchRows(
                    itemCreateFrag, 
                    R.id.opening_stock, 
                    customView.findViewById<EditText>(R.id.opening_stock).text.toString()
                )
            }
            else -> {
                val fragment = target as EditSubscriptionFragment
                val dialog = extraTarget as Dialog
                fragment.openFilePicker()
                // The picker is opened first and the dialog is cancelled afterwards.
                dialog.cancel()
            }
        }
    }

    companion object {
        const val TYPE_OPENING_STOCK = 0
        const val TYPE_CHOOSE_FROM_LIB = 1
    }
}
