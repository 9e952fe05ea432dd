// Stand-in for the analytics SDK's remote config (com.zoho.apptics, not to be had): there is no
// config server here, so every key answers with no value (null).
package com.zoho.apptics.remoteconfig

object AppticsRemoteConfig {
    fun d(key: String, callback: (String?) -> Unit) {
        callback(null)
    }
}
