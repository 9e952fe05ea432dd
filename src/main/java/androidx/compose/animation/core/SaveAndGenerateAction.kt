/*
 * Zero-argument callback that ignores kind: it treats target as the e-way bill activity and
 * requests the save_generate action only when the view model reports valid input, returning Unit.
 */
package androidx.compose.animation.core

import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity

public class SaveAndGenerateAction(
    @JvmField public val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function0<Any?> {
    public override fun invoke(): Any? = when (kind) {
        else -> {
            val activity = target as CreateEWayBillActivity
            if (activity.viewModel.isValid()) {
                activity.viewModel.performAction("save_generate")
            }
            Unit
        }
    }
}
