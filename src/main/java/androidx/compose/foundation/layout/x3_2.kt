package androidx.compose.foundation.layout

/**
 * Every caseIndex ignores value and returns true.
 */
class x3_2(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            else -> {
                true
            }
        }
    }
}
