package androidx.window.area

import com.zoho.invoice.modules.transactions.common.create.handlers.CreateHandlerFragment

class ItemSelectListenerTask(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * Any kind other than 0 is treated as the fragment case.
     */
    override fun run() {
        when (kind) {
            0 -> WindowAreaControllerImpl.c(target as WindowAreaPresentationSessionCallback)
            else -> {
                val handler = target as CreateHandlerFragment
                // Reassigns the spinner listener, a no-op when the binding is gone.
                handler.binding?.treatmentSpinner?.onItemSelectedListener = handler.filteredTreatmentSelectedListener
            }
        }
    }
}
