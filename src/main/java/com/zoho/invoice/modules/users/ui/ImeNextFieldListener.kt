package com.zoho.invoice.modules.users.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * Handles the IME "Next"/"Done" keyboard actions and the Enter key by advancing focus
 * to the next field in the field chain whose view hierarchy is enabled, or by
 * clearing focus and hiding the keyboard if there is none.
 */
class ImeNextFieldListener(
    private val fieldChain: List<EditText>,
    private val fieldIndex: Int,
    private val field: EditText,
    private val fragment: InviteUserFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val isImeAction = actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
        val isEnterKey = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                && event.action == KeyEvent.ACTION_DOWN

        // Returning false for other actions lets the system handle them.
        if (!isImeAction && !isEnterKey) return false

        // Only fields after this one are considered. A field counts as usable only if it and every
        // ancestor view are enabled, so a field inside a disabled container is skipped.
        val nextField = fieldChain
            .drop(fieldIndex + 1)
            .firstOrNull { f ->
                generateSequence<View>(f) { it.parent as? View }.all { it.isEnabled }
            }

        if (nextField != null) {
            // Posting the request lets the current editor action finish before focus moves.
            nextField.post { nextField.requestFocus() }
        } else {
            // On the last usable field, focus is cleared and the keyboard is hidden.
            field.clearFocus()
            val imm = field.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(field.windowToken, 0)
        }
        return true
    }
}
