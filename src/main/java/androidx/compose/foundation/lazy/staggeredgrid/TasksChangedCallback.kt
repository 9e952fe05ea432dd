package androidx.compose.foundation.lazy.staggeredgrid

import com.zoho.invoice.ui.ProjectDetailsActivity

/**
 * The task menu's "tasks changed" callback (kind 1: the project details screen): as with the
 * other task results, the screen is only marked stale and reloads in onResume.
 */
public class TasksChangedCallback(
    @JvmField public val target: Any,
    @JvmField public val kind: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            1 -> (target as ProjectDetailsActivity).needsRefresh = true
        }
    }
}
