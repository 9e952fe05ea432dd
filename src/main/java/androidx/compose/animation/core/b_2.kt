package androidx.compose.animation.core

import kotlinx.coroutines.channels.Channel
import senderemail.ContactRecord

// Several callbacks in one class: [a] picks the branch, [b] and [c] hold the captured values.
class b_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (a) {
            // Branch 0 passes the channel and the second captured value through unchanged.
            0 -> AnimateAsStateKt.a(b as Channel<*>?, c)
            else -> {
                val onMarkEmailAsPrimaryClick = b as Function1<Any?, Any?>
                // A missing record or id is allowed here and is handled on the next lines.
                val record = c as ContactRecord?
                val id = record?.id
                // An absent id is passed on as an empty string, so the callback never gets null.
                onMarkEmailAsPrimaryClick.invoke(id ?: "")
                Unit
            }
        }
}
