package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState

import com.zoho.invoice.modules.transactions.common.create.handlers.ExitConfirmListener
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment

// Several small callbacks share this class; [branch] selects the one that runs.
class ToggleOrExitFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Each branch casts captured to a different type, so branch and captured must be chosen
     * together.
     */
    public final override fun invoke(): Any? = when (branch) {
        // (Branch 0, a lambda internal to Compose's core text field, is never built by the app and is left out.)
        // Flips the flag, so two calls leave it where it started.
        1 -> {
            (captured as MutableState<Boolean>).value = !(captured as MutableState<Boolean>).value
        }

        else -> {
            // The fragment is wrapped in ExitConfirmListener so the dialog's confirmation can
            // reach it.
            val e = captured as SalesReturnItemMappingFragment
            e.mActivity.showExitConfirmationDialog(
                ExitConfirmListener(e)
            )
        }
    }
}
