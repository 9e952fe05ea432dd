package settings

import kotlinx.serialization.Serializable

/**
 * App-wide settings kept in a DataStore file (see datastore.DataStoreModule). The application is
 * handed the store; no setting is stored in it yet.
 */
@Serializable
class AppSettings
