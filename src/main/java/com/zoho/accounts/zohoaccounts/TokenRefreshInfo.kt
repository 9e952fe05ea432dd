/*
 * Room entity recording when a user's token was last refreshed for a given reason, with one row
 * per ZUID and reason pair.
 */
package com.zoho.accounts.zohoaccounts

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName =  "TokenRefreshInfo", primaryKeys = ["ZUID", "tokenRefreshReason"]
)
internal data class TokenRefreshInfo
constructor(@ColumnInfo(name = "ZUID") val zuid: String,
            @ColumnInfo(name = "tokenRefreshReason") val tokenRefreshReason: String,
            @ColumnInfo(name = "lastTokenRefreshTime") val lastTokenRefreshTime: Long)
