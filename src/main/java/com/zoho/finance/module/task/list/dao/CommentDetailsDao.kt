package com.zoho.finance.module.task.list.dao

import androidx.room.Dao

/**
 * The cached task search results (TASK_SEARCH) that the search paging source reads and fills.
 */
@Dao
interface CommentDetailsDao
