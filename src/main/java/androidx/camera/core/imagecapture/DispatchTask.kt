/*
 * Defers one of two unrelated actions behind a Runnable; run casts target to whatever type its
 * mode expects.
 */
package androidx.camera.core.imagecapture

import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

// Runs one of several small tasks, selected by [mode].
class DispatchTask(val target: Any?, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> TakePictureManager.a(target as TakePictureManager)
            else -> {
                val fragment = target as BaseTransactionsFragment
                // A missing binding or spinner skips the listener setup without failing.
                val spinner = fragment.getContentBinding()?.paymentTermsSpinner
                spinner?.setOnItemSelectedListener(fragment.locationSelectionListener)
            }
        }
    }
}
