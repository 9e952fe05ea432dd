package reportactions

/** The report screens' grant-permission action under the name the payments-received report uses. */
typealias PermissionSettingsHandler = listeners.PermissionRequestListener
