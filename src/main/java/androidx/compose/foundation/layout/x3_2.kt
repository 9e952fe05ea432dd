package androidx.compose.foundation.layout

import androidx.compose.material3.BottomAppBarState

/**
 * Any caseIndex above 1 ignores value and always returns true.
 */
class x3_2(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> WindowInsetsPadding_androidKt.j(value as WindowInsetsHolder)
            1 -> BottomAppBarState.b(value as List<*>)
            else -> {
                true
            }
        }
    }
}
