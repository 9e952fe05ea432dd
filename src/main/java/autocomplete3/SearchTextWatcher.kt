package autocomplete3

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

/**
 * Routes each edit either to local filtering or to a remote search.
 */
class SearchTextWatcher(private val fragment: AutocompleteFragment) : TextWatcher {

    override fun afterTextChanged(arg0: Editable?) {
        // Do nothing after text change
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing before text change
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Filter local list or perform search based on the input
        fragment.localSelectionList?.let {
            fragment.filterLocalList(s.toString())
        } ?: run {
            fragment.performSearch(s.toString(), false)
        }

        // Show or hide cancel button based on the text field
        fragment.mBinding.cancelSearch.visibility = if (TextUtils.isEmpty(fragment.mBinding.searchText.text.toString())) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
