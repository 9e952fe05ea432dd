package com.zoho.finance.module.task.list.ui.list

import android.content.Context

/** A tap on a filter chip opens that filter's options sheet. */
fun filterRowClick(model: TaskListViewModel, filterType: Int, context: Context): () -> Unit =
    { model.loadFilterOptions(filterType, context) }

/** A tap on a chip's remove icon drops that filter, which reloads the list. */
fun filterRemoveClick(model: TaskListViewModel, filterType: Int): () -> Unit =
    { model.removeFilter(filterType) }
