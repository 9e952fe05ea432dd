/*
 * Reads a single boolean flag from the JSON scalars of a root-level row in the
 * dynamic_meta_collection table. The app's Room database is queried directly with raw SQL. Any
 * query or parse failure is logged and treated as the flag being off.
 */
package app.lorridor

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.invoice.common.ZIAppDelegate

object LorriDorReader {

    /**
     * Returns true if "is_unified_registration_flow_enabled" is present and true
     * in the root-level entry of the "dynamic_meta_collection" table stored under [rootKey]
     * in CommonRoomDatabase. Returns false if absent, false, or any error occurs.
     */
    @JvmStatic
    fun isUnifiedRegistrationFlowEnabled(rootKey: String): Boolean {
        val metaObj = loadFromDb(rootKey) ?: return false
        val value = metaObj.get("is_unified_registration_flow_enabled")
        // A string "true" or a number yields false, because only a JSON boolean primitive passes
        // this check.
        return value != null && value.isJsonPrimitive && value.asJsonPrimitive.isBoolean &&
            value.asBoolean
    }

    private fun loadFromDb(rootKey: String): JsonObject? {
        // parent_key IS NULL selects the root entry, and only the first match is read. The use
        // block closes the cursor even if reading throws.
        val scalarsJson = try {
            (CommonRoomDatabase.getDatabase(ZIAppDelegate.getInstance().applicationContext).openHelper.writableDatabase.query(
                SimpleSQLiteQuery(
                    "SELECT scalars FROM \"dynamic_meta_collection\" WHERE root_key = ? AND parent_key IS NULL LIMIT 1",
                    arrayOf(rootKey)
                )
            )).use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        } catch (e: Exception) {
            Log.d("LorriDorStore", e.message ?: "")
            null
        } ?: return null
        // asJsonObject throws if the scalars text is an array or primitive, so that case also ends
        // in null.
        return try {
            JsonParser.parseString(scalarsJson).asJsonObject
        } catch (e: Exception) {
            Log.d("MetaStoreReader", e.message ?: "")
            null
        }
    }
}
