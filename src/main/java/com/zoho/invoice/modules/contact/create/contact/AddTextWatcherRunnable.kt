/*
 * Attaches a GstinTextWatcher to the fragment's GSTIN input, and does nothing when the binding or
 * input is null.
 */
package com.zoho.invoice.modules.contact.create.contact

class AddTextWatcherRunnable(private val fragment: ContactCreateFragment):Runnable {
    override fun run() {
        fragment.getGstinBinding()?.gstinInput?.addTextChangedListener(GstinTextWatcher(fragment))
    }
}
