/*
 * Clears the task module's local data by emptying every table of the task Room database and then
 * clearing its task preferences store.
 */
package com.zoho.finance.module.task.database

import android.content.Context
import com.zoho.finance.module.task.preferences.TaskPreferencesDataStore
import cleanup.ClearableData

class TaskDataCleaner : ClearableData {
    override suspend fun clear(context: Context) {
        TaskDatabase.getDatabase(context).clearAllTables()
        TaskPreferencesDataStore(context).clearPreferences()
    }
}
