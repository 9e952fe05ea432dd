package androidx.compose.animation.core

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel
import components.BottomSheetState2
import app.customfield.model.FieldSelectionEvent
import kotlin.jvm.internal.FunctionReferenceImpl

// Several callbacks in one class: [a] picks the branch, [b] holds the captured value.
class f0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    /**
     * This constructor always picks branch 3, so the wrapped function receives the closed event.
     */
    constructor(function: Function1<*, *>) : this(function as FunctionReferenceImpl, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (a) {
            0 -> Transition.c(b as Transition<*>?)
            1 -> CommonContextMenuAreaKt.b(b as ContextMenuState?)
            2 -> PaymentLauncherViewModel.Factory.a(b as PaymentLauncherContract.Args?)
            3 -> {
                // The function reference is cast back to a one-argument function because it must
                // be called with the event.
                val onFieldSelectionEvent = b as FunctionReferenceImpl
                (onFieldSelectionEvent as Function1<Any?, Any?>).invoke(FieldSelectionEvent.Closed)
                Unit
            }
            else -> {
                (b as BottomSheetState2).hide()
                Unit
            }
        }
}
