package androidx.compose.animation.core

import components.BottomSheetState2
import app.customfield.model.FieldSelectionEvent
import kotlin.jvm.internal.FunctionReferenceImpl

// Several callbacks in one class: [kind] picks the branch, [target] holds the captured value.
class FieldSelectionDismissAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * This constructor always picks branch 3, so the wrapped function receives the closed event
     * (the picker closed without a choice: FieldSelectionEvent.Dismissed, as the lookup selection
     * sheet's own onDismiss sends it). Branches 0 to 2, lambdas internal to Compose and Stripe,
     * are never built by the app and are left out.
     */
    constructor(function: Function1<*, *>) : this(function as FunctionReferenceImpl, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            3 -> {
                // The function reference is cast back to a one-argument function because it must
                // be called with the event.
                val onFieldSelectionEvent = target as FunctionReferenceImpl
                (onFieldSelectionEvent as Function1<Any?, Any?>).invoke(FieldSelectionEvent.Dismissed)
                Unit
            }
            else -> {
                (target as BottomSheetState2).hide()
                Unit
            }
        }
}
