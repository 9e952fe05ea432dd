/*
 * Packs a target and an integer selector into a no-argument function. invoke casts the target to
 * the type that the selector expects, so a target of the wrong type throws a ClassCastException.
 */
package com.stripe.android.paymentelement.embedded.manage

import com.zoho.finance.module.task.detail.viewmodel.AttachmentNavigationState
import components.BottomSheetState2

/**
 * Parameterless callback; [kind] selects which action runs on [target].
 */
class DeferredAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ManageActivity.createDeferredValue(target as ManageActivity)
            1 -> {
                val state = target as BottomSheetState2
                state.trigger()
                return Unit
            }
            else -> {
                // Any kind other than 0 and 1 closes the attachment navigation.
                @Suppress("UNCHECKED_CAST")
                val updateAttachmentState = target as (AttachmentNavigationState) -> Unit
                updateAttachmentState(AttachmentNavigationState.Closed)
                return Unit
            }
        }
    }
}
