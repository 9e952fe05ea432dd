package com.zoho.finance.module.task.list.ui.search

/** The task search screen's result area: nothing searched yet, or the results of a search. */
sealed class TaskSearchResultState {
    class Idle : TaskSearchResultState()

    class Success : TaskSearchResultState()
}
