package androidx.compose.foundation.lazy.staggeredgrid

import com.zoho.invoice.ui.ProjectDetailsActivity

/**
 * The task menu's "tasks changed" callback (kind 1: the project details screen): as with the
 * other task results, the screen is only marked stale and reloads in onResume.
 */
public class m(
    @JvmField public val a: Any,
    @JvmField public val b: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (b) {
            1 -> (a as ProjectDetailsActivity).needsRefresh = true
        }
    }
}
