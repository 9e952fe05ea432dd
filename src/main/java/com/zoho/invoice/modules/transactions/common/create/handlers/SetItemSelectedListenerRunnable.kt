package com.zoho.invoice.modules.transactions.common.create.handlers

/**
 * Attaches the item selected listener to the spinner once posted.
 */
class SetItemSelectedListenerRunnable(
    val owner: ProjectPreferenceFragment
) : Runnable {
    override fun run() {
        // Runs when posted rather than at once, so the listener is attached only after this point;
        // any selection the spinner makes before then does not reach it.
        owner.binding?.projectViewTypeSpinner?.onItemSelectedListener = owner.viewTypeListener
    }
}
