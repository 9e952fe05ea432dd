/*
 * Stores the settings object as one UTF-8 JSON document. A read parses the whole stream at once,
 * and a parse error becomes a corruption error so DataStore can tell a broken file from an I/O
 * failure.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import settings.AppSettings

/** Reads and writes [AppSettings] as JSON. */
object AppSettingsSerializer : Serializer<AppSettings> {

    /**
     * DataStore returns this value when the settings file does not exist yet.
     */
    override val defaultValue: AppSettings = AppSettings()

    override suspend fun readFrom(input: InputStream): AppSettings = try {
        Json.decodeFromString(AppSettings.serializer(), input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        // Only SerializationException is converted; an IOException from reading the stream passes
        // through unchanged.
        throw CorruptionException("Cannot read the app settings", e)
    }

    override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        // The stream is written but not closed here, since DataStore owns it.
        output.write(Json.encodeToString(AppSettings.serializer(), t).encodeToByteArray())
    }
}
