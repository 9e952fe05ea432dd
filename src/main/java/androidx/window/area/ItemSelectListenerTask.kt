package androidx.window.area

import com.zoho.invoice.modules.transactions.common.create.handlers.CreateHandlerFragment

class ItemSelectListenerTask(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * Any kind other than 0 is treated as the fragment case: the listener that
     * CreateHandlerFragment.selectFilteredTreatment posts back onto its tax treatment spinner.
     * (Kind 0, a window-area session lambda internal to the window library, is never built by the
     * app and is left out.)
     */
    override fun run() {
        when (kind) {
            else -> {
                val handler = target as CreateHandlerFragment
                // Reassigns the spinner listener, a no-op when the binding is gone.
                handler.binding?.taxTreatmentSpinner?.onItemSelectedListener = handler.filteredTreatmentSelectedListener
            }
        }
    }
}
