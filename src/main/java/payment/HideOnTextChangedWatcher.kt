/*
 * Hides the given text view on each change to the watched text, and nothing here shows it again;
 * the before and after callbacks are empty.
 */
package payment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zoho.finance.views.RobotoRegularTextView

class HideOnTextChangedWatcher(
    private val view: RobotoRegularTextView,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        view.visibility = View.GONE
    }
}
