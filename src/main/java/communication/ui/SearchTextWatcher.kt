package communication.ui

import android.text.Editable
import android.text.TextWatcher

/** Filters the contact person list by the search text as it is typed. */
class SearchTextWatcher(private val adapter: ContactPersonAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.filter.filter(s)
    }
}
