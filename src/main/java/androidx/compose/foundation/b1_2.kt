package androidx.compose.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit

public class b1_2(
    @JvmField public val b: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val a: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? = when (a) {
        // Branch 0 passes p1 on unchanged as a TraversableNode.
        0 -> GestureNodeKt.a(b as Function1<*, *>, p1 as TraversableNode)
        else -> b.let { it as MutableState<TextUnit> }.run {
            val result = p1 as TextLayoutResult
            // Shrink the text by 10% while the last line is still ellipsized.
            if (result.isLineEllipsized(result.lineCount - 1)) {
                // Each callback shrinks the size once; from 20sp it goes to 18sp, then 16.2sp.
                value = value * 0.9f
            }
            Unit
        }
    }
}
