/*
 * Holds two static helpers: one stores a named float in an inspector value sequence, and the other
 * null-checks its inputs before returning a sequence iterator.
 */
package androidx.compose.foundation

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import kotlin.jvm.internal.Intrinsics
import kotlin.sequences.Sequence

public object l_2 {
    @JvmStatic
    public fun a(value: Float, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
        // Writes value under name in the given sequence, but returns the properties of info rather
        // than that sequence.
        sequence[name] = value
        return info.properties
    }

    @JvmStatic
    public fun b(
        sequence: Sequence<*>?,
        sequenceName: String,
        transform: Function1<*, *>?,
        transformName: String,
    ): Iterator<*> {
        // Each check throws with the given name when its argument is null, so the !! below cannot
        // fail.
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(transform, transformName)
        return sequence!!.iterator()
    }
}
