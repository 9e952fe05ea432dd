package com.zoho.finance.module.task.list.ui.list

import com.google.gson.reflect.TypeToken
import model.User

/**
 * A subclass keeps the generic List<User> type for Gson to use at runtime.
 */
class TaskListTypeToken : TypeToken<List<User>>()
