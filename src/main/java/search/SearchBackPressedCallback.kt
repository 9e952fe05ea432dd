package search

import androidx.activity.OnBackPressedCallback

/** Back on the search screen closes it, telling the list whether anything was changed from it. */
class SearchBackPressedCallback(private val fragment: SearchFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.finishWithResult()
    }
}
