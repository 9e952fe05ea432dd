package androidx.compose.foundation

import androidx.compose.foundation.layout.SearchTextChangeCallback
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

/** Runs one of two single-argument lambda bodies, chosen by [id]. */
public class t0_2(
    @JvmField public val receiver: Any?,
    @JvmField public val id: Int,
) : Function1<Any?, Any?> {
    /**
     * Id 0 is the only explicit case; every other id treats the receiver as SearchTextChangeCallback and p1 as a
     * String.
     */
    public override fun invoke(`p1`: Any?): Any? {
        when (id) {
            0 -> return ClickableKt.b(receiver as Ref.BooleanRef, p1 as TraversableNode)
        }
        val `it`: SearchTextChangeCallback = receiver as SearchTextChangeCallback
        val text: String = p1 as String
        // The result of invoking SearchTextChangeCallback is dropped; this branch always returns Unit.
        `it`.invoke(text)
        return Unit
    }
}
