package com.stripe.android.view

import com.zoho.finance.module.task.list.ui.search.TaskSearchViewModel

/** Merged query callbacks; kind 1 (the task search's recent searches): searches the tapped query again. */
class RepeatSearchAction(
    val target: Any,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(query: String) {
        when (kind) {
            1 -> {
                val viewModel = target as TaskSearchViewModel
                viewModel.onQueryChange(query)
                viewModel.onSearchSubmit()
            }
        }
    }
}
