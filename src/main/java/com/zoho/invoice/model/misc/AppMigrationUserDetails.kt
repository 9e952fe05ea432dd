package com.zoho.invoice.model.misc

/** The account of the app being migrated from, as the device's account manager holds it. */
data class AppMigrationUserDetails(
    val userEmail: String?,
    val userName: String?,
    val orgID: String?,
    val zuid: String?,
)
