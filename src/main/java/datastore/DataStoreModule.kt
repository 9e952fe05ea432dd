/*
 * Provides two DataStores: one of key-value preferences and one holding the app settings object
 * through its JSON serializer.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import settings.AppSettings

/**
 * The app's DataStores. Each file may have one DataStore per process, so both are singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * The file is named app_preferences with the preferences file extension added in the app's
     * datastore folder; the lambda runs only when the store first needs the file.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun providePreferencesDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile("app_preferences") })

    /**
     * The settings are held as a JSON file in the app's datastore folder and read and written
     * through AppSettingsSerializer.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideAppSettingsDataStore(@ApplicationContext context: Context): DataStore<AppSettings> =
        DataStoreFactory.create(serializer = AppSettingsSerializer, produceFile = { context.dataStoreFile("app_settings.json") })
}
