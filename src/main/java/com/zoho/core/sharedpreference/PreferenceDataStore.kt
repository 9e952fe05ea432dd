package com.zoho.core.sharedpreference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.zoho.invoice.model.organization.metaparams.einvoice.EInvoiceLabelsMeta
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Organization-specific values kept in the app's preferences DataStore (the singleton store of the
 * graph); screens get a wrapper over that one store.
 */
class PreferenceDataStore(private val dataStore: DataStore<Preferences>) {

    /** The e-invoice labels of the organization, or null when none are stored. */
    suspend fun getEInvoiceLabelsMeta(): EInvoiceLabelsMeta? {
        val json = dataStore.data.first()[EINVOICE_LABELS_META] ?: return null
        return Gson().fromJson(json, EInvoiceLabelsMeta::class.java)
    }

    /**
     * Removes every stored value. It blocks until the store is written, so values of the next
     * organization are never cleared by a late write.
     */
    fun clear() {
        runBlocking { dataStore.edit { it.clear() } }
    }

    companion object {
        private val EINVOICE_LABELS_META = stringPreferencesKey("einvoice_labels_meta")
    }
}
