/*
 * Runnable that hides the fragment's cancel-search button when run.
 */
package autocomplete3

import android.view.View

class CancelSearchHider(private val fragment: AutocompleteFragment) : Runnable {
    override fun run() {
        fragment.mBinding.cancelSearch.visibility = View.GONE
    }
}
