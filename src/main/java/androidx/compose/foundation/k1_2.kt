package androidx.compose.foundation

/** Runs one of several no-argument lambda bodies, chosen by [id]. */
public class k1_2(
    @JvmField public val receiver: Any?,
    @JvmField public val id: Int,
) : Function0<Unit> {
    /**
     * Any id other than 2 does nothing.
     */
    public override fun invoke() {
        when (id) {
            // (Ids 0 and 1, lambdas internal to Compose's magnifier and text links, are never built by the app and are left out.)
            2 -> {
                val `it`: Function0<Unit> = receiver as Function0<Unit>
                `it`.invoke()
            }
            // (A fragment id, BaseTransactionsFragment's content layout, which its binding does not hold, is left out: nothing builds it.)
        }
    }
}
