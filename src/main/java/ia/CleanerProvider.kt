package ia

import android.content.Context

/**
 * Opens a record of a module from a notification. The singleton graph maps each module name to its
 * provider (see AppCleanerEntryPoint).
 */
interface CleanerProvider {
    fun openRecordFromNotification(context: Context, moduleApiName: String, recordId: String)
}
