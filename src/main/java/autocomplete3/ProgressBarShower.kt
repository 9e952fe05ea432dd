/*
 * Runnable that makes the fragment's progress bar visible when run.
 */
package autocomplete3

import android.view.View

class ProgressBarShower(private val fragment: AutocompleteFragment) : Runnable {
    override fun run() {
        fragment.mBinding.progressbar.visibility = View.VISIBLE
    }
}
