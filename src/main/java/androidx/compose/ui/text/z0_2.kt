package androidx.compose.ui.text

import androidx.compose.ui.geometry.Rect
import kotlin.jvm.internal.Intrinsics

class z0_2 : TextInclusionStrategy {
    override fun isIncluded(paragraphBoundingBox: Rect, lineBoundingBox: Rect): Boolean {
        return TextInclusionStrategy.c(paragraphBoundingBox, lineBoundingBox)
    }

    companion object {
        // Returns the list's iterator; s is the message used if the iterator is null.
        @JvmStatic
        fun a(s: String, list: ArrayList<*>?): Iterator<*> {
            // A null list throws here before the message check is reached.
            val iterator = list!!.iterator()
            Intrinsics.checkNotNullExpressionValue(iterator, s)
            return iterator
        }
    }
}
