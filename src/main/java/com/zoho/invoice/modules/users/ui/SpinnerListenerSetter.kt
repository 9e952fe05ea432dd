package com.zoho.invoice.modules.users.ui

import android.widget.Spinner

/**
 * Runnable that sets the fragment's item selected listener on the given spinner.
 */
class SpinnerListenerSetter(
    private val spinner: Spinner,
    private val fragment: InviteUserFragment
) : Runnable {
    /**
     * Runs as a Runnable so the listener can be attached later, for example after the spinner's
     * initial selection has been applied, so that first selection does not fire it.
     */
    override fun run() {
        spinner.onItemSelectedListener = fragment.mobileNumberSelectedListener
    }
}
