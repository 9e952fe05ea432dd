package app.help

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Typing in the requirements field clears the "required" label that the send button showed. */
class ScheduleTextWatcher(private val fragment: ScheduleDemoRequestSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) fragment.binding?.requirementsError?.visibility = View.GONE
    }
}
