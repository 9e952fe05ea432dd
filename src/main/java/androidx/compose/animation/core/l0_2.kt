package androidx.compose.animation.core

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.InspectorInfo
import senderemail.ContactRecord

// Several callbacks in one class: [a] picks the branch, [b] holds the captured value.
class l0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Branches 0 and 1 delegate, and the rest compare record ids.
     */
    override fun invoke(o: Any?): Any? =
        when (a) {
            0 -> TransitionKt.e(b as Transition<*>?, o as DisposableEffectScope?)
            1 -> OffsetKt.d(b as Function1<*, *>?, o as InspectorInfo?)
            else -> (o as ContactRecord).id == b as String?
        }
}
