/*
 * Function1 whose `a` picks the branch, with `b` and `c` as the captured values. Branch 0 passes
 * the transition, the deferred animation and the effect scope to `TransitionKt.i`. Any other index
 * treats `b` as an event handler and `c` as an aggregate field, and reports the typed text as a
 * value change.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectScope
import app.customfield.event.CustomFieldEvent
import app.customfield.model.CFTableAggregateFieldDetails

// Several callbacks in one class: [a] picks the branch, [b] and [c] hold the captured values.
class n0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? =
        when (a) {
            0 ->
                TransitionKt.i(
                    b as Transition<*>?,
                    c as Transition<*>.DeferredAnimation<*, *>?,
                    o as DisposableEffectScope?,
                )
            else -> {
                val onEvent = b as Function1<Any?, Any?>
                val aggregateField = c as CFTableAggregateFieldDetails
                val newValue = o as String
                // A null `apiName` becomes an empty string, so the event is still sent, but with
                // an empty field name.
                onEvent.invoke(CustomFieldEvent.ValueChanged(aggregateField.apiName.orEmpty(), newValue))
                Unit
            }
        }
}
