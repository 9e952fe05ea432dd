package com.zoho.invoice.util

import android.content.Context

/** App-wide helpers that need a context: set up once by the application at its start. */
object ContextHelper {

    lateinit var appContext: Context
        private set

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /** Drops the organization's WhatsApp integration state, which the next organization's settings set again. */
    fun clearWhatsAppSettings(context: Context) {
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .remove("is_whatsapp_integration_enabled")
            .remove("is_whatsapp_integration_active")
            .apply()
    }
}
