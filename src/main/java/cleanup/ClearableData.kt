package cleanup

import android.content.Context

/** A module's local data that is wiped when the app's data is cleared (sign-out). */
interface ClearableData {
    suspend fun clear(context: Context)
}
