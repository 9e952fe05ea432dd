package androidx.compose.animation.core

public class StringArgumentCheck(
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * For any kind other than 0, p1 must still be a String or the cast throws, even though its value
     * is unused.
     */
    public override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit
        else -> {
            p1 as String
            Unit
        }
    }
}
