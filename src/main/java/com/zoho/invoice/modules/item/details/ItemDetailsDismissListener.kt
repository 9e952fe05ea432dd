/*
 * Close-button listener. viewType 0 hides the item details bottom layout; any other value
 * dismisses a ContactStatementFragment, so parentFragment must match the viewType.
 */
package com.zoho.invoice.modules.item.details

import android.view.View
import androidx.fragment.app.Fragment
import statement.ContactStatementFragment

class ItemDetailsDismissListener(
    private val viewType: Int,
    private val parentFragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (viewType) {
            0 -> (parentFragment as ItemDetailsFragment).showBottomLayout(false)
            else -> (parentFragment as ContactStatementFragment).dismiss()
        }
    }
}
