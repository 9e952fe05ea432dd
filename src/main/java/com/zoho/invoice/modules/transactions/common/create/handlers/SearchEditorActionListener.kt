/*
 * Editor-action handler for the unit search box.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zoho.invoice.util.KeyboardUtils

class SearchEditorActionListener(private val fragment: UnitConversionsFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the search key is consumed. The keyboard is hidden and focus is cleared from the
        // search field, read through the fragment's binding when the key is pressed. Any other
        // action returns false, so default handling continues.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.clearFocusAndHideKeyboard(
                fragment.mActivity,
                fragment.binding?.searchLayout?.searchText
            )
            true
        } else false
    }
}
