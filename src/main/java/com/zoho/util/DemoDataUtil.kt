package com.zoho.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URI
import java.security.MessageDigest

object DemoDataUtil {

    /**
     * Read from preferences once per process; later changes to the preference are not seen until
     * restart.
     */
    var demoModeCache: Boolean? = null

    /**
     * Checks if the app is currently in Demo Mode.
     */
    fun isDemoMode(context: Context): Boolean {
        if (demoModeCache == null) {
            val prefs = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
            demoModeCache = prefs.getBoolean("is_demo_mode", false)
        }
        return demoModeCache!!
    }

    /** Turns demo mode on or off: stored in the preferences and in the cache. */
    fun setDemoMode(context: Context, enabled: Boolean) {
        context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).edit().putBoolean("is_demo_mode", enabled).apply()
        demoModeCache = enabled
    }


    /**
     * Builds the demo asset file name for the request URL and reads the asset.
     */
    fun getDemoResponse(context: Context, requestUrl: String): String {
        // 1. Extract the path of the request URL
        val path = URI(requestUrl).path
        val segments = path.split("/").filter { it.isNotEmpty() }

        // 2. Drop the first 2 segments and join the rest
        val cleanName = if (segments.size > 2) segments.drop(2).joinToString("-") else ""

        // 3. Generate a SHA-256 hash of the full requestUrl
        val digest = MessageDigest.getInstance("SHA-256")
        // Hashes the full URL including the query, so each distinct request maps to its own asset.
        val hashBytes = digest.digest(requestUrl.toByteArray())
        // Each byte becomes two lowercase hex digits, giving 64 characters.
        val hash = hashBytes.joinToString("") { "%02x".format(it) }

        // 4. Create the filename: clean-name-hash.json
        val fileName = "${cleanName}-${hash}.json"

        return try {
            val inputStream = context.assets.open("demo_data/india/$fileName")
            val reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            // forEachLine drops the line breaks, so the returned JSON is joined into one line.
            reader.forEachLine { stringBuilder.append(it) }
            reader.close()
            stringBuilder.toString()
        } catch (e: IOException) {
            // If no mock exists for this endpoint, fall back to error.json.
            val inputStream = context.assets.open("demo_data/india/error.json")
            val reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            reader.forEachLine { stringBuilder.append(it) }
            reader.close()
            stringBuilder.toString()
        }
    }
}
