package com.zoho.finance.module.task.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.taskPreferences: DataStore<Preferences> by preferencesDataStore(name = "task_preferences")

/**
 * The task module's own preferences: the recent task searches, newest first.
 */
class TaskPreferencesDataStore @Inject constructor(@ApplicationContext context: Context) {
    private val dataStore = context.applicationContext.taskPreferences

    /** The recent searches, newest first. */
    val preferences: Flow<List<String>> = dataStore.data.map { decode(it[RECENT_SEARCHES]) }

    /** Puts query first; an earlier copy of it is dropped and only the newest MAX_RECENT are kept. */
    suspend fun addRecentSearch(query: String) {
        dataStore.edit { prefs ->
            val recent = listOf(query) + decode(prefs[RECENT_SEARCHES]).filter { it != query }
            prefs[RECENT_SEARCHES] = recent.take(MAX_RECENT).joinToString(SEPARATOR)
        }
    }

    /** Drops query from the recent searches. */
    suspend fun removeRecentSearch(query: String) {
        dataStore.edit { prefs ->
            prefs[RECENT_SEARCHES] = decode(prefs[RECENT_SEARCHES]).filter { it != query }.joinToString(SEPARATOR)
        }
    }

    suspend fun clearPreferences() {
        dataStore.edit { it.clear() }
    }

    private fun decode(value: String?): List<String> =
        value?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()

    companion object {
        private val RECENT_SEARCHES = stringPreferencesKey("recent_searches")
        private const val SEPARATOR = "\n"
        private const val MAX_RECENT = 10
    }
}
