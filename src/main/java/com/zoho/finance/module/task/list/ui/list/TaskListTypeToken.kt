package com.zoho.finance.module.task.list.ui.list

import com.google.gson.reflect.TypeToken
import app.user.User2

/**
 * A subclass keeps the generic List<User2> type for Gson to use at runtime.
 */
class TaskListTypeToken : TypeToken<List<User2>>()
