package androidx.compose.foundation.gestures

import com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel

/** Merged actions; kind 2 (the task search bar's keyboard search key): submits the query. */
class SearchSubmitAction(
    val target: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as TaskSearchViewModel).onSearchSubmit()
        }
    }
}
