package com.zoho.finance.module.task.list.ui.list

/*
 * The filter types of the task list, the keys of TaskFilterUIState's maps; the filter row shows
 * them in this order, and the sort (4) sits apart from the chips.
 */
const val STATUS_FILTER_TYPE = 0
const val PRIORITY_FILTER_TYPE = 1
const val OWNER_ID_FILTER_TYPE = 2
const val CONTACT_ID_FILTER_TYPE = 3
const val SORT_FILTER_TYPE = 4
