/*
 * Keeps a button enabled only while the watched text is non-empty, rechecked after every edit;
 * whitespace alone still counts as text and enables it.
 */
package app.subscription.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

/**
 * Enables/disables a button based on whether text input is non-empty.
 */
class ButtonEnableWatcher(private val button: Button) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val hasText = s.isNotEmpty()
        button.isEnabled = hasText
    }
}
