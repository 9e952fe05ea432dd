/*
 * When the field gains focus, it reruns the layout's text watcher on the current search text;
 * losing focus does nothing.
 */
package adapters

import android.view.View
import com.zoho.invoice.common.CustomSearchLayout

class SearchFocusListener(private val searchLayout: CustomSearchLayout) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            searchLayout.searchTextWatcher.afterTextChanged(searchLayout.binding.searchEditText.text)
        }
    }
}
