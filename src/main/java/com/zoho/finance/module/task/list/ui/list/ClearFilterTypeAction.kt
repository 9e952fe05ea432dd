/*
 * Callback that loads view-model filter options for code 4 using the held context.
 */
package com.zoho.finance.module.task.list.ui.list

import android.content.Context

class ClearFilterTypeAction(val taskListViewModel: TaskListViewModel,val mContext: Context) : () -> Unit {
    override fun invoke() {
        taskListViewModel.loadFilterOptions(4,mContext)
    }
}
