package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState

import app.user.TaskList

// Mode 0 tells whether the list rests near its top with no snackbar shown; any other mode passes the task's id to the select callback.
class ListStateOrTaskClickAction<T, U>(
    val actionMode :Int,
    val listStateOrTaskSelectClick :T,
    val snackbarStateOrTask :U,
) : () -> Any {
    /**
     * The result is Boolean for mode 0 and Unit otherwise, hence the Any return type.
     */
    override fun invoke(): Any = when (actionMode) {
        // True only on the first item, scrolled under 100 pixels into it, and with no snackbar
        // visible.
        0 -> (listStateOrTaskSelectClick as LazyListState).let { listState ->
            listState.firstVisibleItemIndex == 0 &&
                listState.firstVisibleItemScrollOffset < 100 &&
                (snackbarStateOrTask as SnackbarHostState).currentSnackbarData == null
        }
        else -> {
            (listStateOrTaskSelectClick as (Any?) -> Any?).invoke((snackbarStateOrTask as TaskList).taskId)
            // The select callback's result is dropped and Unit returned.
            Unit
        }
    }
}
