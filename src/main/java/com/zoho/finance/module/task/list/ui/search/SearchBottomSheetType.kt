package com.zoho.finance.module.task.list.ui.search

/** Which sheet the search screens show: none, the sort options, advanced search or one of its pickers. */
enum class SearchBottomSheetType {
    NONE,
    SORT,
    ADVANCED_SEARCH,
    STATUS,
    ASSIGNEE,
    CREATED_BY,
    RELATED_CONTACT,
}
